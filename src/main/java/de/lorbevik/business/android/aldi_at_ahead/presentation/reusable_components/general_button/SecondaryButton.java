/*
 * Gives the general button base its secondary look: secondary background drawables and a text
 * colour state list when enabled, and grey text when disabled. These are the same resources the
 * empty-state button uses, but here they are laid out through button_general instead of
 * button_generic.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;

import de.lorbevik.business.android.aldi_hu.R;

/**
 * Secondary button View.
 * Responsible to represent secondary buttons state.
 */
public class SecondaryButton extends GeneralButtonBase {

    public SecondaryButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    @DrawableRes
    int getEnabledDrawableRes() {
        return R.drawable.general_button_secondary_drawable;
    }

    @Override
    @DrawableRes
    int getDisabledDrawableRes() {
        return R.drawable.general_button_secondary_disabled;
    }

    @Override
    @DrawableRes
    int getEnabledTextColorStates() {
        return R.color.general_button_secondary_text_states;
    }

    @Override
    @DrawableRes
    int getDisabledTextColorStates() {
        return R.color.midLightGrey;
    }
}
