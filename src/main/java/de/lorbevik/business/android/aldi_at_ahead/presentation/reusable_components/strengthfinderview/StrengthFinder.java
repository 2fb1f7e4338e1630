/*
 * A compound view that inflates a themed, data-bound layout and shows one message text that
 * switches between a normal look and an error look. The error flag is read once from the XML
 * attributes during construction and applied straight away. After that, callers change the look
 * through applyErrorStyle and the text through setDisplayedMessage, and both act on the same
 * binding.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.strengthfinderview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.AttributeIdTable;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations;
import de.lorbevik.business.android.aldi_hu.R;

import databinding.ViewStrengthFinderBinding;

public class StrengthFinder extends ConstraintLayout {
    private boolean errorState = false;
    @NonNull
    private ViewStrengthFinderBinding binding;

    public StrengthFinder(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrengthFinder(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The layout is inflated through an inflater cloned into an AppTheme-wrapped context, so
        // its views resolve theme attributes from that style whatever theme the host context
        // carries.
        ContextThemeWrapper themedContext = new ContextThemeWrapper(getContext(), R.style.AppTheme);
        LayoutInflater inflaterWithTheme = LayoutInflater.from(getContext()).cloneInContext(themedContext);
        binding = DataBindingUtil.inflate(inflaterWithTheme, R.layout.view_strength_finder, this, true);

        // Index 0 of the TypedArray is the first id in AttributeIdTable.strengthFinderAttrs, and
        // an unset attribute gives the default false. Calling recycle in finally releases the
        // array even when reading it throws.
        TypedArray ta = getContext().getTheme().obtainStyledAttributes(attrs, AttributeIdTable.strengthFinderAttrs, 0, 0);
        try {
            errorState = ta.getBoolean(0, false);
        } finally {
            ta.recycle();
        }
        applyErrorStyle(errorState);

    }

    /**
     * Each call sets both the text colour and the background, so either state fully replaces the
     * other. Only the error branch passes the message view to ViewAnimations.popIn.
     */
    public void applyErrorStyle(boolean isErrorState) {
        if (isErrorState) {
            binding.messageText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            binding.messageText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.error_message_drawable));
            ViewAnimations.popIn(binding.messageText);
        } else {
            binding.messageText.setTextColor(ContextCompat.getColor(getContext(), R.color.midGrey));
            binding.messageText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.strength_finder_requirements_square));
        }
    }


    public void setDisplayedMessage(@NonNull String message) {
        binding.messageText.setText(message);
    }
}
