/*
 * Loads and shows one favourite store's details, and lets the user change its favourite status.
 * Loading runs as a chain of interactor callbacks: remote configuration supplies the store
 * features, then the user's favourite store, then that store's details, mapped into a view model.
 * Once the details are shown, an app-configuration call updates the favourite button. The shared
 * field pendingRetry holds the step to rerun after a failure, and retryLast runs it. The
 * storeDetails field exists only once details have loaded, so the map, phone, share and favourite
 * actions depend on that step having finished.
 */
package app.store

import app.store.view.StoreDetailMapper
import configuration.ConfigurationModel
import configuration.StoreFeature
import configuration.StoreFilterConfig
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.FavouriteStoreInteractor
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter.ContentState
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.OpeningHoursUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import favourite.store.FavouriteStoreModel
import store.StoreModel
import storeviewmodel.StoreDetailsViewModel
import timber.log.Timber
import javax.inject.Inject

class StoreDetailsPresenter @Inject constructor(
    view: StoreSettingsView,
    interactor: FavouriteStoreInteractor,
    private val storeDetailsViewMapper: StoreDetailMapper,
    private val tracker: StoreSettingsCallbacks,
) : BasePresenter<StoreSettingsView, FavouriteStoreInteractor>(view, interactor) {

    /**
     * Store features from the remote configuration, empty until the first load succeeds;
     * collectImageUrls matches image keys against their codes, so details that arrive with no
     * features get no image URLs.
     */
    private var products: List<StoreFeature> = ArrayList()
    /**
     * Tracks the expanded state of the opening times; toggleFavorite passes it and then flips it,
     * so consecutive calls alternate between the two lambdas.
     */
    private var isChecked = false
    /**
     * Assigned only in applyStoreDetails; onFavoriteClicked and loadFirstImage check isInitialized
     * first, while every other reader throws UninitializedPropertyAccessException if it runs
     * before details have loaded.
     */
    private lateinit var storeDetails: StoreDetailsViewModel
    /**
     * The step that retryLast reruns; each request sets it before starting, and a successful
     * details load or favourite change clears it to null.
     */
    private var pendingRetry: Runnable? = null

    /**
     * The flag is read before it is flipped, so the first call passes false along with the
     * collapse and expand lambdas.
     */
    fun toggleFavorite() {
        applyBranch(
            isChecked,
            { storeSettingsView: StoreSettingsView -> hideFavoriteIcon(storeSettingsView) },
            { storeSettingsView: StoreSettingsView -> showFavoriteIcon(storeSettingsView) }
        )
        isChecked = !isChecked
    }

    private fun hideFavoriteIcon(view: StoreSettingsView) {
        view.setOpeningTimesExpanded(false)
    }

    private fun showFavoriteIcon(view: StoreSettingsView) {
        view.setOpeningTimesExpanded(true)
    }

    /**
     * Entry point of the load chain: on success the features are stored and the favourite store is
     * requested, and pendingRetry reruns this whole chain from the start.
     */
    fun showStoreSettings() {
        applyToView { view: StoreSettingsView -> showLoading(view) }
        pendingRetry = Runnable { this.retryStoreSettings() }
        interactor.getRemoteConfiguration(
            { response: StoreFilterConfig ->
                onStoreSettingsLoaded(response)
            },
            { error: Throwable ->
                logErrorMessage(error)
                // The error is logged first, then handed over with reloadView as its action, which
                // shows the server error and the empty state.
                handleErrorWithAction(error,
                    { this.reloadView() }
                )
            }
        )
    }

    private fun showLoading(storeSettingsView: StoreSettingsView) {
        storeSettingsView.renderState(ContentState.LOADING)
    }

    private fun onStoreSettingsLoaded(storeScreenViewModel: StoreFilterConfig) {
        applyProducts(storeScreenViewModel)
    }

    private fun logErrorMessage(throwable: Throwable) {
        Timber.e(throwable.message)
    }

    /**
     * With nothing pending, for example after a successful load, a retry shows the server error
     * instead of reloading.
     */
    fun retryLast() {
        if (pendingRetry == null) {
            applyToView { storeSettingsView: StoreSettingsView -> showErrorView(storeSettingsView) }
        } else {
            pendingRetry!!.run()
        }
    }

    private fun loadImages(urls: List<String>, useWeekdayOnly: Boolean) {
        loadFirstImage(urls, useWeekdayOnly)
    }

    /**
     * pendingRetry still points at the full settings load, so a failure here retries from the
     * remote configuration, not from this call.
     */
    private fun loadStoreSettings() {
        pendingRetry = Runnable { this.retryStoreSettings() }
        interactor.getUserFavouriteStore(
            { store: FavouriteStoreModel ->
                onStoreLoaded(store)
            },
            { error: Throwable ->
                onStoreError(error)
            }
        )
    }

    private fun retryStoreSettings() {
        showStoreSettings()
    }

    /**
     * Needs storeDetails to be loaded. A store marked favourite is cleared and ends up false;
     * otherwise its id, name and address are saved and it ends up true. Both success paths go
     * through setFavorite.
     */
    fun favoriteStore() {
        pendingRetry = Runnable { this.retryFavorite() }
        if (storeDetails.isFavourite) {
            interactor.clearFavouriteStore(
                { markFavorite() },
                { error: Throwable -> onUnfavoriteError(error) }
            )
        } else {
            interactor.updateFavouriteStore(storeDetails.storeId, storeDetails.name, storeDetails.storeAddress,
                { unmarkFavorite() },
                { error: Throwable ->
                    onFavoriteError(error)
                }
            )
        }
    }

    private fun showErrorView(view: StoreSettingsView) {
        view.showServerError()
    }

    fun onFavoriteClicked() {
        // Opens maps only after details have loaded; an earlier tap does nothing.
        applyIfTrue(this::storeDetails.isInitialized) { view: StoreSettingsView -> showStoreLocation(view) }
    }

    fun showStoreInfoClicked() {
        applyToView { view: StoreSettingsView -> showStoreInfo(view) }
    }

    fun hideLoadingView() {
        applyToView { view: StoreSettingsView -> hideProgress(view) }
    }

    fun showStoreNameClicked() {
        applyToView { view: StoreSettingsView -> showStoreName(view) }
    }

    fun refreshImages() {
        loadStoreSettings()
    }

    private fun showStoreLocation(view: StoreSettingsView) {
        view.openMaps(
            storeDetails.latitude,
            storeDetails.longitude,
            storeDetails.name,
            storeDetails.storeAddress
        )
    }

    private fun showStoreInfo(view: StoreSettingsView) {
        view.dialPhone(storeDetails.phone)
    }

    private fun applyProducts(products: StoreFilterConfig) {
        this.products = products.storeFeatures
        loadStoreSettings()
    }

    /**
     * Final step of the load chain. Clearing pendingRetry means a later retryLast shows an error
     * instead of reloading.
     */
    private fun applyStoreDetails(storeDetails: StoreDetailsViewModel) {
        pendingRetry = null
        this.storeDetails = storeDetails
        // Must run before the imageUrls check below, because it replaces the model's image URLs
        // with the ones matched from products.
        collectImageUrls(storeDetails, products)
        // A non-blank description takes priority; the image URLs are used only when there is no
        // description, and if both are missing neither is shown.
        if (!storeDetails.description.isNullOrBlank()) {
            applyToView { view: StoreSettingsView ->
                showStoreDescription(
                    storeDetails,
                    view
                )
            }
        } else if (storeDetails.imageUrls.isNotEmpty()) {
            loadImages(storeDetails.imageUrls, storeDetails.useWeekdayIndex)
        }
        applyToView { view: StoreSettingsView -> showStoreContent(storeDetails, view) }
        // The configuration response is not read by showConfiguration; on success the favourite
        // button reflects the store's isFavourite and isSecondary, and on failure the stack trace
        // is printed and the button stays unchanged.
        interactor.getAppConfigurationData("",
            { response: ConfigurationModel ->
                onConfigurationLoaded(storeDetails, response)
            },
            { throwable: Throwable ->
                printError(throwable)
            }
        )
    }

    private fun showStoreDescription(
        storeDetails: StoreDetailsViewModel,
        view: StoreSettingsView,
    ) {
        view.showCommentWithDivider(storeDetails.description.toString())
    }

    private fun showStoreContent(
        storeDetails: StoreDetailsViewModel,
        view: StoreSettingsView,
    ) {
        view.setPhoneVisible(true, storeDetails.phone)
        view.showStore(storeDetails)
        view.renderState(ContentState.CONTENT)
    }

    private fun onConfigurationLoaded(storeDetails: StoreDetailsViewModel, value: ConfigurationModel) {
        applyToView { view: StoreSettingsView ->
            showConfiguration(
                value,
                storeDetails,
                view
            )
        }
    }

    private fun showConfiguration(
        value: ConfigurationModel,
        storeDetails: StoreDetailsViewModel,
        view: StoreSettingsView,
    ) {
        view.updateFavouriteButton(storeDetails.isFavourite, storeDetails.isSecondary)
    }

    private fun printError(error: Throwable) {
        error.printStackTrace()
    }

    private fun hideProgress(view: StoreSettingsView) {
        view.showConfirmDialog()
    }

    private fun showStoreName(view: StoreSettingsView) {
        view.shareStore(storeDetails.name, storeDetails.storeAddress)
    }

    /**
     * Builds the URL list in image-key order, taking for each key the label of the first feature
     * whose code matches and whose label is not blank. Example: keys [A, B] with features [(B,
     * "x"), (A, "y")] give ["y", "x"]; a key with no match adds nothing, and an empty feature list
     * gives an empty list.
     */
    private fun collectImageUrls(c: StoreDetailsViewModel, products: List<StoreFeature>) {
        val imageKeys = c.imageKeys
        val imageUrls: MutableList<String> = ArrayList()
        if (!products.isEmpty()) {
            for (keys in imageKeys.indices) {
                for (values in products.indices) {
                    if (imageKeys[keys]
                            .contentEquals(products[values].code) && products[values].label.isNotBlank()
                    ) {
                        imageUrls.add(products[values].label)
                        // Stops at the first match, so duplicate feature codes add one URL per
                        // key, while a key that appears twice adds its label twice.
                        break
                    }
                }
            }
        }
        c.setImageUrls(imageUrls)
    }

    /**
     * Picks the entry for the current weekday when useWeekDayOnly is set, otherwise the first
     * entry.
     */
    private fun loadFirstImage(data: List<String>, useWeekDayOnly: Boolean) {
        try {
            // entry for the current weekday, or the first one
            val imageUrl = data[if (useWeekDayOnly) OpeningHoursUtils.getWeekdayIndex() else 0]
            run {
                // When details are loaded and not selected, the URL is shown with a divider; in
                // every other case, including details not yet loaded, it is set as plain comment
                // text.
                if (this::storeDetails.isInitialized && !storeDetails.isSelected) {
                    applyToView { view: StoreSettingsView ->
                        showImageUrl(
                            imageUrl,
                            view
                        )
                    }
                } else {
                    applyToView { view: StoreSettingsView ->
                        showStoreTitle(
                            imageUrl,
                            view
                        )
                    }
                }
            }
        } catch (exception: Exception) {
            // A list too short for the chosen index throws IndexOutOfBoundsException; it is logged
            // here and nothing is shown.
            Timber.e(exception)
        }
    }

    private fun showImageUrl(imageUrl: String, view: StoreSettingsView) {
        view.showCommentWithDivider(imageUrl)
    }

    private fun showStoreTitle(imageUrl: String, view: StoreSettingsView) {
        view.setCommentText(imageUrl)
    }

    private fun retryFavorite() {
        favoriteStore()
    }

    /**
     * Every error action in this presenter ends here, directly or through reloadStore,
     * reloadAfterUnfavorite, retryStore or reloadStoreSettings, so each failure shows the server
     * error and the empty state.
     */
    private fun reloadView() {
        applyToView { view: StoreSettingsView -> showEmptyState(view) }
    }

    private fun reloadStore() {
        reloadView()
    }

    private fun markFavorite() {
        setFavorite(false)
    }

    private fun unmarkFavorite() {
        setFavorite(true)
    }

    /**
     * Clears the retry, updates the model, reports the new value with the store id to the tracker,
     * and then refreshes the view. The model must change before the view, because
     * showFavoriteState reads isFavourite from it.
     */
    private fun setFavorite(value: Boolean) {
        pendingRetry = null
        storeDetails.isFavourite = value
        tracker.setMessageSeen(storeDetails.storeId, value)
        applyToView { view: StoreSettingsView -> showFavoriteState(value, view) }
    }

    private fun showFavoriteState(value: Boolean, view: StoreSettingsView) {
        view.renderState(ContentState.CONTENT)
        view.updateFavouriteButton(value, storeDetails.isSecondary)
        view.showFavouriteUpdated(storeDetails.isFavourite)
    }

    private fun onFavoriteError(throwable: Throwable) {
        handleErrorWithAction(throwable,
            { this.reloadStore() }
        )
    }

    private fun onUnfavoriteError(throwable: Throwable) {
        handleErrorWithAction(throwable,
            { this.reloadAfterUnfavorite() }
        )
    }

    private fun reloadAfterUnfavorite() {
        reloadView()
    }

    private fun applyStore(store: FavouriteStoreModel) {
        pendingRetry = null
        // A null or empty storeId means the user has no favourite store: the set-store dialog
        // appears, the empty state is rendered, and pendingRetry stays null.
        if (TextFormatUtils.isNullOrEmpty(store.storeId)) {
            applyToView { view: StoreSettingsView -> showNoStore(view) }
        } else {
            // The retry captures this same store, so a failed details request repeats only the
            // details call.
            pendingRetry = Runnable { this.retryApplyStore(store) }
            applyToView { view: StoreSettingsView -> showStoreLoading(view) }
            // Takes three lambdas: the mapper that turns the StoreModel into the view model, the
            // success handler that receives the mapped result, and the error handler.
            interactor.getStoreDetails(store.storeId,
                { storeModel: StoreModel -> mapStoreModel(storeModel) },
                { storeDetails: StoreDetailsViewModel ->
                    onStoreMapped(storeDetails)
                },
                { throwable: Throwable ->
                    onStoreMapError(
                        throwable
                    )
                }
            )
        }
    }

    private fun showNoStore(view: StoreSettingsView) {
        view.showSetStoreDialog()
        view.renderState(ContentState.EMPTY)
    }

    private fun retryApplyStore(store: FavouriteStoreModel) {
        applyStore(store)
    }

    private fun showStoreLoading(view: StoreSettingsView) {
        view.renderState(ContentState.LOADING)
    }

    private fun mapStoreModel(storeModel: StoreModel): StoreDetailsViewModel {
        return storeDetailsViewMapper.map(storeModel)
    }

    private fun onStoreMapped(storeDetails: StoreDetailsViewModel) {
        applyStoreDetails(storeDetails)
    }

    private fun onStoreLoaded(store: FavouriteStoreModel) {
        applyStore(store)
    }

    private fun onStoreError(throwable: Throwable) {
        handleErrorWithAction(throwable,
            { this.retryStore() }
        )
    }

    private fun retryStore() {
        reloadView()
    }

    private fun onStoreMapError(throwable: Throwable) {
        handleErrorWithAction(throwable,
            { this.reloadStoreSettings() }
        )
    }

    private fun reloadStoreSettings() {
        reloadView()
    }

    private fun showEmptyState(view: StoreSettingsView) {
        view.showServerError()
        view.renderState(ContentState.EMPTY)
    }
}
