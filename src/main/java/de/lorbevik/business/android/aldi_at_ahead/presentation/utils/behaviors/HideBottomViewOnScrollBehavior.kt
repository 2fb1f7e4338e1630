/*
 * Slides a ConstraintLayout bar off the bottom while nested content scrolls down and back when it
 * scrolls up, hiding or showing a registered extra view alongside it. Scroll events reach
 * onNestedScroll, which calls hide or show. These start a translation animation whose end listener
 * clears the animating flag, so no new move starts mid-animation. The locked flag stops scrolling
 * from moving the bar, while direct hide and show calls still work.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils.behaviors

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show
import kotlin.math.abs

class HideBottomViewOnScrollBehavior : CoordinatorLayout.Behavior<ConstraintLayout>() {

    /**
     * True from the start of a hide or show until its animation ends; scroll events are ignored
     * meanwhile.
     */
    private var viewHeight = 0
    private var animating = false

    private var bottomView: View? = null
    private var locked = false

    override fun onLayoutChild(
        parent: CoordinatorLayout,
        child: ConstraintLayout,
        layoutDirection: Int,
    ): Boolean {
        // Taken on every layout pass, so hide always moves the bar down by its current height.
        viewHeight = child.measuredHeight
        return super.onLayoutChild(parent, child, layoutDirection)
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: ConstraintLayout,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int,
    ): Boolean {
        // Accepts the nested scroll only when the axes are exactly vertical, so horizontal scrolls
        // never reach onNestedScroll.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: ConstraintLayout,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray,
    ) {
        if (!locked && !animating) {
            // Only distance the content actually consumed counts, and its size must exceed 10
            // pixels: dyConsumed 15 hides, -12 shows, while 10 or -5 does nothing.
            if (abs(dyConsumed) > MIN_OFFSET_TO_SHOW_OR_HIDE_THE_BAR) {
                if (dyConsumed > 0) {
                    hide(
                        child
                    )
                } else {
                    show(
                        child
                    )
                }
            }
        }
    }

    fun setBottomView(bottomView: View) {
        this.bottomView = bottomView
    }

    fun setLocked(locked: Boolean) {
        this.locked = locked
    }

    fun hide(bar: ConstraintLayout) {
        animating = true
        animateTranslationY(bar, viewHeight)
        hideBottomView()
    }

    fun show(bar: ConstraintLayout) {
        animating = true
        animateTranslationY(bar, 0)
        showBottomView()
    }

    private fun showBottomView() {
        bottomView?.let { it.show() }
    }

    private fun hideBottomView() {
        bottomView?.let { it.hide() }
    }

    /**
     * The end listener is attached right after the animation is requested, before it can finish,
     * so animating is reset once the bar reaches its target.
     */
    private fun animateTranslationY(target: ConstraintLayout, translationY: Int) {
        val animator = target
            .animate()
            .translationY(translationY.toFloat())

        animator.setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animating = false
            }
        })
    }

    companion object {
        private const val MIN_OFFSET_TO_SHOW_OR_HIDE_THE_BAR = 10
    }
}
