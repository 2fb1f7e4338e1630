/*
 * Attaches debounced listeners to switches and views, and sets window display options for an
 * activity: hidden system bars, resizing for the soft keyboard, and status bar icon contrast. Each
 * listener helper wraps the caller's callback interface in an anonymous subclass of a throttling
 * listener, so the callback only sees debounced events. The window helpers branch on
 * PermissionUtils.isAndroid11OrLater, using insets controller APIs on newer releases and
 * deprecated flags otherwise.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.CompoundButton
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity
import de.lorbevik.business.android.aldi_hu.R

object WindowUtils {

    /**
     * Sets a [ThrottledCheckedChangeListener] on the given [SwitchCompat] and invokes the given
     * [function] with the checked state of the switch.
     *
     * @param switchCompat the switch to add listener to
     * @param function the callback to invoke with the boolean result
     */
    @JvmStatic
    fun setSwitchCheckedListener(switchCompat: SwitchCompat, function: ThrottledCheckedChangeListener.ResultCallback) {
        switchCompat.setOnCheckedChangeListener(object : ThrottledCheckedChangeListener() {
            override fun onDebouncedCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
                // Only the checked state is passed on; the CompoundButton argument is dropped.
                function.onResult(isChecked)
            }
        })
    }

    /**
     * Hides the status and navigation bars of the given activity.
     */
    @JvmStatic
    fun hideSystemBars(activity: AppCompatActivity) {
        if (PermissionUtils.isAndroid11OrLater()) {
            // Lets the window lay out edge to edge, behind the system bars.
            activity.window.setDecorFitsSystemWindows(false)
            val controller = activity.window.insetsController
            // When the controller is null, no bars are hidden, but the window still stops fitting
            // system windows.
            if (controller != null) {
                controller.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                // An edge swipe shows the bars only temporarily.
                controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            // This older path sets only FLAG_FULLSCREEN, which hides the status bar but not the
            // navigation bar.
            @Suppress("DEPRECATION")
            activity.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    /**
     * Replaces any click listener on the view with a debounced one that calls the callback without
     * the clicked view.
     */
    @JvmStatic
    fun setOnClickAction(view: View, function: ClickDebounceListener.ApplyCallback) {
        view.setOnClickListener(object : ClickDebounceListener() {
            override fun onDebouncedClick(view: View) {
                function.apply()
            }
        })
    }

    /**
     * The window resizes when the soft keyboard opens, so content is not covered; the whole soft
     * input mode is replaced.
     */
    fun adjustResize(activity: FragmentActivity) {
        activity.window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }

    /**
     * Adjusts the system bar appearance depending on the given toolbar background colour.
     */
    fun applyStatusBarStyle(
        @ColorRes toolbarBackgroundColor: Int,
        activity: AppCompatActivity
    ) {
        // Only the exact resource id R.color.midBlue takes the light-icon branch; any other id,
        // even one with the same colour value, gets dark icons.
        if (toolbarBackgroundColor == R.color.midBlue) {
            if (PermissionUtils.isAndroid11OrLater()) {
                // Restores fitting system windows, which hideSystemBars turns off; the non-midBlue
                // branch does not restore it.
                WindowCompat.setDecorFitsSystemWindows(activity.window, true)
                WindowInsetsControllerCompat(activity.window, activity.window.decorView).apply {
                    isAppearanceLightStatusBars = false
                    systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            } else {
                // Zero clears every UI visibility flag, including the light status bar flag, so
                // the icons become light.
                @Suppress("DEPRECATION")
                activity.window.decorView.systemUiVisibility = 0
            }
        } else {
            if (PermissionUtils.isAndroid11OrLater()) {
                // The mask limits the change to the light status bar bit, leaving other appearance
                // bits untouched; a null controller skips the change.
                activity.window.decorView.windowInsetsController?.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            } else {
                @Suppress("DEPRECATION")
                activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }
}
