package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import android.animation.Animator
import android.view.View
import de.lorbevik.business.android.aldi_at_ahead.utils.AnimatorAdapter

/**
 * The listener that wraps the [android.view.View.GONE] as visibility
 * around an Animation End event.
 *
 */
class HideOnAnimationEndAdapter(private val view: View) : AnimatorAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // GONE, not INVISIBLE, so the view also gives up its layout space.
        view.visibility = View.GONE
    }
}
