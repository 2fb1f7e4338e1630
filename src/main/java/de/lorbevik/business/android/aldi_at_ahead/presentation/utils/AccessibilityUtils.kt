package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import android.view.View
import androidx.annotation.StringRes

/**
 * Content descriptions for screen readers.
 */
object AccessibilityUtils {

    @JvmStatic
    fun setDescription(view: View, description: String?) {
        view.contentDescription = description
    }

    @JvmStatic
    fun setContentDescription(view: View, @StringRes descriptionRes: Int) {
        view.contentDescription = view.context.getString(descriptionRes)
    }
}
