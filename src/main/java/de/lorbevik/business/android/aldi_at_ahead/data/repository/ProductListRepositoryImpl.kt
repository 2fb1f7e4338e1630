package de.lorbevik.business.android.aldi_at_ahead.data.repository

import app.repository.CatalogRepository
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.ProductListDataSource
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.CatalogDataMapper
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RetrieveListParameter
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
     * Fetches the list of products for the given parameters and transforms the
     * data according to the application's common model object.
     *
     * @return the mapped catalog product list
     */
    override fun loadProducts(retrieveListParameter: RetrieveListParameter): Single<CatalogProductModel> {
        // A null url is passed on as an empty string, so the data source is always given a
        // non-null url; the other parameter fields are forwarded unchanged. Each entity the data
        // source yields is converted by catalogProductDataMapper, so callers only ever see
        // CatalogProductModel values, never the raw entity.
        return productListDataSource.retrieveProductList(
            url = retrieveListParameter.url ?: "",
            nextCatalogProductListPageURL = retrieveListParameter.nextCatalogProductListPageUrl,
            nextProductsListApi = retrieveListParameter.nextProductsListApi,
            sortOrderParam = retrieveListParameter.sortOrderParam,
            shouldChangeBaseUrl = retrieveListParameter.shouldChangeBaseUrl
            ).map { catalogProductEntity -> catalogProductDataMapper.map(catalogProductEntity) }
    }
}
