/*
 * Styles the shared social button view with the Facebook background drawable and icon when its
 * binding is ready.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.social_login;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import de.lorbevik.business.android.aldi_hu.R;

import ui.widget.SocialButtonView;

public class FacebookButton extends SocialButtonView {

    public FacebookButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike the Apple and Twitter buttons, this one has no edit-mode check, so the drawables are
     * also applied in the layout editor preview.
     */
    @Override
    public void onBindingReady() {
        binding.container.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.facebook_button_drawable));
        binding.icon.setImageResource(R.drawable.ic_facebook);
    }

}
