/*
 * Binds a note row that shows a price marker joined with an availability note, and forwards taps
 * on its call-to-action to optional availability listeners.
 */
package app.placeholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SpecialBuyNoteBinding
import de.lorbevik.business.android.aldi_hu.R
import availability.AvailabilityListeners

class PriceViewHolder(
    private val binding: SpecialBuyNoteBinding,
    private val context: Context,
    availabilityListeners: AvailabilityListeners?
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The listener is set once per holder, not on each bind; with null listeners a tap does
     * nothing.
     */
    init {
        binding.ctaView.setOnClickListener { onCtaClick(availabilityListeners, it) }
    }

    fun bindPriceText() {
        binding.priceText.text = String.format(
            context.getString(R.string.add_two_string_values),
            context.getString(R.string.price_asterisk),
            context.getString(R.string.availability_note)
        )
    }

    private fun onCtaClick(availabilityListeners: AvailabilityListeners?, view: View) {
        availabilityListeners?.onCtaClicked()
    }
}
