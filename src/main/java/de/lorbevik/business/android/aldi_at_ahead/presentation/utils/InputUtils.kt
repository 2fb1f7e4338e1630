package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import android.app.Service
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.annimon.stream.Stream
import configuration.ConfigurationModel

/**
 * The definition of some extra utilities helpful for input processing between the layout components.
 */
object InputUtils {

    /**
     * Checks whether the navigation items of the given configuration contain the basket entry.
     *
     * @param bootData to apply search for basket item
     * @return true if the basket entry is found, false otherwise
     */
    fun hasBasketItems(bootData: ConfigurationModel?): Boolean =
        bootData?.items?.any(BasketNavPredicate) ?: false


    /**
     * Hides the soft keyboard if there is an input focus reserved for keyboard.
     *
     * @param view to hide the keyboard from
     */
    fun hideKeyboard(view: View) {
        val inputMethodManager = view.context.getSystemService(
            Service.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        // If the view is detached, windowToken is null and no keyboard is hidden.
        inputMethodManager.hideSoftInputFromWindow(
            view.windowToken,
            InputMethodManager.RESULT_UNCHANGED_SHOWN
        )
        // Focus is cleared even when no keyboard was shown, so the field stops holding input
        // focus.
        view.clearFocus()
    }
}
