/*
 * Gives the general button base its primary look: primary drawables for the enabled and disabled
 * backgrounds, and a plain colour for the text in each state.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;

import de.lorbevik.business.android.aldi_hu.R;

/**
 * Primary button.
 * Superclass handles state
 */

public class PrimaryButton extends GeneralButtonBase {

    public PrimaryButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    @DrawableRes int getEnabledDrawableRes() {
        return R.drawable.general_button_primary_drawable;
    }

    @Override
    @DrawableRes int getDisabledDrawableRes() {
        return R.drawable.general_button_primary_disabled;
    }

    @Override
    @DrawableRes int getEnabledTextColorStates() {
        // Enabled text is one fixed colour resource, which getColorStateList reads as a
        // single-colour list.
        return R.color.midBlue;
    }

    @Override
    @DrawableRes int getDisabledTextColorStates() {
        return R.color.midLightGrey;
    }
}
