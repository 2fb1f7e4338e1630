/*
 * Shows stores on a map with four bottom sheets: a store list, a no-stores notice, store details
 * and closed-store details. The fragment is the passive view of StoresScreenPresenter. The
 * presenter pushes markers, sheet contents and camera moves through the overridden view methods,
 * and the fragment reports taps, sheet state changes, filter results and refresh requests back to
 * it. The `markers` map, keyed by store id plus "marker_details", holds the marker state, while
 * the flags markerClicked, storeSelected, pendingBoundsFit, initialLoad and the shared
 * userMovedCamera decide how the camera and the refresh button react. initViewFlipper must build
 * the sheets before the map is requested, because map callbacks read the sheet states.
 */
package app.storelocator

import android.Manifest
import android.animation.Animator
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DimenRes
import androidx.annotation.RequiresApi
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.sort_filter_bar.SortFilterBar
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import app.storelocator.StoresScreenPresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.checkbox.CheckboxSubfilterActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AccessibilityUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogFactory
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ImageUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StoreResourceMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ShareIntentHelper
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.disable
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.enable
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.setEnabledState
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.setOnClickAction
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ScreenStateViewModel as ScreenViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.CheckboxFacet
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsFragment
import de.lorbevik.business.android.aldi_at_ahead.utils.AnimatorAdapter
import de.lorbevik.business.android.aldi_hu.R
import app.databinding.FragmentStoreLocatorBinding
import app.databinding.ViewStoreMarkerBinding
import app.listeners.BottomSheetCallbackAdapter
import app.listeners.LayoutTransitionListenerAdapter
import analytics2.ButtonEvents
import analytics2.SearchTracking
import analytics2.SocialEvents
import storeviewmodel.StoreDetailsViewModel
import app.storelocator.model.StoreListItemViewModel
import timber.log.Timber
import javax.inject.Inject

/**
 * Acts as the map's marker-click, map-loaded, camera-move and my-location-button listener; initMap
 * registers it for these once getMapAsync delivers the map, and the store list adapter calls back
 * into it through onStoreClick.
 */
class StoreLocatorFragment : BaseBindingHiltFragment<FragmentStoreLocatorBinding>(), StoreSearchView,
    ScreenView, StoreListAdapter.StoreClickListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapLoadedCallback,
    GoogleMap.OnCameraMoveListener, GoogleMap.OnMyLocationButtonClickListener {

    /**
     * The factories store their values as fragment arguments, and onContentRendered reads them
     * back under the same keys, so a key changed on one side must be changed on the other.
     */
    companion object {

        /**
         * Held in the companion, so one value is shared by every instance of this fragment in the
         * process. The camera-move-started listener sets it, onCameraMove reads it, and
         * setStoreListVisible and onDestroy clear it.
         */
        private var userMovedCamera = false

        /**
         * Puts no search text or coordinates into the arguments, so onContentRendered falls back
         * to its defaults for those (0.0 for both coordinates), and isRegional stays false.
         */
        fun newFavouriteInstance(
            favouriteStoreId: String,
            isStockCheck: Boolean,
            productId: String,
            productName: String,
        ): StoreLocatorFragment {
            return StoreLocatorFragment().apply {
                arguments = Bundle().apply {
                    putString("ARGUMENT_FAVOURITE_STORE_VIEW", favouriteStoreId)
                    putBoolean("IS_STOCK_CHECK", isStockCheck)
                    putString("", productId)
                    putString("product_name", productName)
                }
            }
        }

        /**
         * A null productImageUrl is stored as null; onContentRendered reads it with getString and
         * a default, which returns that default for a null value.
         */
        fun newSearchInstance(
            search: String,
            latitude: Double,
            longitude: Double,
            productId: String,
            isStockCheck: Boolean,
            productName: String,
            isRegional: Boolean,
            productImageUrl: String?,
        ): StoreLocatorFragment {
            return StoreLocatorFragment().apply {
                arguments = Bundle().apply {
                    putDouble("ARGUMENT_LAT", latitude)
                    putDouble("ARGUMENT_LON", longitude)
                    putString("ARGUMENT_SEARCH", search)
                    putString("", productId)
                    putBoolean("IS_STOCK_CHECK", isStockCheck)
                    putString("product_name", productName)
                    putBoolean("is_regional", isRegional)
                    putString("productImageUrl", productImageUrl)
                }
            }
        }
    }

    /**
     * Injected before the fragment's lifecycle callbacks use it; every user action on this screen
     * is forwarded to it.
     */
    @Inject
    override lateinit var presenter: StoresScreenPresenter

    /**
     * Assigned only in bindBinding; every view method here reads views through it, so none of them
     * may run before the base class has bound the layout.
     */
    private lateinit var binding: FragmentStoreLocatorBinding

    /**
     * Stays null until the getMapAsync callback in initMap runs; marker and camera methods check
     * it and do nothing while it is null.
     */
    private var googleMap: GoogleMap? = null

    private var storeAdapter: StoreListAdapter? = null

    /**
     * Maps each store id, as stored in the marker snippet, to its marker, plus the details marker
     * under "marker_details". moveMapTo fits the camera to every entry, and setSortEnabled fades
     * every entry. Adding a second marker for the same id replaces the entry, so only the newest
     * marker is reachable for icon updates.
     */
    private val markers = HashMap<String, Marker>()

    /**
     * Set only in showDetailsMarker; fadeOutDetailsMarker and getDetailsMarker read it, and
     * reading it before the first assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var detailsMarker: Marker

    /** The marker of the store whose details are shown (for DetailsMarkerRemover). */
    internal fun getDetailsMarker(): Marker = detailsMarker

    private lateinit var toolbarViewModel: ToolbarViewModel
    /**
     * Together with shareVisible, the input to buildToolbarViewModel; showMessage and
     * setMenuVisible change it and then rebuild the toolbar.
     */
    private var toolbarTitle: String = ""
    private var shareVisible: Boolean = false

    /**
     * Holds the favourite-view argument; initMap skips the location permission request whenever
     * this is not null or empty.
     */
    private var favouriteStoreId: String? = null
    /**
     * The last list row the user tapped; setStoreListVisible scrolls back to it whenever the list
     * is shown again, unless it is 0.
     */
    private var listPosition: Int = 0
    private var isStockCheck: Boolean = false
    private var productName: String = ""
    private var productImageUrl: String = ""
    private var isRegional: Boolean = false
    /**
     * True from onContentRendered until the first refresh tap; while it is true, a moveMapTo with
     * no markers also offers the refresh button.
     */
    private var initialLoad: Boolean = false
    /**
     * Set by a marker tap. While set, camera animations started by the API are not counted as user
     * moves, and the next refresh tap only clears it instead of searching.
     */
    private var markerClicked: Boolean = false
    /**
     * Set by a list tap; like markerClicked, it makes the next refreshMapCenter clear the flags
     * and return without a search.
     */
    private var storeSelected: Boolean = false
    /**
     * Set by refreshMapCenter so that the next moveMapTo zooms to the given point at level 11
     * instead of fitting all markers; moveMapTo clears it.
     */
    private var pendingBoundsFit: Boolean = false
    /**
     * Remembers the behaviour that addBottomSheetCallbacks last attached callbacks to, so repeated
     * calls do not stack duplicate callbacks.
     */
    private var sheetCallbacksOwner: BottomSheetBehavior<*>? = null

    /**
     * The four behaviours are created together in initBottomSheets and all start hidden;
     * canShowRefreshButton, moveMapTo, setStoreListVisible and the show/hide methods read them and
     * need initBottomSheets to have run first.
     */
    private lateinit var storeListSheetBehavior: BottomSheetBehavior<*>
    private lateinit var noStoresSheetBehavior: BottomSheetBehavior<*>
    private lateinit var storeDetailsSheetBehavior: BottomSheetBehavior<*>
    private lateinit var storeClosedStoreSheetBehavior: BottomSheetBehavior<*>

    /**
     * Registered during construction, as the Activity Result API requires it to be before the
     * fragment is created. A result is used only when it is RESULT_OK, carries data and has the
     * filter extra. A cancelled or empty result, or a missing facet, leaves the presenter
     * untouched.
     */
    private val filterLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            if (data != null && result.resultCode == Activity.RESULT_OK) {
                if (data.hasExtra("EXTRA_SELECTED_FILTERS")) {
                    // Picks the class-typed getParcelableExtra overload on newer platforms and the
                    // deprecated untyped one otherwise; both yield null when the extra cannot be
                    // read.
                    val filter = if (PermissionUtils.isAndroid13OrLater()) {
                        data.getParcelableExtra("EXTRA_SELECTED_FILTERS", CheckboxFacet::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        data.getParcelableExtra<CheckboxFacet>("EXTRA_SELECTED_FILTERS")
                    }
                    if (filter != null) {
                        presenter.onFilterResult(filter)
                    }
                }
            }
        }

    /**
     * Enables the my-location layer only when every requested permission was granted. For example,
     * fine location denied with coarse granted leaves the layer off. setLocationEnabled also
     * checks the permission again.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        if (permissions.all { it.value == true }) {
            setLocationEnabled(true)
        }
    }

    /**
     * Copies the arguments into locals and fields, shows the loading state and asks the presenter
     * to load stores. When the presenter already has navigation history, no load is started, so
     * the state it holds is kept and only the loading state is rendered here.
     */
    override fun onContentRendered() {
        var search = ""
        var productId = ""
        var isFavouriteView = ""
        var isStockCheck = false
        var queryLat = 0.0
        var queryLon = 0.0
        arguments?.let {
            queryLat = it.getDouble("ARGUMENT_LAT", 0.0)
            queryLon = it.getDouble("ARGUMENT_LON", 0.0)
            search = it.getString("ARGUMENT_SEARCH", "")
            productId = it.getString("", "")
            isFavouriteView = it.getString("ARGUMENT_FAVOURITE_STORE_VIEW", "")
            isStockCheck = it.getBoolean("IS_STOCK_CHECK", false)
            productName = it.getString("product_name", "")
            isRegional = it.getBoolean("is_regional", false)
            productImageUrl = it.getString("productImageUrl", "")
            favouriteStoreId = isFavouriteView
            // The field must be written here, not only the local, because setupClickListeners,
            // moveMapTo, showItems and the sheet sizing read this.isStockCheck later.
            this.isStockCheck = isStockCheck
        }
        // Marks the first load so that moveMapTo can offer the refresh button when the search
        // returns no markers.
        initialLoad = true
        renderState(BasePresenter.ContentState.LOADING)
        if (!presenter.hasNavigationHistory()) {
            presenter.loadStores(
                search, queryLat, queryLon,
                isFavouriteView, productId, isStockCheck,
                productName, productImageUrl
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On devices where isAndroid10OrLater is false, the fragment switches to AppTheme2 before
        // any view is inflated.
        if (!PermissionUtils.isAndroid10OrLater()) {
            setThemeResId(R.style.AppTheme2)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is tied to viewLifecycleOwner, so it is dropped together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // While the presenter has history and navigation is not locked, back steps
                    // back inside the presenter. Otherwise the callback removes itself before
                    // re-dispatching; without remove() the dispatch would reach this same callback
                    // again instead of the activity's own back handling.
                    if (presenter.hasNavigationHistory() && !presenter.isNavigationLocked) {
                        presenter.navigateBack()
                    } else {
                        remove()
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
        )
    }

    /**
     * Gives the store list and three detail controls spoken action descriptions for accessibility
     * services.
     */
    override fun onViewBound() {
        AccessibilityUtils.setupListAccessibility(binding.storeListLayout.storesList)
        AccessibilityUtils.setActionDescription(binding.storeDetailsLayout.directionsButton, getString(R.string.storelocatordetail_accessibilitygetdirectionshint_label_android))
        AccessibilityUtils.setActionDescription(binding.storeDetailsLayout.timesView, getString(R.string.storelocatordetail_accessibilityopeninghours_label_android))
        AccessibilityUtils.setActionDescription(binding.storeDetailsLayout.phoneView, getString(R.string.storelocatordetail_accessibilityphone_label))
    }

    /**
     * Binds an empty screen-state model, then builds the first toolbar model;
     * refreshToolbarViewModel does nothing until this has run.
     */
    private fun setupToolbarViewModel() {
        val viewModel = ScreenViewModel.builder().build()
        bindViewModel(viewModel)
        toolbarViewModel = buildToolbarViewModel()
    }

    /** The share icon shows only while a store's details are open (see setMenuVisible). */
    private fun buildToolbarViewModel(): ToolbarViewModel {
        val builder = ToolbarViewModel.builder()
            .title(toolbarTitle)
            .backgroundColor(R.color.checkbox_blue_selected)
            .leftIcon(R.drawable.icon_arrow_left_white, getString(R.string.accessibility_back_button))
            .tintColor(R.color.white)
        if (shareVisible) {
            builder.rightIcon(R.drawable.icon_24x24_share_ios, getString(R.string.accessibility_share_button))
        }
        return builder.build()
    }

    /**
     * Calls made before setupToolbarViewModel only update toolbarTitle or shareVisible, which the
     * first build then picks up.
     */
    private fun refreshToolbarViewModel() {
        if (!::toolbarViewModel.isInitialized) return
        toolbarViewModel = buildToolbarViewModel()
        setupToolbar(toolbarViewModel)
    }

    /**
     * The order matters. Sheets are created before initMap, because the map's camera callbacks
     * call canShowRefreshButton, which reads the sheet states. The map is requested last.
     */
    override fun initViewFlipper() {
        super.initViewFlipper()

        val isPlayServicesAvailable = isPlayServicesAvailable(requireContext())
        // A missing or unusable Play services install only shows a dialog whose dismiss action
        // goes back; the rest of the setup still runs.
        if (!isPlayServicesAvailable) {
            DialogFactory.createDefaultDialog(
                requireActivity(),
                getString(R.string.playservicesmissing_title_label),
                getString(R.string.playservicesmissing_description_label),
                getString(R.string.alert_dismiss_button)
            ) { onBackRequested() }
        }

        setupToolbarViewModel()
        setupToolbar(toolbarViewModel)
        initBottomSheets()
        binding.storeListLayout.storesList.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Disabling DISAPPEARING lets views in the opening-times container vanish without
        // animation, while the other transitions still animate; each finished transition moves
        // accessibility focus to the opening-times list.
        val layoutTransition = LayoutTransition()
        layoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING)
        layoutTransition.addTransitionListener(object : LayoutTransitionListenerAdapter() {
            override fun endTransition(
                transition: LayoutTransition,
                container: ViewGroup,
                view: View,
                transitionType: Int,
            ) {
                AccessibilityUtils.requestAccessibilityFocus(binding.storeDetailsLayout.openingTimes)
            }
        })
        binding.storeDetailsLayout.timesView.layoutTransition = layoutTransition
        binding.setDirectionsText(getString(R.string.storelocatordetail_directions_button))
        binding.disclaimer.text = getString(R.string.storelocator_storeavailabilitydisclaimer_text)
        binding.noStoresLayout.title.text = getString(R.string.storelocator_noresultstitle_label)
        binding.storeDetailsLayout.detailServicesLabel.text =
            getString(R.string.storelocator_detailservices_label)
        binding.refreshLocation.setText(getString(R.string.storelocator_searchArea_button))
        binding.setFilterText(getString(R.string.storelocator_filter_button))
        initMap()
    }

    override fun getLayoutResId() = R.layout.fragment_stores

    /**
     * Also called from setFilterButtonVisible(true), so everything here can run many times: click
     * listeners and toolbar actions are simply replaced, and addBottomSheetCallbacks guards itself
     * against adding duplicate callbacks.
     */
    override fun setupClickListeners() {
        super.setupClickListeners()
        binding.filterButton.setSortFilterListener(object : SortFilterBar.SortFilterListener {
            override fun onSortClicked() {}

            override fun onFilterClicked() {
                presenter.onFilterClick()
            }
        })
        bindClickListeners()
        setToolbarActions(object : ToolbarActions() {
            override fun onRightIconClicked() {
                presenter.onShareClicked()
            }
        })
        addBottomSheetCallbacks()
        // Dials whatever text the phone view currently shows, prefixed with "tel:"; ACTION_DIAL
        // only opens the dialer and does not place the call.
        binding.storeDetailsLayout.storePhoneNumber.setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse(
                String.format("%s%s", "tel:", binding.storeDetailsLayout.storePhoneNumber.text.toString())
            )
            startActivity(intent)
        }

        // Regional stores never show favourite controls; setFavouriteVisible keeps to the same
        // rule when it is called later.
        if (isRegional) {
            binding.storeDetailsLayout.favouriteButton.hide()
            binding.storeDetailsLayout.favouriteInfo.hide()
            binding.storeClosedLayout.favouriteButton.hide()
            binding.storeClosedLayout.favouriteInfo.hide()
        }
        binding.storeDetailsLayout.stockInfo.root.visibility =
            if (isStockCheck) View.VISIBLE else View.GONE
    }

    override fun onStateRetry() {
        presenter.onRetryLoad()
    }

    override fun bindBinding(binding: FragmentStoreLocatorBinding) {
        this.binding = binding
    }

    /**
     * Only changes the visibility of the filter button; its listener is managed by
     * setFilterButtonVisible.
     */
    override fun setSearchEnabled(isEnabled: Boolean) {
        if (isEnabled) binding.filterButton.show() else binding.filterButton.hide()
    }

    /**
     * Does nothing before the map exists or without location permission, so initMap and
     * permissionLauncher call it again once either of these changes.
     */
    @SuppressLint("MissingPermission")
    override fun setLocationEnabled(isEnabled: Boolean) {
        if (googleMap != null && PermissionUtils.hasLocationPermission(requireContext())) {
            googleMap?.isMyLocationEnabled = isEnabled
        }
    }

    /**
     * Runs a 300 ms alpha animation on every marker in `markers`, the details marker included.
     * With isEnabled true each marker goes from 0 to 1, and with false from 1 to 0.
     * MarkerFadeAnimatorListener receives the entry, the end alpha and the flag.
     */
    override fun setSortEnabled(isEnabled: Boolean) {
        val toAlpha = if (isEnabled) 0f else 1f
        val fromAlpha = if (isEnabled) 1f else 0f

        for (entry in markers.entries) {
            entry.run {
                val fadeOut = ObjectAnimator.ofFloat(value, "alpha", toAlpha, fromAlpha)
                with(fadeOut) {
                    duration = 300
                    start()
                    addListener(MarkerFadeAnimatorListener(this@run, fromAlpha, isEnabled))
                }
            }
        }
    }

    override fun openCheckboxFilter(filter: CheckboxFacet) {
        filterLauncher.launch(CheckboxSubfilterActivity.createIntent(requireContext(), filter))
    }

    /**
     * Only reports the tapped result to search tracking; the view itself is not changed.
     */
    override fun showStoreItem(
        position: Int,
        storeName: String,
        storeStockIndicator: String,
    ) {
        SearchTracking.trackStoreResultClicked(position, storeName, storeStockIndicator)
    }

    /**
     * Reports the search term with its result count, and the count again as a show-all event.
     */
    override fun showCount(searchTerm: String, count: Int) {
        SearchTracking.trackInternalSearchStores(searchTerm, count)
        SearchTracking.trackShowAllStores(count)
    }

    /**
     * Besides forwarding the tap, it sets storeSelected so that a refresh already posted from the
     * refresh button is absorbed, and it hides and disables that button at once.
     */
    override fun onStoreClick(position: Int) {
        storeSelected = true
        listPosition = position
        binding.refreshLocation.hide()
        binding.refreshLocation.disable()
        presenter.onStoreListItemClick(position)
    }

    /**
     * Callbacks are attached only once the behaviours exist. If this runs before initBottomSheets,
     * no sheet callbacks are added. This method is reached again through setupClickListeners
     * whenever the filter button is made visible, and then adds nothing to sheets that already
     * have their callbacks.
     */
    private fun addBottomSheetCallbacks() {
        // One guard on the list behaviour covers all three sheets, because initBottomSheets
        // creates them together. The first call after that records the owner, and every later call
        // returns here.
        if (::storeListSheetBehavior.isInitialized) {
            if (sheetCallbacksOwner === storeListSheetBehavior) return
            sheetCallbacksOwner = storeListSheetBehavior
        }
        if (::storeListSheetBehavior.isInitialized) {
            // When the list is hidden the presenter is told; any other state hides the refresh
            // button, which onCameraMove may show again. Layout is suppressed while collapsed and
            // resumed when expanded, and showItems lifts the suppression before it applies new
            // data.
            storeListSheetBehavior.addBottomSheetCallback(object : BottomSheetCallbackAdapter() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    super.onStateChanged(bottomSheet, newState)
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        presenter.onStoreListHidden()
                    } else {
                        binding.refreshLocation.hide()
                    }
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        binding.storeListLayout.storesList.suppressLayout(true)
                    } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        binding.storeListLayout.storesList.suppressLayout(false)
                    }
                }
            })
        }
        if (::storeDetailsSheetBehavior.isInitialized) {
            // On expand the presenter is told; on hide the sheet is scrolled back to the top
            // first, so the next store opens at its header, and then the presenter hears of the
            // collapse.
            storeDetailsSheetBehavior.addBottomSheetCallback(object : BottomSheetCallbackAdapter() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    super.onStateChanged(bottomSheet, newState)
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            presenter.onStoreDetailsExpanded()
                        }

                        BottomSheetBehavior.STATE_HIDDEN -> {
                            binding.storeDetailsLayout.storeDetailsSheet.scrollTo(0, 0)
                            presenter.onStoreDetailsCollapsed()
                        }
                    }
                }
            })
        }
        if (::storeClosedStoreSheetBehavior.isInitialized) {
            // Mirrors the details-sheet callback for the closed-store sheet, resetting that
            // sheet's own scroll position on hide.
            storeClosedStoreSheetBehavior.addBottomSheetCallback(object : BottomSheetCallbackAdapter() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    super.onStateChanged(bottomSheet, newState)
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            presenter.onStoreDetailsExpanded()
                        }

                        BottomSheetBehavior.STATE_HIDDEN -> {
                            binding.storeClosedLayout.storeClosedSheet.scrollTo(0, 0)
                            presenter.onStoreDetailsCollapsed()
                        }
                    }
                }
            })
        }
    }

    /**
     * All four sheets start hidden. The no-stores sheet skips the collapsed state, and its
     * callback reads the noStoresSheetBehavior property, which is assigned before any drag can
     * trigger it.
     */
    private fun initBottomSheets() {
        storeListSheetBehavior =
            BottomSheetBehavior.from(binding.storeListLayout.storeListSheet).apply {
                state = BottomSheetBehavior.STATE_HIDDEN
            }
        noStoresSheetBehavior =
            BottomSheetBehavior.from(binding.noStoresLayout.noStoresSheet).apply {
                this.skipCollapsed = true
                addBottomSheetCallback(object : BottomSheetCallbackAdapter() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // The no-stores sheet cannot be dragged down
                        when (newState) {
                            BottomSheetBehavior.STATE_DRAGGING -> {
                                noStoresSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                            }
                        }
                    }
                })
                state = BottomSheetBehavior.STATE_HIDDEN
            }
        storeDetailsSheetBehavior =
            BottomSheetBehavior.from(binding.storeDetailsLayout.storeDetailsSheet).apply {
                state = BottomSheetBehavior.STATE_HIDDEN
            }
        storeClosedStoreSheetBehavior =
            BottomSheetBehavior.from(binding.storeClosedLayout.storeClosedSheet).apply {
                state = BottomSheetBehavior.STATE_HIDDEN
            }
    }

    private fun initMap() {
        // The MapView must receive onCreate before getMapAsync; passing null means no earlier map
        // state is restored.
        binding.mapLayout.mapView.onCreate(null)

        // A detached fragment stops here, after onCreate, so no map is requested and googleMap
        // stays null.
        if (activity == null || context == null || requireActivity().applicationContext == null) {
            return
        }

        try {
            // Initialisation errors are only logged; getMapAsync is still attempted afterwards.
            MapsInitializer.initialize(requireActivity().applicationContext)
        } catch (e: Exception) {
            Timber.e(e.localizedMessage)
        }

        binding.mapLayout.mapView.getMapAsync { map ->
            this.googleMap = map
            map.setOnMarkerClickListener(this)
            googleMap?.setOnMapLoadedCallback(this)
            googleMap?.setOnCameraMoveListener(this)
            googleMap?.setOnMyLocationButtonClickListener(this)
            // A gesture always counts as a user move. A camera animation started by the API counts
            // only when no marker was tapped, because a tapped marker moves the camera itself.
            // Other move reasons leave the flag as it was.
            googleMap?.setOnCameraMoveStartedListener { reason ->
                when (reason) {
                    GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE -> userMovedCamera = true
                    GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION -> {
                        if (!markerClicked) {
                            userMovedCamera = true
                        }
                    }
                }
            }

            // The presenter is told the map is ready before permission handling. Permission is
            // requested only when it is missing and no favourite store id was given; otherwise
            // setLocationEnabled runs, and it checks the permission itself.
            presenter.onMapReady()
            if (!PermissionUtils.hasLocationPermission(requireContext()) && TextFormatUtils.isNullOrEmpty(
                    favouriteStoreId
                )
            ) {
                requestLocationPermission()
            } else {
                setLocationEnabled(true)
            }

            // Applies the raw JSON style; a parse failure or a missing resource is only logged,
            // and the map keeps its default style.
            try {
                val success = map.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                        requireContext(), R.raw.mapstyle
                    )
                )
                if (!success) {
                    Timber.e("Style parsing failed.")
                }
            } catch (e: Resources.NotFoundException) {
                Timber.e(e)
            }
        }
    }

    /**
     * Every result other than SUCCESS, such as a missing, disabled or outdated install, counts as
     * unavailable.
     */
    private fun isPlayServicesAvailable(context: Context): Boolean {
        val apiAvailability = GoogleApiAvailability.getInstance()
        return apiAvailability.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }

    override fun hideLoading() {
        SocialEvents.trackSocialShare()
    }

    override fun showError(searchTerm: String) {
        val linkName = "Search Stores"
        SearchTracking.trackNullSearch(linkName, searchTerm)
    }

    override fun showWarning(buttonLinkName: String) {
        ButtonEvents.trackButtonClick(buttonLinkName)
    }

    override fun showDialog(messageId: String, addToCart: Boolean) {
        ButtonEvents.INSTANCE.trackDefaultStore(messageId, addToCart)
    }

    /**
     * The snippet carries the store id, or "marker_details" for the details marker, and is
     * forwarded to the presenter; a marker without a snippet is ignored. Returning false keeps the
     * map's default handling, which moves the camera to the marker.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        markerClicked = true
        binding.refreshLocation.hide()
        binding.refreshLocation.disable()
        marker.snippet?.let(presenter::onMarkerClick)
        return false
    }

    /**
     * Runs for every camera frame: the refresh button is shown only after a user move while
     * canShowRefreshButton allows it, and is hidden otherwise.
     */
    override fun onCameraMove() {
        if (userMovedCamera && canShowRefreshButton()) {
            binding.refreshLocation.show()
            binding.refreshLocation.enable()
        } else {
            binding.refreshLocation.hide()
            binding.refreshLocation.disable()
        }
    }

    // The refresh button is only offered while no store details are open and the store list is collapsed
    // or the no-stores sheet is showing.
    private fun canShowRefreshButton(): Boolean {
        // For example, with details hidden, the list expanded and no-stores hidden, this returns
        // false; with the list collapsed it returns true; with the details sheet collapsed or
        // expanded it is always false.
        if (storeDetailsSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
            if (storeListSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED &&
                noStoresSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN
            ) {
                return false
            }
            return true
        }
        return false
    }

    override fun onMapLoaded() {
        presenter.onMapLoaded()
    }

    /**
     * Offers the refresh button unconditionally; returning false lets the map still centre on the
     * user's location.
     */
    override fun onMyLocationButtonClick(): Boolean {
        updateRefreshButtonVisibility()
        return false
    }

    private fun updateRefreshButtonVisibility() {
        binding.refreshLocation.show()
        binding.refreshLocation.enable()
    }

    /**
     * Route stores get the dimmed pin, while showStoreLocation uses createStoreIcon; both register
     * the marker under the store id.
     */
    override fun showStoreRoute(
        id: String, number: String, latitude: Double, longitude: Double, isoCode: String, storeType: String,
    ) {
        addStoreMarker(id, createDimmedStoreIcon(isoCode, storeType), LatLng(latitude, longitude))
    }

    override fun showStoreLocation(
        id: String, latitude: Double, longitude: Double,
        isoCode: String, storeType: String,
    ) {
        addStoreMarker(id, createStoreIcon(isoCode, storeType), LatLng(latitude, longitude))
    }

    /**
     * Without a map the marker is dropped silently, so stores pushed before getMapAsync completes
     * are not drawn. The snippet is set to the store id so that onMarkerClick can send it back to
     * the presenter.
     */
    private fun addStoreMarker(storeId: String, icon: android.graphics.Bitmap, position: LatLng) {
        val googleMap = googleMap ?: return
        val markerOptions = MarkerOptions()
            .position(position)
            .snippet(storeId)
            .icon(BitmapDescriptorFactory.fromBitmap(icon))
        val marker = googleMap.addMarker(markerOptions)
        if (marker != null) {
            markers[storeId] = marker
        }
    }

    /**
     * Only touches the entry under "marker_details"; if the details marker is absent or already
     * faded out, nothing changes.
     */
    override fun updateDetailsMarkerIcon(isFavourite: Boolean, isoCode: String, storeType: String) {
        markers["marker_details"]?.setIcon(
            BitmapDescriptorFactory.fromBitmap(
                if (isFavourite) createSelectedMarkerBitmap(
                    isoCode, storeType
                ) else createDeselectedMarkerBitmap(isoCode, storeType)
            )
        )
    }

    /**
     * A favourite store gets the icon from createStoreIcon and any other store the dimmed icon;
     * unknown ids are ignored.
     */
    override fun updateStoreMarkerIcon(
        storeId: String,
        listPosition: String,
        isFavourite: Boolean,
        isoCode: String,
        storeType: String,
    ) {
        markers[storeId]?.setIcon(
            BitmapDescriptorFactory.fromBitmap(
                if (isFavourite) createStoreIcon(isoCode, storeType) else createDimmedStoreIcon(isoCode, storeType)
            )
        )
    }

    /**
     * The share icon is added or removed by rebuilding the toolbar model with the new flag.
     */
    override fun setMenuVisible(isVisible: Boolean) {
        shareVisible = isVisible
        refreshToolbarViewModel()
    }

    private fun createStoreIcon(isoCode: String, storeType: String) =
        ImageUtils.createCircleBitmap(context, StoreResourceMapper.getFavIconRes(isoCode, storeType))

    private fun createSelectedMarkerBitmap(isoCode: String, storeType: String) =
        ImageUtils.createCircleBitmap(context, StoreResourceMapper.getFavPinDetailRes(isoCode, storeType))

    /**
     * The run block returns its last expression, so the result is the circle bitmap built from the
     * detail pin resource for this store type.
     */
    private fun createDeselectedMarkerBitmap(isoCode: String, storeType: String) = run {
        val themeWrapper = ContextThemeWrapper(context, R.style.AppTheme)
        val binding = DataBindingUtil.inflate<ViewStoreMarkerBinding>(
            LayoutInflater.from(context).cloneInContext(themeWrapper),
            R.layout.view_store_marker,
            this.binding.markerContainer, false
        )
        binding.aldiLogo.show()
        ImageUtils.createCircleBitmap(context, StoreResourceMapper.getPinDetailRes(isoCode, storeType))
    }

    /**
     * As in createDeselectedMarkerBitmap, the returned value is the circle bitmap, here built from
     * the plain pin resource.
     */
    private fun createDimmedStoreIcon(isoCode: String, storeType: String) = run {
        val themeWrapper = ContextThemeWrapper(activity, R.style.AppTheme)
        val binding = DataBindingUtil.inflate<ViewStoreMarkerBinding>(
            LayoutInflater.from(context).cloneInContext(themeWrapper),
            R.layout.view_store_marker,
            this.binding.markerContainer,
            false
        )
        binding.markerPosition.show()
        ImageUtils.createCircleBitmap(context, StoreResourceMapper.getPinRes(isoCode, storeType))
    }

    private fun requestLocationPermission() {
        // Fine and coarse location are requested together; the result arrives in
        // permissionLauncher, which needs both of them granted.
        val permissionsNeeded = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        permissionLauncher.launch(permissionsNeeded)
    }

    /**
     * Fades the details marker from 1 to 0 over 300 ms. Only when the animation ends is it removed
     * from the map and from `markers`, so bounds fits that run later no longer include it. A
     * cancelled animation leaves the marker in place.
     */
    private fun fadeOutDetailsMarker() {
        val alphaAnimator = ObjectAnimator.ofFloat(detailsMarker, "alpha", 1f, 0f)
        alphaAnimator.duration = 300
        alphaAnimator.start()
        alphaAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                detailsMarker.remove()
                markers.remove("marker_details")
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    /**
     * Top padding is the fixed size of paddingRes and bottom padding is the animator's current Int
     * value; left and right stay 0.
     */
    private fun animateMapPadding(paddingRes: Int, animator: ValueAnimator) {
        googleMap?.setPadding(
            0, resources.getDimensionPixelSize(paddingRes), 0,
            animator.animatedValue.toString().toInt()
        )
    }

    private fun bindClickListeners() {
        binding.storeDetailsLayout.favouriteButton.setOnClickListener { presenter.onFavouriteClicked() }
        binding.storeClosedLayout.favouriteButton.setOnClickListener { presenter.onFavouriteClicked() }
        binding.storeDetailsLayout.phoneView.setOnClickListener { presenter.onCallClicked() }
        binding.storeDetailsLayout.directionsButton.setOnClickAction { presenter.onDirectionsClicked() }
        binding.storeDetailsLayout.timesView.setOnClickListener { presenter.onOpeningTimesClick() }
        binding.storeDetailsLayout.commentsTextView.hide()
        // The refresh runs 1000 ms after the tap. A marker or list tap within that delay sets a
        // flag, and refreshMapCenter then only clears it.
        binding.refreshLocation.setOnClickListener {
            Handler(Looper.getMainLooper()).postDelayed({
                refreshMapCenter()
            }, 1000)
        }
    }

    /**
     * Each call hides the button and ends the initial-load phase. If a marker or list selection
     * happened since the last refresh, both flags are cleared and no search starts. Otherwise
     * pendingBoundsFit is set, so that the presenter's answer zooms to the point, and the
     * presenter searches around the current camera target.
     */
    private fun refreshMapCenter() {
        binding.refreshLocation.hide()
        binding.refreshLocation.disable()

        initialLoad = false
        if (markerClicked || storeSelected) {
            markerClicked = false
            storeSelected = false
            return
        }

        pendingBoundsFit = true
        // With no map this returns after pendingBoundsFit was set, so that flag stays on for the
        // next moveMapTo.
        val center = googleMap?.cameraPosition?.target ?: return
        val centerLongitude = googleMap?.cameraPosition?.target ?: return
        presenter.onRefreshLocation(
            center.latitude,
            centerLongitude.longitude
        )
    }

    /**
     * Rotates only the directions icon in the details sheet by the given number of degrees.
     */
    override fun setMarkerRotation(rotation: Float) {
        binding.storeDetailsLayout.directionsIcon.rotation = rotation
    }

    override fun hideComments() {
        binding.storeDetailsLayout.commentsTextView.hide()
        binding.storeDetailsLayout.dividerComments.hide()
        binding.storeClosedLayout.commentsTextView.hide()
    }

    override fun setGesturesEnabled(enabled: Boolean) {
        googleMap?.uiSettings?.setAllGesturesEnabled(enabled)
    }

    /**
     * After a refresh, the camera zooms to the given point at level 11. Otherwise, when any marker
     * exists, it fits the bounds of all markers. With no markers, it zooms to the point at level
     * 12 and, during the initial load, also offers the refresh button.
     */
    override fun moveMapTo(latitude: Double, longitude: Double) {
        if (pendingBoundsFit) {
            zoomToLocation(latitude, longitude, 11f)
            pendingBoundsFit = false
        } else {
            val boundsBuilder = LatLngBounds.Builder()
            markers.forEach { marker ->
                boundsBuilder.include(marker.value.position)
            }
            if (markers.size >= 1) {
                val bounds = boundsBuilder.build()
                val paddingWidth = resources.displayMetrics.widthPixels
                // The fit area is the full screen width and the screen height minus the list's
                // peek height; for example, a 2340 px screen with a 300 px peek gives a 2040 px
                // tall area, so markers are not placed under the collapsed list.
                val paddingHeight = (resources.displayMetrics.heightPixels - storeListSheetBehavior.peekHeight)
                // For stock checks only a 100 px padding is given and the map view's own size is
                // used; otherwise the explicit width and height above are used, with the same 100
                // px padding.
                val projections: CameraUpdate = if (isStockCheck) {
                    CameraUpdateFactory.newLatLngBounds(bounds, 100)
                } else {
                    CameraUpdateFactory.newLatLngBounds(bounds, paddingWidth, paddingHeight, 100)
                }
                val map = googleMap
                // The camera moves only when the map reports it has loaded. This call replaces the
                // fragment as the map-loaded callback, so later loads no longer reach onMapLoaded.
                map?.setOnMapLoadedCallback(GoogleMap.OnMapLoadedCallback {
                    map.animateCamera(projections)
                })
            } else {
                zoomToLocation(latitude, longitude, 12f)

                if (initialLoad) {
                    updateRefreshButtonVisibility()
                }
            }
        }
    }

    /**
     * With no map the request is ignored.
     */
    override fun zoomToLocation(latitude: Double, longitude: Double, zoomLevel: Float) {
        val position = LatLng(latitude, longitude)
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(position, zoomLevel))
    }

    override fun dialNumber(phoneNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
        startActivity(intent)
    }

    /**
     * MapView needs every lifecycle event forwarded to it; this method and the ones below pass
     * each event on after the fragment's own handling.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapLayout.mapView.onLowMemory()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapLayout.mapView.onDestroy()
        // Clears the companion flag so the next instance of this fragment does not start as if the
        // user had moved the camera.
        userMovedCamera = false
    }

    override fun onPause() {
        super.onPause()
        binding.mapLayout.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapLayout.mapView.onResume()
    }

    /**
     * The map view gets onStart with the fragment, whether or not getMapAsync has delivered a map.
     */
    override fun onStart() {
        super.onStart()
        binding.mapLayout.mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.mapLayout.mapView.onStop()
    }

    override fun onCloseRequested() {
        onBackRequested()
    }

    override fun setMarginsRes(@DimenRes toRes: Int, @DimenRes fromRes: Int, @DimenRes dimensionRes: Int) {
        // Runs only while the fragment is visible, otherwise the padding stays as it is. The
        // bottom padding animates over 300 ms from the pixel size of toRes to that of fromRes, and
        // the top padding is the size of dimensionRes. For example, 0 to 200 px raises the bottom
        // padding by 200 px.
        if (isVisible) {
            val animator = ValueAnimator.ofInt(
                resources.getDimensionPixelSize(toRes),
                resources.getDimensionPixelSize(fromRes)
            )
            animator.duration = 300
            animator.start()
            animator.addUpdateListener { animation ->
                animateMapPadding(dimensionRes, animation)
            }
        }
    }

    /**
     * Showing the button re-runs setupClickListeners to reattach its listener; hiding it clears
     * the listener, so taps on a hidden button do nothing.
     */
    override fun setFilterButtonVisible(isVisible: Boolean) {
        binding.filterButton.setEnabledState(isVisible)
        binding.filterButton.invalidate()
        if (isVisible) {
            setupClickListeners()
        } else {
            binding.filterButton.setSortFilterListener(null)
        }
    }

    /**
     * Fades the filter button itself in or out; it does not touch the filter overlay, which
     * setFilterEnabled controls.
     */
    override fun setBannerVisible(isVisible: Boolean) {
        if (isVisible) ViewAnimations.fadeIn(binding.filterButton)
        else ViewAnimations.fadeOut(binding.filterButton)
    }

    override fun setFilterEnabled(enabled: Boolean) {
        binding.filterOverlay.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    override fun setFilterCount(count: Int) {
        binding.filterButton.setFilterCount(count)
    }

    /**
     * The screen title goes into toolbarTitle and the toolbar is rebuilt; before
     * setupToolbarViewModel the title is only stored.
     */
    override fun showMessage(screenTitle: String) {
        toolbarTitle = screenTitle
        refreshToolbarViewModel()
    }

    override fun setToolbarShadow(isVisible: Boolean) {
        // Elevation is 4 dp converted to pixels; for example, a density of 2.75 gives 11 px.
        getMainBinding().toolbar.elevation = if (isVisible) 4 * resources.displayMetrics.density else 0f
    }

    override fun setAccessibilityFocus() {
        AccessibilityUtils.requestAccessibilityFocus(binding.storeDetailsLayout.accessibilityHeader)
    }

    override fun hideOpeningTimes() {
        binding.storeDetailsLayout.openingTimes.hide()
    }

    override fun showOpeningTimes() {
        binding.storeDetailsLayout.openingTimes.show()
    }

    /**
     * Builds a driving-directions URI from the coordinates, labelled with the store name and
     * address, and starts it only when some activity can resolve it; otherwise, or without a
     * context, nothing happens.
     */
    override fun showRadiusCircle(
        latitude: Double,
        longitude: Double,
        nameRes: Int,
        address: String,
    ) {
        val cordsString = "$latitude,$longitude"
        val nameString = " (${getString(nameRes)},$address)"
        val uri = "http://maps.google.com/maps?daddr=$cordsString" + nameString + "&travelmode=driving"
        val parsedUri = Uri.parse(uri)

        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = parsedUri

        context?.let {
            val packageManager = it.packageManager
            val activityInfo = packageManager?.let { manager -> intent.resolveActivity(manager) }
            if (activityInfo != null) {
                startActivity(intent)
            }
        }
    }

    /**
     * Both sheets are made hideable before being set to hidden, since showClosedStore leaves the
     * closed sheet non-hideable. The adapter is then redrawn and all comment views are hidden.
     */
    override fun hideStoreDetails() {
        storeDetailsSheetBehavior.isHideable = true
        storeClosedStoreSheetBehavior.isHideable = true
        storeDetailsSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        storeClosedStoreSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        storeAdapter?.notifyDataSetChanged()
        hideComments()
    }

    /**
     * The store title comes from the display-name resource for the ISO code and store type; the
     * share intent is shown through a chooser started from the fragment's context.
     */
    override fun shareStore(storeDetailsViewModel: StoreDetailsViewModel, address: String) {
        val storeTitle = resources.getString(
            StoreResourceMapper.getStoreDisplayNameRes(
                storeDetailsViewModel.isoCode,
                storeDetailsViewModel.storeType
            )
        )
        val subject = getString(R.string.sharing_storesubject_label)
        val body = getString(R.string.sharing_store_label, storeTitle, address)
        val sendIntent = ShareIntentHelper.createShareIntent(subject, body)
        requireContext().startActivity(
            Intent.createChooser(
                sendIntent,
                getString(R.string.sharing_storechooser_label)
            )
        )
    }

    override fun showFavouriteMessage(show: Boolean) {
        val tag = "favourite_store_message_id"
        // Clears any message already shown under the same tag first, so repeated favourite taps
        // replace the message instead of stacking them.
        toggleInfoMessage(tag, false)
        if (show) {
            showInfoMessage(
                tag,
                InfoMessageContainer.MessageType.INFO,
                getString(R.string.storelocatordetail_favouriteupdated_label),
                null,
                4000
            )
        } else {
            showInfoMessage(
                tag,
                InfoMessageContainer.MessageType.INFO,
                getString(R.string.favoritestore_removed_message_label),
                null,
                4000
            )
        }
    }

    override fun setFavoriteState(isSelected: Boolean, isClosed: Boolean) {
        // Returns early when detached, since every branch below needs getString and resources.
        if (context == null) return

        val activated: Int
        val asset: Int
        val description: Int
        if (isSelected) {
            activated = R.string.storelocatordetail_removefavourite_button
            asset = R.drawable.ic_star_selected
            description = R.string.storelocatordetail_removefavourite_button
        } else {
            asset = R.drawable.ic_star_unselected
            activated = R.string.storelocatordetail_addfavourite_button
            description = R.string.storelocatordetail_favourite_label
        }
        // An open store updates the details-sheet button. A closed store's button is enabled only
        // when it is already a favourite, so it can be removed but not added; an unselected closed
        // store gets the disabled star.
        if (!isClosed) {
            binding.storeDetailsLayout.favouriteButton.setIcon(asset)
            binding.storeDetailsLayout.favouriteButton.setText(getString(activated))
            binding.storeDetailsLayout.favouriteButton.contentDescription = getString(description)
            binding.storeDetailsLayout.favouriteButton.isPressed = false
        } else {
            if (isSelected) {
                binding.storeClosedLayout.favouriteButton.enable()
                binding.storeClosedLayout.favouriteButton.setIcon(asset)
            } else {
                binding.storeClosedLayout.favouriteButton.disable()
                binding.storeClosedLayout.favouriteButton.setIcon(R.drawable.ic_star_disabled)
            }
            binding.storeClosedLayout.favouriteButton.setText(getString(activated))
            binding.storeClosedLayout.favouriteButton.contentDescription = getString(description)
        }
    }

    override fun setToolbarVisible(isVisible: Boolean) {
        // true resets the title to an empty one and rebuilds the toolbar; false changes nothing.
        if (isVisible) showMessage("")
    }

    override fun setStoreListVisible(isListVisible: Boolean) {
        // A visible list is made non-hideable so it cannot be swiped away; a hidden list is made
        // hideable so the STATE_HIDDEN below can apply.
        storeListSheetBehavior.isHideable = !isListVisible
        binding.storeListLayout.storeListSheet.visibility =
            if (isListVisible) View.VISIBLE else View.GONE

        binding.refreshLocation.hide()
        userMovedCamera = false
        // The peek height defaults to the minimised size. A stock check whose adapter already
        // holds more than one row uses the taller size and sets tallList, so one row keeps the
        // minimised height.
        var sheetHeight = resources.getDimension(R.dimen.view_stores_list_minimized_height).toInt()
        binding.tallList = false

        if (isStockCheck) {
            val adapter = storeAdapter
            if (adapter != null && adapter.itemCount > 1) {
                sheetHeight = resources.getDimension(R.dimen.two_seventy_dp).toInt()
                binding.tallList = true
            }
        }
        // When shown, the list gets the chosen peek height, the content state is rendered,
        // location is enabled and the list scrolls back to the last tapped row; when hidden, the
        // details sheet is hidden as well.
        if (isListVisible) {
            storeListSheetBehavior.peekHeight = sheetHeight
            renderState(BasePresenter.ContentState.CONTENT)
            setLocationEnabled(true)
            if (listPosition != 0) {
                binding.storeListLayout.storesList.smoothScrollToPosition(listPosition)
            }
        } else {
            storeListSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            storeDetailsSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun openProductDetails(productCode: String) {
        // Only acts while the fragment is added. The hosting activity is finished and its
        // transition replaced with the fade and slide animations before the product page is opened
        // with a delay.
        if (isAdded) {
            requireActivity().finish()
            PermissionUtils.overrideActivityTransition(requireActivity(), Activity.OVERRIDE_TRANSITION_OPEN,
                R.anim.fade_in, R.anim.slide_down_out)
            openFragmentWithDelay(
                ProductDetailsFragment.newInstance(productCode), "ProductDetailsPageFragment", false
            )
        }
    }

    override fun showStockUnavailable(productId: String) {
        val activity = activity
        // The dialog is skipped when the activity is gone or finishing; its action button opens
        // the product's details page.
        if (activity != null && !activity.isFinishing) {
            DialogFactory.createOfflineErrorActionDialog(requireActivity(),
                getString(R.string.storelocator_stockinfounavailable_title_label),
                getString(R.string.storelocator_stockinfounavailable_description_label),
                getString(R.string.storelocator_stockinfounavailable_button)
            ) { openProductDetails(productId) }.show()
        }
    }

    override fun fadeOutDetailsMarkerDelayed() {
        // A 300 ms delay followed by the 300 ms fade means the details marker leaves the map about
        // 600 ms after this call.
        Handler(Looper.getMainLooper()).postDelayed(this::fadeOutDetailsMarker, 300)
    }

    override fun setFavouriteVisible(enabled: Boolean) {
        // Regional stores always hide all four favourite views, whatever `enabled` says.
        if (!isRegional && enabled) {
            binding.storeDetailsLayout.favouriteButton.show()
            binding.storeDetailsLayout.favouriteInfo.show()
            binding.storeClosedLayout.favouriteButton.show()
            binding.storeClosedLayout.favouriteInfo.show()
        } else {
            binding.storeDetailsLayout.favouriteButton.hide()
            binding.storeDetailsLayout.favouriteInfo.hide()
            binding.storeClosedLayout.favouriteButton.hide()
            binding.storeClosedLayout.favouriteInfo.hide()
        }
    }

    override fun showStoreDetails(storeDetailsViewModel: StoreDetailsViewModel) {
        val storeTitle = getString(
            StoreResourceMapper.getStoreDisplayNameRes(
                storeDetailsViewModel.isoCode,
                storeDetailsViewModel.storeType
            )
        )
        // With accessibility enabled the sheet opens fully so its content can be reached;
        // otherwise it opens collapsed.
        if (AccessibilityUtils.isAccessibilityEnabled(context)) {
            storeDetailsSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            storeDetailsSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        var address = ""
        var city = ""
        var postalCode = ""

        // With no address, the address, postal code and city parts stay empty strings in the
        // formatted lines.
        if (storeDetailsViewModel.address != null) {
            address = storeDetailsViewModel.address?.street.toString()
            city = storeDetailsViewModel.address?.city.toString()
            postalCode = storeDetailsViewModel.address?.postalCode.toString()
        }

        val addressLine = String.format(
            getString(R.string.storelocator_address_format), storeTitle, address
        )

        val storeAddress2 = String.format(
            getString(R.string.storelocator_postal_code_format), postalCode, city
        )

        binding.storeDetailsLayout.address.text = addressLine
        binding.storeDetailsLayout.postalCode.text = storeAddress2

        // Called with the store's closed flag, so for a closed store it updates the closed-sheet
        // button rather than this sheet's.
        setFavoriteState(storeDetailsViewModel.isFavourite, storeDetailsViewModel.isStoreClosed)
        binding.storeDetailsLayout.setViewModel(storeDetailsViewModel)
        binding.storeDetailsLayout.serviceItems.addItems(
            101,
            storeDetailsViewModel.services,
            R.layout.view_store_service_item
        )

        binding.storeDetailsLayout.openingTimes.addItems(
            65, storeDetailsViewModel.openingTimes,
            R.layout.view_store_opening_time_item
        )

        binding.refreshLocation.hide()

        // The closure text is set when present, but the closure views and dividers are hidden in
        // the details sheet in every case.
        if (!TextUtils.isEmpty(storeDetailsViewModel.closureMessage)) {
            binding.storeDetailsLayout.closureMessageText.text = storeDetailsViewModel.closureMessage
        }
        binding.storeDetailsLayout.closureMessageViewgroup.hide()
        binding.storeDetailsLayout.divider1CloseShopAlert.hide()
        binding.storeDetailsLayout.divider2CloseShopAlert.hide()
        binding.storeDetailsLayout.icAlert.hide()
        binding.storeDetailsLayout.shopCloseDate.hide()
        binding.storeDetailsLayout.stockInfo.root.visibility =
            if (isStockCheck) View.VISIBLE else View.GONE
    }

    /**
     * A stock store gets the selected pin, any other the deselected pin. The marker is added
     * invisible at alpha 0 under "marker_details", fades to 1 over 300 ms, and becomes visible
     * only when the fade ends.
     */
    override fun showDetailsMarker(
        isStock: Boolean,
        latitude: Double,
        longitude: Double,
        isoCode: String,
        storeType: String,
    ) {
        // Without a map there is no details marker to show.
        val googleMap = googleMap ?: return
        val selectedPin =
            if (isStock) createSelectedMarkerBitmap(isoCode, storeType) else createDeselectedMarkerBitmap(
                isoCode,
                storeType
            )
        val markerOptions = MarkerOptions().position(LatLng(latitude, longitude))
            .snippet("marker_details").alpha(0f).icon(BitmapDescriptorFactory.fromBitmap(selectedPin))
        // If the map gives no marker, the previous details marker is reused.
        detailsMarker = googleMap.addMarker(markerOptions) ?: detailsMarker

        detailsMarker.isVisible = false
        markers["marker_details"] = detailsMarker
        val alphaAnimator = ObjectAnimator.ofFloat(detailsMarker, "alpha", 0.0f, 1.0f)
        alphaAnimator.duration = 300
        alphaAnimator.start()
        alphaAnimator.addListener(object : AnimatorAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                detailsMarker.isVisible = true
            }
        })
    }

    override fun showFilters(filter: CheckboxFacet) {
        // The facet is copied with a localised screen title and the same code and items. For stock
        // checks the presenter opens the filter with the in-stock label; otherwise the subfilter
        // activity is launched and its result comes back through filterLauncher.
        val titled = CheckboxFacet(filter.code, getString(R.string.storelocator_filterscreentitle_label), filter.getItems())
        if (isStockCheck) {
            presenter.openStockFilter(getString(R.string.storelocator_filteroption_instock_text), titled)
        } else {
            filterLauncher.launch(CheckboxSubfilterActivity.createIntent(requireContext(), titled))
        }
    }

    override fun showItems(stores: List<StoreListItemViewModel>) {
        // The first call creates the adapter, passing the product name only for stock checks.
        // Later calls reuse it, lifting any layout suppression left by a collapsed sheet first,
        // since a suppressed RecyclerView would hold back the new rows.
        if (storeAdapter == null) {
            storeAdapter = StoreListAdapter(stores, this, isStockCheck, if (isStockCheck) productName else "", productImageUrl)
            binding.storeListLayout.storesList.adapter = storeAdapter
        } else {
            if (binding.storeListLayout.storesList.isLayoutSuppressed) {
                binding.storeListLayout.storesList.suppressLayout(false)
            }
            storeAdapter?.setStores(stores)
            storeAdapter?.setProductName(if (isStockCheck) productName else "")
        }
    }

    override fun showNoStoresState(showWarning: Boolean, hasExtendedFacets: Boolean) {
        // With extended facets, a stock check gets the no-availability text and any other search
        // gets the filter text; without them, the generic no-results text is used.
        val description: Int = if (hasExtendedFacets) {
            if (isStockCheck) R.string.storelocator_noavailabilitystore_text else R.string.storelocator_noresultsfilterdescription_label
        } else {
            0
        }

        if (hasExtendedFacets) {
            binding.noStoresLayout.description.text = getString(description)
        } else {
            binding.noStoresLayout.description.text =
                getString(R.string.storelocator_noresultsdescription_label)
        }
        // The sheet is expanded only when a warning is to be shown; its drag callback keeps it
        // expanded until this hides it.
        noStoresSheetBehavior.state =
            if (showWarning) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_HIDDEN
    }

    override fun showClosedStore(storeDetailsViewModel: StoreDetailsViewModel) {
        // With accessibility enabled, the closed sheet opens fully and the details sheet is
        // collapsed; otherwise only the closed sheet opens, collapsed.
        if (AccessibilityUtils.isAccessibilityEnabled(context)) {
            storeClosedStoreSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            storeDetailsSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            storeClosedStoreSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        binding.storeClosedLayout.setViewModel(storeDetailsViewModel)
        // The closure message replaces the distance line, prefixed with a bullet and a space.
        if (!TextUtils.isEmpty(storeDetailsViewModel.closureMessage)) {
            binding.storeClosedLayout.distanceText.text =
                String.format("%s %s", "\u2022", storeDetailsViewModel.closureMessage)
        }
        setFavoriteState(storeDetailsViewModel.isFavourite, storeDetailsViewModel.isStoreClosed)
        // The closed sheet cannot be swiped away after this; hideStoreDetails makes it hideable
        // again before hiding it.
        storeClosedStoreSheetBehavior.isHideable = false
        val storeDisplayNameRes = getString(
            StoreResourceMapper.getStoreDisplayNameRes(storeDetailsViewModel.isoCode, storeDetailsViewModel.storeType)
        )

        var address: String? = ""
        var city: String? = ""
        var postalCode: String? = ""

        val storeAddress = storeDetailsViewModel.address
        if (storeAddress != null) {
            address = storeAddress.street
            city = storeAddress.city
            postalCode = storeAddress.postalCode
        }

        val addressOne = String.format(getString(R.string.storelocator_address_format), storeDisplayNameRes, address)
        val addressTwo = String.format(getString(R.string.storelocator_postal_code_format), postalCode, city)

        binding.storeClosedLayout.addressLine1.text = addressOne
        binding.storeClosedLayout.addressLine2.text = addressTwo
    }

    override fun showErrorDialog() {
        val activity = activity
        if (activity != null) {
            DialogFactory.createSharingDialog(
                activity
            ) { presenter.onRetryClick() }.show()
        }
    }

    override fun clearMarkers() {
        // The map and the map of entries are cleared together, so no entry outlives its marker;
        // the detailsMarker field still points to the cleared marker.
        googleMap?.clear()
        markers.clear()
    }

    override fun setPhoneVisible(isVisible: Boolean, phoneNumber: String) {
        // The phone row needs both the flag and a non-empty number; otherwise all four phone views
        // are hidden.
        if (isVisible && phoneNumber.isNotEmpty()) {
            binding.storeDetailsLayout.storePhoneNumber.show()
            binding.storeDetailsLayout.icPhone.show()
            binding.storeDetailsLayout.divider4.show()
            binding.storeDetailsLayout.phoneView.show()
        } else {
            binding.storeDetailsLayout.storePhoneNumber.hide()
            binding.storeDetailsLayout.icPhone.hide()
            binding.storeDetailsLayout.divider4.hide()
            binding.storeDetailsLayout.phoneView.hide()
        }
    }

    override fun setDetailComment(comment: String) {
        // A blank comment, such as one made only of spaces, leaves the views as they were, hidden
        // unless an earlier comment showed them.
        if (comment.trim().isNotEmpty()) {
            binding.storeDetailsLayout.commentsTextView.show()
            binding.storeDetailsLayout.dividerComments.show()
            binding.storeDetailsLayout.commentsTextView.text = comment
        }
    }

    override fun setStoreComment(comment: String) {
        // Same rule as setDetailComment, for the closed-store sheet, which has no comment divider.
        if (comment.trim().isNotEmpty()) {
            binding.storeClosedLayout.commentsTextView.show()
            binding.storeClosedLayout.commentsTextView.text = comment
        }
    }
}
