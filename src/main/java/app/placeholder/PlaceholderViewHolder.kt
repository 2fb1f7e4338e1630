package app.placeholder

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MBoxTileBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show

/**
 * One tile layout holds every placeholder variant. Only the variant named by the type string is
 * made visible.
 */
class PlaceholderViewHolder(
    private val binding: MBoxTileBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Every variant is hidden first, so a recycled holder never shows the previous variant next to
     * the new one. The type match ignores case, and any other type, including an empty one, falls
     * back to the shimmer container.
     */
    fun showPlaceholder(placeholderType: String) {
        binding.contentSmall.root.hide()
        binding.contentLarge.root.hide()
        binding.carouselHeader.hide()
        binding.carousel.hide()
        binding.shimmerViewContainer.hide()
        if (placeholderType.equals("content_small", true)) {
            binding.contentSmall.root.show()
            binding.contentSmall.contentSmallTileContainer.show()
            binding.contentSmall.tileOne.o()
            binding.contentSmall.tileTwo.o()
            binding.contentSmall.tileThree.o()
        } else if (placeholderType.equals("content_large", true)) {
            binding.contentLarge.root.show()
            binding.contentLarge.contentLargeTileContainer.show()
            binding.contentLarge.tileOne.o()
            binding.contentLarge.tileTwo.o()
        } else if (placeholderType.equals("carousel", true)) {
            binding.carouselHeader.show()
            binding.carouselHeader.o()

            binding.carousel.show()

            binding.groupOne.itemOne.o()
            binding.groupOne.itemTwo.o()
            binding.groupOne.itemThree.o()
            binding.groupOne.itemFour.o()
            binding.groupOne.itemFive.o()
            binding.groupTwo.itemOne.o()
            binding.groupTwo.itemTwo.o()
            binding.groupTwo.itemThree.o()
            binding.groupTwo.itemFour.o()
            binding.groupTwo.itemFive.o()
        } else {
            binding.shimmerViewContainer.show()
            binding.shimmerViewContainer.o()
        }
        // Resets the size to full width and content height. hidePlaceholder sets 0x0 params, so
        // without this a recycled holder that was hidden would stay collapsed.
        binding.root.layoutParams =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
    }

    /**
     * Pass the same type given to showPlaceholder, since only that branch's views are hidden. An
     * unmatched type hides the shimmer container. The item is collapsed whatever the type.
     */
    fun hidePlaceholder(placeholderType: String) {
        if (placeholderType.equals("content_small", true)) {
            binding.contentSmall.contentSmallTileContainer.hide()
            binding.contentSmall.tileOne.p()
            binding.contentSmall.tileTwo.p()
            binding.contentSmall.tileThree.p()
        } else if (placeholderType.equals("content_large", true)) {
            binding.contentLarge.contentLargeTileContainer.hide()
            binding.contentLarge.tileOne.p()
            binding.contentLarge.tileTwo.p()
        } else if (placeholderType.equals("carousel", true)) {
            binding.carouselHeader.hide()
            binding.carouselHeader.p()

            binding.carousel.hide()

            binding.groupOne.itemOne.p()
            binding.groupOne.itemTwo.p()
            binding.groupOne.itemThree.p()
            binding.groupOne.itemFour.p()
            binding.groupOne.itemFive.p()
            binding.groupTwo.itemOne.p()
            binding.groupTwo.itemTwo.p()
            binding.groupTwo.itemThree.p()
            binding.groupTwo.itemFour.p()
            binding.groupTwo.itemFive.p()
        } else {
            binding.shimmerViewContainer.hide()
            binding.shimmerViewContainer.p()
        }

        // Collapse the item so it takes no space in the list
        binding.root.layoutParams = RecyclerView.LayoutParams(0, 0)
    }

    companion object
}
