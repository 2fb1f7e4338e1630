/*
 * Base presenter for MVP screens. It holds a nullable view and an interactor, and sends most view
 * updates through a guard that drops them once the view is detached. Presenter methods call the
 * interactor with callbacks, and those callbacks reach the view through applyToView, applyIfTrue
 * or applyBranch, so results that arrive after detachView are ignored. Shared logic covers basket
 * quantity updates, product clicks, tile loading and error handling. In error handling, API codes
 * and error entries choose between a maintenance screen, a log line, a 503 message, a basket
 * reload or a fallback error dialog. detachView clears the view and then calls logout and
 * hideLoader, so subclasses that override it must call super.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp

import androidx.annotation.CallSuper
import api.ApiException
import cart.QuantityUpdateResult
import app.carouselmodel.CarouselViewModel
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.data.entity.TargetCarouselTileEntity
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.MBoxContentRequestParameter
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.TilesRequest
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationScreen
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.DeepLinkResolver
import view.BaseView as BaseInteractor
import view.EventListener
import java.util.Locale
import app.model.ItemRef
import productlist.ProductActionListener
import screens.ScreenKey
import app.tiles.TileViewModel
import timber.log.Timber
import viewmodels.BasketButtonViewModel

/**
 * The view is nullable so that detaching can clear it, while the interactor stays set for the
 * presenter's whole life.
 */
abstract class BasePresenter<V : BaseView, I : BaseInteractor>(view: V, baseInteractor: I) {

    /**
     * Only handleErrorWithAction writes this flag. It is reset to false on each call and set true
     * when a 503 error is shown, so it reflects only the last handled error.
     */
    var isErrorShown: Boolean = false

    // Java presenters read both the fields and their getters.
    @JvmField
    var view: V? = view

    @JvmField
    var interactor: I = baseInteractor

    fun getView(): V? = view

    fun getInteractor(): I = interactor


    /**
     * Does nothing once isViewDetached is true. Subclasses can override that check to widen or
     * narrow when updates are dropped.
     */
    protected open fun applyToView(action: ViewAction<V>) {
        if (isViewDetached()) {
            return
        }

        view?.let { action.apply(it) }
    }

    /**
     * The name some presenters use for [applyToView].
     */
    protected fun ifViewAttached(action: ViewAction<V>) {
        applyToView(action)
    }

    enum class ContentState {
        LOADING, CONTENT, EMPTY
    }


    /**
     * As a fun interface it accepts a Kotlin lambda, and Java callers can pass a lambda through
     * SAM conversion.
     */
    fun interface ViewAction<V> {
        fun apply(view: V)
    }

    /**
     * Checks detachment first, then runs the action only when isTrue holds.
     */
    protected open fun applyIfTrue(isTrue: Boolean, action: ViewAction<V>) {
        if (isViewDetached()) {
            return
        }
        if (isTrue) {
            view?.let { action.apply(it) }
        }
    }

    /**
     * Chooses one of two view actions by the flag. observeConnection uses it to switch the offline
     * banner.
     */
    protected open fun applyBranch(isTrue: Boolean, ifTrue: ViewAction<V>, ifFalse: ViewAction<V>) {
        if (isViewDetached()) {
            return
        }
        if (isTrue) {
            view?.let { ifTrue.apply(it) }
        } else {
            view?.let { ifFalse.apply(it) }
        }
    }

    /**
     * Returns true for status 0 and false for any other status. On success outside a refresh, a
     * quantity above the product's maxOrderQuantity shows the price notice. For example, quantity
     * 12 with a maximum of 10 shows it, and a null item never does.
     */
    protected open fun handleUpdateResult(update: QuantityUpdateResult, isRefresh: Boolean): Boolean {
        // a status of 0 means the update went through
        if (update.status == 0) {
            val item = update.item
            if (!isRefresh && item != null && update.quantity > item.product.maxOrderQuantity) {
                applyToView { view -> view.showPriceChanged() }
            }
            return true
        }
        return false
    }

    /**
     * Only logs out through the interactor. Unlike detachView, it leaves the view reference set.
     */
    @CallSuper
    open fun onDestroyed() {
        interactor.logout()
    }

    @CallSuper
    open fun detachView() {
        // Clearing the view first makes every later applyToView call a no-op, so late interactor
        // callbacks change nothing on screen.
        view = null
        interactor.logout()
        interactor.hideLoader()
    }

    open fun setSkeleton(isVisible: Boolean) {
        applyToView { view -> view.setSkeletonVisible(isVisible) }
    }

    open fun setInteractionEnabled(isEnabled: Boolean) {
        applyToView { view -> view.setInteractionAllowed(isEnabled) }
    }

    /**
     * These three methods each delegate to a differently named interactor check: isOnline to
     * isReady, isBasketLoading to isConnected and hasCachedData to isLoggedIn.
     */
    open fun isOnline(): Boolean {
        return interactor.isReady()
    }

    open fun isBasketLoading(): Boolean {
        return interactor.isConnected()
    }

    open fun hasCachedData(): Boolean {
        return interactor.isLoggedIn()
    }

    protected open fun isViewDetached(): Boolean {
        return view == null
    }

    open fun refreshContent() {
        // The detach check runs only when the block passed to runOnUi executes, not when it is
        // posted.
        interactor.runOnUi {
            applyToView { view -> view.onContentRefresh() }
        }
    }

    /**
     * Drops the action silently when isReady is false, whereas runOrShowOffline shows a login
     * prompt in that case.
     */
    protected open  fun runIfNotOffline(action: Runnable) {
        if (interactor.isReady()) {
            action.run()
        }
    }

    /**
     * When isOffline is true, the action runs whatever the interactor reports. Otherwise a false
     * isReady shows the login-required action instead.
     */
    protected open fun runOrShowOffline(isOffline: Boolean, action: Runnable) {
        if (isOffline || interactor.isReady()) {
            action.run()
        } else {
            applyToView({ view -> view.showLoginRequiredAction() })
        }
    }

    open fun runIfOnline(action: Runnable, offlineAction: Runnable) {
        interactor.showConfirm(action, offlineAction)
    }

    open fun runIfAllowed(isAllowed: Boolean, action: Runnable) {
        interactor.showDialog(isAllowed, action)
    }

    /**
     * Same as runIfAllowed with isAllowed fixed to false.
     */
    open fun runWhenConnected(action: Runnable) {
        interactor.showDialog(false, action)
    }

    protected open fun runIfConnected(action: Runnable) {
        runOrShowOffline(false, action)
    }

    /**
     * The tile at the given position is always updated: with the loaded model on success, or with
     * an empty CarouselViewModel on failure. It calls view?. directly, so it skips the overridable
     * isViewDetached check.
     */
    open fun loadCarouselTile(
        targetCarouselTileEntity: TargetCarouselTileEntity,
        position: Int
    ) {
        interactor.loadData(
            targetCarouselTileEntity,
            { tileViewModel -> view?.updateTile(tileViewModel, position) },
            { _ ->
                view?.updateTile(CarouselViewModel("", ArrayList()), position)
            })
    }

    open fun getMBoxContent(mBoxContentRequestParameter: MBoxContentRequestParameter): TileViewModel? {
        return interactor.fetchDetails(mBoxContentRequestParameter)
    }

    open fun requestMBoxContent(
        mBoxName: String,
        provider: EventListener,
        includeLanguage: Boolean,
        selectedLanguage: String,
        productId:String,
    ) {
        var list: ArrayList<ItemRef> = ArrayList()
        list.add(ItemRef(mBoxName, provider, -1, ""))
        var request = TilesRequest(list, NavigationScreen.NONE)
        // With the language included, productId becomes prefix_language_product, otherwise
        // prefix_product. For example, language "DE" and id "123" give "hu_de_123", or "hu_123"
        // without the language. Only the language is lowercased.
        if (true == includeLanguage) {
            request.productId =
                String.format("%s_%s_%s", "hu".lowercase(Locale.ROOT),
                    selectedLanguage.lowercase(Locale.ROOT),
                    productId)
        } else {
            request.productId = String.format("%s_%s", "hu".lowercase(Locale.ROOT), productId)
        }
        // Passes true, so this request is always stamped and submitted.
        applyAdobeTargetParameters(request, true)
    }

    /**
     * When the flag is false, the request is neither stamped with the session id nor submitted.
     */
    open fun applyAdobeTargetParameters(adobeTargetRequestParameter: TilesRequest, isAdobeEnabled: Boolean) {
        if (isAdobeEnabled) {
            adobeTargetRequestParameter.crmPK = getAdobeSessionId()
            interactor.submitRequest(adobeTargetRequestParameter)
        }
    }

    /**
     * Yields the interactor token when isOnline is true and an empty string otherwise, so the
     * request is still submitted without a token.
     */
    open fun getAdobeSessionId(): String {
        return if (isOnline()) interactor.getToken() else ""
    }

    open fun reloadBasket() {
        // The callbacks handed to runWithRetry call onDataLoadStarted, handleError and
        // hideOverlay. The throwable is force-unwrapped with !!, so a null passed to the error
        // callback throws a NullPointerException.
        interactor.runWithRetry({ applyToView { view -> view.onDataLoadStarted() } },
            { t -> handleError(t!!) },
            { applyToView { view -> view.hideOverlay() } })
    }

    /**
     * Only ApiException codes are checked. Any other throwable or code falls through to
     * handleErrorWithAction, with the generic error dialog as its fallback action.
     */
    protected open fun handleError(throwable: Throwable) {
        // 77: maintenance, 88: request still in progress
        if (throwable is ApiException && throwable.code == 77) {
            applyToView { view -> view.showMaintenance() }
        } else if (throwable is ApiException && throwable.code == 88) {
            // Code 88 is only logged: nothing is shown and no fallback action runs.
            Timber.e("API IN PROGRESS")
        } else {
            handleErrorWithAction(throwable, Runnable { applyToView { view -> view.showErrorDialog() } })
        }
    }

    // A 503 error is shown to the user; an invalid token reloads the basket, otherwise the action runs.
    protected open fun handleErrorWithAction(t: Throwable, action: Runnable) {
        Timber.e(t)
        isErrorShown = false
        // A throwable that is not an ApiException gives an empty list, so neither scan matches and
        // the fallback action runs.
        val errors: List<ApiException.ApiError> =
            if (t is ApiException) t.errors else emptyList()
        // Shows only the first error whose status reads "503". The mapped value is discarded,
        // because only the side effects matter.
        Stream.of(errors)
            .filter({ e -> "503".equals(e.status.toString(), ignoreCase = true) })
            .findFirst()
            .map({ apiError: ApiException.ApiError ->
                isErrorShown = true
                applyToView { view -> view.showErrorMessage(apiError.reason, apiError.message) }
                apiError
            })
            .orElse(null)
        // This scan is independent of the 503 one. A 503 error together with an invalid_token
        // error shows the message and reloads the basket. A 503 error alone shows the message and
        // still runs the action.
        Stream.of(errors)
            .filter({ e -> "invalid_token".equals(e.type, ignoreCase = true) })
            .findFirst()
            .ifPresentOrElse({ _ ->
                reloadBasket()
                applyToView { view -> view.onSessionRefreshed() }
            }, action)
    }

    open fun updateBasketItemDefault(
        basketPosition: Int,
        pos: Int,
        quantity: Int,
        isProduct: Boolean,
        pinQtyUpdated: Int
    ) {
        // Same as updateBasketItemAt with pinQtyRemoved fixed at -1.
        updateBasketItemAt(basketPosition, pos, -1, quantity, isProduct, pinQtyUpdated)
    }

    open fun updateBasketItemAt(
        basketPosition: Int,
        pos: Int,
        pinQtyRemoved: Int,
        quantity: Int,
        isProduct: Boolean,
        pinQtyUpdated: Int
    ) {
        // Forwards all six values to the view unchanged.
        applyToView { view ->
            view.updateBasketItem(
                basketPosition, pos, pinQtyRemoved, quantity, isProduct, pinQtyUpdated
            )
        }
    }

    /**
     * Reads DeepLinkResolver.getInstance() on every access. It is open, so subclasses can supply
     * another resolver.
     */
    protected open val analyticsTracker: DeepLinkResolver
        get() = DeepLinkResolver.getInstance()

    open fun trackScreen(isSearch: Boolean) {
        // Success is ignored, and failures are only logged.
        interactor.fetchData(isSearch,
            { },
            { t -> Timber.e(t) })
    }

    open  fun handleProductClick(
        productCode: String,
        clickedItem: ProductCellViewModel,
        configEnum: ScreenKey,
        pageName: String
    ) {
        // Every key other than the two confirmation-dialog keys, OPEN_PDP_PAGE included, selects
        // the product by its code.
        when (configEnum) {
            ScreenKey.SHOW_CONFIRMATION_DIALOG -> {
                // Tracking parameters built from pageName and the item code are appended before
                // the view is asked to confirm. The other branch opens the raw external link.
                val externalPDPLinkPartner =
                    TextFormatUtils.appendTrackingParams(
                        clickedItem.externalPDPLink,
                        pageName,
                        clickedItem.code
                    )
                // Called through view?. rather than applyToView, so this branch skips the
                // overridable detach check.
                view?.showConfirmationDialog(externalPDPLinkPartner)
            }
            ScreenKey.NO_SHOW_CONFIRMATION_DIALOG -> applyToView { view ->
                view.openProductPage(
                    clickedItem.externalPDPLink
                )
            }
            ScreenKey.OPEN_PDP_PAGE -> applyToView { view -> view.onProductSelected(productCode) }
            else -> applyToView { view -> view.onProductSelected(productCode) }
        }
    }

    @CallSuper
    open fun onViewStopped() {

    }

    open fun observeConnection() {
        // When connected, the offline banner is hidden, and otherwise it is shown. A detached view
        // ignores both.
        interactor.checkSession { isConnected ->
            applyBranch(isConnected,
                { view -> view.hideOfflineBanner() }) { view -> view.showOfflineBanner() }
        }
    }

    open fun refreshBasketIfNeeded() {
        // Runs only when the interactor is not enabled and is a guest. The first callback reports
        // that login is required, and the second hides the progress indicator and then loads page
        // 0.
        if (!interactor.isEnabled && interactor.isGuest) {
            applyToView { view -> view.setProgressVisible(true) }
            interactor.refreshPage({ applyToView { view -> view.onLoginRequired() } },
                { _ ->
                    applyToView { view ->
                        view.setProgressVisible(false)
                        view.hideProgress()
                    }
                    loadBasketPage(0)
                })
        }
    }

    open fun loadBasketPage(page: Int) {
        // Both callbacks are empty, so the result and any failure are ignored here.
        interactor.fetchPage(page, { }, { })
    }

    open  fun updateBasket( position: Int,
                           savedBasketIndex: Int,
                           quantity: Int,
                           isProduct: Boolean) {
        // A value of -1 selects the added-to-basket message. Any other index shows a quantity
        // change at that index.
        if (-1 != savedBasketIndex) {

                applyToView({ it.showQuantityChange(position, savedBasketIndex, quantity, isProduct) }


            )
        } else {

                applyToView({ it.showAddedToBasket(position,quantity,isProduct) })

        }
    }

    open fun updateProductQuantity(
        position: Int,
        product: ProductCellViewModel,
        quantity: Int,
        quantityChange: Int,
        listener: ProductActionListener?,
        isAdobeEnabled: Boolean,
        selectedLanguage: String
    )     {
        // A positive change counts as an add. Zero or a negative change goes to
        // onItemQuantityChanged with its absolute value.
        val isAdded = quantityChange > 0

        // Reaching exactly availableStock marks the product as out of stock. Nothing in this
        // method sets it back to in stock.
        if (product.availableStock == quantity) {
            product.setHasStock(false)
        }

        product.quantity = quantity

        updateAddButtonState(product, quantity)

        // Shown only on an add, for a product not pinned in the basket, whose minimum is above 1
        // and whose quantity is between 1 and that minimum. For example, with a minimum of 3,
        // adding up to 3 shows it and calls onLimitReached, but reaching 4 does not.
        if (isAdded && product.quantity > 0 && product.getMinOrderQuantity() > 1 && !product.isPinProductInBasket()) {
            if (product.quantity <= product.getMinOrderQuantity()) {
                run {
                    applyToView { view -> view.showMinOrderQuantity(product.getMinOrderQuantity(), position) }
                    listener?.onLimitReached()
                }

            }

        }


        // Checks for equality only, so a quantity above the maximum shows nothing.
        if (product.quantity == product.getMaxOrderQuantity()) {
            applyToView { view -> view.showMaxQuantityReached(position) }


        }
        // A null listener skips these callbacks, but the view updates above still happen.
        if(listener!==null){
            if (isAdded) {
                listener.onItemAdded(product.getCode(), product.price, quantityChange)
            } else {
                listener.onItemQuantityChanged(
                    product.getCode(),
                    product.price,
                    Math.abs(quantityChange),
                    product.quantity
                )
            }
        }

    }

    /**
     * Keeps the previous fromState. A quantity of 0 collapses the button, exactly minOrderQuantity
     * expands it, and anything else starts the timer. For example, with a minimum of 2, quantity 2
     * expands and 3 starts the timer.
     */
    open fun updateAddButtonState(product: ProductCellViewModel, quantity: Int) {
        if (quantity == 0) {
            product.addButtonState = BasketButtonViewModel(
                product.addButtonState.fromState,
                BasketButton.ButtonState.COLLAPSED
            )
        } else if (quantity == product.minOrderQuantity) {
            product.addButtonState = BasketButtonViewModel(
                product.addButtonState.fromState,
                BasketButton.ButtonState.EXPANDED
            )
        } else {
            product.addButtonState = BasketButtonViewModel(
                product.addButtonState.fromState,
                BasketButton.ButtonState.START_TIMER
            )

        }
    }

    companion object
}
