package app.databinding.adapters

import android.view.View
import androidx.databinding.BindingAdapter

/**
 * Binding adapters of a product's badge.
 */
object BadgeBindingAdapters {
    /**
     * The badge's view shows only when the product has a badge.
     */
    @BindingAdapter("badge")
    @JvmStatic
    fun setBadge(view: View, badge: String?) {
        view.visibility = if (badge.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
