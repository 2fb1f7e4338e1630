package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import io.reactivex.functions.Action
import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader
import de.lorbevik.business.android.aldi_at_ahead.utils.AnimatorAdapter
import de.lorbevik.business.android.aldi_hu.R
import timber.log.Timber

/**
 * Provides some common view animations among the layout features.
 */
@Suppress("MagicNumber")
object ViewAnimations {

    /**
     * Updates the height of the given [View].
     *
     * @param params to set [ViewGroup.LayoutParams]
     * @param mView the view to update
     * @param animation the animator object
     */
    private fun updateLayoutHeight(params: ViewGroup.LayoutParams, mView: View, animation: ValueAnimator) {
        // The cast holds because animateHeight builds the animator with ofInt. Reassigning the
        // same params makes the view lay itself out again.
        params.height = animation.animatedValue as Int
        mView.layoutParams = params

    }

    /**
     * Shows the Error Bar on the given [View].
     *
     * @param view to show.
     * @param runOnComplete the optional action to run once showing finishes and errorbar
     *  is hidden back again.
     */
    @JvmStatic
    @Suppress("MagicNumber")
    fun showErrorBar(view: View, runOnComplete: Action? = null) {
        // The dimension is truncated to whole pixels.
        val errorBarHeight = view.resources.getDimension(R.dimen.error_bar_height).toInt()
        animateHeight(view, 0, errorBarHeight)
        // The delay counts from the start of the expand, not its end. With the 300 ms default
        // animator duration, the bar stays fully open for about 2.7 s.
        Handler(Looper.getMainLooper()).postDelayed({ collapseErrorBar(view, errorBarHeight, runOnComplete) }, 3000)
    }

    /**
     * Runs the Error Bar collapse animation.
     *
     * @param mView to collapse
     * @param mHeight the start height
     * @param runOnComplete the optional action to run once hidden back again.
     */
    private fun collapseErrorBar(mView: View, mHeight: Int, runOnComplete: Action?) {
        // animateHeight returns non-null here because mView is non-null, so runOnComplete runs
        // once the collapse ends.
        animateHeight(mView, mHeight, 0)?.addListener(RunnableOnAnimationEnd(runOnComplete))
    }

    /**
     * Hides the loader and fades out the given view.
     *
     * @param view to fade out and hide
     * @param aldiLoader to hide.
     */
    @JvmStatic
    fun hideLoader(view: View?, aldiLoader: AldiLoader?) {
        // The view fades out even when the loader can't be hidden.
        fadeOutAndHide(view)
        val handler: Handler? = aldiLoader?.getHandler()
        if (aldiLoader == null || handler == null) {
            Timber.d("AldiLoader is null")
        } else {
            aldiLoader.visibility = View.GONE
            // A null token drops every pending post on this handler. This includes the delayed
            // start from showLogoLoader, so hiding within 700 ms keeps the loader from
            // reappearing.
            handler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Fades in the given [View] and then starts and shows the loader after a short delay.
     *
     * @param view the view to animate in
     * @param logo the loader to be displayed and animated.
     */
    @JvmStatic
    public fun showLogoLoader(view: View?, logo: AldiLoader) {
        // Fade in the root layout and it's childes
        fadeInAndShow(view)

        // delay starting Loader and any operation if necessary
        logo.getHandler()?.let { handler1 ->
            handler1.postDelayed(
                {
                    logo.startLoading()
                    logo.visibility = View.VISIBLE
                },
                700L
            )
        } ?: logo.postDelayed({
            // With no handler, View.postDelayed queues the start until the loader is attached.
            logo.startLoading()
            logo.visibility = View.VISIBLE
        }, 700L)
    }

    /**
     * Slide up animation for the given [View].
     *
     * @param mView the View to slide in.
     */
    private fun slideUpIn(mView: View) {
        // The view starts one full height below its place and slides up to 0. It needs a measured
        // height, which is why slideInFromBottom posts this.
        mView.translationY = mView.height.toFloat()
        mView.animate().translationY(0f).setListener(ShowOnAnimationEndAdapter(mView))
    }

    /**
     * Display pop in bounce animation in the given view.
     */
    @JvmStatic
    fun popIn(view: View?) {
        view?.run {
            // Alpha goes 0 to 1 in 250 ms while scale goes from 0.8 to 1 with a bounce over 500
            // ms.
            alpha = 0f
            scaleX = 0.8f
            scaleY = 0.8f
            visibility = View.VISIBLE
            animate().alpha(1f).setDuration(250).start()
            animate()
                .scaleX(1f)
                .scaleY(1f)
                .setInterpolator(BounceInterpolator())
                .setDuration(500)
                .start()
        }
    }

    /**
     * Display an animated scale in and fade in of the given view.
     */
    @JvmStatic
    fun scaleInBounce(view: View?) {
        view?.run {
            // Unlike popIn, alpha is not reset, so the fade starts from whatever alpha the view
            // already has.
            scaleX = 0.8f
            scaleY = 0.8f
            visibility = View.VISIBLE
            animate().alpha(1f).setDuration(250).start()
            animate()
                .scaleX(1f)
                .scaleY(1f)
                .setInterpolator(BounceInterpolator())
                .setDuration(500)
                .start()
        }
    }

    /**
     * Fades out the given view and completely hides it after that.
     */
    @JvmStatic
    fun fadeOutAndHide(view: View?) {
        view?.run {
            // Alpha is reset to 1 so the fade always starts fully opaque. GONE is applied only
            // when it ends.
            alpha = 1f
            animate().alpha(0f).setDuration(250).setListener(object : AnimatorAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    visibility = View.GONE
                }
            }).start()
        }
    }

    /**
     * Fades in the given view and makes it visible when the animation starts.
     */
    @JvmStatic
    fun fadeInAndShow(view: View?) {
        view?.run {
            // The view is made visible only once the fade starts from alpha 0, so it never flashes
            // at full opacity.
            alpha = 0f
            animate().alpha(1f).setDuration(250).setListener(object : AnimatorAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    visibility = View.VISIBLE
                }
            }).start()
        }

    }

    /**
     * Adds a [HideOnAnimationEndListener] to hide the given [View] when the animation ends.
     *
     * @param view the view to hide at the end
     * @param mHeightAnimator the ValueAnimation object to add the listener on
     */
    fun addHideOnEnd(view: View, mHeightAnimator: ValueAnimator?) {
        // This does nothing when the animator is null, for example when animateHeight got a null
        // view.
        mHeightAnimator?.addListener(HideOnAnimationEndListener(view))
    }

    /**
     * Animates the height of the given view from the start height as height input param
     * to target height as endHeight input param.
     *
     * @param view the view to apply the translation on height.
     * @param height the start height the view currently has.
     * @param endHeight the target height of the view.
     */
    fun animateHeight(view: View?, height: Int, endHeight: Int): ValueAnimator? {
        var mAnimator: ValueAnimator?
        if (view != null) {
            mAnimator = view.run {
                // The view is made visible and set to the start height before animating, so the
                // first frame doesn't jump. A null view returns null.
                visibility = View.VISIBLE
                val params = layoutParams
                params.height = height
                layoutParams = params

                // ofInt matches the Int cast in updateLayoutHeight. For example, 0 to 48 grows the
                // view through integer heights.
                val mHeightAnimator = ValueAnimator.ofInt(height, endHeight)
                mHeightAnimator.addUpdateListener {
                    updateLayoutHeight(
                        params,
                        this,
                        it
                    )
                }
                mHeightAnimator.start()
                mHeightAnimator
            }
        } else {
            mAnimator = null
        }

        return mAnimator
    }

    /**
     * Fades out the given view and hides it when the animation ends.
     */
    fun fadeOut(view: View?) {
        view?.run {
            // The fade starts from the current alpha and uses the animator's default duration.
            clearAnimation()
            animate().alpha(0f).setListener(
                HideOnAnimationEndAdapter(
                    this
                )
            ).start()
        }

    }

    /**
     * Slide the given [View] down and reset the translation after slide out.
     */
    fun slideOutDown(view: View?) {
        view?.run {
            // The slide moves by the view's own height. The listener then hides the view and
            // resets translationY, so the next slide starts from rest.
            animate().translationY(height.toFloat()).setListener(ResetTranslationOnEnd(this))
        }
    }

    /**
     * Shows the given [View] with slide in bottom animation.
     */
    fun slideInFromBottom(view: View?) {
        view?.run {
            visibility = View.VISIBLE
            // Visible first so the view gets laid out. The post defers the slide until its height
            // is measured.
            post { slideUpIn(this) }
        }
    }

    /**
     * Displays a simple fade in animation for the given [View].
     */
    fun fadeIn(view: View?) {
        view?.run {
            // The fade starts from the current alpha, and the view becomes visible when it begins.
            animate()
                .alpha(1f)
                .setListener(ShowOnAnimationStartAdapter(this)).start()
        }
    }

    /**
     * Displays a fade in animation for the given [View]
     * and starts showing the given loader.
     */
    fun fadeInAndStartLoader(view: View?, logo: AldiLoader) {
        fadeInAndShow(view)
        // The loader starts right away, unlike the 700 ms delay in showLogoLoader.
        logo.startLoading()
        logo.visibility = View.VISIBLE
    }
}
