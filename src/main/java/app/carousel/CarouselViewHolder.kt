/*
 * Binds a details carousel inside a RecyclerView row and relays the carousel's events to a
 * row-level listener. Each event is tagged with the holder's adapter position, so one listener can
 * serve every row. The relay is installed once in init. The bind, set and update methods push
 * model data straight into the carousel and keep no state in the holder. A model with no items
 * hides the carousel, and flag changes from the carousel are dropped rather than forwarded.
 */
package app.carousel

import androidx.recyclerview.widget.RecyclerView
import app.carouselmodel.CarouselViewModel
import app.databinding.CarouselBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductItemViewModel

/* Hosts the details carousel and forwards its events together with the adapter position */
class CarouselViewHolder(
    private val binding: CarouselBinding,
    listener: CarouselListener
) : RecyclerView.ViewHolder(binding.root) {
    init {
        // Registered once when the holder is created rather than on each bind, so a recycled
        // holder needs no re-registration.
        binding.detailsCarousel.setListener(object : DetailsCarousel.CarouselListener {
            override fun onPageChanged(page: Int) {
                // bindingAdapterPosition is read when the event fires, not captured at
                // construction, so it follows the row the holder is bound to now; it can be
                // RecyclerView.NO_POSITION (-1) if the holder has no adapter position at that
                // moment.
                listener.onPageChanged(bindingAdapterPosition, page)
            }

            // Flag changes are not forwarded; CarouselListener has no matching callback.
            override fun onFlagChanged(flagged: Boolean) {
                // no-op
            }

            override fun onRatingChanged(rating: Int, reported: Boolean, count: Int) {
                listener.onRatingChanged(bindingAdapterPosition, rating, reported, count)
            }

            override fun onPhotoClicked(photoPosition: Int) {
                listener.onPhotoClicked(bindingAdapterPosition, photoPosition)
            }

            override fun onPhotoRemoved(photoPosition: Int) {
                listener.onPhotoRemoved(bindingAdapterPosition, photoPosition)
            }

            override fun onRatingSubmitted(rating: Int, reported: Boolean, count: Int) {
                listener.onRatingSubmitted(bindingAdapterPosition, rating, reported, count)
            }

            override fun onPhotoTapped(photoPosition: Int) {
                listener.onPhotoTapped(bindingAdapterPosition, photoPosition)
            }
        })
    }

    /**
     * Shows the model only when it has at least one item; an empty item list hides the carousel.
     */
    fun setCarousel(carouselModel: CarouselViewModel) {
        if (carouselModel.items.isNotEmpty()) {
            binding.detailsCarousel.setViewModel(carouselModel)
        } else {
            binding.detailsCarousel.hide()
        }
    }

    /**
     * Same branching as setCarousel: non-empty items replace the carousel's view model, and an
     * empty list hides it.
     */
    fun updateCarousel(carouselModel: CarouselViewModel) {
        if (carouselModel.items.isNotEmpty()) {
            binding.detailsCarousel.setViewModel(carouselModel)
        } else {
            binding.detailsCarousel.hide()
        }
    }

    fun bindPosition(position: Int) {
        binding.detailsCarousel.setPosition(position)
    }

    fun bindListingItem(position: Int, model: ProductItemViewModel) {
        binding.detailsCarousel.setListingItem(position, model)
    }

    fun bindIndex(index: Int) {
        binding.detailsCarousel.setIndex(index)
    }

    fun bindImagePosition(total: Int, current: Int) {
        binding.detailsCarousel.setImagePosition(total, current)
    }

    fun bindListingAction(viewModel: ProductCellViewModel?, position: Int) {
        binding.detailsCarousel.setListingAction(viewModel, position)
    }

    fun bindRatingCounts(
        position: Int,
        helpful: Int,
        notHelpful: Int,
        reported: Boolean
    ) {
        // Counts become decimal strings here, e.g. helpful 12 is passed as "12", since
        // updateRatingCounts takes them as text.
        binding.detailsCarousel.updateRatingCounts(
            position,
            helpful.toString(),
            notHelpful.toString(),
            reported
        )
    }

    fun bindFlag(helpfulPosition: Int, flag: Boolean) {
        binding.detailsCarousel.setFlag(helpfulPosition, flag)
    }

    /**
     * Each callback mirrors one of the carousel events relayed in init, with the row position
     * added as the first argument.
     */
    interface CarouselListener {
        fun onPageChanged(position: Int, page: Int)
        fun onRatingChanged(position: Int, rating: Int, reported: Boolean, count: Int)
        fun onPhotoClicked(position: Int, photoPosition: Int)
        fun onPhotoRemoved(position: Int, photoPosition: Int)
        fun onRatingSubmitted(position: Int, rating: Int, reported: Boolean, count: Int)
        fun onPhotoTapped(position: Int, photoPosition: Int)
    }
}
