package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import androidx.fragment.app.FragmentActivity

/**
 * Window set-up for form screens.
 */
object ActivityWindowUtils {

    /**
     * Lets the window resize when the soft keyboard opens (see [WindowUtils.adjustResize]).
     */
    @JvmStatic
    fun configure(activity: FragmentActivity) {
        WindowUtils.adjustResize(activity)
    }
}
