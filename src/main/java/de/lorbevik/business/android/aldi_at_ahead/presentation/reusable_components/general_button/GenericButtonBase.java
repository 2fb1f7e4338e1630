/*
 * Base view for buttons built from the button_generic layout. It follows the same flow as the
 * general button base: inflate under the app theme, read title, icon and enabled flag from XML,
 * then let setEnabled take backgrounds and text colours from the subclass getters. It differs in
 * how a missing icon is handled: the logo is removed and the root layout gets fixed side padding.
 * It also offers fewer setters, with no access to the inner views and no background overrides.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.AttributeIdTable;
import de.lorbevik.business.android.aldi_hu.R;

import app.databinding.SpacedHeaderBinding;

public abstract class GenericButtonBase extends ConstraintLayout {

    protected SpacedHeaderBinding binding;

    public GenericButtonBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GenericButtonBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        ContextThemeWrapper themeWrapper = new ContextThemeWrapper(getContext(), R.style.AppTheme);
        // The inflated layout is attached to this view, so the binding's views become children of
        // the button itself.
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(this.getContext()).cloneInContext(themeWrapper),
                R.layout.button_generic, this, true);

        // Indices below are positions in AttributeIdTable.attrSet72: 0 enabled (default true), 1 icon
        // resource (0 when absent), 3 title text (null when absent).
        TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs,
                AttributeIdTable.attrSet72,
                0, 0);

        try {
            String text = a.getString(3);
            binding.titleText.setText(text);
            Boolean enabled = a.getBoolean(0, true);
            int iconId = a.getResourceId(1, 0);
            // With an icon, the logo is shown and the padding stays as the layout sets it. Without
            // one, the logo is gone and the root layout gets 20 pixels of padding on the left and
            // right, with top and bottom set to 0.
            if (iconId != 0) {
                binding.logoImage.setVisibility(VISIBLE);
                binding.logoImage.setImageResource(iconId);
            } else {
                /* Since we are not showing the icon, reset the padding of the root layout. */
                binding.logoImage.setVisibility(GONE);
                binding.rootLayout.setPadding(20, 0, 20, 0);
            }
            // setEnabled reads the subclass getters while the superclass is still being
            // constructed, so overrides must return constants.
            setEnabled(enabled);
        } finally {
            a.recycle();
        }
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        super.setEnabled(isEnabled);

        @DrawableRes int drawableRes;
        @ColorRes int textColorResource;
        if (isEnabled) {
            drawableRes = getEnabledDrawableRes();
            textColorResource = getEnabledTextColorStates();
        } else {
            drawableRes = getDisabledDrawableRes();
            textColorResource = getDisabledTextColorStates();
        }

        // Each call replaces the whole background, so any background set elsewhere is lost when
        // the enabled state changes.
        binding.rootLayout.setBackground(ContextCompat.getDrawable(getContext(), drawableRes));
        binding.titleText.setTextColor(ContextCompat.getColorStateList(getContext(), textColorResource));
        binding.logoImage.setEnabled(isEnabled);
    }

    @DrawableRes
    abstract int getEnabledDrawableRes();

    @DrawableRes
    abstract int getDisabledDrawableRes();

    @ColorRes
    abstract int getEnabledTextColorStates();

    @ColorRes
    abstract int getDisabledTextColorStates();

    public void setText(@NonNull String text) {
        binding.titleText.setText(text);
    }

    public void setTextVisible(boolean textVisible) {
        binding.titleText.setVisibility(textVisible ? VISIBLE : GONE);
    }

    public void setIcon(@DrawableRes int drawableId) {
        binding.logoImage.setImageResource(drawableId);
        binding.logoImage.setVisibility(drawableId == 0 ? GONE : VISIBLE);
    }
}
