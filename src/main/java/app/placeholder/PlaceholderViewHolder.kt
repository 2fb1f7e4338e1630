/*
 * Shows and hides shimmer placeholders inside one list item, chosen by a type string matched
 * without regard to case: "content_small", "content_large", "carousel", or any other value for a
 * generic shimmer container. showPlaceholder starts the animations of the chosen section and gives
 * the item full width and wrapped height. hidePlaceholder stops a section and shrinks the item to
 * zero size. Calls pair by type, since hidePlaceholder stops only the views of the branch its
 * argument selects.
 */
package app.placeholder

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MBoxTileBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show

class PlaceholderViewHolder(
    private val binding: MBoxTileBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun showPlaceholder(placeholderType: String) {
        // All four sections are hidden first, so a recycled holder that last showed another type
        // keeps only the new one visible.
        binding.contentSmall.root.hide()
        binding.contentLarge.root.hide()
        binding.carouselHeader.hide()
        binding.carousel.hide()
        binding.shimmerViewContainer.hide()
        // With ignoreCase true, "Carousel" or "CAROUSEL" also match; an empty or unknown string
        // reaches the generic branch at the end.
        if (placeholderType.equals("content_small", true)) {
            binding.contentSmall.root.show()
            binding.contentSmall.contentSmallTileContainer.show()
            binding.contentSmall.tileOne.startShimmer()
            binding.contentSmall.tileTwo.startShimmer()
            binding.contentSmall.tileThree.startShimmer()
        } else if (placeholderType.equals("content_large", true)) {
            binding.contentLarge.root.show()
            binding.contentLarge.contentLargeTileContainer.show()
            binding.contentLarge.tileOne.startShimmer()
            binding.contentLarge.tileTwo.startShimmer()
        } else if (placeholderType.equals("carousel", true)) {
            binding.carouselHeader.show()
            binding.carouselHeader.startShimmer()

            binding.carousel.show()

            // The ten items of both groups are started one by one; an item added to either group
            // needs its own line here and in hidePlaceholder.
            binding.groupOne.itemOne.startShimmer()
            binding.groupOne.itemTwo.startShimmer()
            binding.groupOne.itemThree.startShimmer()
            binding.groupOne.itemFour.startShimmer()
            binding.groupOne.itemFive.startShimmer()
            binding.groupTwo.itemOne.startShimmer()
            binding.groupTwo.itemTwo.startShimmer()
            binding.groupTwo.itemThree.startShimmer()
            binding.groupTwo.itemFour.startShimmer()
            binding.groupTwo.itemFive.startShimmer()
        } else {
            binding.shimmerViewContainer.show()
            binding.shimmerViewContainer.startShimmer()
        }
        // Restores a visible size, undoing the zero size that hidePlaceholder sets when this
        // holder is later reused.
        binding.root.layoutParams =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
    }

    fun hidePlaceholder(placeholderType: String) {
        // Unlike showPlaceholder, this does not hide the other sections, and for both content
        // types it hides the tile container rather than the section root; the zero size set at the
        // end covers whatever stays visible.
        if (placeholderType.equals("content_small", true)) {
            binding.contentSmall.contentSmallTileContainer.hide()
            binding.contentSmall.tileOne.stopShimmer()
            binding.contentSmall.tileTwo.stopShimmer()
            binding.contentSmall.tileThree.stopShimmer()
        } else if (placeholderType.equals("content_large", true)) {
            binding.contentLarge.contentLargeTileContainer.hide()
            binding.contentLarge.tileOne.stopShimmer()
            binding.contentLarge.tileTwo.stopShimmer()
        } else if (placeholderType.equals("carousel", true)) {
            binding.carouselHeader.hide()
            binding.carouselHeader.stopShimmer()

            binding.carousel.hide()

            binding.groupOne.itemOne.stopShimmer()
            binding.groupOne.itemTwo.stopShimmer()
            binding.groupOne.itemThree.stopShimmer()
            binding.groupOne.itemFour.stopShimmer()
            binding.groupOne.itemFive.stopShimmer()
            binding.groupTwo.itemOne.stopShimmer()
            binding.groupTwo.itemTwo.stopShimmer()
            binding.groupTwo.itemThree.stopShimmer()
            binding.groupTwo.itemFour.stopShimmer()
            binding.groupTwo.itemFive.stopShimmer()
        } else {
            // Any type outside the three names stops the generic container, matching the fallback
            // in showPlaceholder.
            binding.shimmerViewContainer.hide()
            binding.shimmerViewContainer.stopShimmer()
        }

        // Collapse the item so it takes no space in the list
        binding.root.layoutParams = RecyclerView.LayoutParams(0, 0)
    }

    companion object
}
