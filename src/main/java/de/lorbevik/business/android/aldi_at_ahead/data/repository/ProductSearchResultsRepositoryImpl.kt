package de.lorbevik.business.android.aldi_at_ahead.data.repository

import app.repository.SearchRepository
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.SearchResultsDataSource
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.CatalogDataMapper
import model.CatalogProductModel
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RecipeListRequest
import io.reactivex.Single
import javax.inject.Inject

/**
 * @property searchResultsDataSource Group of classes that provides access to the data stored in the server.
 * @property catalogProductDataMapper Group of classes that maps the catalog entity class to the common product catalog model class.
 */
class ProductSearchResultsRepositoryImpl @Inject constructor(
    searchResultsDataSource: SearchResultsDataSource,
    catalogProductDataMapper: CatalogDataMapper
) : BaseSearchRepository<CatalogProductModel>(
    searchResultsDataSource,
    catalogProductDataMapper,
    "PRODUCT"
), SearchRepository {

    /**
     * All search behaviour comes from BaseSearchRepository, configured here with the data source,
     * the catalog mapper and the "PRODUCT" argument; getProductSearchResults is its retrieveProducts.
     */
    override fun getProductSearchResults(request: RecipeListRequest): Single<CatalogProductModel> = retrieveProducts(request)

    companion object
}
