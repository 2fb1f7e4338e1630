/*
 * Supplies a GenericButtonBase with its secondary look; the base calls one pair of these four
 * getters each time the enabled state changes.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;

import de.lorbevik.business.android.aldi_hu.R;

public class EmptyStateButton extends GenericButtonBase {

    public EmptyStateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    @DrawableRes int getEnabledDrawableRes() {
        return R.drawable.general_button_secondary_drawable;
    }

    @Override
    @DrawableRes int getDisabledDrawableRes() {
        return R.drawable.general_button_secondary_disabled;
    }

    @Override
    @DrawableRes int getEnabledTextColorStates() {
        return R.color.general_button_secondary_text_states;
    }

    @Override
    @DrawableRes int getDisabledTextColorStates() {
        // Disabled text uses one grey colour resource, which getColorStateList turns into a
        // single-colour list, so the label stays grey in every pressed or focused state.
        return R.color.midLightGrey;
    }
}
