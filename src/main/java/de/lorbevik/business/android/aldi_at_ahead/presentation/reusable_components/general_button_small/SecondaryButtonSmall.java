/*
 * Supplies a small base button with the same four resources the secondary button uses: secondary
 * drawables for the enabled and disabled backgrounds, a text colour state list when enabled and
 * grey when disabled. The getters are public here, while the general button variants keep theirs
 * package-private.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;

import de.lorbevik.business.android.aldi_hu.R;

public class SecondaryButtonSmall extends BaseSmallButton {
    public SecondaryButtonSmall(Context context, AttributeSet attrs) {
        super(context, attrs);

    }
    @Override
    @DrawableRes
    public int getEnabledDrawableRes() {
        return R.drawable.general_button_secondary_drawable;
    }

    @Override
    @DrawableRes
    public int getDisabledDrawableRes() {
        return R.drawable.general_button_secondary_disabled;
    }

    @Override
    @DrawableRes
    public int getEnabledTextColorStates() {
        return R.color.general_button_secondary_text_states;
    }

    @Override
    @DrawableRes
    public int getDisabledTextColorStates() {
        return R.color.midLightGrey;

    }

}
