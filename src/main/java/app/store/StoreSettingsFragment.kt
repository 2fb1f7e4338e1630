/*
 * Runs the favourite-store settings screen: it shows one store in either a primary details layout
 * or a secondary layout, or a full-screen state for "no store set" or a server error, and forwards
 * taps to the injected presenter. The presenter drives the screen through the StoreSettingsView
 * methods here, such as showStore, updateFavouriteButton, setPhoneVisible and the comment setters.
 * The only state the fragment keeps itself is storeSearchOffered, which the two state screens set
 * and onStateRetry reads to decide what the state button does. The order is fixed: onAttach
 * injects the presenter, bindBinding stores the binding, onViewBound builds the toolbar and layout
 * animation, and onStart asks the presenter to load.
 */
package app.store

import android.animation.LayoutTransition
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import analytics2.ButtonEvents
import app.databinding.StoreSettingsBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AccessibilityUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogFactory
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ShareIntentHelper
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StoreResourceMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.disable
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.enable
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.setOnClickAction
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ScreenStateViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel
import de.lorbevik.business.android.aldi_hu.R
import app.listeners.LayoutTransitionListenerAdapter
import base.BaseFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.view.accessibility.AccessibilityEvent
import storeviewmodel.StoreDetailsViewModel
import javax.inject.Inject

/**
 * Acts both as the view that the presenter calls into and as the target of the settings callbacks;
 * BaseFragment hands over the binding through bindBinding.
 */
class StoreSettingsFragment : BaseFragment<StoreSettingsBinding>(),
    StoreSettingsView, StoreSettingsCallbacks {

    companion object {
        /**
         * Takes no arguments, because all data is loaded through the presenter once the fragment
         * starts.
         */
        fun create(): StoreSettingsFragment {
            return StoreSettingsFragment()
        }
    }

    /**
     * Filled in onAttach. Reading presenter before the first attach throws, since the property is
     * lateinit.
     */
    @Inject
    lateinit var storePresenter: StoreDetailsPresenter

    /** The presenter is injected through the fragment component on the first attach. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Skipping injection once the field is set keeps the same presenter instance if this
        // fragment is detached and attached again.
        if (!this::storePresenter.isInitialized) {
            (FragmentComponentManager(this).generatedComponent() as StoreSettingsFragmentInjector).inject(this)
        }
    }

    /**
     * Exposes the injected presenter to BaseFragment under its generic presenter property.
     */
    override val presenter: StoreDetailsPresenter
        get() = storePresenter

    /**
     * Registered as the toolbar's action handler in setupClickListeners. Only the right icon, the
     * share icon built in onViewBound, is overridden here.
     */
    inner class PresenterAction : ToolbarActions() {

        override fun onRightIconClicked() {
            presenter.hideLoadingView()
        }
    }

    /**
     * Assigned in bindBinding; every view method below dereferences it, so none may run before
     * binding.
     */
    private lateinit var binding: StoreSettingsBinding
    private lateinit var toolbarViewModel: ToolbarViewModel
    /** True while the state shown is the no-store one, whose button searches a store. */
    private var storeSearchOffered = false

    /**
     * Sets up the static parts of the screen once per view. Comments start hidden so that they
     * appear only when a show method supplies non-blank text.
     */
    override fun onViewBound() {
        super.onViewBound()

        val favoriteStore = getString(R.string.favoritestore_title_label)

        toolbarViewModel = ToolbarViewModel.builder()
            .title(favoriteStore)
            .backgroundColor(R.color.white)
            .leftIcon(R.drawable.ic_arrow_left, getString(R.string.accessibility_back_button))
            .rightIcon(R.drawable.share_alt_more, getString(R.string.accessibility_share_button), false)
            .build()

        setupToolbar(toolbarViewModel)
        binding.storeDetails.swipeableIcon.hide()
        binding.storeDetails.detailsContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))

        // The transition animates openingTimesLayout when the opening-times list is shown or
        // removed by setOpeningTimesExpanded.
        val transition = LayoutTransition()
        // With DISAPPEARING disabled, collapsing the list removes it at once; only appearing and
        // layout-change animations run.
        transition.disableTransitionType(LayoutTransition.DISAPPEARING)
        transition.addTransitionListener(object : LayoutTransitionListenerAdapter() {
            override fun endTransition(transition: LayoutTransition, container: ViewGroup, view: View, transitionType: Int) {
                // Runs at the end of every transition on the container, so after the list expands
                // a screen reader is moved onto the opening-times list instead of staying on the
                // row that was tapped.
                binding.storeDetails.openingTimes.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
        })

        binding.storeDetails.openingTimesLayout.layoutTransition = transition
        hideComments()
        binding.setDirectionsText(getString(R.string.storelocatordetail_directions_button))
    }

    override fun setMessageSeen(messageId: String, locationIsDetermined: Boolean) {
        ButtonEvents.INSTANCE.trackDefaultStore(messageId, locationIsDetermined)
    }

    /**
     * Both favourite buttons, on the primary and the secondary layout, end in the same presenter
     * call. The phone number text has its own listener that dials directly, without going through
     * the presenter.
     */
    override fun setupClickListeners() {
        super.setupClickListeners()
        binding.storeDetails.favouriteButton.setOnClickListener { this.onFavouriteClick(it) }
        binding.secondaryStore.favouriteButton.setOnClickListener { this.onFavouriteButtonClick(it) }
        binding.storeDetails.phoneView.setOnClickListener { this.onPhoneViewClick(it) }
        binding.storeDetails.directionsButton.setOnClickAction {
            this.onDirectionsClick()
        }
        binding.storeDetails.openingTimesLayout.setOnClickListener { this.onOpeningTimesClick(it) }
        setToolbarActions(PresenterAction())
        binding.storeDetails.storePhoneNumber.setOnClickListener {
            this.dialStorePhone(it)
        }
    }

    /**
     * Rotating the arrow 180 degrees points it the other way while expanded. GONE, unlike
     * INVISIBLE, removes the list from layout, which triggers the container's layout transition.
     */
    override fun setOpeningTimesExpanded(isExpanded: Boolean) {
        binding.storeDetails.openingTimesArrow.rotation = if (isExpanded) 180f else 0f
        binding.storeDetails.openingTimes.visibility = if (isExpanded) View.VISIBLE else View.GONE
    }

    override fun showSetStoreDialog() {
        // Set before binding so that onStateRetry sends this state's action button to the store
        // search instead of reloading.
        storeSearchOffered = true
        ScreenStateViewModel.builder()
            .icon(R.drawable.ic_circle_location)
            .title(getString(R.string.favoritestore_setstore_label))
            .description(getString(R.string.favoritestore_storedescription_label))
            .actionButton(getString(R.string.favoritestore_searchstore_button))
            .build()
            .let {
                bindViewModel(it)
            }
    }

    override fun openMaps(latitude: Double, longitude: Double, name: String, address: String) {
        // Builds a driving-directions URL with the destination as "lat,lng (name,address)". For
        // example, 48.2 and 16.37 give "48.2,16.37".
        val uri = Uri.parse(
            String.format(
                "http://maps.google.com/maps?daddr=%s,%s (%s,%s)&travelmode=driving",
                latitude.toString(),
                longitude.toString(),
                name,
                address
            )
        )
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = uri
        }

        // Stays null when the fragment is detached or no installed app can handle the URL. In both
        // cases nothing is started, which avoids ActivityNotFoundException.
        val handler = context?.packageManager?.let {
            intent.resolveActivity(it)
        }

        if (handler != null) startActivity(intent)
    }

    override fun shareStore(name: String, address: String) {
        val subject = getString(R.string.sharing_storesubject_label)
        val text = getString(R.string.sharing_store_label, name, address)
        val shareIntent = ShareIntentHelper.createShareIntent(
            subject,
            text
        )
        // A chooser lets the user pick the target app each time, with the localized chooser title.
        requireActivity().startActivity(Intent.createChooser(shareIntent, getString(R.string.sharing_storechooser_label)))
    }

    override fun showCommentWithDivider(comment: String) {
        // A blank or whitespace-only comment, such as "  ", changes nothing, so the comment and
        // divider keep their earlier state. That state is hidden unless an earlier call showed
        // them.
        if (comment.trim().isNotEmpty()) {
            binding.storeDetails.commentsTextView.show()
            binding.storeDetails.dividerComments.show()
            binding.storeDetails.commentsTextView.text = comment
        }
    }

    /**
     * Secondary-layout counterpart of showCommentWithDivider. That layout has no comment divider,
     * and a blank comment likewise leaves the view as it was.
     */
    override fun setCommentText(comment: String) {
        if (comment.trim().isNotEmpty()) {
            binding.secondaryStore.commentsTextView.show()
            binding.secondaryStore.commentsTextView.text = comment
        }
    }

    private fun hideComments() {
        binding.storeDetails.commentsTextView.hide()
        binding.storeDetails.dividerComments.hide()
        binding.secondaryStore.commentsTextView.hide()
    }

    override fun stopPresenter() {
        presenter.retryLast()
    }

    override fun resumePresenter() {
        presenter.refreshImages()
    }

    override fun dialPhone(phoneNumber: String) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phoneNumber}")))
    }

    private fun onFavouriteClick(view: View) {
        presenter.favoriteStore()
    }

    /**
     * Handles the secondary layout's button. It is disabled there unless the store is already a
     * favourite (see updateFavouriteButton).
     */
    private fun onFavouriteButtonClick(view: View) {
        presenter.favoriteStore()
    }

    private fun onPhoneViewClick(view: View) {
        presenter.showStoreInfoClicked()
    }

    private fun onDirectionsClick() {
        presenter.onFavoriteClicked()
    }

    private fun onOpeningTimesClick(view: View) {
        presenter.toggleFavorite()
    }

    /** The no-store state's "Search store" button (its state button) opens the store search. */
    override fun onStateRetry() {
        // Any other state, which here means the server-error screen, reloads the settings through
        // the presenter.
        if (storeSearchOffered) openStoreSearch() else presenter.showStoreSettings()
    }

    override fun openStoreSearch() {
        // Opens the generic search screen limited to ContentType.STORE.
        val fragment = PerformSearchFragment.newInstance(ContentType.STORE, false, "", false, null, false, "", false, "")

        openFragmentWithDelay(fragment, "PerformSearchFragment", true)
    }

    /**
     * Both branches post under the same message id and duration; only the text differs, for added
     * or removed.
     */
    override fun showFavouriteUpdated(isFavourite: Boolean) {
        if (isFavourite) {
            val message = getString(R.string.storelocatordetail_favouriteupdated_label)

            showInfoMessage("favourite_store_settings_message_id", InfoMessageContainer.MessageType.INFO, message, null, 4000)
        } else {
            val message = getString(R.string.favoritestore_removed_message_label)

            showInfoMessage("favourite_store_settings_message_id", InfoMessageContainer.MessageType.INFO, message, null, 4000)
        }
    }

    override fun showStore(store: StoreDetailsViewModel) {
        // The favourite button is updated first, for the layout this store will use.
        updateFavouriteButton(store.isFavourite, store.isSecondary)

        // Exactly one of the two layouts stays visible. The service and opening-time lists are
        // filled only on the primary path.
        if (store.isSecondary) {
            binding.storeDetails.root.hide()
            binding.secondaryStore.root.show()
            binding.secondaryStore.setViewModel(store)
            // Same non-blank rule as setCommentText: an empty or null comment leaves the view
            // hidden, or as it was before.
            if (store.comment?.trim()?.isNotEmpty() == true) {
                binding.secondaryStore.commentsTextView.show()
                binding.secondaryStore.commentsTextView.text = store.comment
            }
        } else {
            binding.secondaryStore.root.hide()
            binding.storeDetails.root.show()
            binding.storeDetails.setViewModel(store)
            // 101 and 65 are the item layouts' binding variable ids
            binding.storeDetails.servicesList.addItems(101, store.services, R.layout.view_store_service_item)
            binding.storeDetails.openingTimes.addItems(65, store.openingTimes, R.layout.view_store_opening_time_item)
        }

        // The name shown comes from a string resource chosen by display-name type and variant, not
        // from a name on the store.
        val storeName = getString(StoreResourceMapper.getStoreDisplayNameRes(store.displayNameType, store.displayNameVariant))
        val storeAddress = store.address
        val address = storeAddress?.street
        // Despite its name, this holds only the postal code; the city is read separately just
        // below.
        val postCodeAndCity = storeAddress?.postalCode

        val cityName = storeAddress?.city

        val storeAddressFormat = getString(R.string.storelocator_address_format)
        val postCodeAndCityFormat = getString(R.string.storelocator_postal_code_format)


        // With a null address, the street, postal code and city are all null, and String.format
        // writes them as the text "null". These primary-layout texts are also written when the
        // secondary layout is shown.
        val formattedAddress = String.format(storeAddressFormat, storeName, address)
        val formattedPostCodeAndCity = String.format(postCodeAndCityFormat, postCodeAndCity, cityName)

        binding.storeDetails.storeAddress.text = formattedAddress
        binding.storeDetails.storePostalCode.text = formattedPostCodeAndCity

        // With no services, the header, its divider and the empty list are all hidden, so no empty
        // section is left behind.
        if (store.services.isEmpty()) {
            binding.storeDetails.servicesHeader.hide()
            binding.storeDetails.divider5.hide()
            binding.storeDetails.servicesList.hide()
        } else {
            binding.storeDetails.servicesHeader.show()
            binding.storeDetails.divider5.show()
            binding.storeDetails.servicesList.show()
        }
    }

    override fun showConfirmDialog() {
        // The check guards requireActivity, which would throw if the fragment were detached when
        // the presenter calls this.
        if (activity != null) {
            DialogFactory.createSharingDialog(requireActivity()) {
                onDialogConfirmed()
            }.show()
        }
    }

    private fun onDialogConfirmed() {
        presenter.showStoreNameClicked()
    }

    override fun showServerError() {
        // Cleared so that the state's retry button reloads the settings instead of opening the
        // search.
        storeSearchOffered = false
        val viewModel = ScreenStateViewModel.builder()
            .icon(R.drawable.ic_purple_alert)
            .title(getString(R.string.servererror_title_label))
            .description(getString(R.string.servererror_description_label))
            .retryButton(getString(R.string.servererror_tryagain_button))
            .build()
        bindViewModel(viewModel)
    }

    override fun getLayoutResId() = R.layout.fragment_settings_store

    override fun bindBinding(binding: StoreSettingsBinding) {
        this.binding = binding
    }

    /**
     * Runs on every start, so the store is loaded again each time the fragment becomes started,
     * not only the first time.
     */
    override fun onStart() {
        super.onStart()
        presenter.showStoreSettings()
    }

    override fun updateFavouriteButton(isFavourite: Boolean, isSecondary: Boolean) {
        // Detached fragments skip the update, because getString needs a context.
        if (context == null) return
        val drawableResource: Int
        val labelResource: Int
        val contentDescriptionResource: Int
        // Favourite stores get the "remove" label and description. Other stores get the "add"
        // label but a different description string.
        if (isFavourite) {
            labelResource = R.string.storelocatordetail_removefavourite_button
            drawableResource = R.drawable.ic_star_selected
            contentDescriptionResource = R.string.storelocatordetail_removefavourite_button
        } else {
            drawableResource = R.drawable.ic_star_unselected
            labelResource = R.string.storelocatordetail_addfavourite_button
            contentDescriptionResource = R.string.storelocatordetail_favourite_label
        }

        if (!isSecondary) {
            binding.storeDetails.favouriteButton.setIcon(drawableResource)
            binding.storeDetails.favouriteButton.setText(getString(labelResource))
            binding.storeDetails.favouriteButton.contentDescription = getString(contentDescriptionResource)
        } else {
            // On the secondary layout the button works only for removing: a non-favourite store
            // gets a disabled button and a disabled-star icon instead of the unselected one.
            if (isFavourite) {
                binding.secondaryStore.favouriteButton.enable()
                binding.secondaryStore.favouriteButton.setIcon(drawableResource)
            } else {
                binding.secondaryStore.favouriteButton.disable()
                binding.secondaryStore.favouriteButton.setIcon(R.drawable.ic_star_disabled)
            }
            binding.secondaryStore.favouriteButton.setText(getString(labelResource))
            binding.secondaryStore.favouriteButton.contentDescription = getString(contentDescriptionResource)
        }
    }

    override fun setPhoneVisible(isVisible: Boolean, phoneNumber: String) {
        // The phone row is shown only when the flag is set and the number is non-empty; for
        // example, (true, "") hides all four views.
        if (isVisible && phoneNumber.isNotEmpty()) {
            binding.storeDetails.storePhoneNumber.show()
            binding.storeDetails.icPhone.show()
            binding.storeDetails.phoneView.show()
            binding.storeDetails.divider4.show()
        } else {
            binding.storeDetails.storePhoneNumber.hide()
            binding.storeDetails.icPhone.hide()
            binding.storeDetails.phoneView.hide()
            binding.storeDetails.divider4.hide()
        }
    }

    private fun dialStorePhone(view: View) {
        val intent = Intent(Intent.ACTION_DIAL)
        // The number is taken from the text currently displayed in storePhoneNumber, so it dials
        // whatever setViewModel or the presenter last put there.
        val phoneString = "tel:${binding.storeDetails.storePhoneNumber.text}"
        intent.data = Uri.parse(phoneString)
        startActivity(intent)
    }
}
