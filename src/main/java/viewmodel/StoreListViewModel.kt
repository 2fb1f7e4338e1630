package viewmodel

import app.storelocator.model.StoreListItemViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.CheckboxFacet
import storeviewmodels.MarkerStoreViewModel

/**
 * The store list screen's content: the map markers, the list rows, the service filter and the
 * opening status text.
 */
data class StoreListViewModel(
    val markerStoreViewModels: List<MarkerStoreViewModel>,
    val groupAdapterStoreItems: List<StoreListItemViewModel>,
    val filters: CheckboxFacet,
    val openingStatus: String
)
