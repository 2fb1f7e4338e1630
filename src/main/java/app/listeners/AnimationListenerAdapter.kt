package app.listeners

import android.view.animation.Animation

/**
 * A class of [Animation.AnimationListener] that provides default implementation for
 * all events.
 */
internal abstract class AnimationListenerAdapter : Animation.AnimationListener {
    /**
     * Every callback is a no-op, so subclasses override only the events they need.
     */
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}
}
