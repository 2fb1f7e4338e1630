package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles

import app.carouselmodel.CarouselViewModel
import app.listing.ListingItemMapper
import app.model.CarouselTileModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductDetails
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductItemViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.Mapper
import mappers.AttributeMapper
import recipe.RecipeItem
import javax.inject.Inject

/**
 * Turns a carousel tile into its view model: the heading and one listing cell per item, products
 * through the listing item mapper and recipes through the recipe row mapper, in the tile's order.
 * Items of any other kind are left out.
 */
class LinkTileMapper @Inject constructor(
    private val productMapper: ListingItemMapper,
    private val recipeMapper: AttributeMapper
) : Mapper<CarouselTileModel, CarouselViewModel>() {

    override fun map(data: CarouselTileModel): CarouselViewModel {
        val items: MutableList<ProductItemViewModel?> = data.itemModels.mapNotNull { item ->
            when (item) {
                is ProductDetails -> productMapper.map(item)
                is RecipeItem -> recipeMapper.map(listOf(item)).firstOrNull()
                else -> null
            }
        }.toMutableList()
        return CarouselViewModel(data.heading, items)
    }
}
