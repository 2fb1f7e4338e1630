/*
 * Reads wishlist products from WishListUpdateDataSource and turns the result into either a catalog
 * product model or a carousel tile model. Both methods append a content type filter to the query,
 * request the first page with the wishlist flag set, and map the entity inside the Single's map
 * step. Because of this, an exception thrown by a mapper reaches the subscriber as an error of the
 * returned Single.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository

import model.CatalogProductModel
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.WishListUpdateDataSource
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.CarouselTileMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.CatalogDataMapper
import io.reactivex.Single
import javax.inject.Inject
import app.model.CarouselTileModel
import app.repository.OrderRepository

/**
 * Holds no state of its own beyond the injected data source and mappers, so separate calls do not
 * affect each other.
 */
class WishListRepositoryImpl @Inject constructor(
    private val wishListUpdateDataSource: WishListUpdateDataSource,
    private val catalogProductDataMapper: CatalogDataMapper,
    private val carouselTileDataMapper: CarouselTileMapper
) : OrderRepository {

    override fun getOrders(query: String, sort: String): Single<CatalogProductModel> {
        // For example, query "abc" becomes "abc::contentType:PRODUCT". Only page 0 is requested,
        // with the wishlist flag set to true.
        val queryStr = StringBuilder(query).append(String.format("::contentType:%s", "PRODUCT")).toString()
        return wishListUpdateDataSource.retrieveWishListProductList(sort, 0, queryStr, true).map(catalogProductDataMapper::map)
    }

    override fun getCarousel(
        query: String,
        sort: String,
        carouselHeading: String,
        contentType: String,
        carouselKey: String?
    ): Single<CarouselTileModel?> {
        // Content type matching ignores case, so "recipe" or "Recipe" yields RECIPE. Any other
        // value, including an empty string, falls back to PRODUCT.
        val queryStr = StringBuilder(query)
            .append(String.format("::contentType:%s", if ("RECIPE".equals(contentType, true)) "RECIPE" else "PRODUCT")).toString()
        // Like retrieveWishListProducts, this always fetches page 0 with the wishlist flag true. The
        // carousel is built only when carouselKey is non-null.
        return wishListUpdateDataSource.retrieveWishListProductList(sort, 0, queryStr, true).map { catalogEntity ->
            carouselKey?.let { catalogCarouselKey ->
                carouselTileDataMapper.mapCatalogCarousel(catalogEntity, carouselHeading, catalogCarouselKey)
            }
        }
    }
}
