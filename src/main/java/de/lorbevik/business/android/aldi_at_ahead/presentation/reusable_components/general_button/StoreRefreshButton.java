/*
 * Gives the generic button base a refresh look, with its own enabled and disabled background
 * drawables and the secondary text colour states.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;

import de.lorbevik.business.android.aldi_hu.R;

public class StoreRefreshButton extends GenericButtonBase {
    public StoreRefreshButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    @DrawableRes int getEnabledDrawableRes() {
        return R.drawable.refresh_button_secondary_drawable;
    }

    @Override
    @DrawableRes int getDisabledDrawableRes() {
        return R.drawable.refresh_button_secondary_disabled;
    }

    @Override
    @DrawableRes int getEnabledTextColorStates() {
        return R.color.general_button_secondary_text_states;
    }

    @Override
    @DrawableRes int getDisabledTextColorStates() {
        // Disabled text uses a blue colour instead of the grey the other buttons use. The label
        // stays coloured while the background switches to the disabled drawable.
        return R.color.midBlue;
    }
}
