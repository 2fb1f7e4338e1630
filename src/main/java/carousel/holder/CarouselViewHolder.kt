/*
 * Holds one carousel tile in a RecyclerView and routes taps on the carousel's items to the tile
 * listener.
 */
package carousel.holder

import androidx.recyclerview.widget.RecyclerView
import app.carouselmodel.PreiskickCarouselViewModel
import app.databinding.PreiskickCarouselTileBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.preiskickCarousal.PreiskickCarousel
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.adapter.ShopTileAdapter

/**
 * Holder for the Carousel.
 */
class CarouselViewHolder(
    private val binding: PreiskickCarouselTileBinding,
    listener: ShopTileAdapter.TileListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The listener is wired once when the holder is created, not in bind, so rebinding to another
     * model only swaps the view model.
     */
    init {
        binding.preiskickCarousel.setListener(object :
            PreiskickCarousel.PreiskickListener {
            override fun onItemClick(position: Int) {
                // bindingAdapterPosition is read at tap time, so it gives the tile's current
                // adapter position, passed along with the tapped item's index within the carousel.
                listener.onPhotoTapped(bindingAdapterPosition, position)
            }
        })
    }

    fun bind(carouselModel: PreiskickCarouselViewModel) {
        binding.preiskickCarousel.setViewModel(carouselModel)
    }
}
