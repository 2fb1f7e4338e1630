/*
 * Styles the shared social button view with the Twitter background and icon once its binding is
 * ready, and leaves the layout editor preview unstyled.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.social_login;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import de.lorbevik.business.android.aldi_hu.R;

import ui.widget.SocialButtonView;

public class TwitterButton extends SocialButtonView {
    public TwitterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onBindingReady() {
        // isInEditMode is true only inside the layout editor, where this styling is skipped.
        if (!isInEditMode()) {
            binding.container.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.twitter_button_drawable));
            binding.icon.setImageResource(R.drawable.ic_twitter);
        }
    }
}
