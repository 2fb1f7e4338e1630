package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import android.animation.Animator
import android.view.View
import de.lorbevik.business.android.aldi_at_ahead.utils.AnimatorAdapter

/**
 * The listener that wraps the [View.setVisibility] as [View.VISIBLE]
 * around an Animation Start event.
 *
 */
class ShowOnAnimationStartAdapter(private val view: View) : AnimatorAdapter() {

    override fun onAnimationStart(animation: Animator) {
        // Visible at the start, so the whole alpha change that follows can be seen.
        view.visibility = View.VISIBLE
    }
}
