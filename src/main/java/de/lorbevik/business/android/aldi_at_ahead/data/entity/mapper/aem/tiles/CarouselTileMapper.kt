package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles

import catalog.CatalogEntity
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.RecipeMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.NullUtils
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
            NullUtils.coalesce(carouselHeading, ""),
            Stream.of(NullUtils.coalesce(catalogEntity.items, emptyList<ItemModel>()))
                .map {
                    it.apply {
                        this.mboxID = mboxId
                    }
                }
                .map {
                    // The type check ignores case. Unknown types become null entries rather than
                    // being dropped, so the result keeps one slot per input item.
                    when {
                        "product".equals(it.type, true) -> productDataMapper.map(it)
                        "recipe".equals(it.type, true) -> recipeDataMapper.map(it)
                        else -> null
                    }
                }
                .toList()
        )
    }

    fun mapLandingCarousel(landingItemEntity: TileLink): CarouselTileModel {
        return CarouselTileModel(
            landingItemEntity.heading.orEmpty(),
            Stream.of(NullUtils.coalesce(landingItemEntity.items, emptyList<ItemModel>()))
                .map {
                    it.apply {
                        // A null mboxName turns into the text "null" here, while a null heading
                        // above becomes "".
                        this.mboxID = landingItemEntity.mboxName.toString()
                    }
                }
                .map {
                    when {
                        "product".equals(it.type, true) -> productDataMapper.map(it)
                        "recipe".equals(it.type, true) -> recipeDataMapper.map(it)
                        else -> null
                    }
                }
                .toList()
        )
    }
}
