/*
 * Wraps InputMethodManager to hide or show the soft keyboard for a view, returning silently when
 * the view is null, and builds global-layout listeners that report whether the keyboard is open or
 * closed. The listener compares the root view's height with the bottom of the window's visible
 * frame on each layout pass. Callers must register the returned listener on a view tree observer
 * themselves.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {

  fun hideKeyboard(
      context: Context,
      view: View?,
      flags: Int = 0
  ) {
    if (view == null) {
      return
    }
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, flags)
  }

  fun hideKeyboard(activity: Activity, view: View?) {
    if (view == null) {
      return
    }
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
  }

  fun showKeyboard(
      context: Context,
      view: View?,
      flags: Int = InputMethodManager.SHOW_IMPLICIT
  ) {
    if (view == null) {
      return
    }
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(view, flags)
  }

  fun showKeyboard(activity: Activity, view: View?) {
    if (view == null) {
      return
    }
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
  }

  /**
   * Creates an OnGlobalLayout listener which notifies if we displaying a soft keyboard or not.
   */
  fun createKeyboardListener(
      view: View,
      onKeyboardOpen: Runnable,
      onKeyboardclose: Runnable
  ): OnGlobalLayoutListener {
    // The listener runs on every global layout pass, so either callback can fire many times in a
    // row with the same state.
    return OnGlobalLayoutListener { notifyKeyboardState(view, onKeyboardOpen, onKeyboardclose) }
  }

  private fun notifyKeyboardState(
      view: View, onKeyboardOpen:
      Runnable,
      onKeyboardclose: Runnable
  ) {
    val rectangle = Rect()
    val mainView: View = view.rootView
    mainView.getWindowVisibleDisplayFrame(rectangle)
    val screenHeight = mainView.height
    val heightDifference: Int = screenHeight - rectangle.bottom
    // Example: with a root height of 2000 and a visible bottom of 1200, the difference of 800
    // exceeds 300, so the keyboard counts as open; with a bottom of 1950, the difference of 50
    // reports it closed.
    if (heightDifference > screenHeight * 0.15) {
      onKeyboardOpen.run()
    } else {
      onKeyboardclose.run()
    }
  }

}
