package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * This class wraps the the view visibility set to [View.GONE] and the
 * translation on y axis set back to 0 within it's [onAnimationEnd].
 *
 */
class ResetTranslationOnEnd(private val view: View) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        // Hidden before translationY is reset, so the jump back to 0 is never seen. The next slide
        // then starts from rest.
        view.visibility = View.GONE
        view.translationY = 0f
    }
}
