package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import android.animation.Animator
import android.view.View

/**
 * This is the listener to hide the given [View] when the
 * animation that the given [View] affects by, ends, it hides
 * this [View] away.
 *
 */
class HideOnAnimationEndListener(private val view: View) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        // Nothing to do here
    }

    /**
     * This also runs after a cancel, since Animator calls onAnimationEnd after onAnimationCancel.
     */
    override fun onAnimationEnd(animation: Animator) {
        this.view.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {
        // Nothing to do here
    }

    override fun onAnimationRepeat(animation: Animator) {
        // Nothing to do here
    }
}
