/*
 * Gives LayoutTransition listeners empty start and end callbacks, so a subclass overrides only the
 * one it needs.
 */
package app.listeners

import android.animation.LayoutTransition
import android.view.View
import android.view.ViewGroup

/**
 * A class of [LayoutTransition.TransitionListener] that provides default implementation for
 * all events.
 */
internal open class LayoutTransitionListenerAdapter : LayoutTransition.TransitionListener {
    /**
     * Both callbacks return Unit and ignore their arguments.
     */
    override fun startTransition(
        transition: LayoutTransition,
        container: ViewGroup,
        view: View,
        transitionType: Int,
    ) = Unit

    override fun endTransition(
        transition: LayoutTransition,
        container: ViewGroup,
        view: View,
        transitionType: Int,
    ) = Unit
}
