package de.lorbevik.business.android.aldi_at_ahead.data.repository

import app.repository.CatalogRepository
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.ProductListDataSource
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.CatalogDataMapper
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RecipeListRequest
import io.reactivex.Single
import model.CatalogProductModel
import javax.inject.Inject

/**
 * @property productListDataSource Group of classes that provides access to the data stored in the server.
 * @property catalogProductDataMapper Group of classes that maps the catalog entity class to the common product catalog model class.
 */
class ProductListRepositoryImpl @Inject constructor(
    private val productListDataSource: ProductListDataSource,
    private val catalogProductDataMapper: CatalogDataMapper
) : CatalogRepository {

    /**
     * Fetches the list of products for the given request and transforms the data according to
     * the application's common model object. The request's category id is the catalog code, its
     * store path the on-sale date and its filter string the (already encoded) query; a null sort
     * or filter is left out of the call.
     *
     * @return the mapped catalog product list
     */
    override fun fetchProducts(request: RecipeListRequest): Single<CatalogProductModel> {
        return productListDataSource.retrieveProductList(
            request.categoryId,
            request.sortOrder,
            request.pageNumber,
            request.storePath,
            request.filter
        ).map { catalogProductEntity -> catalogProductDataMapper.map(catalogProductEntity) }
    }
}
