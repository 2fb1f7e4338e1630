package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import io.reactivex.functions.Action
import android.animation.Animator
import de.lorbevik.business.android.aldi_at_ahead.utils.AnimatorAdapter
import timber.log.Timber

/**
 * The listener that runs the given [Action] on an Animation End event
 * and logs any exception thrown by it.
 *
 */
class RunnableOnAnimationEnd(private val postRunnable: Action?) : AnimatorAdapter() {

    override fun onAnimationEnd(animator: Animator) {
        // A null action does nothing. Exceptions from it are logged and swallowed so they never
        // leave the animation callback.
        try {
            if (postRunnable != null) {
                postRunnable.run()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
