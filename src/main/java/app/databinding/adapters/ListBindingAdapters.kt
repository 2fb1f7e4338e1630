package app.databinding.adapters

import android.view.View
import androidx.databinding.BindingAdapter

/**
 * Binding adapters of the list rows' views.
 */
object ListBindingAdapters {
    /**
     * Shows the view when [visible], else removes it from the row's layout.
     */
    @BindingAdapter("visible")
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
