/*
 * Turns an optional store list into a StoreListViewModel. The same list runs through three
 * injected mappers, for markers, list items and facets. A null list skips every mapper and yields
 * empty lists. The facets are wrapped in a CheckboxFacet whose id and title are left empty.
 */
package app.store.view

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.CheckboxFacet
import store.StoreModel
import viewmodel.StoreListViewModel
import javax.inject.Inject

class StoreListMapper @Inject constructor(
    private var markerStoreViewMapper: ProductItemMapper,
    private var storeListViewMapper: ProductMapper,
    private var filterViewMapper: FacetSorter
) {
    fun mapStoreList(storeModels: List<StoreModel>?): StoreListViewModel {
        val storeList = storeModels
        val markerStores = storeList?.let { markerStoreViewMapper.toItems(it) } ?: ArrayList()
        val stores = storeList?.let { storeListViewMapper.toProducts(it) } ?: ArrayList()
        val facets = storeList?.let { filterViewMapper.sortFacets(it) } ?: ArrayList()
        // The first store's closure date; empty when the list is null or empty.
        val openingStatus =
                if (storeList != null && storeList.isNotEmpty()) storeList[0].closingDate else ""
        val checkboxFacet = CheckboxFacet(id = "", title = "", items = facets)
        return StoreListViewModel(
            markerStoreViewModels = markerStores,
            groupAdapterStoreItems = stores,
            filters = checkboxFacet,
            openingStatus = openingStatus
        )
    }
}
