/*
 * Base view for buttons that inflate the button_general layout into themselves and take their look
 * from four abstract getters that subclasses supply. The constructor inflates the layout under the
 * app theme, reads title, icon and enabled flag from XML attributes, and ends by calling
 * setEnabled, which picks the enabled or disabled background and text colours from those getters.
 * Public setters let callers change the text, its visibility and colour, the icon and the
 * background afterwards. A later setEnabled call replaces any background or text colour set
 * through them.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.AttributeIdTable;
import de.lorbevik.business.android.aldi_at_ahead.utils.DrawableUtils;
import de.lorbevik.business.android.aldi_hu.R;

import app.databinding.SpacedHeaderBinding;

abstract class GeneralButtonBase extends ConstraintLayout {

    /**
     * Created once in applyAttributes and used by every other method, so nothing may use it before
     * the constructor has run.
     */
    protected SpacedHeaderBinding binding;

    public GeneralButtonBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GeneralButtonBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        // The inflater is cloned into a context wrapped in the app theme, so the inner views
        // resolve theme attributes from that theme whatever theme the host context carries.
        ContextThemeWrapper themeWrapper = new ContextThemeWrapper(getContext(), R.style.AppTheme);
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(this.getContext()).cloneInContext(themeWrapper),
                R.layout.button_general, this, true);

        // Indices are positions in AttributeIdTable.attrSet72: 0 enabled (default true), 1 icon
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
            // With an icon, the logo is shown and the spacer is made invisible rather than gone,
            // so it still keeps its space in the layout. With no icon, both keep the visibility
            // the layout gives them.
            if (iconId != 0) {
                binding.logoImage.setVisibility(VISIBLE);
                binding.logoImage.setImageResource(iconId);
                binding.spacer.setVisibility(INVISIBLE);
            }
            // This runs while the superclass constructor is still working, so the subclass getters
            // it reaches must return constants and must not rely on subclass fields.
            setEnabled(enabled);
        } finally {
            a.recycle();
        }
    }

    public ImageView getImage() {
        return binding.logoImage;
    }

    public TextView getText() {
        return binding.titleText;
    }

    public void setButtonBackground(int drawableId) {
        binding.rootLayout.setBackgroundResource(drawableId);
    }

    public void setButtonDrawable(int backgroundId) {
        // Unlike setButtonBackground, this wraps the resource in a pressed-state drawable built by
        // DrawableUtils instead of setting it directly.
        binding.rootLayout.setBackground(DrawableUtils.createPressedStateDrawable(backgroundId));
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

    public void setTextColor(@ColorInt int color) {
        binding.titleText.setTextColor(color);
    }

    public void setIcon(@DrawableRes int drawableId) {
        binding.logoImage.setImageResource(drawableId);
        binding.logoImage.setVisibility(drawableId == 0 ? GONE : VISIBLE);
    }
}
