/*
 * Binds the greeting tile: greeting text, a map marker and a brochure icon, with each icon's taps
 * sent to its own listener along with the row's adapter position. bindModel first restores both
 * images and re-enables the brochure icon, then applies enableBrochureIcon and the brochure link,
 * so a recycled row does not keep an earlier tile's icon state.
 */
package app.placeholder

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GreetingTileBinding
import app.tiles.GreetingTileViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.disable
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.enable
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show
import de.lorbevik.business.android.aldi_hu.R

class StoreInfoHolder(
    private val binding: GreetingTileBinding,
    listener: MapClickListener,
    brochureListener: BrochureClickListener
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.mapMarker.setOnClickListener { listener.onItemClick(bindingAdapterPosition) }
        binding.brochureImage.setOnClickListener { brochureListener.onItemClick(bindingAdapterPosition) }
    }

    fun bindModel(model: GreetingTileViewModel) {
        binding.greeting.text = model.greeting
        binding.mapMarker.setImageResource(R.drawable.map_marker)
        binding.mapMarker.isClickable = true
        binding.brochureImage.setImageResource(R.drawable.brochure_image)
        binding.brochureImage.enable()
        // When the brochure icon is enabled but brochureLinkUrl is null or empty, the icon is
        // shown but disabled; for example, a brochureLinkUrl of "" gives a visible, inactive icon.
        if (model.enableBrochureIcon) {
            binding.brochureImage.show()
            binding.brochureImage.enable()
            // Without a brochure link the icon stays visible but inactive
            if (TextUtils.isEmpty(model.brochureLinkUrl)) {
                binding.brochureImage.disable()
            }
        } else {
            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            binding.brochureImage.visibility = View.INVISIBLE
        }
    }

    interface MapClickListener {
        fun onItemClick(position: Int)
    }

    interface BrochureClickListener {
        fun onItemClick(position: Int)
    }
}
