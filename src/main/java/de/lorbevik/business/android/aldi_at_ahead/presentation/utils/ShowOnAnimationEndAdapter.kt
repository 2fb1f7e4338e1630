package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * The listener that wraps the [View.setVisibility] as [View.VISIBLE]
 * around an Animation End event.
 *
 */
class ShowOnAnimationEndAdapter(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Visibility changes only once the animation has fully ended, not while it runs.
        view.visibility = View.VISIBLE
    }
}
