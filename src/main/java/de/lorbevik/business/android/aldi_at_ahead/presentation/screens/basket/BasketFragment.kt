/*
 * Drives the basket screen as the passive view of an injected presenter: it renders the product
 * list, the footer total and the header, and turns user actions into presenter calls. Adapter
 * callbacks for taps, steppers and typed quantities, left swipes caught by an ItemTouchHelper, and
 * the checkout button all go to the presenter. The presenter answers through view methods that
 * update single rows by position, show or hide keyed warnings, open dialogs or activities, and
 * send analytics events. Three activity-result launchers return login state, guest email and
 * checkout outcome to the presenter. initViewFlipper builds the swipe layout that updateHeader
 * later uses, so it must run first, and the keyboard layout listener is added in onResume and
 * removed in onPause.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

import android.app.Activity
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.basket.BasketProductViewModel
import app.basket.BasketViewModel
import app.databinding.BasketBinding
import app.product.model.OfferDetail
import app.product.model.ProductDetail
import analytics2.AnalyticsTracker
import analytics2.ProductEventTracker
import swipe.SwipeToRemoveLayout
import touch.SwipeCallback
import de.lorbevik.business.android.aldi_hu.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.checkout.requestemail.CheckoutRequestEmailActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsFragment as ProductDetailsPageFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageViewerActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.checkout.CheckoutWebViewActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WindowUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.setOnClickAction
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogFactory
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationScreen
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ScreenStateViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.WebLinkUtils
import javax.inject.Inject

class BasketFragment : BasketHiltFragment<BasketBinding>(), BasketView, BasketItemsView {

    /**
     * Injected after construction, so several lifecycle hooks below check isInitialized before
     * using it; reading it earlier throws UninitializedPropertyAccessException.
     */
    @Inject public override lateinit var presenter: BasketPresenter

    /**
     * Created in initViewFlipper, added to the root's ViewTreeObserver in onResume and removed in
     * onPause, so each resume adds it once and each pause removes it.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Assigned in initViewFlipper and shared by the SwipeCallback and updateHeader; updateHeader
     * throws if it runs before initViewFlipper has set this field.
     */
    lateinit var swipeToRemoveLayout: SwipeToRemoveLayout

    // A variant index of -1 addresses the product itself rather than one of its variants
    private val basketAdapter: BasketProductAdapter by lazy {
        // Built on first access, which is normally when initViewFlipper attaches it to the
        // RecyclerView; the presenter is only read when a callback fires.
        BasketProductAdapter(object : BasketProductAdapter.BasketProductListener {
            override fun onItemClicked(productIndex: Int, productVariantIndex: Int) {
                presenter.onItemSelected(productIndex, productVariantIndex)
            }

            // A variant's remove action goes to presenter.onEnergyLabelClicked with both indices;
            // onRemoveClick below goes to the same presenter method with -1.
            override fun onRemoveClicked(productIndex: Int, productVariantIndex: Int) {
                presenter.onEnergyLabelClicked(productIndex, productVariantIndex)
            }

            override fun onQuantityStepped(
                productIndex: Int,
                productVariantIndex: Int,
                isIncrement: Boolean,
            ) {
                presenter.onQuantityStepped(productIndex, productVariantIndex, isIncrement)
            }

            // A typed variant quantity goes to presenter.onVariantSelected along with its validity
            // and whether the input was submitted, for example (2, 1, true, 5, true).
            override fun onQuantityEdited(
                productIndex: Int,
                productVariantIndex: Int,
                isValid: Boolean,
                quantity: Int,
                isSubmit: Boolean,
            ) {
                presenter.onVariantSelected(productIndex, productVariantIndex, isValid, quantity, isSubmit)
            }

            // Focus on a variant row is passed to presenter.onItemSwiped, the same presenter
            // method the left swipe in onItemMoved uses.
            override fun onProductFocused(productIndex: Int, productVariantIndex: Int) {
                presenter.onItemSwiped(productIndex, productVariantIndex)
            }

            // Losing focus reports the current, possibly invalid quantity to
            // presenter.onQuantityChanged without a submit flag.
            override fun onFocusChanged(
                productIndex: Int,
                productVariantIndex: Int,
                isValid: Boolean,
                quantity: Int,
            ) {
                presenter.onQuantityChanged(productIndex, productVariantIndex, isValid, quantity)
            }

            override fun onProductClick(productIndex: Int) {
                presenter.onItemSelected(productIndex, -1)
            }

            override fun onRemoveClick(productIndex: Int) {
                presenter.onEnergyLabelClicked(productIndex, -1)
            }

            override fun onStepperClick(productIndex: Int, isIncrement: Boolean) {
                presenter.onQuantityStepped(productIndex, -1, isIncrement)
            }

            override fun onStepperInput(productIndex: Int, isValid: Boolean, quantity: Int) {
                presenter.onQuantityChanged(productIndex, -1, isValid, quantity)
            }

            override fun onQuantityEntered(productIndex: Int, isValid: Boolean, quantity: Int, isSubmit: Boolean) {
                presenter.onVariantSelected(productIndex, -1, isValid, quantity, isSubmit)
            }
        })
    }

    private lateinit var binding: BasketBinding

    /**
     * Launchers are declared as property initializers, so they are registered before the fragment
     * is created, as the Activity Result API requires. The result is ignored unless data is
     * present and the code is RESULT_OK; a missing extra counts as not logged in.
     */
    private val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.let { intent ->
            if (result.resultCode == Activity.RESULT_OK) {
                val loggedIn = intent.getBooleanExtra("result_logged_in", false)
                presenter.onAuthStateChanged(loggedIn)
            }
        }
    }

    /**
     * Receives the result of showDeliveryInfo; the presenter is only called when the returned
     * intent carries a non-null guest email.
     */
    private val checkoutEmailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.let { intent ->
            if (result.resultCode == Activity.RESULT_OK) {
                val guestEmail = intent.getStringExtra("result_guest_email")
                guestEmail?.let { presenter.setGuestEmail(it) }
            }
        }
    }

    /**
     * Receives the result of showAddedToBasketMessage; a missing success extra is reported to the
     * presenter as false.
     */
    private val checkoutWebViewLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.let { intent ->
            if (result.resultCode == Activity.RESULT_OK) {
                val success = intent.getBooleanExtra("CHECKOUT_SUCCESS_EXTRA", false)
                presenter.onCheckoutCompleted(success)
            }
        }
    }

    /**
     * Swipe callback from SwipeCallback; the view holder and direction are unused. The presenter
     * is told about the product at that position with variant -1 before the adapter removes the
     * row.
     */
    private fun onItemMoved(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        presenter.onItemSwiped(position, -1)
        basketAdapter.notifyItemsRemoved(position)
    }

    /**
     * Reapplies the toolbar and the footer labels. With a null model the total text keeps its
     * previous value, as in the error and empty states; with a model the total goes into the price
     * label's format string, e.g. a totalPrice of "12,99" fills its placeholder.
     */
    private fun updateHeader(basketViewModel: BasketViewModel?) {
        setupToolbar(ToolbarViewModel.builder()
            .title(getString(R.string.basket_screentitle_label))
            .titleColor(R.color.white)
            .backgroundColor(R.color.midBlue)
            .build()
        )
        binding.footer.checkoutButton.setText(getString(R.string.basket_checkout_button))
        basketViewModel?.let { binding.footer.totalTextView.text = String.format(getString(R.string.basket_totalprice_label), it.totalPrice) }
        binding.footer.vatIndication.text = getString(R.string.basket_totalpricevat_label)
        swipeToRemoveLayout.setRemoveButtonText(getString(R.string.button_remove_label))
    }

    /**
     * Binds the server error state with a retry button, renders EMPTY, and refreshes the header
     * without touching the total; retry then reaches onStateRetry.
     */
    override fun showErrorDialog2() {
        val emptyStateData = ScreenStateViewModel.builder()
            .icon(R.drawable.ic_purple_alert)
            .title(getString(R.string.servererror_title_label))
            .description(getString(R.string.servererror_description_label))
            .retryButtonText(getString(R.string.servererror_tryagain_button))
            .build()
        bindViewModel(emptyStateData)
        renderState(BasePresenter.ContentState.EMPTY)
        updateHeader(null)
    }

    /**
     * Order matters: super sets up the flipper, the swipe layout exists before SwipeCallback
     * receives it, and the adapter is attached last, after the presenter's login check.
     */
    override fun initViewFlipper() {
        super.initViewFlipper()
        setStatusBarColor2(R.color.midBlue, false)
        WindowUtils.adjustResize(requireActivity())

        val root = binding.root
        // The listener is only created here; it starts receiving layout events once onResume
        // registers it.
        globalLayoutListener = KeyboardUtils.createKeyboardListener(root, { openMainTab() }) { openMainSection() }

        setupToolbar(ToolbarViewModel.builder()
            .title(getString(R.string.basket_screentitle_label))
            .titleColor(R.color.white)
            .backgroundColor(R.color.midBlue)
            .build())

        swipeToRemoveLayout = SwipeToRemoveLayout(context)
        swipeToRemoveLayout.orientation = LinearLayout.VERTICAL
        // Only left swipes are passed to the callback, which calls onItemMoved with the swiped
        // position.
        val callback: ItemTouchHelper.Callback = SwipeCallback({ viewHolder, direction, position ->
            onItemMoved(viewHolder, direction, position)
        }, ItemTouchHelper.LEFT, swipeToRemoveLayout)

        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.productRecyclerView)

        binding.footer.checkoutButton.setText(getString(R.string.basket_checkout_button))

        presenter.onLoggedInCheck()

        binding.productRecyclerView.adapter = basketAdapter
    }

    /**
     * The row is looked up by layout position; if it is off screen or not laid out the lookup is
     * null and nothing is updated.
     */
    override fun updateVariant(productIndex: Int, variantIndex: Int, model: BasketProductViewModel) {
        if (binding.productRecyclerView.findViewHolderForLayoutPosition(productIndex) as BasketVariantViewHolder? != null) {
            (binding.productRecyclerView.findViewHolderForLayoutPosition(productIndex) as BasketVariantViewHolder?)?.updateProduct(variantIndex, model)
        }
    }

    /**
     * Dismisses the three keyed warnings that removeItemAt, showSavings and showItemRemoved show.
     */
    override fun hideQuantityWarnings() {
        binding.messageLayout.dismiss("wines_error", InfoMessageContainer.MessageType.WARNING)
        binding.messageLayout.dismiss("flowers_error", InfoMessageContainer.MessageType.WARNING)
        binding.messageLayout.dismiss("general_error", InfoMessageContainer.MessageType.WARNING)
    }

    /**
     * Opens the shop through its deeplink rather than starting checkout; onBannerRetry reuses it.
     */
    override fun showCheckoutButton() {
        handleDeeplink(NavigationScreen.SHOP.link, null)
    }

    /**
     * Pushes the product details page for the code under a fixed tag.
     */
    override fun onProductSelected(productCode: String) {
        val productDetailsPageFragment = ProductDetailsPageFragment.newInstance(productCode)
        pushFragmentWithDelay(productDetailsPageFragment, "ProductDetailsPageFragment")
    }

    /**
     * Shown only if the product row at that adapter position is currently bound.
     */
    override fun showMaxQuantityReached(productIndex: Int) {
        (binding.productRecyclerView.findViewHolderForAdapterPosition(productIndex) as BasketProductAdapter.BasketProductViewHolder?)?.showMaxStockError()
    }

    /**
     * Uses the given index as the adapter position; when the row's message finishes, the callback
     * clears its error text through resetItemSwipe.
     */
    override fun showQuantity(rangeEnd: Int) {
        (binding.productRecyclerView.findViewHolderForAdapterPosition(rangeEnd) as BasketProductAdapter.BasketProductViewHolder?)?.showLoggedInWishlistAdded(rangeEnd) {
            resetItemSwipe(rangeEnd)
        }
    }

    /**
     * Shows exactly the same keyed minimum-order warning as showMinOrderWarning.
     */
    override fun hideLoading() {
        binding.messageLayout.show(
            "BASKETMOQ_ERROR_KEY",
            InfoMessageContainer.MessageType.WARNING,
            getString(R.string.snackbar_moq_updatebasket_label),
            null,
            4000
        )
    }

    /**
     * Unlike showErrorDialog2, the empty state has a banner button, which leads to onBannerRetry
     * and the shop.
     */
    override fun showEmptyBasket() {
        val emptyStateData = ScreenStateViewModel.builder()
            .icon(R.drawable.ic_basket_circle)
            .title(getString(R.string.basket_emptycart_label))
            .description(getString(R.string.basket_emptycartdesc_label))
            .buttonText(getString(R.string.basket_browseproducts_button))
            .build()
        bindViewModelWithBanner(emptyStateData)
        renderState(BasePresenter.ContentState.EMPTY)
        updateHeader(null)
    }

    /**
     * Dismisses the same three keys as hideQuantityWarnings, but with the ERROR message type.
     */
    override fun showVoucherError() {
        binding.messageLayout.dismiss("wines_error", InfoMessageContainer.MessageType.ERROR)
        binding.messageLayout.dismiss("flowers_error", InfoMessageContainer.MessageType.ERROR)
        binding.messageLayout.dismiss("general_error", InfoMessageContainer.MessageType.ERROR)
    }

    /**
     * Hides the flowers warning; showBasketLoading and showRecoverPrompt do the same for the wines
     * and general warnings.
     */
    override fun showRecommendations() {
        binding.messageLayout.setHidden("flowers_error", true)
    }

    /**
     * Uses the index as an adapter position and shows the minimum-order hint on that row if it is
     * bound.
     */
    override fun showCouponCount(connected: Int) {
        (binding.productRecyclerView.findViewHolderForAdapterPosition(connected) as BasketProductAdapter.BasketProductViewHolder?)?.showMinOrderAdded()
    }

    /**
     * Passes the call straight back to the presenter's updateQuantity.
     */
    override fun showAddedToBasket(productIndex: Int, variantIndex: Int, isValid: Boolean) {
        presenter.updateQuantity(productIndex, variantIndex, isValid)
    }

    /**
     * The variant index and quantity reach the holder as strings, e.g. 2 and 5 become "2" and "5";
     * when it finishes, the row's error text is cleared.
     */
    override fun showSubtotal(productIndex: Int, variantIndex: Int, quantity: Int) {
        (binding.productRecyclerView.findViewHolderForAdapterPosition(productIndex) as BasketProductAdapter.BasketProductViewHolder?)?.showGuestWishlistAdded(productIndex, variantIndex.toString(), quantity.toString()) {
            resetItemSwipeAfterAction(productIndex)
        }
    }

    /**
     * The variant index is used as the layout position, and the completion callback passes that
     * position and the delay on to notifyItemRestoredAfterAction.
     */
    override fun showTotalPrice(variantIndex: Int, delay: Int) {
        if (binding.productRecyclerView.findViewHolderForLayoutPosition(variantIndex) as BasketVariantViewHolder? != null) {
            (binding.productRecyclerView.findViewHolderForLayoutPosition(variantIndex) as BasketVariantViewHolder?)?.showWishlistMessage(delay) {
                notifyItemRestoredAfterAction(variantIndex, delay)
            }
        }
    }

    /**
     * Asks the variant holder at the position to handle deletion of that variant, and does nothing
     * if the row isn't laid out.
     */
    private fun notifyItemRestored(position: Int, variantIndex: Int) {
        (binding.productRecyclerView.findViewHolderForLayoutPosition(position) as BasketVariantViewHolder?)?.onDeleteRequested(variantIndex)
    }

    /**
     * Clears the error text on the product row at that adapter position, if it is bound.
     */
    private fun resetItemSwipe(productIndex: Int) {
        (binding.productRecyclerView.findViewHolderForAdapterPosition(productIndex) as BasketProductAdapter.BasketProductViewHolder?)?.hideErrorText()
    }

    /**
     * Does the same as notifyItemRestored.
     */
    private fun notifyItemRestoredAfterAction(position: Int, variantIndex: Int) {
        (binding.productRecyclerView.findViewHolderForLayoutPosition(position) as BasketVariantViewHolder?)?.onDeleteRequested(variantIndex)
    }

    /**
     * Does the same as resetItemSwipe.
     */
    private fun resetItemSwipeAfterAction(productIndex: Int) {
        (binding.productRecyclerView.findViewHolderForAdapterPosition(productIndex) as BasketProductAdapter.BasketProductViewHolder?)?.hideErrorText()
    }

    /**
     * The language argument is unused; the event is tracked with the fixed "shopping-cart"
     * context.
     */
    override fun setItemChecked(productCode: String, isChecked: Boolean, language: String) {
        ProductEventTracker.trackWishlist(productCode, "shopping-cart", isChecked, "")
    }

    /**
     * Only shows the merge-carts dialog; no basket or adapter data is changed here.
     */
    override fun clearBasket() {
        DialogFactory.createDefaultDialog(requireActivity(), getString(R.string.basket_mergecartstitle_label), getString(R.string.basket_mergecartsdescription_label), getString(R.string.popup_basketok_button), null)
    }

    override fun showStockErrorDialog() {
        DialogFactory.createDefaultDialog(requireActivity(), getString(R.string.basket_stockerrortitle_label), getString(R.string.basket_stockerrordescription_label), getString(R.string.popup_basketok_button), null)
    }

    /**
     * Shows the general quantity warning, with the value filling the string's placeholder, e.g. 6;
     * hideQuantityWarnings and showRecoverPrompt remove or hide it by its key.
     */
    override fun removeItemAt(value: Int) {
        binding.messageLayout.show(
            "general_error",
            InfoMessageContainer.MessageType.WARNING,
            getString(R.string.basket_generalquantitymessage_label, value),
            null,
            0
        )
    }

    /**
     * Shows the flowers warning under the key that showRecommendations hides.
     */
    override fun showSavings(resolvedValue: Int) {
        binding.messageLayout.show(
            "flowers_error",
            InfoMessageContainer.MessageType.WARNING,
            getString(R.string.basket_flowersquantitymessage_label, resolvedValue),
            null,
            0
        )
    }

    override fun showBasketLoading() {
        binding.messageLayout.setHidden("wines_error", true)
    }

    /**
     * Shows the wines warning under the key that showBasketLoading hides.
     */
    override fun showItemRemoved(itemsRemoved: Int) {
        binding.messageLayout.show(
            "wines_error",
            InfoMessageContainer.MessageType.WARNING,
            getString(R.string.basket_winesquantitymessage_label, itemsRemoved),
            null,
            0
        )
    }

    /**
     * Forwards the boolean to the variant holder's onQuantityChanged when the row at that layout
     * position is laid out.
     */
    override fun showDiscount(productIndex: Int, variantIndex: Int, rate: Boolean) {
        if (binding.productRecyclerView.findViewHolderForLayoutPosition(productIndex) as BasketVariantViewHolder? != null) {
            (binding.productRecyclerView.findViewHolderForLayoutPosition(productIndex) as BasketVariantViewHolder?)?.onQuantityChanged(variantIndex, rate)
        }
    }

    override fun showMinOrderWarning() {
        binding.messageLayout.show(
            "BASKETMOQ_ERROR_KEY",
            InfoMessageContainer.MessageType.WARNING,
            getString(R.string.snackbar_moq_updatebasket_label),
            null,
            4000
        )
    }

    /**
     * The guest email comes back through checkoutEmailLauncher.
     */
    override fun showDeliveryInfo() {
        val intent = CheckoutRequestEmailActivity.createIntent(requireContext())
        checkoutEmailLauncher.launch(intent)
    }

    /**
     * Login goes through loginLauncher so the returned login state reaches
     * presenter.onAuthStateChanged.
     */
    override fun showLoginRequiredAction() {
        val intent = EntryActivity.createIntentWithFlags(requireContext(), true, true, true, false)
        loginLauncher.launch(intent)
    }

    override fun openEntryScreen() {
        // Started without a result launcher, so nothing is reported back to the presenter.
        startActivity(EntryActivity.createIntentWithGuest(context, true, true))
    }

    override fun addProductToBasket(productId: String, value: Double, productName: String?, additionalServices: List<String>) {
        ProductEventTracker.trackProductAdded(ProductDetail(productId, value, 1, productName, false,
            additionalServices, "shopping-cart", ""))
    }

    override fun showMessageText(imageUrl: String) {
        startActivity(ImageViewerActivity.createIntent(requireActivity(), imageUrl))
    }

    override fun addProductWithVariant(productId: String, value: Double, productName: String?, additionalServices: List<String>, swipe: String, isGuest: Int) {
        ProductEventTracker.trackCartRemove(OfferDetail(productId, value, productName, additionalServices,
            "shopping-cart", swipe, isGuest))
    }

    /**
     * Sends both the old and the updated quantity with the remove event.
     */
    override fun trackQuantityChanged(productId: String, value: Double, productName: String?, additionalServices: List<String>, quantity: Int, updatedQuantity: Int) {
        ProductEventTracker.trackProductRemoved(OfferDetail(productId, value, productName, additionalServices,
            "shopping-cart", quantity, updatedQuantity, ""))
    }

    /**
     * The amount string is sent unchanged under the checkout amount key, together with the fixed
     * flag "1".
     */
    override fun trackCheckoutAmount(amount: String) {
        val params = AnalyticsTracker.newContextData()
        params["m_sccheckout"] = "1"
        params["ev_checkout_amount"] = amount
        AnalyticsTracker.trackAction("m_sccheckout", params)
    }

    override fun trackBasketViewed() {
        val params = AnalyticsTracker.newContextData()
        params["m_scview"] = "1"
        AnalyticsTracker.trackAction("m_scview", params)
    }

    /**
     * An empty list clears the adapter; otherwise the adapter gets a new mutable copy of the list.
     * The footer total and header are updated in both cases.
     */
    override fun showBasket(basketModel: BasketViewModel) {
        if (basketModel.products.isEmpty()) {
            basketAdapter.clearProducts()
        } else {
            basketAdapter.setProducts(basketModel.products.toMutableList())
        }
        binding.footer.setTotalPrice(basketModel.totalPrice)
        updateHeader(basketModel)
    }

    /**
     * count is used as the layout position and price as the variant index; when the limit message
     * finishes, that variant is handed to onDeleteRequested.
     */
    override fun showDeliveryEstimate(count: Int, price: Int, narrowed: Int, savings: Int) {
        if (binding.productRecyclerView.findViewHolderForLayoutPosition(count) as BasketVariantViewHolder? != null) {
            (binding.productRecyclerView.findViewHolderForLayoutPosition(count) as BasketVariantViewHolder?)?.showLimitMessage(price, narrowed.toString(), savings.toString()) {
                notifyItemRestored(count, price)
            }
        }
    }

    /**
     * The row must be laid out at that layout position; otherwise the removal isn't shown.
     */
    override fun showSubtotalMessage(itemIndex: Int, variantIndex: Int) {
        if (binding.productRecyclerView.findViewHolderForLayoutPosition(itemIndex) as BasketVariantViewHolder? != null) {
            (binding.productRecyclerView.findViewHolderForLayoutPosition(itemIndex) as BasketVariantViewHolder?)?.onItemRemoved(variantIndex)
        }
    }

    override fun trackScreenCall() {
        trackScreenView("shopping-cart", "", null)
    }

    override fun onSwipeRefresh() {
        binding.productRecyclerView.smoothScrollToPosition(0)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_basket

    /**
     * Must run before any member that reads binding, since the field is lateinit.
     */
    override fun bindBinding(binding: BasketBinding) {
        this.binding = binding
    }

    override fun setupClickListeners() {
        super.setupClickListeners()
        binding.footer.checkoutButton.setOnClickAction { presenter.onCheckoutClicked() }
    }

    /**
     * Loading is skipped if injection hasn't happened yet.
     */
    override fun onViewBound() {
        if (this::presenter.isInitialized) {
            presenter.loadData()
        }
    }

    override fun onFragmentHidden() {
        super.onFragmentHidden()
        if (this::presenter.isInitialized) {
            presenter.loadBasketAndRefresh()
        }
    }

    override fun refreshContent() {
        super.refreshContent()
        if (this::presenter.isInitialized) {
            presenter.loadBasketAndRefresh()
        }
    }

    /**
     * refreshContent checks the presenter again, so this outer check only avoids the call to
     * super's refresh.
     */
    override fun onPageLoaded2() {
        super.onPageLoaded2()
        if (this::presenter.isInitialized) {
            refreshContent()
        }
    }

    /**
     * Safe before injection because refreshContent only reloads when the presenter is set.
     */
    override fun onDataReady() {
        super.onDataReady()
        refreshContent()
    }

    override fun onStateRetry() {
        super.onStateRetry()
        // The retry button of the error state, which is shown in the EMPTY state, reloads the
        // basket once the presenter has been injected.
        if (this::presenter.isInitialized) {
            presenter.retryLoading()
        }
    }

    /**
     * The empty state's button opens the shop.
     */
    override fun onBannerRetry() {
        showCheckoutButton()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The status bar colour is reapplied when the screen shows again, in onResume and after
        // refresh, because other screens may change it while this one is hidden.
        if (!hidden) {
            setStatusBarColor2(R.color.midBlue, false)
        }
    }

    override fun showAddedToBasketMessage(message: String?) {
        if (WebLinkUtils.isWebViewAvailable(context)) {
            val checkoutWebViewIntent = CheckoutWebViewActivity.createIntent(requireContext(), message)
            checkoutWebViewLauncher.launch(checkoutWebViewIntent)
        } else {
            Toast.makeText(context, getString(R.string.webview_not_installed_error), Toast.LENGTH_SHORT).show()
        }
    }

    override fun showRecoverPrompt() {
        binding.messageLayout.setHidden("general_error", true)
    }

    /**
     * Unlike the other hooks, this one reads the presenter without a check, so injection must
     * already have happened.
     */
    override fun onResumeReload() {
        super.onResumeReload()
        presenter.onLoggedInCheck()
        setStatusBarColor2(R.color.midBlue, false)
    }

    override fun onResume() {
        super.onResume()
        setStatusBarColor2(R.color.midBlue, false)
        // Paired with the removal in onPause so the keyboard listener is only active while the
        // screen is resumed.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onPause() {
        super.onPause()
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onDestroy() {
        // Messages are dismissed before super.onDestroy runs.
        binding.messageLayout.dismissAll()
        super.onDestroy()
    }

    override fun refreshBasket() {
        // Clears every keyed message, including the warnings shown above.
        binding.messageLayout.clearAll()
    }

    companion object
}
