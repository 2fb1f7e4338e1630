package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * The utility/helper class to manage some layout behaviours the on screen components.
 */
object AppBarUtils {

    /**
     * Removes the outline provider so no line is drawn under the toolbar.
     *
     * @param appBarLayout with possibly any outline provider
     */
    fun removeOutline(appBarLayout: AppBarLayout) {
        // With no outline provider, the elevation shadow under the bar is no longer drawn.
        appBarLayout.outlineProvider = null
    }

    /**
     * Disables the toolbar scrolling behaviour by clearing the scroll flags of the toolbar
     * and removing the behaviour of the app bar layout.
     *
     * @param toolbar to clear all scroll flags of.
     * @param appBarLayout to disable its [CoordinatorLayout.Behavior].
     */
    fun disableScrollFlags(toolbar: ViewGroup, appBarLayout: AppBarLayout) {
        // These casts need the toolbar inside an AppBarLayout and the app bar inside a
        // CoordinatorLayout. Otherwise they throw ClassCastException.
        with(toolbar.layoutParams as AppBarLayout.LayoutParams) {
            scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
            toolbar.layoutParams = this
        }
        with(appBarLayout.layoutParams as CoordinatorLayout.LayoutParams) {
            // With no behavior, CoordinatorLayout stops moving the app bar on scroll. Reassigning
            // the params applies the change.
            behavior = null
            appBarLayout.layoutParams = this
        }
    }
}
