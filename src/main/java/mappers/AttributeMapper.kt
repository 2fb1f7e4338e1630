package mappers

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.PlaceholderListingItem
import rating.RatingStarsViewMapper
import recipe.RecipeItem
import javax.inject.Inject

/**
 * Turns loaded recipes into the rows of a recipe list, in the same order: code, content type and
 * name, image, stars of the average rating (shown only when the recipe has ratings), and the
 * row's index.
 */
class AttributeMapper @Inject constructor(
    private val ratingStarsViewMapper: RatingStarsViewMapper
) {

    fun map(recipes: List<RecipeItem>): List<PlaceholderListingItem> =
        recipes.mapIndexed { index, recipe -> map(recipe, index) }

    private fun map(recipe: RecipeItem, index: Int): PlaceholderListingItem =
        PlaceholderListingItem(
            true,
            recipe.code,
            recipe.contentType,
            recipe.name,
            recipe.imageUrl,
            ratingStarsViewMapper.toStarRatings(recipe.averageRating, true),
            index,
            null,
            index,
            recipe.title ?: recipe.name,
            recipe.ratingCount > 0,
            false,
            ""
        )
}
