/*
 * Shows one search tab (product, recipe or store) and renders whatever SearchTabPresenter tells
 * it: suggestions, recent searches, the favourite store, no-results and server-error states, and
 * health popups. User picks and popup actions go to the SearchTabListener handed in through
 * newInstance. onCreateView reads the tab type from the arguments and gives it to the presenter
 * together with a consent flag, and onStart then calls onViewReady. The "near me" location flow
 * runs requestLocationPermission, then onPermissionResult, then fetchLastLocation; if there is no
 * last fix it goes on to checkLocationSettings2 and requestLocationUpdates, and each successful
 * branch ends in presenter.onLocationSelected. The locationCallback field is shared by
 * requestLocationUpdates and onDestroyView, so at most one update registration stays active.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentSearchTabBinding
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import analytics2.SearchTracking
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs.SearchTabPresenter.TabType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AccessibilityUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogFactory
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.setOnClickAction
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ScreenStateViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.OneTrustManager
import de.lorbevik.business.android.aldi_hu.R
import searchmodel.RecentSearch
import searchmodel.SearchLocation
import searchmodel.SearchSuggestion
import recentsearch.RecentSearchAdapter
import searchhistory.SearchHistoryFragment
import suggestions.SuggestionsAdapter
import javax.inject.Inject
import timber.log.Timber

/**
 * Acts as the presenter's view and also as the listener for both list adapters and the search
 * history dialog, so list taps, dialog events and presenter calls all meet in this class.
 */
class SearchTabFragment : BaseSearchTabFragment(), SearchTabView, RecentSearchAdapter.Listener, SuggestionsAdapter.Listener,
    SearchTabActions, SearchTabTracker, SearchHistoryFragment.Listener {

    /**
     * Assigned in onCreateView, so every view method needs that to have run first, or the lateinit
     * access throws.
     */
    private lateinit var binding: FragmentSearchTabBinding

    /**
     * Set only through setListener; every call goes through ?. so events are dropped while it is
     * null.
     */
    private var listener: SearchTabListener? = null

    /**
     * Created in setupViews, so the location methods depend on onCreateView having run.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * The one live location update registration, if any; it is replaced in requestLocationUpdates
     * and removed in onDestroyView.
     */
    private var locationCallback: LocationCallback? = null

    @Inject
    lateinit var searchTabPresenter: SearchTabPresenter

    private val recentSearchAdapter: RecentSearchAdapter = RecentSearchAdapter(this)

    private val suggestionsAdapter: SuggestionsAdapter = SuggestionsAdapter(this)

    /**
     * Registered at field initialisation because the Activity Result API requires registration
     * before the fragment is created.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { results ->
        this.onPermissionResult(results)
    }

    /**
     * Callbacks to the owning screen; the fragment forwards picks here instead of acting on them
     * itself.
     */
    interface SearchTabListener {
        fun onSuggestionPicked(suggestion: SearchSuggestion)

        fun onRecentSearchPicked(recentSearch: RecentSearch)

        fun onRecentModelPicked(model: SearchLocation)

        fun onStoreIdPicked(storeId: String)

        fun onFocusChanged(isFocused: Boolean)

        fun onSearchErrorClosed()

        fun onSearchRetry()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates with AppTheme, whatever the host activity's theme is.
        val themeWrapper = ContextThemeWrapper(this.activity, R.style.AppTheme)
        val themedInflater = inflater.cloneInContext(themeWrapper)
        binding = DataBindingUtil.inflate(themedInflater, R.layout.fragment_search_tab, container, false)
        setupViews()
        setupClickListeners()
        // Falls back to -1 when there are no arguments; TabType.PRODUCT is passed to fromIndex as
        // the fallback type.
        val argument = this.arguments?.getInt("ARGUMENT_TYPE") ?: -1
        // The consent flag, checked against a fixed consent identifier, reaches the presenter
        // before setTabType and before onStart calls onViewReady, so the first render already
        // knows whether the locator is enabled.
        getPresenter().updateLocatorEnabled(
            OneTrustManager.hasConsent(requireActivity(), "da3599c4-aba6-4779-b496-0318c7ac05a5"),
        )
        val tabType = TabType.fromIndex(argument, TabType.PRODUCT)
        getPresenter().setTabType(tabType)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the screen renders the tab again.
        getPresenter().onViewReady()
    }

    override fun onDestroyView() {
        // Unregisters any pending update so that a late fix cannot call the presenter after the
        // view is gone.
        locationCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
        locationCallback = null
        super.onDestroyView()
    }

    override fun hideLoading() {
        binding.consentLayout.root.show()
    }

    override fun hideConsent() {
        binding.consentLayout.root.hide()
    }

    override fun setNearMeVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden row takes up no space.
        binding.nearMeLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showChildPage(childPageIndex: Int) {
        // Index into contentSwitcher's children; showNoResults uses 0 when the query is empty.
        binding.contentSwitcher.displayedChild = childPageIndex
    }

    override fun showQueryLabel(query: String) {
        binding.queryLabel.text = getString(R.string.search_forgeneral_label, query)
    }

    override fun showSuggestionList(suggestions: List<SearchSuggestion>) {
        suggestionsAdapter.submitList(suggestions)
    }

    @SuppressLint("StringFormatInvalid")
    override fun showNoResults(tabType: TabType, currentQuery: String) {
        // Both strings stay empty for any tab type other than the three handled here.
        var title = ""
        var description = ""

        when (tabType) {
            TabType.PRODUCT -> {
                title = getString(R.string.search_noproductsuggestionstitle_label)
                description = getString(
                    R.string.search_noproductsuggestionsdesc_label,
                    currentQuery,
                )
            }

            TabType.RECIPE -> {
                title = getString(R.string.search_norecipesuggestionstitle_label)
                description = getString(
                    R.string.search_norecipesuggestionsdesc_label,
                    currentQuery,
                )
            }

            TabType.STORE -> {
                title = getString(R.string.search_nostoresuggestionstitle_label)
                description = getString(
                    R.string.search_nostoresuggestionsdesc_label,
                    String.format("%s%s%s", "\"", currentQuery, "\""),
                )
            }

            else -> {}
        }
        // A null or empty query switches back to page 0, and the title and description built above
        // are not shown.
        if (TextFormatUtils.isNullOrEmpty(currentQuery)) {
            showChildPage(0)
        } else {
            val noResultsUI = ScreenStateViewModel.builder()
                .icon(
                    R.drawable.ic_no_results,
                )
                .title(title)
                .description(description).build()

            binding.setErrorViewModel(noResultsUI)
        }
    }

    override fun showRecentSearches(items: List<RecentSearch>) {
        binding.recentSearchGroup.show()
        recentSearchAdapter.submitList(items)
    }

    override fun showServerError() {
        // Unlike the no-results state, this one carries button text, giving the error view a retry
        // button.
        val errorUi = ScreenStateViewModel.builder().icon(R.drawable.ic_purple_alert)
            .title(getString(R.string.servererror_title_label))
            .description(getString(R.string.servererror_description_label))
            .buttonText(getString(R.string.servererror_tryagain_button)).build()
        binding.setErrorViewModel(errorUi)
    }

    private fun hideKeyboard() {
        // Guards requireActivity, which throws when the fragment is not attached.
        if (isAdded) {
            KeyboardUtils.hideKeyboard(requireActivity(), requireActivity().currentFocus)
        }
    }

    /** The presenter reports a tap on "near me" (onLocationCleared) through this. */
    override fun trackLocationCleared() = copyNearMeText()

    override fun copyNearMeText() {
        // Tracks the button's current visible label, so changing the label text changes the
        // tracked name.
        SearchTracking.trackButtonLinkClick(
            buttonName = binding.nearMeButton.getText().text.toString(),
        )
    }

    /**
     * Callers must check for API 34 or later before calling.
     */
    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun openAppSettings() {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            addCategory(Intent.CATEGORY_DEFAULT)
            data = Uri.parse("package:${requireContext().packageName}")
        }
        startActivity(intent)
        PermissionUtils.overrideActivityTransition(
            requireActivity(),
            0,
            R.anim.slide_right_in,
            R.anim.slide_left_out,
        )
    }

    private fun fetchLastLocation() {
        // Needs both fine and coarse permission; if either is missing the method silently does
        // nothing.
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val locationResult = fusedLocationClient.lastLocation
            // A null last location means the provider has no recent fix, so the flow goes on to
            // the settings check and then to fresh updates.
            locationResult.addOnSuccessListener { location ->
                if (location != null) {
                    getPresenter().onLocationSelected(
                        latitude = location.latitude,
                        longitude = location.longitude,
                        name = "",
                    )
                } else {
                    checkLocationSettings2()
                }
            }.addOnFailureListener { exception ->
                this.onLocationFailure(exception)
            }
        }
    }

    private fun onLocationFailure(exception: Exception) {
        Timber.e(exception.message)
        // The dialog is shown only while the fragment still has an activity.
        activity?.let {
            DialogFactory.createLocationUnavailableDialog(context = requireActivity()).show()
        }
    }

    private fun requestLocationUpdates() {
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Removes any earlier registration first, so repeated calls leave exactly one callback
            // active.
            locationCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
            val callback = object : LocationCallback() {
                    override fun onLocationResult(locationResult: LocationResult) {
                        locationResult.lastLocation?.let { updatedLatLng ->
                            getPresenter().onLocationSelected(
                                latitude = updatedLatLng.latitude,
                                longitude = updatedLatLng.longitude,
                                name = "",
                            )
                            // Unregisters after the first non-null fix, which makes these updates
                            // one-shot.
                            fusedLocationClient.removeLocationUpdates(this)
                        }
                    }
                }
            locationCallback = callback
            // Callbacks arrive on the calling thread's looper; this is reached from a Task success
            // listener, which runs on the main thread by default.
            fusedLocationClient.requestLocationUpdates(createLocationRequest(), callback, Looper.myLooper())
        }
    }

    @Suppress("TooGenericExceptionCaught", "SwallowedException")
    private fun resolveLocationSettings(exception: Exception) {
        // An exception that is not a ResolvableApiException fails the cast and is only logged, so
        // no dialog appears.
        try {
            // Cast to a resolvable exception.
            val resolvable = exception as ResolvableApiException
            // Show the dialog by calling startResolutionForResult().
            resolvable.startResolutionForResult(
                requireActivity(),
                10007,
            )
        } catch (sendEx: IntentSender.SendIntentException) {
            Timber.w(sendEx)
        } catch (ex: ClassCastException) {
            Timber.w(ex)
        }
    }

    private fun onPermissionResult(permissionMap: Map<String, Boolean>) {
        // all() on an empty map is true, so an empty result also reaches fetchLastLocation, which
        // re-checks the permissions itself.
        val hasPermissions = permissionMap.entries.all { it.value }
        when {
            hasPermissions -> {
                fetchLastLocation()
            }

            // When neither permission wants a rationale, the permission dialog will not show
            // again, so a custom dialog with a retry action is shown instead; if a rationale is
            // wanted, nothing happens.
            context != null &&
                !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION) &&
                !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
            -> {
                DialogFactory.createPermissionDeniedDialog(
                    context = requireContext(),
                    buttonAction = { onNearMeRetry() },
                    title = getString(R.string.search_nearerrortitle_label),
                    description = getString(R.string.search_nearerrordescription_label),
                ).show()
            }
        }
    }

    /**
     * High accuracy with a 10 s interval and updates no closer than 3 s apart; the same request
     * drives both the settings check and the updates.
     */
    private fun createLocationRequest(): LocationRequest = LocationRequest.Builder(
        Priority.PRIORITY_HIGH_ACCURACY,
        10000L,
    )
        .setWaitForAccurateLocation(false)
        .setMinUpdateIntervalMillis(3000L)
        .setIntervalMillis(10000L)
        .build()

    private fun checkLocationSettings2() {
        val locationRequest = createLocationRequest()
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        // Asks for the resolution dialog to always be shown, with no "never" option.
        builder.setAlwaysShow(true)
        val client = LocationServices.getSettingsClient(requireContext())
        val task = client.checkLocationSettings(builder.build())
        // Only one of the two listeners fires: a failure tries the resolution dialog, a success
        // starts fresh updates.
        task.addOnFailureListener {
            this.resolveLocationSettings(it)
        }
        task.addOnSuccessListener {
            requestLocationUpdates()
        }
    }

    private fun onNearMeRetry() {
        getPresenter().onNoInternet()
    }

    private fun setupViews() {
        // Both lists have nested scrolling switched off so they do not take scroll events from
        // their scrolling parent.
        ViewCompat.setNestedScrollingEnabled(binding.recentSearchList, false)
        ViewCompat.setNestedScrollingEnabled(binding.suggestionsList, false)
        binding.recentSearchList.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recentSearchList.adapter = recentSearchAdapter
        binding.suggestionsList.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.suggestionsList.adapter = suggestionsAdapter
        // The client is created here so that it exists before any location call.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
        binding.setNearMeLabel(getString(R.string.search_nearcurrentlocation_label))
        binding.favouriteStoreLabel.text = getString(R.string.search_favoritestore_label)
        hideKeyboard()
    }

    private fun setupClickListeners() {
        binding.nearMeButton.setOnClickAction { onNearMeClick() }
        binding.searchBar.searchButton.setOnClickListener { view -> onSearchClick(view) }
        binding.consentLayout.preferenceCenterButton.setOnClickListener { view -> openPreferenceCenter(view) }
        binding.recentSearchShowAll.setOnClickAction { openSearchHistory() }
    }

    /** The tab's search history opens over the tab, for the tab's type as newInstance stored it. */
    private fun openSearchHistory() {
        // Reads the type with the same -1 and PRODUCT fallback as onCreateView and passes its
        // ordinal to the history dialog.
        val tabType = TabType.fromIndex(this.arguments?.getInt("ARGUMENT_TYPE") ?: -1, TabType.PRODUCT)
        SearchHistoryFragment.newInstance(tabType.ordinal).show(childFragmentManager, SearchHistoryFragment.TAG)
    }

    override fun onRecentSearchesCleared() {
        // Empties the adapter before hiding the group, so stale rows are not shown when it
        // reappears.
        recentSearchAdapter.submitList(emptyList())
        binding.recentSearchGroup.hide()
    }

    private fun onNearMeClick() {
        // Hides the keyboard using the root view instead of the current focus.
        KeyboardUtils.hideKeyboard(requireActivity(), binding.getRoot())
        getPresenter().onLocationCleared()
    }

    private fun openPreferenceCenter(anyView: View?) {
        OneTrustManager.getOneTrustSdk(requireContext().applicationContext)
            .showPreferenceCenterUI(requireActivity())
    }

    private fun onSearchClick(anyView: View?) {
        getPresenter().onTabRefresh()
    }

    private fun onFavouriteStoreClick(storeId: String) {
        getPresenter().onStoreSelected(storeId)
    }

    override fun showFavouriteStore(storeAddress: String, storeName: String, storeId: String) {
        // An empty store name hides the whole group, and no click action is set.
        if (TextFormatUtils.isNullOrEmpty(storeName)) {
            binding.favouriteStoreGroup.hide()
            return
        }
        // The address is preferred; for example, name X with an empty address shows X.
        if (TextFormatUtils.isNullOrEmpty(storeAddress)) {
            binding.favouriteStoreText.text = storeName
        } else {
            binding.favouriteStoreText.text = storeAddress
        }
        // The click action is replaced on each call, so it always uses the latest storeId.
        binding.favouriteStoreText.setOnClickAction {
            onFavouriteStoreClick(storeId = storeId)
        }
        binding.favouriteStoreGroup.show()
    }

    override fun onSuggestionSelected(suggestion: SearchSuggestion) {
        listener?.onSuggestionPicked(suggestion)
    }

    override fun onRecentSearchSelected(recentSearchViewModel: RecentSearch) {
        listener?.onRecentSearchPicked(recentSearchViewModel)
    }

    override fun onRecentModelSelected(model: SearchLocation) {
        listener?.onRecentModelPicked(model)
    }

    override fun onStoreSelected(storeId: String) {
        KeyboardUtils.hideKeyboard(this.requireActivity(), binding.getRoot())
        listener?.onStoreIdPicked(storeId)
    }

    override fun onSearchReloadRequested() {
        listener?.onSearchRetry()
    }

    override fun onSearchFocusChanged(isFocused: Boolean) {
        // Forwards the focus state first, then hides the keyboard whatever that state is.
        listener?.onFocusChanged(isFocused = isFocused)
        hideKeyboard()
    }

    override fun requestLocationPermission() {
        // Skips the system prompt when permission is already held and goes straight to fetching
        // the location.
        if (!PermissionUtils.hasLocationPermission(context = requireActivity())) {
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                ),
            )
        } else {
            fetchLastLocation()
        }
    }

    /** The owning screen only calls this when a reload is pending, so the tab reloads at once. */
    override fun reloadIfPending() = refreshTab()

    override fun refreshTab() {
        // Reads consent again on each refresh, so a change made in the preference center takes
        // effect here.
        getPresenter().updateLocatorEnabled(
            OneTrustManager.hasConsent(requireActivity(), "da3599c4-aba6-4779-b496-0318c7ac05a5"),
        )
        getPresenter().onViewReady()
    }

    /**
     * The public methods below are entry points for the owning screen, and each one delegates to
     * the presenter.
     */
    fun updateSuggestions(suggestions: List<SearchSuggestion>) {
        getPresenter().onSuggestionsLoaded(suggestions)
    }

    fun updateQuery(query: String) {
        getPresenter().onQueryChanged(query)
    }

    fun onResumeSearch() {
        getPresenter().onLocationCleared()
    }

    fun onPauseSearch() {
        getPresenter().onTabSelected()
    }

    fun retryStoreSearch() {
        // A call made before injection does nothing; otherwise consent is updated, the page reset,
        // and the tab rendered again, in that order.
        if (this::searchTabPresenter.isInitialized) {
            getPresenter().updateLocatorEnabled(
                OneTrustManager.hasConsent(requireActivity(), "da3599c4-aba6-4779-b496-0318c7ac05a5"),
            )
            getPresenter().onPageReset()
            // The reset tab shows its start page again (the store tab's start sections).
            getPresenter().onViewReady()
        }
    }

    fun setListener(listener: SearchTabListener) {
        this.listener = listener
    }

    fun clearSearch() {
        getPresenter().loadHealthCheck()
    }

    fun stopSearch() {
        getPresenter().onSearchFailed()
    }

    override fun hideNearMeButton() {
        binding.nearMeButton.show()
    }

    /**
     * Throws if the presenter has not been injected yet, because it is a lateinit property.
     */
    fun getPresenter(): SearchTabPresenter = searchTabPresenter

    override fun showHealthyPopup() {
        // Returns without a dialog when the activity is missing or finishing.
        val activity = this.activity?.takeIf { activity -> !activity.isFinishing } ?: return
        DialogFactory.createOfflineErrorTwoButtonDialog(
            context = activity,
            title = getString(R.string.search_healthy_title),
            description = getString(R.string.search_healthy_text),
            primaryButtonText = getString(R.string.search_retry_button),
            primaryButtonClicked = { this.onHealthyPopupRetry() },
            secondaryButtonText = getString(R.string.search_popup_button),
            secondaryButtonClicked = { this.onPopupCloseClicked() },
        ).show()
    }

    /**
     * Notifies the owner and tracks the close under a fixed error label.
     */
    private fun closeSearchError() {
        listener?.onSearchErrorClosed()
        SearchTracking.trackErrorMessage(
            errorList = "search_start_error_close",
        )
    }

    /**
     * The primary button of the healthy popup reloads; its secondary button closes.
     */
    private fun onHealthyPopupRetry() {
        this.reloadSearch()
    }

    private fun onPopupCloseClicked() {
        this.closeSearchError()
    }

    /**
     * Offers only one button, which closes.
     */
    override fun showUnhealthyPopup() {
        val activity = this.activity?.takeIf { activity -> !activity.isFinishing } ?: return
        DialogFactory.createOfflineErrorActionDialog(
            context = activity,
            title = getString(R.string.search_unhealthy_title),
            description = getString(R.string.search_unhealthy_text),
            primaryButtonText = getString(R.string.search_popup_button),
            onButtonClicked = { this.onUnhealthyPopupClosed() },
        ).show()
    }

    private fun onUnhealthyPopupClosed() {
        this.closeSearchError()
    }

    private fun reloadSearch() {
        // Asks the owner to retry and then tracks the reload under a fixed error label.
        onSearchReloadRequested()
        SearchTracking.trackErrorMessage(
            errorList = "search_start_error_reload",
        )
    }

    override fun updateTabAccessibility(tabType: TabType) {
        // Picks the recent-list header description and the row action label for the tab type;
        // other types get empty strings.
        val (headerTitle, clickActionTitle) = when (tabType) {
            TabType.PRODUCT -> Pair(
                getString(R.string.search_accessibilityrecentproduct_label),
                getString(R.string.search_accessibilitysearchproduct_action),
            )

            TabType.STORE -> Pair(
                getString(R.string.search_accessibilityrecentstores_label),
                getString(R.string.search_accessibilitysearchstore_action),
            )

            TabType.RECIPE -> Pair(
                getString(R.string.search_accessibilityrecentrecipe_label),
                getString(R.string.search_accessibilitysearchrecipe_action),
            )

            else -> Pair("", "")
        }
        binding.recentSearchHeader.contentDescription = headerTitle
        // Applies the same action label to the rows of both lists.
        AccessibilityUtils.setRowActionDelegate(binding.recentSearchList, clickActionTitle)
        AccessibilityUtils.setRowActionDelegate(binding.suggestionsList, clickActionTitle)
    }

    companion object {
        fun newInstance(type: TabType, listener: SearchTabListener): SearchTabFragment {
            val fragment = SearchTabFragment()
            // Stores the type as its ordinal, which onCreateView and openSearchHistory turn back
            // into a TabType; the listener is set directly and is not put into the bundle.
            fragment.arguments = bundleOf("ARGUMENT_TYPE" to type.ordinal)
            fragment.setListener(listener = listener)
            return fragment
        }
    }
}
