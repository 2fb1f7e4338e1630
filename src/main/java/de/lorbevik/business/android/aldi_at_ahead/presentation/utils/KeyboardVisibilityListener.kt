package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver

/**
 * This listener manages the visibility of a given view depending on whether a keyboard is visible or not.
 * @param bindingView is a View element which is used to identify if the keyboard is visible or not.
 * @param buttonView is a View element which is hidden while the keyboard is visible and shown again otherwise
 */
class KeyboardVisibilityListener(private val bindingView: View, private val buttonView: View) : ViewTreeObserver.OnGlobalLayoutListener {

  private val handler = Handler(Looper.getMainLooper())
  private val showRunnable = Runnable { buttonView.show() }

  override fun onGlobalLayout() {
    val r = Rect()
    bindingView.getWindowVisibleDisplayFrame(r)
    // The covered height is the root height minus the visible frame's bottom. For example, a 2000
    // px root with bottom 1200 gives 800, above the 300 threshold.
    val heightDiff: Int = bindingView.rootView.height - r.bottom
    // The keyboard counts as visible when the hidden part of the window exceeds 15% of the screen height.
    if (heightDiff.toFloat() > bindingView.rootView.height.times(0.15)) {
      handler.removeCallbacks(showRunnable)
      buttonView.hide()
    } else {
      // Hiding is immediate, but showing waits 100 ms on the main thread. Every layout pass
      // without a keyboard posts a new delayed show.
      handler.postDelayed(showRunnable, 100)
    }
  }

  companion object

}
