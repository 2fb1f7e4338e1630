package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles

import catalog.CatalogEntity
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.RecipeMapper
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductItem
import item.ItemModel
import javax.inject.Inject
import content.TileLink
import app.model.CarouselTileModel
import product.mapping.ProductMapper

class CarouselTileMapper @Inject constructor(
    private val productDataMapper: ProductMapper,
    private val recipeDataMapper: RecipeMapper
) {
    fun mapCatalogCarousel(catalogEntity: CatalogEntity, carouselHeading: String, mboxId: String): CarouselTileModel {
        return CarouselTileModel(
            carouselHeading,
            mapItems(catalogEntity.items.orEmpty(), mboxId)
        )
    }

    fun mapLandingCarousel(landingItemEntity: TileLink): CarouselTileModel {
        // A null mboxName turns into the text "null" here, while a null heading becomes "".
        return CarouselTileModel(
            landingItemEntity.heading.orEmpty(),
            mapItems(landingItemEntity.items.orEmpty(), landingItemEntity.mboxName.toString())
        )
    }

    /**
     * Tags every item with the mbox id, then maps products and recipes; the type check ignores
     * case. Items of any other type are left out, since the carousel shows only products and
     * recipes.
     */
    private fun mapItems(items: List<ItemModel?>, mboxId: String): List<ProductItem> {
        return items.filterNotNull()
            .onEach { it.mboxID = mboxId }
            .mapNotNull {
                when {
                    "product".equals(it.type, true) -> productDataMapper.map(it)
                    "recipe".equals(it.type, true) -> recipeDataMapper.map(it)
                    else -> null
                }
            }
    }
}
