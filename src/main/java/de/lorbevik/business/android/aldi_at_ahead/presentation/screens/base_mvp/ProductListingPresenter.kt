/*
 * Turns taps on carousel, hero and content tiles into view calls, and drives favourite toggling
 * and basket quantity changes for products inside carousels. updateTiles fills tileViewModels, and
 * every product action finds its item through findItem, using a tile index plus an index inside
 * that tile's carousel, so positions reported by the view must match that list. Favourite and
 * basket requests go to interactor methods that take a success, an error and a closing callback.
 * The overlay is shown before each request, and the closing callback hides it. Basket results pass
 * from submitBasketItem through handleBasketUpdate into applyQuantityUpdate, which changes the
 * cell's quantity, stock flag and button state and then tells the view.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp

import app.carouselmodel.CarouselViewModel
import cart.QuantityUpdateResult
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.BaseMyListInteractor
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AdobeTargetManager
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FilterUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationScreen
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WebViewTypeResolver
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductItemViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel as ProductListItemViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils
import request.AddToBasketRequest
import screens.ScreenKey
import app.tiles.ClickableTile
import app.tiles.ContentTileViewModel
import app.tiles.TileViewModel
import timber.log.Timber
import viewmodels.BasketButtonViewModel
import webview.WebViewOptions

/**
 * The suppression covers findItem, which catches the generic Exception so that any bad index or
 * cast ends as null.
 */
@Suppress("TooGenericExceptionCaught")
abstract class ProductListingPresenter<V : ListingView, I : BaseMyListInteractor>(
    view: V,
    interactor: I
) : BasePresenter<V, I>(view, interactor) {


    /**
     * Must be assigned before any link_to_web path in handleLinkClick or handleTileClick runs;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var webViewTypeUtils: WebViewTypeResolver

    /**
     * Overwritten on each basket submit or quantity change with the cell's minimum, or with 1 when
     * the product is a pinned basket item; it is then sent to showScrollPosition.
     */
    private var minOrderQuantity = 0
    /**
     * Tile list that the outer index passed to findItem refers to; updateTiles replaces its
     * contents in place rather than swapping the reference.
     */
    protected val tileViewModels: MutableList<TileViewModel> = ArrayList()
    private var selectedLanguage = ""


    /**
     * Called from notifyItemSaved only after an item has become saved, with the item's content
     * type string.
     */
    protected abstract fun trackSavedItem(contentType: String)

    /**
     * A null view model gives false, because the stdlib String?.equals with ignoreCase is true for
     * a null receiver only when the other side is also null.
     */
    private fun isProductItem(viewModel: ProductItemViewModel?): Boolean {
        return viewModel?.contentType.equals("product", ignoreCase = true)
    }

    private fun isRecipeItem(viewModel: ProductItemViewModel): Boolean {
        return viewModel.contentType.equals("recipe", ignoreCase = true)
    }


    /**
     * Does nothing when findItem returns null, or when the item is neither a product nor a recipe.
     */
    open fun onItemClicked(
        positionStart: Int,
        relativeProductPosition: Int,
        pageName: String
    ) {
        val productItem =
            findItem(tileViewModels, positionStart, relativeProductPosition)
        productItem?.let {
            if (isProductItem(productItem)) {
                // The listing action is resolved from the current home navigation state together
                // with the item, and it picks both the banner's link arguments and the follow-up
                // view call below.
                val screenType = analyticsTracker.homeNavigation
                val screenKey =
                    analyticsTracker.resolveListingAction(screenType, productItem)
                when (screenKey) {
                    // For both confirmation keys the banner gets the external PDP link in both
                    // link slots; the label joins code and name, so code "123" and name "Milk"
                    // give "123_Milk".
                    ScreenKey.SHOW_CONFIRMATION_DIALOG, ScreenKey.NO_SHOW_CONFIRMATION_DIALOG -> {
                        applyToView { view ->
                            view.showBanner(
                                String.format(
                                    "%s_%s",
                                    productItem.code,
                                    productItem.name
                                ),
                                "carousel",
                                productItem.externalPDPLink,
                                productItem.externalPDPLink
                            )
                        }
                    }
                    else -> {
                        // Any other key sends an empty link and the fixed product_detail_page
                        // destination instead.
                        applyToView { view ->
                            view.showBanner(
                                String.format(
                                    "%s_%s",
                                    productItem.code,
                                    productItem.name
                                ),
                                "carousel",
                                "",
                                "product_detail_page"
                            )
                        }
                    }
                }

                val url = productItem.externalPDPLink
                val id = productItem.code
                when (screenKey) {
                    ScreenKey.SHOW_CONFIRMATION_DIALOG -> {
                        // Only this branch adds tracking parameters, built from the page name and
                        // the item code, to the URL before it is shown.
                        val enhancedUrl = TextFormatUtils.appendTrackingParams(url, pageName, id)
                        view?.showConfirmationDialog(enhancedUrl)
                    }
                    ScreenKey.OPEN_PDP_PAGE -> {
                        // OPEN_PDP_PAGE and the fallback branch make the same call with code and
                        // mbox id.
                        applyToView { view -> view.showWarning(productItem.code, productItem.mboxId) }
                    }
                    ScreenKey.NO_SHOW_CONFIRMATION_DIALOG -> {
                        applyToView { view -> view.showNetworkError(url, false) }
                    }
                    else -> {
                        applyToView { view -> view.showWarning(productItem.code, productItem.mboxId) }
                    }
                }
            } else if (isRecipeItem(it)) {
                // Recipes always get the recipe_detail_page banner before showToast, with no
                // listing-action lookup.
                applyToView { view ->
                    view.showBanner(
                        String.format(
                            "%s_%s",
                            productItem.code,
                            productItem.name
                        ),
                        "carousel",
                        "",
                        "recipe_detail_page"
                    )
                }
                applyToView { view ->
                    view.showToast(
                        productItem.code,
                        productItem.mboxId
                    )
                }
            }
        }
    }

    /**
     * Only a save is reported; when isSaved is false, for example after an unsave, neither the
     * view nor tracking is told.
     */
    open fun notifyItemSaved(positionStart: Int, relativeProductPosition: Int, item: ProductItemViewModel) {
        if (item.isSaved) {
            applyToView { view -> view.showItemCount(positionStart, relativeProductPosition) }
            trackSavedItem(item.contentType)
        }
    }

    /**
     * Expects the tile at index to be a CarouselViewModel and the entry at itemIndex to be a
     * ProductItemViewModel; an index out of range or a wrong type is logged and turned into null.
     */
    protected open fun findItem(
        tiles: MutableList<out TileViewModel>,
        index: Int,
        itemIndex: Int
    ): ProductItemViewModel? {
        return try {
            (tiles[index] as CarouselViewModel).itemList[itemIndex] as ProductItemViewModel
        } catch (exception: Exception) {
            Timber.e(exception.message)
            null
        }
    }

    open fun toggleFavourite(positionStart: Int, relativeProductPosition: Int, language: String) {
        // Everything, including the item lookup, runs inside runIfConnected.
        runIfConnected {
            val productItemViewModel =
                findItem(tileViewModels, positionStart, relativeProductPosition)
            productItemViewModel?.let {
                applyToView { view -> view.showOverlay() }
                with(interactor) {
                    // The third argument is the requested new saved state, the reverse of the
                    // current flag; the local flag stays unchanged until the success callback
                    // runs.
                    searchProducts(
                        productItemViewModel.code,
                        productItemViewModel.contentType,
                        !productItemViewModel.isSaved,
                        productItemViewModel,
                        {
                            // The flip must happen before notifyItemSaved, because that method
                            // checks isSaved to decide whether to report a save.
                            productItemViewModel.isSaved = !productItemViewModel.isSaved
                            notifyItemSaved(
                                positionStart,
                                relativeProductPosition,
                                productItemViewModel
                            )
                            applyToView { view ->
                                view.showProductDetailScreen(
                                    positionStart,
                                    relativeProductPosition,
                                    productItemViewModel
                                )
                            }
                            // The third argument is true only when the content type matches
                            // ContentType.PRODUCT's string form, ignoring case.
                            applyToView { view ->
                                view.showPromotionBadge(
                                    productItemViewModel.code,
                                    productItemViewModel.isSaved,
                                    ContentType.PRODUCT.toString()
                                        .equals(productItemViewModel.contentType, ignoreCase = true),
                                    productItemViewModel.mboxId
                                )
                            }
                            // Only a newly saved item is passed to setSelection; an unsave skips
                            // it.
                            if (productItemViewModel.isSaved) {
                                interactor.setSelection(listOf(productItemViewModel.code))
                            }
                        },
                        this@ProductListingPresenter::handleError,
                        { applyToView { view -> view.hideOverlay() } })
                }
            }
        }
    }

    /**
     * Marks the screen as empty and hides the filters.
     */
    protected open fun showEmptyState() {
        applyToView { view -> view.renderState(ContentState.EMPTY) }
        applyToView { view -> view.hideFilters() }
    }

    /**
     * The web view options use CommonUtils.firstNonNull with an empty-string fallback for type and
     * title; the other three flags are copied as they are.
     */
    protected open fun handleHeroTile(tile: ClickableTile) {
        val configViewModel = WebViewOptions(
            CommonUtils.firstNonNull(tile.webviewOptions.webviewType, ""),
            CommonUtils.firstNonNull(tile.webviewOptions.webviewTitle, ""),
            tile.webviewOptions.webviewExitIcon,
            tile.webviewOptions.isSharingButton,
            tile.webviewOptions.isWebviewSearchIcon
        )

        // For web links the banner's destination is the link path; for any other link it is the
        // screen key itself.
        if (tile.linkToScreen == "link_to_web") {
            applyToView { view ->
                view.showBanner(
                    tile.trackingId,
                    "hero_tile",
                    tile.fileReference,
                    tile.linkPath
                )
            }
        } else {
            applyToView { view ->
                view.showBanner(
                    tile.trackingId,
                    "hero_tile",
                    tile.fileReference,
                    tile.linkToScreen
                )
            }
        }

        // The check is on mboxUrl being present and non-empty, but the load uses mboxId.
        if (tile.mboxUrl != null && tile.mboxUrl.isNotEmpty()) {
            AdobeTargetManager.loadMbox(tile.mboxId)
        }

        // Product tiles open by category with a null third argument; all other tiles go through
        // handleLinkClick as a non-subcategory link.
        if (tile.isProductTile) {
            applyToView { view ->
                view.showProducts(
                    tile.categoryId,
                    tile.categoryName,
                    null
                )
            }
        } else {
            handleLinkClick(
                configViewModel,
                tile.linkToScreen,
                tile.categoryId,
                tile.categoryName,
                false,
                tile.mboxId, tile.linkPath,
            )
        }
    }

    /**
     * Dispatches on the link key; the fallback passes the raw key to showTitle.
     */
    protected open fun handleLinkClick(
        configViewModel: WebViewOptions,
        linkToScreen: String,
        categoryId: String,
        categoryName: String,
        isSubCategory: Boolean,
        mboxId: String?,
        linkURL: String
    ) {
        when (linkToScreen) {
            "link_to_web" -> {
                // A link_to_web key with an empty URL still enters applyToView but shows nothing.
                applyToView { view ->
                    if (linkURL.isNotEmpty()) {
                        view.showProductDetail(
                            linkURL,
                            true,
                            configViewModel,
                            webViewTypeUtils.resolveWebViewType(configViewModel)
                        )
                    }
                }
            }

            "product_detail_page" -> {
                applyToView { view -> view.showWarning(categoryId, mboxId) }
            }

            "product_listing_page" -> {
                applyToView { view ->
                    view.showDialog(categoryId, categoryName, isSubCategory, mboxId)
                }
            }

            "recipe_detail_page" -> {
                applyToView { view -> view.showToast(categoryId, mboxId) }
            }

            "recipe_listing_page" -> {
                applyToView { view ->
                    view.showErrorMessage(categoryId, categoryName, mboxId)
                }
            }

            "zennetix_screen", "specialbuy_screen" -> {
                applyToView { view -> view.showProgress() }
            }

            // These NavigationScreen links are checked only after the string literals above, and a
            // when takes the first match, so a link equal to an earlier literal would never get
            // here.
            NavigationScreen.DROPSHIPVOUCHER.link -> {
                applyToView { view -> view.clearList() }
            }

            NavigationScreen.STORELOCATOR.link -> {
                applyToView { view -> view.showRetryButton() }
            }

            else -> {
                applyToView { view -> view.showTitle(linkToScreen) }
            }
        }
    }

    /**
     * webViewOptions stays null when the tile has no web view config, and then the web branch
     * below shows nothing.
     */
    protected open fun handleTileClick(tile: ContentTileViewModel) {
        // webview config options
        var webViewOptions: WebViewOptions? = null
        val webViewConfig = tile.webviewOptions
        if (webViewConfig != null) {
            webViewOptions = WebViewOptions(CommonUtils.firstNonNull(
                webViewConfig.webviewType,
                ""
            ),
                CommonUtils.firstNonNull(webViewConfig.webviewTitle, ""),
                webViewConfig.webviewExitIcon,
                webViewConfig.isSharingButton,
                webViewConfig.isWebviewSearchIcon
            )
        }
        if (tile.linkToScreen == "link_to_web") {
            applyToView { view ->
                view.showBanner(
                    tile.trackingID,
                    "content_tile",
                    tile.fileReference,
                    tile.linkPath
                )
            }
        } else {
            // A null linkToScreen skips the banner, because the let block runs only for a non-null
            // value.
            applyToView { view ->
                tile.linkToScreen?.let { linkToScreen ->
                    view.showBanner(
                        tile.trackingID,
                        "content_tile",
                        tile.fileReference,
                        linkToScreen
                    )
                }
            }
        }
        // The NavigationScreen links are tested first, then the preiskick id; so a tile whose
        // hybrisId is preiskick opens products even when its linkToScreen names another page.
        if (tile.linkToScreen == NavigationScreen.DROPSHIPVOUCHER.link) {
            applyToView { view -> view.clearList() }
        } else if (tile.linkToScreen == NavigationScreen.LINKTOWEB.link) {
            applyToView { view ->
                webViewOptions?.let { it ->
                    view.showProductDetail(
                        tile.linkPath,
                        tile.isEmbeddedView,
                        it,
                        webViewTypeUtils.resolveWebViewType(it)
                    )
                }
            }
        } else if (tile.linkToScreen == NavigationScreen.STORELOCATOR.link) {
            applyToView { view ->
                view.showRetryButton()
            }
        } else if (tile.hybrisId.contentEquals("preiskick")){
            // The preiskick id is used as the category id, with an empty name and a null third
            // argument.
            applyToView { view -> view.showProducts(tile.hybrisId, "", null) }
        } else {
            // Listing and detail targets use hybrisId as the identifier and the tile title as the
            // name; keys not listed go to showTitle.
            when (tile.linkToScreen) {
                "product_listing_page" -> {
                    applyToView { view ->
                        view.showDialog(tile.hybrisId, tile.title, false, tile.mboxId)
                    }
                }

                "specialbuy_screen", "zennetix_screen" -> {
                    applyToView { view -> view.showProgress() }
                }

                "product_detail_page" -> {
                    applyToView { view -> view.showWarning(tile.hybrisId, tile.mboxId) }
                }

                "recipe_detail_page" -> {
                    applyToView { view -> view.showToast(tile.hybrisId, tile.mboxId) }
                }

                "recipe_listing_page" -> {
                    applyToView { view ->
                        view.showErrorMessage(
                            tile.hybrisId,
                            tile.title,
                            tile.mboxId
                        )
                    }
                }

                else -> {
                    applyToView { view ->
                        tile.linkToScreen?.let { linkToScreen -> view.showTitle(linkToScreen) }
                    }
                }
            }
        }
    }

    /**
     * Clearing and refilling the shared list keeps later findItem calls in step with what
     * showCategories renders.
     */
    protected open fun updateTiles(tiles: List<TileViewModel>) {
        tileViewModels.clear()
        tileViewModels.addAll(tiles)
        applyToView { view ->
            view.showCategories(tiles)
            view.renderState(ContentState.CONTENT)
            view.hideFilters()
            view.hideProgress2()
        }
    }

    /**
     * Set by FilterUtils.compareValues in changeQuantity and passed on to showQuantityChange.
     */
    private var selectedQuantity = 0

    /**
     * Grows by one on every changeQuantity call and is passed to updateBasketItemAt; nothing shown
     * here resets it.
     */
    private var requestCounter = 0

    /**
     * The language is only stored; the request is marked as not coming from a pinned product.
     */
    open fun addToBasket(
        positionStart: Int,
        previousProductPosition: Int, knownBy: Int,
        isPIN: Boolean, selectedLanguage: String
    ) {
        this.selectedLanguage = selectedLanguage
        submitBasketItem(positionStart, previousProductPosition, isPIN, knownBy, false)
    }

    /**
     * Same path as addToBasket, but the request is marked as coming from a pinned product.
     */
    open fun pinProductToBasket(positionStart: Int, previousProductPosition: Int, isPIN: Boolean, knownBy: Int) {
        submitBasketItem(positionStart, previousProductPosition, isPIN, knownBy, true)
    }

    private fun submitBasketItem(
        positionStart: Int,
        previousProductPosition: Int,
        isPIN: Boolean, knownBy: Int,
        isFromPINProduct: Boolean
    ) {
        val productItemViewModel =
            findItem(tileViewModels, positionStart, previousProductPosition)
        // Non-product items, or a missing item, are ignored; once this check passes, the cast to
        // the cell view model is made on a non-null value.
        if (isProductItem(productItemViewModel)) {
            val productCellViewModel = productItemViewModel as ProductListItemViewModel
            // A pinned basket product uses a minimum of 1; for example, a cell with
            // minOrderQuantity 3 that is already pinned sends 1 to showScrollPosition.
            minOrderQuantity = productCellViewModel.minOrderQuantity
            if (productCellViewModel.isPinProductInBasket) minOrderQuantity =
                1
            applyToView { view ->
                view.showScrollPosition(
                    positionStart,
                    previousProductPosition,
                    minOrderQuantity
                )
            }
            applyToView { view -> view.showOverlay() }

            // Only when isBasketLoading returns true is the request sent; otherwise an error
            // dialog appears and the overlay is hidden at once.
            if (isBasketLoading()) {
                // The request carries the product code, the knownBy count and the pinned-origin
                // flag.
                interactor.loadFilters(
                    AddToBasketRequest(productCellViewModel.code, knownBy, isFromPINProduct),
                    { result: QuantityUpdateResult? ->
                        val cartModification = result ?: return@loadFilters
                        handleBasketUpdate(
                            positionStart,
                            previousProductPosition,
                            isPIN,
                            knownBy,
                            isFromPINProduct,
                            productCellViewModel,
                            cartModification
                        )
                    },
                    { throwable: Throwable ->
                        applyToView { view -> view.showErrorDialog() }
                        if (isPIN) {
                            productCellViewModel.quantity = productCellViewModel.quantity
                        }
                    },
                    { applyToView { view -> view.hideOverlay() } })
            } else {
                applyToView { view ->
                    view.showErrorDialog()
                    view.hideOverlay()
                }
                productCellViewModel.quantity = productCellViewModel.quantity
            }
        }
    }

    /**
     * Takes the full-update path when handleUpdateResult returns true and the incremental path
     * otherwise; a non-PIN call always ends with refreshList.
     */
    private fun handleBasketUpdate(positionStart: Int,
                                   previousProductPosition: Int,
                                   isPIN: Boolean,
                                   knownBy: Int,
                                   isFromPINProduct: Boolean,
                                   productCellViewModel: ProductListItemViewModel,
                                   cartModification: QuantityUpdateResult) {

        if (handleUpdateResult(cartModification, isFromPINProduct)) {
            // The quantity is taken from the result only when it reaches the cell's minimum, and
            // the cell is then marked as having no stock; for example, with minimum 2 a result of
            // 1 leaves the quantity as it was.
            if (cartModification.quantity >= productCellViewModel.minOrderQuantity) {
                productCellViewModel.isHasStock = false
                productCellViewModel.quantity = cartModification.quantity
            }
            if (isFromPINProduct) {
                // For pinned-origin requests a knownBy below the minimum shows sort options and
                // marks stock again; otherwise the quantity picker opens.
                if (knownBy < productCellViewModel.minOrderQuantity) {
                    applyToView { view ->
                        view.showSortOptions(
                            positionStart,
                            previousProductPosition
                        )
                    }
                    productCellViewModel.isHasStock = true
                } else {
                    applyToView { view ->
                        view.showQuantityPicker(
                            positionStart,
                            previousProductPosition
                        )
                    }
                }
            }
        } else {
            applyQuantityUpdate(positionStart, previousProductPosition, isFromPINProduct, isPIN, productCellViewModel, cartModification)
        }
        if (!isPIN) {

            applyToView { view -> view.refreshList() }
        }
    }

    private fun applyQuantityUpdate(
        positionStart: Int,
        previousProductPosition: Int,
        isFromPINProduct: Boolean,
        isPIN: Boolean,
        productCellViewModel: ProductListItemViewModel,
        cartModification: QuantityUpdateResult
    ) {
        // offerValue is the old quantity minus the server quantity, read before the overwrite;
        // going from 5 to 3 gives 2, and going from 3 to 5 gives -2.
        val offerValue: Int
        offerValue = productCellViewModel.quantity - cartModification.quantity
        productCellViewModel.quantity = cartModification.quantity
        applyToView { view ->
            view.showFilterResult(productCellViewModel, positionStart, previousProductPosition)
        }
        // The quantity picker opens once the new quantity reaches either the maximum order
        // quantity or the available stock.
        if (cartModification.quantity >= productCellViewModel.maxOrderQuantity || cartModification.quantity >=
            productCellViewModel.availableStock
        ) {
            applyToView { view ->
                view.showQuantityPicker(
                    positionStart,
                    previousProductPosition
                )
            }
        }
        if (productCellViewModel.availableStock == cartModification.quantity) {
            productCellViewModel.isHasStock = false
        }
        when {
            // Branches are tried in order: a quantity of 0 collapses the button even when the
            // minimum is 0, a quantity equal to the minimum expands it, a button coming from
            // COLLAPSED expands, and anything else starts the timer.
            cartModification.quantity == 0 -> {
                productCellViewModel.addButtonState = BasketButtonViewModel(
                    productCellViewModel.addButtonState.fromState,
                    BasketButton.ButtonState.COLLAPSED
                )
            }
            cartModification.quantity == productCellViewModel.minOrderQuantity -> {
                productCellViewModel.addButtonState = BasketButtonViewModel(
                    productCellViewModel.addButtonState.fromState,
                    BasketButton.ButtonState.EXPANDED
                )
                // Sort options appear only for PIN calls that land exactly on a minimum above 1.
                if (productCellViewModel.minOrderQuantity > 1 && isPIN) {
                    applyToView { view ->
                        view.showSortOptions(
                            positionStart,
                            previousProductPosition
                        )
                    }
                }
            }
            productCellViewModel.addButtonState.fromState == BasketButton.ButtonState.COLLAPSED -> {
                productCellViewModel.addButtonState = BasketButtonViewModel(
                    productCellViewModel.addButtonState.fromState,
                    BasketButton.ButtonState.EXPANDED
                )
            }
            else -> {
                productCellViewModel.addButtonState = BasketButtonViewModel(
                    productCellViewModel.addButtonState.fromState,
                    BasketButton.ButtonState.START_TIMER
                )
            }
        }
        if (!isPIN) {
            // && binds tighter than ||, so this is true for a pinned basket product, or for an
            // unpinned one with stock above 0 and minimum below stock; for example, stock 10,
            // minimum 2 and quantity 4 set isHasStock to true.
            if (productCellViewModel.isPinProductInBasket || !productCellViewModel.isPinProductInBasket && productCellViewModel.availableStock > 0 && productCellViewModel.minOrderQuantity < productCellViewModel.availableStock) {
                if (productCellViewModel.quantity < productCellViewModel.availableStock) {
                    productCellViewModel.isHasStock = true
                }
            }
        }
        // PIN calls report the absolute quantity; other calls also report offerValue, the amount
        // removed.
        if (isPIN) {
            applyToView { view ->
                view.showProductPrice(
                    productCellViewModel.code,
                    productCellViewModel.price,
                    cartModification.quantity,
                    productCellViewModel.mboxIdForAnalytics
                )
            }
        } else {
            applyToView { view ->
                view.showProductOffer(
                    productCellViewModel.code,
                    productCellViewModel.price,
                    offerValue,
                    productCellViewModel.quantity,
                    productCellViewModel.mboxIdForAnalytics
                )
            }
        }
    }


    /**
     * Items that are not cells (null from findItem) do nothing; a cell that is not a product still
     * takes the branch below, using the minOrderQuantity and selectedQuantity from an earlier
     * call.
     */
    open fun changeQuantity(
        positionStart: Int, previousProductPosition: Int,
        isPIN: Boolean, knownBy: Int
    ) {
        requestCounter++
        val productItemViewModel =
            findItem(tileViewModels, positionStart, previousProductPosition)
        val productCellViewModel = productItemViewModel as ProductListItemViewModel?
        if (productCellViewModel != null) {
            if (isProductItem(productItemViewModel)) {
                minOrderQuantity =
                    productCellViewModel.minOrderQuantity
                if (productCellViewModel.isPinProductInBasket) minOrderQuantity =
                    1
                applyToView { view ->
                    view.showScrollPosition(
                        positionStart, previousProductPosition,
                        minOrderQuantity
                    )
                }
                selectedQuantity = FilterUtils.compareValues(
                    productCellViewModel.quantity,
                    minOrderQuantity, isPIN
                )
            }
            // The view's quantity dialog is used when the cart quantity is 0, or, for non-PIN
            // calls, when it sits exactly at a minimum above 1 (for example minimum 3 and quantity
            // 3); otherwise the current quantity is sent with the request counter.
            if (productCellViewModel.quantity == 0 || !isPIN && minOrderQuantity > 1 && productCellViewModel.quantity == minOrderQuantity) {
                applyToView { view ->
                    view.showQuantityChange(positionStart, previousProductPosition, selectedQuantity, isPIN)
                }
            } else {
                updateBasketItemAt(requestCounter, positionStart, previousProductPosition, productCellViewModel.quantity, isPIN, knownBy)
            }
        }
    }

    companion object
}
