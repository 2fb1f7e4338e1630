/*
 * Implements CatalogRepository by sending each call to one of three data sources and converting
 * the result with a matching mapper. Place details and predictions come from the PlaceService,
 * indexed sections are read from and written to the recent-search source, and filter terms go to
 * the suggestion source. No state is kept between calls. Any error from a source passes through
 * map unchanged, so it reaches the caller as a failed Single or Completable.
 */
package app.search.data

import datamapper.LocationDataMapper
import datamapper.RecentSearchDataMapper
import datamapper.RecentSearchRequestMapper
import datamapper.SearchSuggestionDataMapper
import datamapper.StoreSuggestionDataMapper
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.SearchSuggestionDataSource
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Locale
import javax.inject.Inject
import app.places.PlaceService
import app.contract.CartRepository as RecentSearchDataSource
import app.repository2.CatalogRepository
import catalog.CatalogEntry as AutocompleteItem
import searchmodel.LocationModel
import search.SearchRequestItem

class SearchSuggestionRepository @Inject
constructor(private val recentSearchDataSource: RecentSearchDataSource,
                     private val searchSuggestionDataSource: SearchSuggestionDataSource,
                     private val locationSuggestionDataSource: PlaceService,
                     private val searchSuggestionDataMapper: SearchSuggestionDataMapper,
                     private val storeSuggestionDataMapper: StoreSuggestionDataMapper,
                     private val recentSearchDataMapper: RecentSearchDataMapper,
                     private val recentSearchRequestMapper: RecentSearchRequestMapper,
                     private val locationDataMapper: LocationDataMapper) : CatalogRepository {

    override fun fetchCatalog(placeId: String): Single<LocationModel> =
        locationSuggestionDataSource.fetchPlace(placeId)
            .map(locationDataMapper::map)

    // The value loaded for the index is converted into a mutable list of SearchRequestItem in one
    // mapList call.
    override fun fetchSections(index: Int): Single<MutableList<SearchRequestItem>> =
        recentSearchDataSource.loadCart(index)
            .map { recentSearchDataMapper.mapList(it) }

    // The model is converted with recentSearchRequestMapper first, so the source receives its own
    // request type; completion and errors are those of updateCartItem.
    override fun saveSection(index: Int, model: SearchRequestItem): Completable {
        return recentSearchDataSource.updateCartItem(index, recentSearchRequestMapper.map(model))
    }

    // Locale.ROOT keeps the lowercasing independent of the device's default locale; the term and
    // that constant go to fetchPredictions, and each result becomes an AutocompleteItem.
    override fun fetchItems(term: String): Single<List<AutocompleteItem>> =
        locationSuggestionDataSource.fetchPredictions(term, "hu".lowercase(Locale.ROOT))
            .map { storeSuggestionDataMapper.mapList(it) }

    // Only the suggestions field of the response is mapped; the rest of the response is dropped.
    override fun fetchFilters(term: String): Single<MutableList<AutocompleteItem>> {
        return searchSuggestionDataSource.getSearchSuggestions(term)
            .map({ searchSuggestionDataMapper.mapList(it.suggestions) })
    }
}
