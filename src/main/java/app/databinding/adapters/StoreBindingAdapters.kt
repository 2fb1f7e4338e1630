package app.databinding.adapters

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter

/**
 * Binding adapters of the store details sheet: visibility of its optional rows and the state of
 * the store's service lines.
 */
object StoreBindingAdapters {
    /**
     * Shows the view when [visible], else removes it from the layout.
     */
    @BindingAdapter("visibleOrGone")
    @JvmStatic
    fun setVisibleOrGone(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * A service line is shown only when the store offers the service and it has a label.
     */
    @BindingAdapter("serviceEnabled", "serviceLabel")
    @JvmStatic
    fun isDeliveryAvailable(view: TextView, enabled: Boolean, label: String?) {
        setVisibleOrGone(view, enabled && !label.isNullOrEmpty())
    }

    /**
     * The pickup status line is shown when the store offers the service, greyed out (disabled)
     * while the service is not active.
     */
    @BindingAdapter("serviceEnabled", "serviceActive")
    @JvmStatic
    fun isPickupServiceAvailable(view: TextView, enabled: Boolean, active: Boolean) {
        setVisibleOrGone(view, enabled)
        view.isEnabled = active
    }

    /**
     * The extra service line is shown only when the store offers the service and it is available.
     */
    @BindingAdapter("serviceEnabled", "serviceAvailable")
    @JvmStatic
    fun setServiceAvailability(view: TextView, enabled: Boolean, available: Boolean) {
        setVisibleOrGone(view, enabled && available)
    }
}
