/*
 * Drives SearchActivity through the Navigator interface. search picks the starting screen,
 * selectLocation fetches a place and maps it for openStores, saveRecentSearch stores a search
 * through the interactor, and onRetry closes the screen. onStart wraps the
 * localizable-configuration refresh in the loader, while onRefresh forwards each refresh result as
 * notifyFragments. loadConfiguration writes the country page types into the shared
 * DeepLinkResolver, which the activity checks on resume to decide whether to load again. Failures
 * are either logged with Timber or, for configuration, dropped.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.RefreshInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.UpdateAppConfigurationInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.AddRecentSearchParameter
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh.RefreshResult
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.DeepLinkResolver
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import mappers.LocationViewMapper
import searchmodel.LocationModel
import search.SearchRequestItem
import remoteconfig.PageTypeList
import searchmodel.RecentSearch
import searchmodel.SearchLocation
import timber.log.Timber
import app.usecase2.PlaceDetailsUseCase
import app.usecase2.ProductAvailabilityUseCase

class SearchPresenter @Inject constructor(
    view: Navigator,
    interactor: RefreshInteractor,
    private val addRecentSearch: ProductAvailabilityUseCase,
    private val getSuggestionLocation: PlaceDetailsUseCase,
    private val locationViewMapper: LocationViewMapper,
    private val localAppConfigurationInteractor: UpdateAppConfigurationInteractor,
) : BasePresenter<Navigator, RefreshInteractor>(view, interactor) {

    /**
     * The loader is shown first and both callbacks hide it, so the overlay does not stay up after
     * a failed refresh.
     */
    fun onStart() {
        applyToView({ it.showLoader() })
        interactor.refreshLocalizableConfiguration(
            { reloadOnComplete() },
            { reloadOnFailure(it) },
        )
    }
    /**
     * The caller chooses the category index (0 product, 1 recipe, 2 store in SearchActivity); the
     * save runs without waiting, errors are only logged, and the Disposable is not kept.
     */
    fun saveRecentSearch(i: Int, recentSearch: RecentSearch) {
        interactor.executeParamWithObserver(
            addRecentSearch,
            AddRecentSearchParameter(i, SearchRequestItem(recentSearch.id, recentSearch.text)),
            object : CompletableObserver {
                override fun onError(e: Throwable) {
                    Timber.e(e)
                }

                override fun onComplete() {
                    Timber.i("Recent search saved")
                }

                override fun onSubscribe(d: Disposable) = Unit
            },
        )
    }

    fun selectLocation(locationId: String, title: String) {
        // The last lambda maps the fetched LocationModel into a SearchLocation before the success
        // callback hands it to the view.
        interactor.executeParamSingleMapped(
            getSuggestionLocation,
            locationId,
            { openLocation(it) },
            { showLocationFailure(it) },
            { deliveryGetLocationModelItem ->
                mapLocation(deliveryGetLocationModelItem)
            },
        )
    }

    private fun mapLocation(item: LocationModel): SearchLocation {
        return locationViewMapper.map(item)
    }

    private fun openLocation(location: SearchLocation) {
        applyToView({ showLocation(location, it) })
    }

    private fun showLocation(location: SearchLocation, view: Navigator) {
        view.openStores(location, location.name)
    }

    /**
     * Uses the nullable view with a safe call, so with no view attached only the log runs.
     */
    private fun showLocationFailure(error: Throwable) {
        view?.showLocationError()
        Timber.e(error)
    }
    /**
     * applyBranch gets the non-empty check, handleArguments as the first action and
     * openPerformSearch as the second, so an empty term opens the perform-search screen.
     */
    fun search(term: String) {
        applyBranch(
            TextFormatUtils.isNotNullOrEmpty(term),
            { it.handleArguments() },
            { it.openPerformSearch() },
        )
    }

    fun loadConfiguration(configFilename: String) {
        localAppConfigurationInteractor.loadAppConfigurationFile(
            configFilename,
            { onConfigLoaded(it) },
            { onConfigFailure(it) },
        )
    }

    private fun onConfigLoaded(configuration: PageTypeList) {
        storeConfiguration(configuration)
    }

    private fun onConfigFailure(error: Throwable) {
        onConfigError()
    }

    private fun onConfigError() {
        // Loading failures are ignored
    }

    /**
     * Writes into the process-wide DeepLinkResolver; once this list is non-empty,
     * SearchActivity.onResume stops calling loadConfiguration.
     */
    private fun storeConfiguration(configuration: PageTypeList) {
        DeepLinkResolver.getInstance()
            .setMenuItems(configuration.pageTypes)
    }

    /**
     * Back press and the RefreshListener callback both land here and go to the view's closeSearch,
     * which pops one fragment or finishes the activity.
     */
    fun onRetry() {
        applyToView({ closeSearchAction(it) })
    }

    private fun closeSearchAction(searchView: Navigator) {
        searchView.closeSearch()
    }

    private fun reloadOnComplete() {
        hideOverlay()
    }

    private fun reloadOnFailure(error: Throwable) {
        hideOverlay()
    }

    private fun hideOverlay() {
        applyToView({ hideLoaderAction(it) })
    }

    private fun hideLoaderAction(searchView: Navigator) {
        searchView.hideLoader()
    }

    /**
     * Only the arrival of each RefreshResult matters; its content is not read before
     * notifyFragments runs on the view.
     */
    fun onRefresh() {
        interactor.observeRefresh({ onRefreshResult(it) })
    }

    private fun onRefreshResult(result: RefreshResult) {
        applyToView({ notifyFragmentsAction(it) })
    }

    private fun notifyFragmentsAction(searchView: Navigator) {
        searchView.notifyFragments()
    }
}
