/*
 * Styles the shared social button view with a background drawable and the Google icon when its
 * binding is ready.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.social_login;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import de.lorbevik.business.android.aldi_hu.R;

import ui.widget.SocialButtonView;

public class GoogleSignInButton extends SocialButtonView {

    public GoogleSignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * There is no edit-mode check, so the layout editor preview shows the same drawables as the
     * running app.
     */
    @Override
    public void onBindingReady() {
        binding.container.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.facebook_button_drawable));
        binding.icon.setImageResource(R.drawable.ic_google);
    }

}
