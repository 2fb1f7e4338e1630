/*
 * Maps a product's availability status to both the text and the text color of a TextView. Each
 * branch picks a string resource and a color resource together.
 */
package app.databinding.adapters

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AvailabilityStatus
import de.lorbevik.business.android.aldi_hu.R

object StockBindingAdapters {
    /**
     * Sets stock text and text color of given [TextView] according to given availability status.
     * @param view A [TextView] whose text should be set.
     * @param availabilityStatus A [AvailabilityStatus].
     */
    @BindingAdapter("stockText")
    @JvmStatic
    fun bindStockText(view: TextView, availabilityStatus: AvailabilityStatus?) {
        // A null status leaves the view's current text and color untouched.
        if (availabilityStatus == null) {
            return
        }
        val context = view.context
        val textColorRedId: Int
        val stockStatusTextId: Int
        when (availabilityStatus) {
            AvailabilityStatus.AVAILABLE -> {
                stockStatusTextId = R.string.productdetail_instock_label
                textColorRedId = R.color.forest_green
            }
            AvailabilityStatus.SOLD_OUT -> {
                stockStatusTextId = R.string.soldout_label
                textColorRedId = R.color.red
            }
            AvailabilityStatus.LOW_STOCK -> {
                stockStatusTextId = R.string.productdetail_lowinstock_label
                textColorRedId = R.color.orange
            }
            // An invalid stock and an empty status share one label and the same grey color.
            AvailabilityStatus.INVALID_STOCK, AvailabilityStatus.EMPTY -> {
                stockStatusTextId = R.string.store_invalidstock_label
                textColorRedId = R.color.aldi_midlight_grey
            }
            else -> {
                stockStatusTextId = 0
                textColorRedId = 0
            }
        }
        // The color id is read as a color state list, so the resource can define a color for each
        // view state.
        view.setTextColor(ContextCompat.getColorStateList(context, textColorRedId))
        view.text = view.context.getString(stockStatusTextId)
    }
}
