package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

import app.basket.BasketProductViewModel
import app.basket.BasketViewModel
import cart.QuantityUpdateResult
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.CartWishlistInteractor
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.CartViewMapper
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import request.AddToBasketRequest
import timber.log.Timber
import javax.inject.Inject

/**
 * Presenter of the basket screen. It loads the cart through [CartWishlistInteractor], maps it with
 * [CartViewMapper] and keeps the last shown [BasketViewModel], so row events given as a product
 * index and a variant index (-1 for a row that is a single product) can be resolved to a product.
 * Quantity changes replace the entry's quantity and reload the basket; a quantity of 0 removes the
 * entry. Checkout asks a logged-out user to log in or to go on as a guest with an email address.
 */
class BasketPresenter @Inject constructor(
    view: BasketView,
    interactor: CartWishlistInteractor,
    private val cartViewMapper: CartViewMapper
) : BasePresenter<BasketView, CartWishlistInteractor>(view, interactor) {

    private var basket: BasketViewModel? = null

    /** Loads the basket and shows the loading state until it arrives. */
    fun loadData() {
        applyToView { it.renderState(ContentState.LOADING) }
        loadBasket(false)
    }

    /** Reloads the basket in place, keeping the rows on screen until the new ones arrive. */
    fun loadBasketAndRefresh() {
        loadBasket(false)
    }

    fun retryLoading() {
        loadData()
    }

    private fun loadBasket(fromMemory: Boolean) {
        interactor.retrieveUserCart(
            fromMemory,
            Function { cart -> cartViewMapper.map(cart) },
            Consumer { model -> onBasketLoaded(model) },
            Consumer { error ->
                Timber.e(error)
                applyToView { it.showErrorDialog2() }
            }
        )
    }

    private fun onBasketLoaded(model: BasketViewModel) {
        basket = model
        if (model.products.isEmpty()) {
            applyToView { it.showEmptyBasket() }
        } else {
            applyToView { view ->
                view.renderState(ContentState.CONTENT)
                view.showBasket(model)
                view.trackBasketViewed()
            }
        }
    }

    /**
     * The product behind a row: the row's own product when [variantIndex] is -1, otherwise the
     * variant at that index of a variant group.
     */
    private fun productAt(productIndex: Int, variantIndex: Int): BasketProductViewModel? {
        return when (val item = basket?.products?.getOrNull(productIndex)) {
            is BasketGenericProductModel -> if (variantIndex < 0) item.product else null
            is BasketVariantProductViewModel -> item.products.getOrNull(variantIndex)
            else -> null
        }
    }

    /** The voucher PIN of a prepaid line (the entry's sub label); "" for a bought product. */
    private fun pinOf(product: BasketProductViewModel): String = product.productModel.subLabel.orEmpty()

    private fun servicesOf(product: BasketProductViewModel): List<String> =
        product.additionalServices.map { it.code }

    fun onItemSelected(productIndex: Int, variantIndex: Int) {
        val product = productAt(productIndex, variantIndex) ?: return
        applyToView { it.onProductSelected(product.code) }
    }

    fun onEnergyLabelClicked(productIndex: Int, variantIndex: Int) {
        val product = productAt(productIndex, variantIndex) ?: return
        if (product.energyLabelImage.isNotEmpty()) {
            applyToView { it.showMessageText(product.energyLabelImage) }
        }
    }

    /** One step up or down from the current quantity; above the product's maximum only warns. */
    fun onQuantityStepped(productIndex: Int, variantIndex: Int, isIncrement: Boolean) {
        val product = productAt(productIndex, variantIndex) ?: return
        val newQuantity = if (isIncrement) product.quantity + 1 else product.quantity - 1
        if (isIncrement && product.maxOrderQuantity > 0 && newQuantity > product.maxOrderQuantity) {
            showMaxQuantity(productIndex, variantIndex)
            return
        }
        changeQuantity(productIndex, variantIndex, product, newQuantity.coerceAtLeast(0))
    }

    /**
     * A quantity typed into the row's counter and confirmed; the counter has already cut it to the
     * row's limits.
     */
    fun onVariantSelected(productIndex: Int, variantIndex: Int, isValid: Boolean, quantity: Int, isSubmit: Boolean) {
        onQuantityChanged(productIndex, variantIndex, true, quantity)
    }

    /**
     * The counter of a row stepped to [quantity] ([isIncrease] for the plus button). Reaching the
     * product's maximum shows the maximum-quantity message; the minus button on the minimum (its
     * remove icon) removes the entry.
     */
    fun onQuantityChanged(productIndex: Int, variantIndex: Int, isIncrease: Boolean, quantity: Int) {
        val product = productAt(productIndex, variantIndex) ?: return
        if (!isIncrease && quantity <= product.minOrderQuantity && product.quantity <= product.minOrderQuantity) {
            onItemSwiped(productIndex, variantIndex)
            return
        }
        if (product.maxOrderQuantity in 1..quantity) {
            showMaxQuantity(productIndex, variantIndex)
        }
        val limited = if (product.maxOrderQuantity > 0) quantity.coerceAtMost(product.maxOrderQuantity) else quantity
        if (limited != product.quantity) {
            changeQuantity(productIndex, variantIndex, product, limited)
        }
    }

    /** Called by the view when a quantity update was confirmed; an invalid one reloads the basket. */
    fun updateQuantity(productIndex: Int, variantIndex: Int, isValid: Boolean) {
        if (!isValid || productAt(productIndex, variantIndex) == null) {
            loadBasketAndRefresh()
        }
    }

    private fun showMaxQuantity(productIndex: Int, variantIndex: Int) {
        applyToView { view ->
            if (variantIndex < 0) view.showMaxQuantityReached(productIndex)
            else view.showDiscount(productIndex, variantIndex, false)
        }
    }

    private fun changeQuantity(productIndex: Int, variantIndex: Int, product: BasketProductViewModel, quantity: Int) {
        if (quantity == 0) {
            onItemSwiped(productIndex, variantIndex)
            return
        }
        val oldQuantity = product.quantity
        val request = AddToBasketRequest(product.code, quantity, servicesOf(product), false, null, true)
        interactor.retrieveCartDetails(
            request,
            Consumer { result: QuantityUpdateResult ->
                if (result.status != QuantityUpdateResult.STATUS_OK) {
                    applyToView { it.showStockErrorDialog() }
                } else if (quantity > oldQuantity) {
                    applyToView {
                        it.addProductToBasket(product.code, product.unitValue, product.name, servicesOf(product))
                    }
                } else {
                    applyToView {
                        it.trackQuantityChanged(product.code, product.unitValue, product.name, servicesOf(product),
                            quantity, oldQuantity)
                    }
                }
                loadBasketAndRefresh()
            },
            Consumer { error -> handleError(error) }
        )
    }

    /** Removes the whole entry behind the row, or the one variant, and reloads the basket. */
    fun onItemSwiped(productIndex: Int, variantIndex: Int) {
        val products = if (variantIndex >= 0 || basket?.products?.getOrNull(productIndex) is BasketGenericProductModel) {
            listOfNotNull(productAt(productIndex, variantIndex))
        } else {
            (basket?.products?.getOrNull(productIndex) as? BasketVariantProductViewModel)?.products.orEmpty()
        }
        if (products.isEmpty()) return
        products.forEach { product ->
            interactor.deleteCartEntry(
                product.code,
                servicesOf(product),
                {
                    applyToView {
                        it.addProductWithVariant(product.code, product.unitValue, product.name, servicesOf(product),
                            "swipe", product.quantity)
                    }
                    loadBasketAndRefresh()
                },
                { error -> handleError(error) },
                pinOf(product).isNotEmpty(),
                pinOf(product)
            )
        }
    }

    /** A merged basket (after logging in with items in both) is announced once by a dialog. */
    fun onLoggedInCheck() {
        if (isSignedIn() && interactor.wasCartMerged()) {
            applyToView { it.clearBasket() }
        }
    }

    fun onCheckoutClicked() {
        val model = basket ?: return
        applyToView { it.trackCheckoutAmount(model.totalPrice) }
        if (isSignedIn()) {
            applyToView { it.showAddedToBasketMessage(null) }
        } else {
            applyToView { it.showLoginRequiredAction() }
        }
    }

    /** The sign-in state (the interactor's authentication check). */
    private fun isSignedIn(): Boolean = interactor.isReady()

    /** Back from the login screen: a logged-in user checks out, otherwise a guest email is asked. */
    fun onAuthStateChanged(loggedIn: Boolean) {
        if (loggedIn) {
            loadBasketAndRefresh()
            applyToView { it.showAddedToBasketMessage(null) }
        } else {
            applyToView { it.showDeliveryInfo() }
        }
    }

    fun setGuestEmail(email: String) {
        applyToView { it.showAddedToBasketMessage(email) }
    }

    /** A finished checkout empties the basket on the server, so it is loaded again. */
    fun onCheckoutCompleted(success: Boolean) {
        if (success) {
            loadData()
        }
    }
}
