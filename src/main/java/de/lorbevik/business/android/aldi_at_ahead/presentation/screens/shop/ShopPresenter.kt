/*
 * Runs the shop screen: it loads a list of tile view models into `tiles` and turns clicks on them
 * into view calls or further catalog loads. Clicks arrive as positions in `tiles`, so that list
 * must be filled by loadShopContent, applyCarouselTiles or replaceTile first. Category clicks set
 * categoryId, categoryName, onSaleDate and pageType, start loadRegions, and read those fields back
 * in handleCategoryViewModel or navigateToCategory once the result arrives. Favourites are either
 * flipped first and reverted on failure (toggleFavourite) or flipped after the server call
 * succeeds (toggleFavouriteAsync). applyUserData, fed by loadByQuery, sets the login flag,
 * language and rate-app data that later clicks read.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop

import app.carouselmodel.CarouselViewModel
import app.carouselmodel.PreiskickCarouselViewModel
import com.annimon.stream.Stream
import app.config.RateAppData
import configuration.ConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.StoreInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListEntryManager
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CatalogRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.TilesRequest
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.ProductListingPresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.WebViewType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AdobeTargetManager
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationScreen
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WebViewTypeResolver
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductItemViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.PromoTypeViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.CategoryViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.CartViewMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.CategoryViewMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.shop.ShopTileMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.DeepLinkResolver
import home.HomeTilesRequest
import app.ui.home.HomeTilesMapper
import app.model.EmptyResult
import app.model.ErrorResult
import rateapp.RateAppUtil
import app.tiles.CategoryTileViewModel
import app.tiles.ClickableTile
import app.tiles.ContentTileViewModel
import app.tiles.FeatureTileViewModel
import app.tiles.GenericMobileTileViewModel
import app.tiles.TileViewModel
import timber.log.Timber
import view.EventListener
import webview.WebViewOptions
import java.util.stream.Collectors
import javax.inject.Inject

/**
 * webViewTypeUtils is a plain constructor parameter, not a property; the init block copies it into
 * the inherited field that openTileLink, handleCategoryTile and handleFeatureTile read.
 */
class ShopPresenter @Inject constructor(
    view: ShopView,
    interactor: StoreInteractor,
    private val tracker: ShopCallback,
    private val shopConfigurationViewMapper: ShopTileMapper,
    private val categoryViewMapper: CategoryViewMapper,
    webViewTypeUtils: WebViewTypeResolver,
    private val basketViewMapper: CartViewMapper,
    private val homeCarousalViewMapper: HomeTilesMapper,
    private val rateAppUtil: RateAppUtil
) : ProductListingPresenter<ShopView, StoreInteractor>(view, interactor) {

    /**
     * Set from interactor.getExpiry() in applyUserData and only passed on to rateAppUtil; stays
     * null until loadByQuery has succeeded.
     */
    private var shopId: Long? = null
    /**
     * Read again from interactor.getLastUpdate() on every rate-app check, so the value from
     * applyUserData is only a starting point.
     */
    private var customerId: Long? = null
    /**
     * Taken from the configuration in applyUserData; it is null until then and is handed to
     * attemptToDisplayRateApp as it is.
     */
    private var rateAppContext: RateAppData? = null
    /**
     * Every click handler indexes this list by adapter position. loadShopContent replaces the
     * reference with the list from the callback, while applyCarouselTiles clears and refills the
     * same list object.
     */
    private var tiles: MutableList<TileViewModel> = mutableListOf()
    /**
     * Set by a click before a catalog load starts, so the asynchronous success and error callbacks
     * report the category that was clicked.
     */
    private var categoryId: String = ""
    private var categoryName: String = ""
    /**
     * Holds an id rather than a date: the clicked category id, the loaded category's id, or the
     * link from openLinkOrRedirect. navigateToCategory receives it as the subtitle.
     */
    private var onSaleDate: String = ""
    /**
     * The linkToScreen of the last category or feature tile clicked; navigateToCategory picks its
     * branch on it. If it was never set, it is "" and falls through to showStore.
     */
    private var pageType: String = ""
    /**
     * Passed to addToBasket and the inherited toggleFavourite only when isLocalized is true;
     * otherwise those calls get "".
     */
    private var selectedLanguage: String = ""
    private var isLocalized: Boolean = false
    /**
     * Copied from the loaded category's showAll and passed to the view as the isAvailable flag.
     */
    private var isOnSale: Boolean = false
    /**
     * Taken from configuration.isShopLive; false until applyUserData has run. openLinkOrRedirect
     * copies it into showAll.
     */
    private var isLoggedIn: Boolean = false

    init {
        // Set here so every webViewTypeUtils use in this class has a resolver.
        this.webViewTypeUtils = webViewTypeUtils
    }

    /**
     * Handles content tiles. When the tile has no webview options, the defaults are empty strings
     * and false flags. With options, a null type or title becomes "" and the other three values
     * pass through unchanged.
     */
    private fun handleTileLink(tile: ContentTileViewModel) {
        var webViewOptions = WebViewOptions("", "", "", false, false)
        tile.webviewOptions?.apply {
            webViewOptions = CommonUtils.firstNonNull(this.webviewType, "").let { type ->
                WebViewOptions(
                    type,
                    CommonUtils.firstNonNull(this.webviewTitle, ""),
                    this.webviewExitIcon,
                    this.isWebviewSearchIcon,
                    this.isSharingButton
                )
            }
        }
        val linkToScreen = tile.linkToScreen
        // These two link values are handled before the detached check, so they reach applyToView
        // even when no view is attached.
        if (linkToScreen == NavigationScreen.DROPSHIPVOUCHER.link) {
            applyToView { view: ShopView -> view.clearList() }
        } else if (linkToScreen == NavigationScreen.STORELOCATOR.link) {
            applyToView { view: ShopView -> view.showRetryButton() }
        } else {
            // Returns before openTileLink, so a detached view also skips its side effects, such as
            // overwriting categoryId or starting a product-listing load.
            if (isViewDetached()) {
                return
            }
            openTileLink(tile, webViewOptions)
        }
    }

    /**
     * The first matching linkToScreen value decides the action, and exactly one view call or load
     * happens. The hybrisId of the tile is used as a product, recipe or category id, depending on
     * the branch.
     */
    private fun openTileLink(tile: ContentTileViewModel, webViewOptions: WebViewOptions) {
        val linkToScreen = tile.linkToScreen
        if (linkToScreen == NavigationScreen.LINKTOWEB.link) {
            applyToView { shopView: ShopView ->
                shopView.showProductDetail(
                    tile.linkPath, tile.isEmbeddedView,
                    webViewOptions, this.webViewTypeUtils.resolveWebViewType(webViewOptions)
                )
            }
        } else if (linkToScreen == "product_detail_page") {
            applyToView { shopView: ShopView -> shopView.showWarning(tile.hybrisId, tile.mboxId) }
        } else if (linkToScreen == "product_listing_page") {
            // Stored before the load so that handleCategoryViewModel and showCategoryError can
            // show this id and title when the callback arrives.
            categoryId = tile.hybrisId
            categoryName = tile.title
            loadProductListing(categoryId)
        } else if (linkToScreen == "recipe_detail_page") {
            applyToView { view: ShopView -> view.showToast(tile.hybrisId, tile.mboxId) }
        } else if (linkToScreen == "recipe_listing_page") {
            applyToView { view: ShopView -> view.showErrorMessage(tile.hybrisId, tile.title, tile.mboxId) }
        } else if (tile.isZenneTixTile || linkToScreen == "zennetix_screen" ||
            linkToScreen == "specialbuy_screen"
        ) {
            categoryId = tile.hybrisId
            categoryName = tile.title
            openLinkOrRedirect(tile.hybrisId, isLoggedIn)
        } else if (linkToScreen.contentEquals("no_link")) {
            applyToView { shopView: ShopView -> shopView.handleNoLink() }
        } else {
            // Any value not matched above is handed unchanged to showTitle.
            applyToView { view: ShopView -> view.showTitle(linkToScreen) }
        }
    }

    /**
     * Only three pageType values have their own view calls. Anything else, including an empty
     * pageType, opens the store view with the subtitle and availability flag. Example: pageType
     * "product_detail_page" calls showWarning(categoryId, mboxId) and ignores category, subtitle
     * and isAvailable.
     */
    private fun navigateToCategory(
        pageType: String,
        categoryId: String,
        category: String,
        subtitle: String,
        isAvailable: Boolean,
        mboxId: String
    ) {
        // Each branch passes categoryId as the first argument, so callers must put the id they
        // want opened into that parameter.
        when (pageType) {
            "recipe_detail_page" -> applyToView { view: ShopView ->
                view.showToast(
                    categoryId,
                    mboxId
                )
            }
            "recipe_listing_page" -> applyToView { view: ShopView ->
                view.showErrorMessage(
                    categoryId,
                    category,
                    mboxId
                )
            }
            "product_detail_page" -> applyToView { view: ShopView ->
                view.showWarning(
                    categoryId,
                    mboxId
                )
            }
            else -> applyToView { view: ShopView ->
                view.showStore(
                    categoryId,
                    subtitle,
                    category,
                    isAvailable,
                    mboxId
                )
            }
        }
    }

    /**
     * Receives the result of every loadRegions call in this class. A null model or one without
     * subcategories counts as a leaf, and the screen navigates. A model with subcategories is
     * shown as a list. The content state is set first in both cases, which ends the loading state
     * the caller set.
     */
    private fun handleCategoryViewModel(categoryViewModel: CategoryViewModel?) {
        applyToView { view: ShopView -> view.renderState(BasePresenter.ContentState.CONTENT) }
        if (categoryViewModel?.subcategories == null || categoryViewModel.subcategories.isEmpty()) {
            // When the model is null, the categoryName, onSaleDate and isOnSale values from
            // earlier clicks are reused unchanged.
            if (categoryViewModel != null) {
                categoryName = categoryViewModel.name
                onSaleDate = categoryViewModel.id
                // Callers set showAll just before calling this method: false for listings and
                // category tiles, isLoggedIn in openLinkOrRedirect. For example, a logged-in user
                // reaching a leaf category through openLinkOrRedirect gets isAvailable = true.
                isOnSale = categoryViewModel.showAll
            }
            navigateToCategory(pageType, categoryId, categoryName, onSaleDate, isOnSale, "")
        } else {
            applyToView { view: ShopView ->
                view.showProduct(
                    categoryId,
                    categoryName,
                    categoryViewModel
                )
            }
        }
    }

    /**
     * Shows loading, then asks for the catalog of one category hash. The last lambda maps the raw
     * response through categoryViewMapper, and the first one receives the mapped model.
     */
    private fun loadProductListing(categoryHashedCode: String) {
        applyToView { it.renderState(BasePresenter.ContentState.LOADING) }
        interactor.loadRegions(CatalogRequest(null, null, categoryHashedCode),
            { categoryViewModel: CategoryViewModel? ->
                categoryViewModel?.showAll = false
                // showAll is forced to false just before handling, so a listing opened from a
                // content tile always passes isAvailable false if it navigates.
                handleCategoryViewModel(categoryViewModel)
            }, {
                showCategoryError(it.message)

            }, { categoryViewMapper.map(it) })
    }

    /**
     * Errors go through the same showProduct call as a successful load. The message goes into the
     * third constructor argument ("" when null), with no subcategories, so the view receives a
     * category with nothing under it.
     */
    private fun showCategoryError(message: String?) {
        applyToView { it.renderState(BasePresenter.ContentState.CONTENT) }
        val categoryViewModel = CategoryViewModel("", "", message ?: "", "", emptyList(), null)
        applyToView { view: ShopView ->
            view.showProduct(
                categoryId,
                categoryName,
                categoryViewModel
            )
        }
    }

    /**
     * Unlike content tiles, webviewOptions is read here without a null check, so a category tile
     * must carry them.
     */
    private fun handleCategoryTile(tile: CategoryTileViewModel) {
        val linkToScreen: String = tile.linkToScreen
        val webViewOptions =
            WebViewOptions(
                CommonUtils.firstNonNull(tile.webviewOptions.webviewType, ""),
                CommonUtils.firstNonNull(tile.webviewOptions.webviewTitle, ""),
                tile.webviewOptions.webviewExitIcon,
                tile.webviewOptions.isWebviewSearchIcon, tile.webviewOptions.isSharingButton
            )
        // Web links from category tiles are always opened with the embedded flag set to true.
        if (linkToScreen == "link_to_web") {
            applyToView { view: ShopView ->
                view.showProductDetail(
                    tile.linkURL, true, webViewOptions,
                    this.webViewTypeUtils.resolveWebViewType(webViewOptions)
                )
            }
        } else if (linkToScreen == "no_link") {
            applyToView { it.handleNoLink() }
        } else {
            // The id, title, subtitle id and page type are all stored before any load, so
            // handleCategoryViewModel sees this tile's values when the result arrives.
            categoryId = tile.categoryId
            categoryName = tile.title
            onSaleDate = categoryId
            pageType = tile.linkToScreen
            // Ordinary categories are loaded through loadRegions. ZenneTix and special-buy tiles
            // go to openLinkOrRedirect with the category id as the link.
            if (!(tile.isZenneTixTile || tile.linkToScreen == "zennetix_screen" ||
                        tile.linkToScreen == "specialbuy_screen")
            ) {
                applyToView { view: ShopView -> view.renderState(BasePresenter.ContentState.LOADING) }
                interactor.loadRegions(
                    CatalogRequest(null, null, categoryId), { subcategory: CategoryViewModel ->
                        subcategory.showAll = false
                        handleCategoryViewModel(subcategory)
                    }, {
                        showCategoryError(it.message)
                    }, { categoryViewMapper.map(it) })
            } else {
                openLinkOrRedirect(categoryId, isLoggedIn)
            }
        }
        // Runs after every branch, including web links and "no_link", so each category tile click
        // reports its tracking id with type "category_tile".
        applyToView { view: ShopView ->
            view.showBanner(
                tile.trackingID, "category_tile",
                tile.image, tile.linkToScreen
            )
        }
    }

    /**
     * Differs from handleCategoryTile in one way: no catalog is loaded. Ordinary feature tiles go
     * straight to navigateToCategory with their mboxId and isAvailable false.
     */
    private fun handleFeatureTile(tile: FeatureTileViewModel) {
        val linkToScreen = tile.linkToScreen
        val webViewOptions =
            WebViewOptions(
                CommonUtils.firstNonNull(tile.webviewOptions.webviewType, ""),
                CommonUtils.firstNonNull(tile.webviewOptions.webviewTitle, ""),
                tile.webviewOptions.webviewExitIcon,
                tile.webviewOptions.isWebviewSearchIcon, tile.webviewOptions.isSharingButton
            )
        if (linkToScreen == "link_to_web") {
            applyToView { view: ShopView ->
                view.showProductDetail(
                    tile.linkURL, true, webViewOptions,
                    this.webViewTypeUtils.resolveWebViewType(webViewOptions)
                )
            }
        } else if (linkToScreen == "no_link") {
            applyToView { it.handleNoLink() }
        } else {
            categoryId = tile.productCategoryId
            categoryName = tile.categoryName
            pageType = tile.linkToScreen
            if (tile.isZenneTixTile || tile.linkToScreen == "zennetix_screen" ||
                tile.linkToScreen == "specialbuy_screen"
            ) {
                onSaleDate = categoryId
                openLinkOrRedirect(categoryId, isLoggedIn)
            } else {
                onSaleDate = categoryId
                // onSaleDate holds the category id here, so the same id is passed both as the
                // category id and as the subtitle.
                navigateToCategory(
                    pageType, onSaleDate, categoryName,
                    onSaleDate, false, tile.mboxId
                )
            }
        }
        applyToView { view: ShopView ->
            view.showBanner(
                tile.trackingID, "feature_tile",
                tile.image, tile.linkToScreen
            )
        }
    }

    /**
     * The parent's handling runs first. Only carousel tiles of the Preiskick type do more here,
     * and their item at itemPosition must be a PromoTypeViewModel, or the cast throws a
     * ClassCastException.
     */
    override fun onItemClicked(tilePosition: Int, itemPosition: Int, pageName: String) {
        super.onItemClicked(tilePosition, itemPosition, pageName)
        when (val tileViewModel = tiles[tilePosition]) {
            is PreiskickCarouselViewModel -> {
                val selectedDeal = tileViewModel.items[itemPosition] as PromoTypeViewModel
                selectedDeal.products
                applyToView { shopView ->
                    shopView.showProducts(selectedDeal.categoryId, selectedDeal.title, selectedDeal.products)
                }

            }

        }
    }

    /**
     * Sets the loading state and reloads all shop content. loadShopContent sets loading again
     * itself.
     */
    fun refreshShop() {
        applyToView { shopView ->
            shopView.renderState(BasePresenter.ContentState.LOADING)
        }
        loadShopContent()
    }

    /**
     * Only the exact string "RECIPE" triggers the recipe rate-app check; every other item type is
     * ignored here.
     */
    override fun trackSavedItem(itemType: String) {
        if ("RECIPE" == itemType) {
            checkRateAppForRecipe()
        }
    }

    /**
     * -1 is the only position that is checked; any other position outside `tiles` throws from the
     * list lookup. The type checks run in order and the first match wins, so the ClickableTile
     * branch only gets tiles that are none of the four types tested before it.
     */
    fun onTileClicked(position: Int) {
        if (position == -1) {
            return  // return early when no valid position given
        }
        val tile = tiles[position]
        if (tile is CategoryTileViewModel) {
            handleCategoryTile(tile)
        } else if (tile is FeatureTileViewModel) {
            handleFeatureTile(tile)
        } else if (tile is ContentTileViewModel) {
            handleTileLink(tile)
            applyToView { shopView ->
                shopView.showBanner(
                    tile.trackingID, "content_tile",
                    tile.fileReference, tile.linkToScreen
                )
            }

        } else if (tile is GenericMobileTileViewModel) {
            val linkDestination = tile.linkDestination
            // These external webview options, with the "xButton" exit icon and sharing switched
            // on, are only used by the handleLinkClick fallback below.
            val options = WebViewOptions(WebViewType.EXTERNAL.webViewType, "", "xButton", false, true)
            // Opening deals here returns, so the linkDestination handling below is skipped for the
            // same click.
            if (tile.hybrisIdValue.contentEquals("preiskick")) {
                applyToView { shopView ->
                    shopView.showProducts(
                        tile.hybrisIdValue, "",
                        null
                    )
                }
                return

            }
            if (linkDestination == "my_recipes") {
                // Opening my recipes needs a connection; runIfConnected decides whether the view
                // call happens.
                runIfConnected {
                    applyToView { shopView ->
                        shopView.showTitle3(
                            tile.titleText
                        )
                    }

                }
            } else if (linkDestination == "categories") {
                applyToView { shopView ->
                    shopView.showCategory(
                        tile.hybrisIdValue,
                        tile.titleText
                    )
                }

            } else {
                // Any other destination goes to the inherited handleLinkClick, with the hybris id,
                // the login flag and empty strings for the remaining text arguments.
                handleLinkClick(
                    options, linkDestination,
                    tile.hybrisIdValue, "", isLoggedIn, "", ""
                )
            }
        } else if (tile is ClickableTile) {
            handleHeroTile(tile)
        } else {
            applyToView { obj: ShopView -> obj.handleUnknownTile() }
        }
    }

    /**
     * The offline flag is !isOnline(). The first lambda maps the cart through basketViewMapper,
     * the second is empty, and the third passes the error to handleErrorWithAction with
     * showBasketLoadError as the action to run.
     */
    fun loadBasket() {
        interactor.loadCart(!isOnline(),
            {
                basketViewMapper.map(it)
            }, {

            }, {
                handleErrorWithAction(it) {
                    showBasketLoadError()
                }
            })
    }

    private fun showBasketLoadError() {
        applyToView { shopView ->
            shopView.showErrorDialog()
        }

    }

    /**
     * Reloads only when the position is not -1, `tiles` is not empty and the tile there is a
     * carousel. The request carries the current tiles and the offline flag. The result has its
     * nulls removed before applyCarouselTiles, and an error still returns the screen to content
     * through showContent.
     */
    fun reloadCarousel(position: Int) {
        if (position != -1) {
            if (tiles.isNotEmpty() && tiles[position] is CarouselViewModel) {
                applyToView { shopView ->
                    shopView.renderState(BasePresenter.ContentState.LOADING)
                }
                interactor.loadConfig(
                    HomeTilesRequest(!isOnline(), tiles), {
                        applyCarouselTiles(it.filterNotNull().toMutableList(), position)
                    }, {
                        handleErrorWithAction(it) {
                            showContent()
                        }
                    }) {
                    homeCarousalViewMapper.map(it)
                }
            }
        }
    }

    /**
     * Marks only the first CategoryTileViewModel as selected and returns the same list object. The
     * write-back stores the same instance at its own index. If no category tile exists, the list
     * is returned unchanged.
     */
    fun markCarouselTiles(tilesList: MutableList<TileViewModel>): List<TileViewModel> {
        return Stream.of(tilesList).filter { t -> t is CategoryTileViewModel }.findFirst()
            .map { t ->
                (t as CategoryTileViewModel).selected = true
                val indexOf = tilesList.indexOf(t)
                tilesList[indexOf] = t
                tilesList
            }.orElse(tilesList) ?: tilesList
    }

    /**
     * Adds to the basket through the parent, passing the selected language only when localization
     * is on. For example, isLocalized false sends "" whatever the language is.
     */
    fun onLoadMore(
        adapterPosition: Int,
        nestedAdapterPosition: Int,
        tileId: Int,
        isSpecialBuyTile: Boolean
    ) {
        super.addToBasket(
            adapterPosition, nestedAdapterPosition, tileId, isSpecialBuyTile,
            if (isLocalized) selectedLanguage else ""
        )
    }

    /**
     * The item must be a ProductCellViewModel, or the cast throws. An unsaved item first asks
     * loadCategory with the argument 1. A successful answer adds the item with that model's count
     * and maxCount. A failed or null answer, or an error, falls back to the server toggle. A saved
     * item is removed with both counts 0.
     */
    fun onProductSave(
        adapterPosition: Int,
        nestedAdapterPosition: Int,
        item: ProductItemViewModel
    ) {
        val productCellViewModel = item as ProductCellViewModel
        if (!item.isSaved) {
            interactor.loadCategory(
                1,
                { categoryModel ->
                    if (categoryModel != null && categoryModel.isSuccessful) {
                        checkRateAppForProduct()
                        toggleFavourite(
                            productCellViewModel, true, adapterPosition,
                            nestedAdapterPosition, item, categoryModel.count,
                            categoryModel.maxCount
                        )
                    } else {
                        toggleFavouriteAsync(adapterPosition, nestedAdapterPosition, item)
                    }
                }, {
                    Timber.e(it)
                    toggleFavouriteAsync(adapterPosition, nestedAdapterPosition, item)
                }
            )
        } else {
            toggleFavourite(
                productCellViewModel, false, adapterPosition, nestedAdapterPosition,
                item, 0, 0
            )
        }
        // Runs right after the request is started, not when it finishes, so the overlay is hidden
        // while the save may still be in progress.
        applyToView { obj: ShopView -> obj.hideOverlay() }
    }

    /**
     * Its body runs only when item.isSaved is true. toggleFavouriteAsync calls it after flipping
     * the flag, so in practice it reacts to an item that has just been saved, showing the count
     * and checking the rate-app dialog.
     */
    fun onFavouriteRemoved(
        adapterPosition: Int,
        nestedAdapterPosition: Int,
        item: ProductItemViewModel
    ) {
        if (item.isSaved) {
            applyToView { shopView ->
                shopView.showItemCount(
                    adapterPosition, nestedAdapterPosition
                )
            }

            checkRateAppForProduct()
        }
    }

    /**
     * The item is looked up by the two adapter positions and compared with "product", ignoring
     * case. A null item fails the comparison. The datasheet opens only for a non-empty link, and
     * the tracking label is code and name joined by an underscore: code "12" and name "Milk" give
     * "12_Milk".
     */
    fun onEnergyRatingClicked(
        adapterPosition: Int,
        nestedAdapterPosition: Int
    ) {
        val item = findItem(tiles, adapterPosition, nestedAdapterPosition)
        if (item?.contentType.equals("product", ignoreCase = true)) {
            val product = item as ProductCellViewModel?
            val energyRatingSheetLink = product?.energyRatingSheetLink
            if (product != null && energyRatingSheetLink != null && energyRatingSheetLink.isNotEmpty()) {
                applyToView { shopView ->
                    shopView.openEnergyDataSheet(
                        product.energyRatingSheetLink
                    )
                }
                applyToView { shopView ->
                    shopView.showBanner(
                        String.format("%s_%s", product.code, product.name),
                        "product_data_sheet",
                        product.energyRatingSheetLink, product.energyRatingSheetLink

                    )
                }
            }
        }
    }

    /**
     * Maps the tiles together with the event listener. Target parameters for the shop screen are
     * applied only when that mapping gives at least one entry.
     */
    fun submitTiles(tiles: MutableList<TileViewModel>, eventListener: EventListener?) {
        val list = AdobeTargetManager.mapTiles(tiles, eventListener)
        if (list.isNotEmpty()) {
            applyAdobeTargetParameters(TilesRequest(list, NavigationScreen.SHOP), true)
        }
    }

    /**
     * Reads the products of all carousels in the argument, but checks for placeholders in the
     * `tiles` field, appends them there and returns that field. An EmptyResult is added when a
     * special-buy product exists and none is present yet. An ErrorResult is added when a drop-ship
     * product exists and none is present. Example: with 5 tiles and both needed, EmptyResult goes
     * to index 5 and ErrorResult to index 6. With only the second needed, ErrorResult goes to
     * index 5.
     */
    fun insertPlaceholderTiles(tileViewModels: MutableList<TileViewModel>): MutableList<TileViewModel> {
        val carouselProducts = tileViewModels.stream()
            .filter { tileViewModel -> tileViewModel is CarouselViewModel }
            .flatMap { carousel -> (carousel as CarouselViewModel).itemList.stream() }
            .collect(Collectors.toList())
        val zenneTix = Stream.of(carouselProducts)
            .filter { product -> product is ProductCellViewModel && product.isSpecialBuyProduct }.toList()
        val dropShip = Stream.of(carouselProducts)
            .filter { product -> product is ProductCellViewModel && product.isDropShipProducts }.toList()
        val emptyPlaceholder = tiles.filter { result -> result is EmptyResult }
        val errorPlaceholder = tiles.filter { result -> result is ErrorResult }
        val insertEmptyTile = zenneTix.isNotEmpty() && emptyPlaceholder.isEmpty()
        val insertErrorTile = dropShip.isNotEmpty() && errorPlaceholder.isEmpty()

        if (insertEmptyTile || insertErrorTile) {
            var emptyResultPosition = tiles.size
            var errorResultPosition = tiles.size
            if (insertEmptyTile) {
                errorResultPosition = tiles.size + 1
                tiles.add(emptyResultPosition, EmptyResult())
            }
            if (insertErrorTile) {
                emptyResultPosition = errorResultPosition
                tiles.add(emptyResultPosition, ErrorResult())
            }
        }

        return tiles
    }

    /**
     * Follows the same pattern as onEnergyRatingClicked, using the energy label image as both the
     * link to open and the tracking URL, under the type "energy_label".
     */
    fun onEnergyLabelClicked(
        adapterPosition: Int,
        nestedAdapterPosition: Int
    ) {
        val item = findItem(tiles, adapterPosition, nestedAdapterPosition)
        if (item?.contentType.equals("product", ignoreCase = true)) {
            val product = item as ProductCellViewModel?
            val energyLabelImage = product?.energyLabelImage
            if (product != null && energyLabelImage != null && energyLabelImage.isNotEmpty()) {
                applyToView { shopView ->
                    shopView.openEnergyLabel(
                        product.energyLabelImage
                    )
                }
                applyToView { shopView ->
                    shopView.showBanner(
                        String.format("%s_%s", product.code, product.name),
                        "energy_label",
                        product.energyLabelImage, product.energyLabelImage

                    )
                }

            }
        }
    }

    /**
     * Copies a single entry from updatedTiles into `tiles` at the same index. Nothing happens
     * while `tiles` is empty, and the position must be valid in both lists.
     */
    fun replaceTile(updatedTiles: MutableList<TileViewModel>, position: Int) {
        if (tiles.isNotEmpty()) {
            tiles[position] = updatedTiles[position]
        }
    }

    /**
     * Product cells show the overlay first. When online they use the server toggle; offline they
     * go through onProductSave and the stored wishlist. Other items use the inherited
     * toggleFavourite with the language rule from onLoadMore.
     */
    fun onSaveClicked(
        adapterPosition: Int,
        nestedAdapterPosition: Int
    ) {
        val item = findItem(tiles, adapterPosition, nestedAdapterPosition)
        if (item is ProductCellViewModel) {
            applyToView { shopView -> shopView.showOverlay() }
            if (isOnline()) {
                toggleFavouriteAsync(adapterPosition, nestedAdapterPosition, item)
            } else {
                onProductSave(adapterPosition, nestedAdapterPosition, item)
            }
        } else {
            super.toggleFavourite(adapterPosition, nestedAdapterPosition, if (isLocalized) selectedLanguage else "")
        }
    }

    /**
     * link is normally a category or hybris id. Only the two screen values just show progress.
     * Otherwise isStoreOpen decides: an open store loads the catalog for link, and a closed one
     * opens the store view directly.
     */
    private fun openLinkOrRedirect(link: String, isLoggedIn: Boolean) {
        if (link == "zennetix_screen" ||
            link == "specialbuy_screen"
        ) {
            applyToView { shopView: ShopView -> shopView.showProgress() }
        } else {
            if (interactor.isStoreOpen) {
                applyToView { it.renderState(BasePresenter.ContentState.LOADING) }
                interactor.loadRegions(
                    CatalogRequest(null, null, link),
                    { subcategory: CategoryViewModel ->
                        subcategory.showAll = this@ShopPresenter.isLoggedIn
                        handleCategoryViewModel(subcategory)
                    }, {
                        showCategoryError(it.message)
                    }, { categoryViewMapper.map(it) }
                )
            } else {
                // With the store closed, the link becomes both the category id and the subtitle of
                // showStore, and the isLoggedIn parameter becomes its availability flag.
                onSaleDate = link
                applyToView { view: ShopView ->
                    view.showStore(
                        link,
                        this@ShopPresenter.onSaleDate, categoryName,
                        isLoggedIn, ""
                    )
                }
            }
        }
    }

    /**
     * Replaces the contents of `tiles` with the reloaded list and redraws only the carousel at
     * position. newTiles must reach that index, or the lookup throws. An empty result leaves
     * `tiles` empty and redraws nothing. The state returns to content in every case.
     */
    private fun applyCarouselTiles(newTiles: MutableList<TileViewModel>, position: Int) {
        tiles.clear()
        if (newTiles.isNotEmpty()) {
            tiles.addAll(newTiles)
            if (newTiles[position] is CarouselViewModel)
                applyToView { shopView ->
                    shopView.updateTile(
                        newTiles[position] as CarouselViewModel,
                        position
                    )
                }
        }
        applyToView { shopView -> shopView.renderState(BasePresenter.ContentState.CONTENT) }
    }

    private fun showContent() {
        applyToView { it.renderState(BasePresenter.ContentState.CONTENT) }
    }

    /**
     * tracker.onCompleted() is called before anything loads. Then two requests start that have no
     * order between them: the tiles, mapped through shopConfigurationViewMapper, and the user
     * configuration. If the tile load fails, the screen shows the empty state.
     */
    fun loadShopContent() {
        tracker.onCompleted()
        applyToView { shopView ->
            shopView.renderState(BasePresenter.ContentState.LOADING)
        }
        interactor.loadFavourites(
            !isOnline(),
            { tileViewModels ->
                applyToView {
                    // The callback's list object itself becomes `tiles`, assigned inside the
                    // applyToView block together with the view update.
                    tiles = tileViewModels
                    updateTiles(tileViewModels)
                }
            }, {
                applyToView { shopView -> shopView.renderState(BasePresenter.ContentState.EMPTY) }
            }, {
                shopConfigurationViewMapper.map(it)
            })
        // A failure here is only logged. The login flag, language and rate-app data then keep
        // their earlier values, which start as false, "" and null.
        interactor.loadByQuery({
            applyUserData(it)
        }) {
            Timber.e(it.message)
        }
    }

    /**
     * Reads customerId again before asking rateAppUtil with the product-favourite source. Only the
     * DISPLAY_RATE_APP_DIALOG result shows the dialog and then calls interactor.refresh().
     */
    private fun checkRateAppForProduct() {
        customerId = interactor.getLastUpdate()
        val code = rateAppUtil.attemptToDisplayRateApp(
            rateAppContext, customerId, shopId,
            RateAppUtil.RateAppSource.PRODUCT_FAV
        )
        if (code == RateAppUtil.RateAppResult.DISPLAY_RATE_APP_DIALOG) {
            applyToView { shopView -> shopView.showRateAppDialog() }

            interactor.refresh()
        }
    }

    /**
     * Same steps as the product check, but with the recipe-favourite source; trackSavedItem calls
     * it for "RECIPE" items.
     */
    private fun checkRateAppForRecipe() {
        customerId = interactor.getLastUpdate()
        val code = rateAppUtil.attemptToDisplayRateApp(
            rateAppContext, customerId, shopId,
            RateAppUtil.RateAppSource.RECIPE_FAV
        )
        if (code == RateAppUtil.RateAppResult.DISPLAY_RATE_APP_DIALOG) {
            applyToView { shopView -> shopView.showRateAppDialog() }

            interactor.refresh()
        }
    }

    /**
     * Fills the fields that later clicks read, then passes the configuration's custom stock check
     * flag to the DeepLinkResolver singleton through setReady.
     */
    private fun applyUserData(configuration: ConfigurationModel) {
        isLoggedIn = configuration.isShopLive
        rateAppContext = configuration.rateAppData
        shopId = interactor.getExpiry()
        customerId = interactor.getLastUpdate()

        selectedLanguage = interactor.getScreenName()
        isLocalized = configuration.appConfig.flag

        DeepLinkResolver.getInstance().setReady(configuration.isCustomStockCheck)
    }

    /**
     * Called from onProductSave with the counts from loadCategory when adding, and 0, 0 when
     * removing.
     */
    private fun toggleFavourite(
        productCellViewModel: ProductCellViewModel, isAdding: Boolean,
        adapterPosition: Int, nestedAdapterPosition: Int,
        item: ProductItemViewModel, productCount: Int, totalCount: Int
    ) {
        // The flag is flipped and the view updated before the stored wishlist is changed. Errors
        // below are logged and the flip is undone on failure.
        item.isSaved = !item.isSaved

        applyToView { view: ShopView ->
            view.showProductDetailScreen(
                adapterPosition, nestedAdapterPosition,
                item
            )
        }
        // Reads the stored products with the offline flag false, adds the product if absent or
        // removes it by code, and saves the result through updateDeliveryOption. Both the load and
        // the save hand their errors to revertFavouriteToggle.
        interactor.loadProducts(false, { offLineModels ->

            val wishListEntryManager = WishListEntryManager()
            wishListEntryManager.setItems(offLineModels)
            if (isAdding) {
                wishListEntryManager.addProductIfAbsent(productCellViewModel)
            } else {
                wishListEntryManager.removeProductByCode(productCellViewModel.code)
            }
            interactor.updateDeliveryOption(
                wishListEntryManager, {
                    applyToView { shopView ->
                        shopView.showPromotionBadge(
                            item.code,
                            item.isSaved, ContentType.PRODUCT.toString().equals(
                                item.contentType,
                                ignoreCase = true
                            ), item.mboxId
                        )
                    }

                    // Only an add shows the counts and marks the code as selected. showPriceRange
                    // receives totalCount before productCount.
                    if (isAdding) {
                        applyToView { view: ShopView ->
                            view.showPriceRange(
                                adapterPosition, nestedAdapterPosition,
                                totalCount, productCount
                            )
                        }
                        interactor.setSelection(listOf(item.code))
                    }
                }) { e: Throwable? -> revertFavouriteToggle(adapterPosition, nestedAdapterPosition, item, e) }
        }) { e: Throwable? -> revertFavouriteToggle(adapterPosition, nestedAdapterPosition, item, e) }
    }

    /**
     * Logs the error, then flips isSaved once more to undo the flip made in toggleFavourite and
     * redraws the cell with that value.
     */
    private fun revertFavouriteToggle(
        adapterPosition: Int, nestedAdapterPosition: Int,
        item: ProductItemViewModel, e: Throwable?
    ) {
        Timber.e(e)
        item.isSaved = !item.isSaved
        applyToView { view: ShopView ->
            view.showProductDetailScreen(
                adapterPosition, nestedAdapterPosition,
                item
            )
        }
    }

    /**
     * Does nothing without a connection or for a null tile. searchProducts receives the opposite
     * of the current isSaved as the new state. The flag flips, the cell redraws and the badge
     * updates only in the success callback, and the last lambda hides the overlay.
     */
    private fun toggleFavouriteAsync(
        adapterPosition: Int,
        nestedAdapterPosition: Int,
        tile: ProductItemViewModel?
    ) {
        runIfConnected {
            if (tile == null) {
                return@runIfConnected
            }
            applyToView { shopView -> shopView.showOverlay() }

            interactor.searchProducts(
                tile.code, tile.contentType,
                !tile.isSaved, tile, {
                    tile.isSaved = !tile.isSaved
                    onFavouriteRemoved(adapterPosition, nestedAdapterPosition, tile)
                    applyToView { shopView ->
                        shopView.showProductDetailScreen(
                            adapterPosition, nestedAdapterPosition,
                            tile
                        )
                    }
                    applyToView { shopView ->
                        shopView.showPromotionBadge(
                            tile.code,
                            tile.isSaved, ContentType.PRODUCT.toString()
                                .equals(
                                    tile.contentType, ignoreCase = true
                                ), tile.mboxId
                        )
                    }
                    // After the flip, isSaved true means the call saved the item, so only saves
                    // update the selection.
                    if (tile.isSaved) {
                        interactor.setSelection(listOf(tile.code))
                    }
                }, { error ->
                    handleError(
                        error
                    )
                }) { applyToView { shopView -> shopView.hideOverlay() } }

        }
    }
}
