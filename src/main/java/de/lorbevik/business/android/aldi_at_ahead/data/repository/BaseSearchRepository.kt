package de.lorbevik.business.android.aldi_at_ahead.data.repository

import catalog.CatalogEntity
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.SearchResultsDataSource
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RecipeListRequest
import io.reactivex.Single

/**
 * a base class which other repositories can use to retrieve data from the search result data source
 */
abstract class BaseSearchRepository<T>(
    private val searchResultsDataSource: SearchResultsDataSource,
    private val dataMapper: EntityMapper<CatalogEntity, T>,
    private val contentType: String
) {
    /**
     * This method calls the Data Source method with the SearchString, storePath,pagenationdata.
     * maps API response object with the data mapper and returns it
     *
     * @return [Single] [T]
     */
    fun retrieveProducts(retrieveListParameter: RecipeListRequest): Single<T> {
        // For example, searchQuery "milk" with contentType "PRODUCT" gives
        // "milk::contentType:PRODUCT".
        var query: String = retrieveListParameter.searchQuery + String.format("::contentType:%s", contentType)
        if (retrieveListParameter.filter != null) {
            // The filter goes after the content type with one colon, e.g.
            // "milk::contentType:PRODUCT:x" for filter "x". A null filter adds nothing.
            query = String.format("%s%s%s", query, ":", retrieveListParameter.filter)
        }
        return searchResultsDataSource.retrieveProductList(
            retrieveListParameter.sortOrder, retrieveListParameter.pageNumber, query
        )
            .map(dataMapper::map)
    }
}
