/*
 * Builds a tooltip from an inflated label and arrow icon, reading its text, arrow side and arrow
 * margin from styled XML attributes at construction. The view starts hidden, so callers must make
 * it visible themselves. The arrow is placed by cloning the inflated root's constraints, setting
 * the icon's horizontal bias and margin, and applying them back. setText later replaces the label
 * when given non-empty text.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;

import databinding.ViewTooltipBinding;

import de.lorbevik.business.android.aldi_at_ahead.AttributeIdTable;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_hu.R;

public class TooltipView extends ConstraintLayout {
    private ViewTooltipBinding binding;

    public TooltipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TooltipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFromAttributes(attrs);
    }

    private void initFromAttributes(AttributeSet attrs) {
        ContextThemeWrapper ctw = new ContextThemeWrapper(getContext(), R.style.AppTheme);
        binding = DataBindingUtil
                .inflate(LayoutInflater.from(getContext()).cloneInContext(ctw), R.layout.view_tooltip, this, true);
        setVisibility(GONE);

        // Index 0 holds the label text, 1 the arrow margin in pixels and 2 the alignment; the
        // array is recycled in finally even if a read throws.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, AttributeIdTable.attrSet173,
                0, 0);
        int alignHorizontal;
        String tooltipText;
        int gravityMargin;
        try {
            alignHorizontal = a.getInt(2, 0);
            tooltipText = a.getString(0);
            gravityMargin = a.getDimensionPixelSize(1, 0);
        } finally {
            a.recycle();
        }

        // With null or empty text, the label keeps whatever the layout already shows.
        if (TextFormatUtils.isNotNullOrEmpty(tooltipText)) {
            binding.labelView.setText(tooltipText);
        }

        applyArrowAlignment(alignHorizontal, gravityMargin);
    }

    private void applyArrowAlignment(int alignHorizontal, int gravityMargin) {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone((ConstraintLayout) binding.getRoot());

        // Zero pins the icon to the start edge with the margin on the start side; any other value
        // pins it to the end, so alignment 1 and margin 16px put the arrow 16px in from the end.
        if (alignHorizontal == 0) {
            constraintSet.setHorizontalBias(binding.iconView.getId(), 0.00f);
            constraintSet.setMargin(binding.iconView.getId(), ConstraintSet.START, gravityMargin);
        } else {
            constraintSet.setHorizontalBias(binding.iconView.getId(), 1.00f);
            constraintSet.setMargin(binding.iconView.getId(), ConstraintSet.END, gravityMargin);
        }

        constraintSet.applyTo((ConstraintLayout) binding.getRoot());
    }

    public void setText(String text) {
        // Null or empty text is ignored, so the previous label stays.
        if (TextFormatUtils.isNotNullOrEmpty(text) && this.binding.labelView != null) {
            this.binding.labelView.setText(text);
        }
    }
}
