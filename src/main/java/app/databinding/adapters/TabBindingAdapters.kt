package app.databinding.adapters

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationScreen
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations.popIn
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show

object TabBindingAdapters {
    /**
     * Animates a popIn animation to passed [TextView].
     * @param view [TextView] to be visualized.
     * @param selected A boolean to decide which state of animation should be applied.
     */
    @BindingAdapter("animatedSelection")
    @JvmStatic
    fun bindAnimatedSelection(
        view: TextView,
        selected: Boolean
    ) {
        // Selection is applied on every bind, but the pop-in runs only when selecting; deselecting
        // has no animation.
        view.isSelected = selected
        if (selected) {
            popIn(view)
        }
    }

    /**
     * Sets image for home tab.If the [key] does not match home tab,
     * view gets hidden.
     * @param view [ImageView] to be visualized.
     * @param selected A boolean to determine selection state of tab.
     * @param key Identifying key for which tab is being visualized.
     */
    @BindingAdapter("isHomeTabSelected", "homeTabKey")
    @JvmStatic
    fun bindHomeTabSelection(
        view: ImageView,
        selected: Boolean,
        key: String?
    ) {
        // A null key is looked up the same way as an empty key.
        val icon = key ?: ""
        view.setImageResource(
            NavigationScreen.getIconDrawable(
                selected,
                icon,
                view.context
            )
        )
        // This mirrors bindTabSelection: for any key, exactly one of the two image views stays
        // visible, and the home one only for the home key.
        if (icon == NavigationScreen.HOME.iconUrl) {
            if (selected) {
                // Selected tabs animate in, while unselected ones are shown without animation.
                popIn(view)
            } else {
                view.show()
            }
        } else {
            view.hide()
        }
    }

    /**
     * Sets image for tab.If the [key] matches home tab,
     * view gets hidden.
     * @param view [ImageView] to be visualized.
     * @param selected A boolean to determine selection state of tab.
     * @param key Identifying key for which tab is being visualized.
     */
    @BindingAdapter("isTabSelected", "tabKey")
    @JvmStatic
    fun bindTabSelection(
        view: ImageView,
        selected: Boolean,
        key: String?
    ) {
        val icon = key ?: ""
        view.setImageResource(
            NavigationScreen.getIconDrawable(
                selected,
                icon,
                view.context
            )
        )
        // This is the inverse of the home check in bindHomeTabSelection; keep the two conditions
        // complementary.
        if (icon != NavigationScreen.HOME.iconUrl) {
            if (selected) {
                popIn(view)
            } else {
                view.show()
            }
        } else {
            view.hide()
        }
    }
}
