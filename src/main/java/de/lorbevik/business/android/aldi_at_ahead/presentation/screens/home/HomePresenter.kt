/*
 * Drives the home screen. It loads the app configuration and the home tiles through the
 * interactor, keeps the mapped tiles in the list inherited from ProductListingPresenter, and turns
 * clicks on tiles, carousel items, energy labels and favourite buttons into view calls and
 * tracking. Most interactor calls take a success callback, an error callback and, for loads, a
 * lambda that maps the model into a view model; the success callbacks then write presenter state
 * or call applyToView. applyHomeData copies configuration values into fields that later click
 * handlers read, so clicks before the configuration arrives see the defaults. Guest favourite
 * saves flip isSaved at once and flip it back if a later step fails.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home

import app.config.RateAppData

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.HomeInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListEntryManager
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CatalogRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.HomeConfigRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.TilesRequest
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter.ContentState
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.ListingView
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.ProductListingPresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.WebViewType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AdobeTargetManager
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationScreen
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.OpeningHoursUtils as ZenneTixDateFormatter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WebViewTypeResolver
import app.carouselmodel.CarouselViewModel
import app.carouselmodel.PreiskickCarouselViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductItemViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel as ProductListItemViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.PromoTypeViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.CategoryViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.CartViewMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.CategoryViewMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.DeepLinkResolver

import wishlist.FavouriteResult

import app.tiles.CategoryTileViewModel
import app.tiles.ClickableTile
import app.tiles.ContentTileViewModel
import app.tiles.FeatureTileViewModel
import app.tiles.GenericMobileTileViewModel
import app.tiles.GreetingTileViewModel
import app.tiles.HeroSliderTileViewModel
import app.tiles.HomeHighlightedTile
import app.tiles.TileViewModel

import javax.inject.Inject

import java.util.AbstractMap
import java.util.HashSet
import java.util.Locale
import java.util.stream.Collectors

import com.annimon.stream.Stream

import timber.log.Timber

import home.HomeTilesRequest
import home.HomeViewModel
import greeting.Basket as HomeConfigurationModel
import view.EventListener
import app.model.ErrorResult
import app.model.EmptyResult
import app.model.ItemRef
import model.WishListEntryOfflineModel
import cart.CartModel
import configuration.ConfigurationModel
import app.store2.CategoryModel
import model2.ProductItem
import app.basket.BasketViewModel
import rateapp.RateAppUtil
import app.ui.home.HomeTilesConfigMapper
import app.ui.home.HomeTilesMapper
import webview.WebViewOptions
import app.config.WebviewOptions

/**
 * view and interactor go to ProductListingPresenter. webViewTypeUtils is stored in the inherited
 * property by the init block, and the other parameters are kept as private fields. tracker is only
 * used by refreshCartIfNeeded and loadHome.
 */
class HomePresenter @Inject constructor(
    view: HomeView,
    interactor: HomeInteractor,
    private val tracker: HomeRefreshView,
    private val homeConfigurationViewMapper: HomeTilesConfigMapper,
    private val basketViewMapper: CartViewMapper,
    private val categoryViewMapper: CategoryViewMapper,
    private val rateAppUtil: RateAppUtil,
    webViewTypeUtils: WebViewTypeResolver,
    private val homeCarousalViewMapper: HomeTilesMapper
) : ProductListingPresenter<HomeView, HomeInteractor>(view, interactor) {

    /** The configuration's theme-configuration flag: categories open as theme lists when set. */
    private var isThemeConfigActive = false
    /**
     * Copied from the configuration's appConfig.flag. When true, the basket and base favourite
     * calls pass languageTag as their page name; otherwise they pass an empty string.
     */
    private var isPageNamed = false
    /**
     * Rate-app settings from the configuration. Null until applyHomeData runs, and handed
     * unchanged to RateAppUtil on every rate-app check.
     */
    private var rateAppData: RateAppData? = null
    /**
     * Read once from interactor.getExpiry() in applyHomeData and passed to every rate-app check;
     * nothing in this class updates it later.
     */
    private var lastRateAppDisplayTime: Long? = null
    /**
     * First set in applyHomeData, then re-read from interactor.getLastUpdate() before each
     * rate-app check, so every check uses a current value.
     */
    private var currentSessionId: Long? = null
    /**
     * Holds interactor.getScreenName() once the configuration has loaded; empty before that.
     */
    private var languageTag = ""

    /** The home tiles as last submitted; ProductListingPresenter keeps them. */
    private val tiles: MutableList<TileViewModel> get() = tileViewModels

    /**
     * Must run before any click handler uses webViewTypeUtils.
     */
    init {
        // The constructor parameter is not kept as a field, so it must be copied into the
        // inherited property here.
        this.webViewTypeUtils = webViewTypeUtils
    }

    /**
     * Turns a tile's content web view options into the options the web view screens take. An
     * empty exit icon becomes [exitIconFallback] when one is given.
     */
    private fun toWebViewOptions(options: WebviewOptions, exitIconFallback: String? = null): WebViewOptions {
        // Example: an empty webviewExitIcon with the fallback "xButton" gives "xButton". An empty
        // icon with no fallback, or any non-empty icon, is passed through unchanged.
        val exitIcon = if (options.webviewExitIcon.isEmpty() && exitIconFallback != null) {
            exitIconFallback
        } else {
            options.webviewExitIcon
        }
        return WebViewOptions(
            options.webviewType,
            options.webviewTitle,
            exitIcon,
            options.isWebviewSearchIcon,
            options.isSharingButton
        )
    }

    /** A feature tile opens its link the way the other linked tiles do. */
    private fun onFeatureTileClick(tile: FeatureTileViewModel) {
        // The fifth argument is false, so feature tiles never pass the theme-configuration flag to
        // handleLinkClick.
        handleLinkClick(
            toWebViewOptions(tile.webviewOptions),
            tile.linkToScreen,
            tile.productCategoryId,
            tile.categoryName,
            false,
            tile.mboxId,
            tile.linkURL
        )
    }

    /**
     * Hands the token straight to the interactor; this presenter never reads it back.
     */
    fun setBvToken(bvToken: String) {
        interactor.updateAuthToken(bvToken)
    }

    fun refreshCartIfNeeded() {
        // Does nothing when isFacebookEventEnabled already returns true. Otherwise the tracker
        // request runs before the interactor event.
        if (!interactor.isFacebookEventEnabled()) {
            tracker.onInjectRequested()
            interactor.triggerFacebookEvent()
        }
    }

    /**
     * Dispatches on the tile's runtime type. The when branches are tested in order, so a tile that
     * matches several types takes the first branch: for example, a FeatureTileViewModel that is
     * also a ClickableTile takes the feature path. Tiles of any other type only make the view show
     * progress.
     */
    fun onTileClick(position: Int) {
        // A position of -1 is ignored. Any other position must be a valid index of tiles, or the
        // list access throws.
        if (position == -1) return
        val tile = tiles[position]
        when (tile) {
            is HomeHighlightedTile -> {
                // The highlighted tile click is tracked before any navigation, whatever its link
                // type.
                applyToView { showHighlightedTile(tile, it) }
                // Stays null when the tile has no web view options; openHighlightedLink then opens
                // nothing.
                val webViewOptions = tile.webViewOptions?.let { toWebViewOptions(it) }
                if (tile.linkType == LINK_TO_WEB) {
                    applyToView { openHighlightedLink(webViewOptions, tile, it) }
                } else {
                    // A null categoryId becomes an empty string, which sends the tile to the empty
                    // product list below.
                    val tileCategoryId = tile.categoryId ?: ""
                    // The dated list needs both a date and a non-empty category id. For example, a
                    // tile with a category id but no date opens the empty list.
                    if (tile.date != null && tileCategoryId.isNotEmpty()) {
                        applyToView { showHighlightedProductList(tileCategoryId, tile, it) }
                    } else {
                        applyToView { openEmptyProductList(it) }
                    }
                }
            }
            is FeatureTileViewModel -> onFeatureTileClick(tile)
            is ClickableTile -> handleHeroTile(tile)
            is GreetingTileViewModel -> {
                // The greeting tile first tracks the tap and opens the store locator details, then
                // asks the view to open store search. The two steps run as separate applyToView
                // calls, in this order.
                applyToView { trackStoreLocatorTap(it) }
                applyToView { refreshView(it) }
            }
            is CategoryTileViewModel -> {
                // An empty close button falls back to "xButton" here, while highlighted and hero
                // slider tiles pass theirs through unchanged.
                val configViewModel = toWebViewOptions(tile.webviewOptions, "xButton")
                // Checked in order: web links first, then "no_link", then a category fetch for
                // tiles that are not ZenneTix tiles and do not link to the zennetix or specialbuy
                // screens. All other tiles go through openCategoryOrLink.
                when {
                    tile.linkToScreen == LINK_TO_WEB -> applyToView { openLinkTile(tile, configViewModel, it) }
                    tile.linkToScreen == "no_link" -> applyToView { handleNoLinkTap(it) }
                    !tile.isZenneTixTile && tile.linkToScreen != "zennetix_screen" &&
                            tile.linkToScreen != "specialbuy_screen" -> {
                        // The loading state shown here is replaced later: onCategoryLoaded renders
                        // CONTENT through openCategoryList, and onCategoryLoadError renders it
                        // through showCategoryFallback.
                        applyToView { showLoadingState(it) }
                        // CatalogRequest gets null for its first two values and the tile's
                        // category id. The third lambda converts a CategoryModel through
                        // categoryViewMapper.
                        interactor.retrieveCategories(
                            CatalogRequest(null, null, tile.categoryId),
                            { onCategoryLoaded(tile, configViewModel, it) },
                            { onCategoryLoadError(tile, it) },
                            { mapCategoryModel(it) })
                    }
                    else -> openCategoryOrLink(tile.categoryId, isThemeConfigActive, tile.title, configViewModel, tile.linkURL)
                }
            }
            is ContentTileViewModel -> {
                // A content tile may have no web view options; a default-constructed
                // WebviewOptions takes their place, and an empty exit icon then becomes "xButton".
                val configViewModel = toWebViewOptions(tile.webviewOptions ?: WebviewOptions(), "xButton")
                // Same split as for category tiles, but with no fetch. Ordinary content tiles go
                // straight to handleLinkClick with their hybrisId and linkPath.
                if (!tile.isZenneTixTile && tile.linkToScreen != "zennetix_screen" && tile.linkToScreen != "specialbuy_screen") {
                    handleLinkClick(
                        configViewModel,
                        tile.linkToScreen,
                        tile.hybrisId,
                        tile.title,
                        false,
                        tile.mboxId,
                        tile.linkPath
                    )
                } else {
                    // ZenneTix and special-buy content tiles pass their hybrisId as the category
                    // id, which openCategoryOrLink compares against the two screen names.
                    openCategoryOrLink(tile.hybrisId, isThemeConfigActive, tile.title, configViewModel, tile.linkPath)
                }
            }
            is GenericMobileTileViewModel -> {
                val screen = tile.screen
                val hybrisId = tile.hybrisId
                val title = tile.title
                // Fixed options shared by every generic tile that reaches handleLinkClick:
                // external type, empty title, "xButton" exit icon, no search icon, sharing on.
                val webViewOptions = WebViewOptions(WebViewType.EXTERNAL.webViewType, "", "xButton", false, true)
                // The preiskick product list is shown instead of the screen handling below.
                if (tile.hybrisIdValue.contentEquals("preiskick")) {
                    applyToView { showPreiskickTile(tile, it) }
                    return
                }
                // "my_recipes" shows the title only if runIfConnected runs its block, and
                // "categories" opens the category page. Any other screen name goes to
                // handleLinkClick with empty ids and the theme-configuration flag.
                when (screen) {
                    "my_recipes" -> runIfConnected { showRecipeTitle(title) }
                    "categories" -> applyToView { openCategoryPage(hybrisId, title, it) }
                    else -> handleLinkClick(webViewOptions, screen, "", "", isThemeConfigActive, "", "")
                }
            }
            else -> applyToView { notifyRefresh(it) }
        }
    }

    /**
     * The base class handles the item click first. A negative position or an empty tiles list
     * leaves a plain TileViewModel, which matches neither branch, so only the base handling
     * happens then.
     */
    fun onTileItemClick(position: Int, itemPosition: Int, pageName: String) {
        super.onItemClicked(position, itemPosition, pageName)
        var tile = TileViewModel()
        if (position > -1 && tiles.isNotEmpty()) {
            tile = tiles[position]
        }
        if (tile is HomeHighlightedTile) {
            // An itemPosition at or beyond calendarItems.size is the trailing "more" cell. For
            // example, with 5 calendar items, position 5 makes the view show its empty state and
            // tracks the "more" tap, while positions 0 to 4 open the matching item.
            if (itemPosition >= tile.calendarItems.size) {
                applyToView { resetScroll(it) }
                applyToView { trackSeeMoreTap(it) }
            } else {
                // Calendar items must be ProductItem instances or null; any other non-null type
                // makes this cast throw.
                onTileInfoClicked(tile.calendarItems[itemPosition] as ProductItem?)
            }
        } else if (tile is PreiskickCarouselViewModel) {
            // Every item of a PreiskickCarouselViewModel must be a PromoTypeViewModel, and
            // itemPosition must be a valid index of its items.
            val promoTypeViewModel = tile.items[itemPosition] as PromoTypeViewModel
            applyToView { showPromoType(promoTypeViewModel, it) }
        }
    }

    fun loadBasket() {
        // Passes !isLoggedIn() as the first value. The first lambda maps the cart through
        // basketViewMapper, the second does nothing, and the third sends errors to
        // handleTileLoadError.
        interactor.retrieveUserCartData(
            !interactor.isLoggedIn(),
            { mapBasket(it) },
            { },
            { handleTileLoadError(it) })
    }

    /**
     * Only greeting tiles react. Each tap fetches the configuration again, so the opened web view
     * uses the configuration's options rather than the tile's own. Configuration errors are only
     * logged, and nothing opens then.
     */
    fun onLeafletTileClick(position: Int) {
        if (position == -1) return
        val tile = tiles[position]
        if (tile is GreetingTileViewModel) {
            interactor.retrieveAppConfiguration({ loadTileWebOptions(tile, it) }, { logConfigurationError(it) })
        }
    }

    /**
     * Only "RECIPE" saves lead to a rate-app check; other item types are ignored here.
     */
    override fun trackSavedItem(itemType: String) {
        if ("RECIPE" == itemType) {
            checkRateAppForRecipeFav()
        }
    }

    /**
     * Acts only when the tile at position is a carousel; position must also be below tiles.size.
     * All current tiles are sent in the request, and the received list replaces tiles completely
     * before the carousel at the same index is rebound.
     */
    fun onCarouselRefresh(position: Int) {
        if (position != -1 && tiles.isNotEmpty() && tiles[position] is CarouselViewModel) {
            applyToView { showLoadingIndicator(it) }
            interactor.retrieveHomeScreenParameters(
                HomeTilesRequest(!interactor.isLoggedIn(), tiles),
                { onTilesReceived(position, it.filterNotNull()) },
                { handleTilesError(it) },
                { mapHomeCarousel(it) })
        }
    }

    /**
     * Acts only when the item's contentType equals "product", ignoring case, and it has a
     * non-empty rating sheet link. For a null item, contentType is null, and the null-receiver
     * equals returns false, so nothing happens.
     */
    fun onEnergyRatingSheetClick(parentPosition: Int, childPosition: Int) {
        val item = findItem(tiles, parentPosition, childPosition)
        val contentType = item?.contentType
        if (contentType.equals("product", true)) {
            // Assumes that product-typed items are ProductListItemViewModel instances; an item of
            // another class would make this cast throw.
            val product = item as ProductListItemViewModel?
            if (product != null && !product.energyRatingSheetLink.isNullOrEmpty()) {
                applyToView { openEnergyRatingSheet(product, it) }
                applyToView { trackEnergyRatingSheet(product, it) }
            }
        }
    }

    /**
     * Same guards as onEnergyRatingSheetClick, but keyed on energyLabelImage: the image is shown
     * first, then the tap is tracked.
     */
    fun onEnergyLabelClick(parentPosition: Int, childPosition: Int) {
        val item = findItem(tiles, parentPosition, childPosition)
        val contentType = item?.contentType
        if (contentType.equals("product", true)) {
            val product = item as ProductListItemViewModel?
            if (product != null && !product.energyLabelImage.isNullOrEmpty()) {
                applyToView { showEnergyLabelImage(product, it) }
                applyToView { trackEnergyLabel(product, it) }
            }
        }
    }

    /**
     * sliderParentPosition is range-checked, but showDialogFor must already be a valid index into
     * heroSliderPar. Tiles that are not HomeHighlightedTile, or that have no heroSliderResponse,
     * are ignored.
     */
    fun onHeroSliderClick(sliderParentPosition: Int, showDialogFor: Int) {
        if (tiles.size > sliderParentPosition && sliderParentPosition != -1) {
            (tiles[sliderParentPosition] as? HomeHighlightedTile)?.let { homeTile ->
                val heroSliderTileResponse = homeTile.heroSliderResponse ?: return
                val heroSliderTileViewModel = heroSliderTileResponse.heroSliderPar[showDialogFor]

                val webViewConfig = toWebViewOptions(heroSliderTileViewModel.webviewOptions)
                // Web-link slides are tracked with their linkURL as the last value; all other
                // slides are tracked with linkToScreen.
                when (heroSliderTileViewModel.linkToScreen) {
                    LINK_TO_WEB -> applyToView {
                        trackHeroSliderLink(heroSliderTileViewModel, it)
                    }
                    else -> applyToView {
                        trackHeroSliderTile(heroSliderTileViewModel, it)
                    }
                }
                when {
                    // Preiskick slides open a product list for their hybrisId instead of following
                    // the link. The tracking above happens either way.
                    heroSliderTileViewModel.isPreiskick -> applyToView {
                        showHeroSliderTitle(heroSliderTileViewModel, it)
                    }
                    else -> handleLinkClick(
                        webViewConfig,
                        heroSliderTileViewModel.linkToScreen,
                        heroSliderTileViewModel.hybrisId,
                        heroSliderTileViewModel.categoryName,
                        false,
                        "",
                        heroSliderTileViewModel.linkURL
                    )
                }
            }
        }
    }

    /**
     * Forwards to the inherited addToBasket. The page name is languageTag only when isPageNamed is
     * set; otherwise it is empty.
     */
    fun onTilePositionChanged(recyclerPos: Int, parentPos: Int, childPos: Int, isSaved: Boolean) {
        addToBasket(recyclerPos, parentPos, childPos, isSaved, if (isPageNamed) languageTag else "")
    }

    /**
     * Product cells are toggled here. Logged-in users go to the remote toggle and guests to the
     * guest favourite path; every other item goes to the base toggleFavourite.
     */
    fun onFavouriteClick(parentPosition: Int, childPosition: Int) {
        val item = findItem(tiles, parentPosition, childPosition)
        if (item is ProductListItemViewModel) {
            // This overlay is hidden by the third searchProducts callback on the remote path, or
            // at the end of onProductFavoriteClick on the guest path.
            applyToView { showRefreshingState(it) }
            if (interactor.isLoggedIn()) {
                toggleProductFavorite(parentPosition, childPosition, item)
            } else {
                onProductFavoriteClick(parentPosition, childPosition, item)
            }
        } else {
            super.toggleFavourite(parentPosition, childPosition, if (isPageNamed) languageTag else "")
        }
    }

    /**
     * Starts two separate requests: the configuration and the home tiles. Nothing here orders
     * their callbacks against each other, so tiles can arrive before applyHomeData sets the flags.
     * A tile-load error retries all of loadHome; a configuration error is only logged.
     */
    fun loadHome() {
        // The tracker's loading is dismissed before the view switches to its own LOADING state.
        tracker.dismissLoading()
        applyToView { showLoadingView(it) }
        interactor.retrieveAppConfiguration({ onHomeDataLoaded(this, it) }, { logCategoryError(it) })
        interactor.retrieveHomeData(
            HomeConfigRequest(!interactor.isLoggedIn()),
            { onHomeTilesLoaded(it.filterNotNull()) },
            { handleHomeConfigurationError(it) },
            { mapHomeConfiguration(it) })
    }

    /**
     * Copies the entry at position from updatedTiles into tiles, so both lists need that index.
     * Nothing happens when tiles is empty.
     */
    fun updateTile(updatedTiles: List<TileViewModel>, position: Int) {
        if (CollectionUtils.isNotEmpty(tiles)) {
            tiles[position] = updatedTiles[position]
        }
    }

    /**
     * Shows the loading placeholder and then calls loadHome, which renders LOADING a second time.
     */
    fun refreshHome() {
        applyToView { showLoadingPlaceholder(it) }
        loadHome()
    }

    /**
     * Used when a category fetch fails. The view returns to content and opens a banner for a
     * CategoryViewModel built from empty strings, an empty list and null, with the error message,
     * or an empty string, in the third slot.
     */
    private fun showCategoryFallback(message: String?, categoryId: String, categoryName: String) {
        applyToView { it.renderState(ContentState.CONTENT) }
        val category = CategoryViewModel("", "", message ?: "", "", emptyList(), null)
        applyToView {
            showCategoryView(categoryId, categoryName, category, it)
        }
    }

    private fun showCategoryView(categoryId: String, categoryName: String, categoryViewModel: CategoryViewModel, it: HomeView) {
        it.showBanner(categoryId, categoryName, categoryViewModel)
    }

    private fun showHeroSliderTitle(
        heroSliderTileViewModel: HeroSliderTileViewModel,
        view: HomeView
    ) {
        // Passes null as the item list, where showPromoType passes the promo's own items.
        view.showProducts(heroSliderTileViewModel.hybrisId, heroSliderTileViewModel.categoryName, null)
    }

    private fun trackHeroSliderTile(
        heroSliderTileViewModel: HeroSliderTileViewModel,
        view: HomeView
    ) {
        // Uses linkToScreen as the last tracking value; trackHeroSliderLink differs only in
        // passing linkURL there.
        view.trackClick(
            heroSliderTileViewModel.hybrisId,
            "hero_slider_tile",
            heroSliderTileViewModel.category_ID,
            heroSliderTileViewModel.linkToScreen
        )
    }

    private fun trackHeroSliderLink(heroSliderTileViewModel: HeroSliderTileViewModel, view: HomeView) {
        view.trackClick(
            heroSliderTileViewModel.hybrisId,
            "hero_slider_tile",
            heroSliderTileViewModel.category_ID,
            heroSliderTileViewModel.linkURL
        )
    }

    /**
     * Only tracks the click; onTileClick chooses the navigation afterwards.
     */
    private fun showHighlightedTile(homeHighlightedTile: HomeHighlightedTile, view: HomeView) {
        view.trackClick(
            homeHighlightedTile.id,
            "highlights_special_buys",
            homeHighlightedTile.trackingId,
            "product_listing_page"
        )
    }

    private fun openHighlightedLink(webViewOptions: WebViewOptions?, homeHighlightedTile: HomeHighlightedTile, view: HomeView) {
        // Null options open nothing, and a null linkUrl becomes "no_link". The web view type comes
        // from webViewTypeUtils, which the init block sets.
        if (webViewOptions != null) {
            view.showProductDetail(
                homeHighlightedTile.linkUrl ?: "no_link",
                true,
                webViewOptions,
                webViewTypeUtils.resolveWebViewType(webViewOptions)
            )
        }
    }

    private fun showHighlightedProductList(tileCategoryId: String, homeHighlightedTile: HomeHighlightedTile, view: HomeView) {
        // The locale is built from interactor.getScreenName() read as a language tag. The date
        // check below lets the nullable property be used without a separate cast.
        val locale = Locale.forLanguageTag(interactor.getScreenName())
        val tileDate = homeHighlightedTile.date ?: return
        val date = ZenneTixDateFormatter.formatZenneTixDate(tileDate, locale)
        view.showDialog(tileCategoryId, date, true, "")
    }

    private fun openEmptyProductList(view: HomeView) {
        // Same dialog call as the dated list, but with an empty category id and an empty date.
        view.showDialog("", "", true, "")
    }

    private fun trackStoreLocatorTap(view: HomeView) {
        // Tracks the nearest-store button first, then opens the store locator details with fixed
        // keys.
        view.trackClick(
            "native_topbar_nearest_store_button",
            "native_topbar_nearest_store_button",
            "",
            "search_result_page"
        )

        view.showProductDetails(
            "home_store_locator",
            "store_locator",
            "my_store_locator",
            "store_locator"
        )
    }

    private fun mapBasket(carModel: CartModel): BasketViewModel =
        basketViewMapper.map(carModel)

    /**
     * The retry action does not reload anything; it shows the error dialog through
     * showErrorScreen.
     */
    private fun handleTileLoadError(error: Throwable) =
        handleErrorWithAction(error) { retryHome() }

    /**
     * Second step of a greeting tile click, after the store locator has been tracked.
     */
    private fun refreshView(it: HomeView) = it.openStoreSearch()

    private fun retryHome() = showErrorScreen()

    private fun openLinkTile(tile: TileViewModel, configViewModel: WebViewOptions, view: HomeView) {
        // Only called for category tiles with a web link. Any other tile type makes the cast
        // throw.
        with(tile as CategoryTileViewModel) {
            view.showProductDetail(
                linkURL,
                true,
                configViewModel,
                webViewTypeUtils.resolveWebViewType(configViewModel)
            )
        }
    }

    private fun handleNoLinkTap(view: HomeView) {
        // A "no_link" category tile only hides the loading overlay; nothing is opened.
        view.hideLoadingOverlay()
    }

    private fun loadTileWebOptions(tile: TileViewModel, model: ConfigurationModel) {
        // Options come from the configuration, not from the tile. The tile is opened first and
        // tracked second.
        val webViewOptionsModel = toWebViewOptions(model.webViewOptions)
        applyToView { openWebViewTile(tile, webViewOptionsModel, it) }
        applyToView { trackLeafletTile(tile, it) }
    }

    private fun showLoadingState(view: HomeView) {
        view.renderState(ContentState.LOADING)
    }

    private fun openWebViewTile(
        tile: TileViewModel,
        webViewOptionsModel: WebViewOptions,
        view: HomeView
    ) {
        // The tile must be a GreetingTileViewModel; its brochureLinkUrl is the address that gets
        // opened.
        with(tile as GreetingTileViewModel) {
            view.showProductDetail(
                brochureLinkUrl,
                true,
                webViewOptionsModel,
                webViewTypeUtils.resolveWebViewType(webViewOptionsModel)
            )
        }
    }

    private fun onCategoryLoaded(
        tile: TileViewModel,
        configViewModel: WebViewOptions,
        viewModel: CategoryViewModel?
    ) {
        // Marks the loaded category with the theme-configuration flag before it is opened; a null
        // result is passed on unchanged.
        viewModel?.showAll = isThemeConfigActive
        // linkToScreen fills the slot that openCategoryList forwards to handleLinkClick as the
        // screen when the category has no subcategories.
        with(tile as CategoryTileViewModel) {
            openCategoryList(
                viewModel,
                categoryId,
                title,
                linkToScreen,
                isThemeConfigActive,
                configViewModel,
                linkURL
            )
        }
    }

    private fun trackLeafletTile(tile: TileViewModel, view: HomeView) {
        // The `as` cast smart-casts tile, so tile.brochureLinkUrl can also be read after the with
        // block. The brochure link is sent as both tracking values and again to
        // showProductDetails.
        with(tile as GreetingTileViewModel) {
            view.trackClick(
                "native_topbar_leaflet_button",
                "native_topbar_leaflet_button",
                brochureLinkUrl,
                brochureLinkUrl
            )
        }
        view.showProductDetails("brochure", "Brochure", "my_brochure", tile.brochureLinkUrl)
    }

    private fun onCategoryLoadError(tile: TileViewModel, throwable: Throwable) {
        // Builds the fallback banner from the error message, the tile's categoryId and its title.
        with(tile as CategoryTileViewModel) {
            showCategoryFallback(throwable.message, categoryId, title)
        }
    }

    private fun logConfigurationError(throwable: Throwable) {
        // Only the message is logged, so a failed leaflet tap opens nothing.
        Timber.e(throwable.message)
    }

    private fun mapCategoryModel(categoryModel: CategoryModel) =
        categoryViewMapper.map(categoryModel)

    /**
     * Replaces the whole tile list. firstIndex must be a valid index when newTiles is not empty,
     * and the carousel is rebound only if that entry is a CarouselViewModel. The content state is
     * restored even when the new list is empty.
     */
    private fun updateTiles(newTiles: List<TileViewModel>, firstIndex: Int) {
        // Clearing first means that an empty result leaves no tiles at all.
        tiles.clear()
        if (newTiles.isNotEmpty()) {
            tiles.addAll(newTiles)
            if (newTiles[firstIndex] is CarouselViewModel) {
                applyToView {
                    bindCarousel(newTiles, firstIndex, it)
                }
            }
        }
        applyToView { restoreContentState(it) }
    }

    private fun showPreiskickTile(tile: TileViewModel, view: HomeView) {
        with(tile as GenericMobileTileViewModel) {
            // Opens the product list for hybrisIdValue, with an empty title and no preloaded
            // items.
            view.showProducts(hybrisIdValue, "", null)
        }
    }

    private fun bindCarousel(
        newTiles: List<TileViewModel>,
        firstIndex: Int,
        view: HomeView
    ) {
        // Only called after updateTiles has checked the type, so this cast holds.
        val viewModel = newTiles[firstIndex] as CarouselViewModel
        view.showAddToBasketSuccess(viewModel, firstIndex)
    }

    private fun showRecipeTitle(title: String) {
        // Reached only through runIfConnected in onTileClick.
        applyToView { showTitle(title, it) }
    }

    private fun restoreContentState(view: HomeView) {
        view.renderState(ContentState.CONTENT)
    }

    private fun showTitle(title: String, view: HomeView) {
        view.showUrl(title)
    }

    private fun notifyRefresh(it: HomeView) = it.showProgress()

    private fun openCategoryPage(hybrisId: String, title: String, view: HomeView) {
        view.showLink(hybrisId, title)
    }

    private fun trackSeeMoreTap(view: HomeView) {
        // Tracks the "more" cell of the calendar tile.
        view.trackClick("more", "calendar_tile_special_buys", "", "special_buy_screen")
    }

    private fun resetScroll(it: HomeView) = it.showEmptyState()

    private fun showPromoType(promoTypeViewModel: PromoTypeViewModel, view: HomeView) {
        // Opens a list from the promo type's id and title, together with its own items.
        view.showProducts(promoTypeViewModel.id, promoTypeViewModel.title, promoTypeViewModel.items)
    }

    /**
     * Until the configuration callback runs, isThemeConfigActive and isPageNamed stay false, languageTag
     * stays empty and the rate-app values stay null. Clicks before that use those defaults.
     */
    private fun applyHomeData(model: ConfigurationModel) {
        isThemeConfigActive = model.isThemeConfigActivated
        rateAppData = model.rateAppData
        // The expiry and last-update values come from the interactor, not from the model.
        lastRateAppDisplayTime = interactor.getExpiry()
        currentSessionId = interactor.getLastUpdate()
        languageTag = interactor.getScreenName()
        isPageNamed = model.appConfig.flag

        // Passes the model's isCustomStockCheck to setReady on the shared DeepLinkResolver
        // instance.
        DeepLinkResolver.getInstance().setReady(model.isCustomStockCheck)
    }

    private fun showLoadingIndicator(it: HomeView) =
        it.renderState(ContentState.LOADING)

    private fun onTilesReceived(index: Int, tileViewModel: List<TileViewModel>) {
        // index is the refreshed carousel's position; updateTiles uses it to rebind that carousel.
        updateTiles(tileViewModel, index)
    }

    private fun openEnergyRatingSheet(
        product: ProductListItemViewModel,
        view: HomeView
    ) {
        view.showMessage(product.energyRatingSheetLink)
    }

    private fun trackEnergyRatingSheet(product: ProductListItemViewModel, view: HomeView) {
        // Joins code and name with an underscore; for example, code 123 and name Lamp give
        // "123_Lamp".
        val trackingId = String.format("%s_%s", product.code, product.name)

        view.trackClick(
            trackingId,
            "product_data_sheet",
            product.energyRatingSheetLink,
            product.energyRatingSheetLink
        )
    }

    private fun handleTilesError(throwable: Throwable) =
        handleErrorWithAction(throwable) { reloadHome() }

    private fun reloadHome() {
        applyToView { showHomeContent(it) }
    }

    private fun handleHomeConfigurationError(throwable: Throwable) =
        handleErrorWithAction(throwable) { loadHome() }

    private fun mapHomeCarousel(homeViewModel: HomeViewModel) =
        homeCarousalViewMapper.map(homeViewModel)

    private fun mapHomeConfiguration(homeConfigurationModel: HomeConfigurationModel) =
        homeConfigurationViewMapper.map(homeConfigurationModel)

    private fun checkRateAppForProductFav() {
        // Re-reads the session value, then asks RateAppUtil with the PRODUCT_FAV source. Only
        // DISPLAY_RATE_APP_DIALOG makes the view show the prompt and calls interactor.refresh();
        // any other result does nothing.
        currentSessionId = interactor.getLastUpdate()
        if (rateAppUtil.attemptToDisplayRateApp(rateAppData, currentSessionId, lastRateAppDisplayTime, RateAppUtil.RateAppSource.PRODUCT_FAV) == RateAppUtil.RateAppResult.DISPLAY_RATE_APP_DIALOG) {
            applyToView { showRateAppDialog(it) }
            interactor.refresh()
        }
    }

    /**
     * The rate-app prompt is raised through the view's onPageLoaded.
     */
    private fun showRateAppDialog(it: HomeView) = it.onPageLoaded()

    private fun showEnergyLabelImage(
        product: ProductListItemViewModel,
        view: HomeView
    ) {
        view.showImage(product.energyLabelImage)
    }

    private fun trackEnergyLabel(product: ProductListItemViewModel, view: HomeView) {
        val trackingId = String.format("%s_%s", product.code, product.name)

        view.trackClick(
            trackingId,
            "energy_label",
            product.energyLabelImage,
            product.energyLabelImage
        )
    }

    private fun checkRateAppForRecipeFav() {
        // Same check as for products, but with the RECIPE_FAV source; the view call is passed as a
        // function reference.
        currentSessionId = interactor.getLastUpdate()
        if (rateAppUtil.attemptToDisplayRateApp(rateAppData, currentSessionId, lastRateAppDisplayTime, RateAppUtil.RateAppSource.RECIPE_FAV) == RateAppUtil.RateAppResult.DISPLAY_RATE_APP_DIALOG) {
            applyToView(::showRateAppDialogForView)
            interactor.refresh()
        }
    }

    private fun showRateAppDialogForView(it: HomeView) = it.onPageLoaded()

    /**
     * Guest path. For an unsaved item, loadCategory(1, ...) yields a FavouriteResult; a null
     * result is dropped, and an error sends the item to the remote toggle. A saved item is removed
     * locally with zero counts. The overlay is hidden at the end of this method, whichever branch
     * ran.
     */
    private fun onProductFavoriteClick(recyclerPos: Int, parentPosition: Int, item: ProductItemViewModel) {
        // onFavouriteClick only sends ProductListItemViewModel items here, so the cast holds for
        // that caller.
        val productListItemViewModel = item as ProductListItemViewModel
        if (!item.isSaved) {
            interactor.loadCategory(
                1,
                { result -> result?.let { onSaveResultReceived(productListItemViewModel, recyclerPos, parentPosition, it) } },
                {
                    logSaveError(it)
                    toggleProductFavorite(recyclerPos, parentPosition, productListItemViewModel)
                }
            )
        } else {
            // false marks a removal: onCartUpdated then removes the product by code and skips the
            // count display.
            toggleSavedState(productListItemViewModel, false, recyclerPos, parentPosition, 0, 0)
        }
        applyToView { hideBaseLoader(it) }
    }

    fun productSavedChanged(productItemPosition: Int, itemPosition: Int, item: ProductItemViewModel) {
        // Only a saved item updates the view's count and runs the product rate-app check; an
        // unsaved item changes nothing here.
        if (item.isSaved) {
            applyToView { updateSavedStatus(productItemPosition, itemPosition, it) }
            checkRateAppForProductFav()
        }
    }

    private fun onSaveResultReceived(
        productListItemViewModel: ProductListItemViewModel,
        productItemPosition: Int,
        itemPosition: Int,
        value: FavouriteResult
    ) {
        // When saving is allowed, the rate check runs first and the item is then saved with count
        // and maxCount. Otherwise the remote toggle is used.
        if (value.isAllowed()) {
            checkRateAppForProductFav()
            toggleSavedState(productListItemViewModel, true, productItemPosition, itemPosition, value.count, value.maxCount)
        } else {
            toggleProductFavorite(productItemPosition, itemPosition, productListItemViewModel)
        }
    }

    private fun updateSavedStatus(productItemPosition: Int, itemPosition: Int, view: HomeView) {
        view.showItemCount(productItemPosition, itemPosition)
    }

    private fun logSaveError(throwable: Throwable) = Timber.e(throwable)

    private fun onTileInfoClicked(productItem: ProductItem?) {
        // With theme configuration enabled, the calendar item's category is fetched and opened
        // from the result; otherwise a dialog opens at once. The tap is tracked in both cases,
        // even for a null item.
        if (interactor.isThemeConfigEnabled()) {
            productItem?.let { itemPermitPage ->
                interactor.retrieveCategories(
                    CatalogRequest(
                        null,
                        null,
                        itemPermitPage.id
                    ), { onCalendarCategoryLoaded(it) },
                    { onTilesLoadError(it) },
                    { mapCategoryModelFromTile(it) })
            }
        } else {
            productItem?.let { item -> applyToView { openCategoryTile(item, this, it) } }
        }
        applyToView { trackCalendarTile(productItem, it) }
    }

    private fun hideBaseLoader(baseView: BaseView) {
        baseView.hideOverlay()
    }

    private fun onCalendarCategoryLoaded(categoryViewModel: CategoryViewModel?) {
        // A null result does nothing. A category with subcategories opens as a banner with showAll
        // set from isThemeConfigActive; one without them opens as a themes header list keyed by
        // its id.
        categoryViewModel?.apply {
            val subCategories = this.subcategories
            if (subCategories != null && subCategories.isNotEmpty()) {
                this.showAll = isThemeConfigActive
                applyToView { showCategoryFromModel(this, it) }
            } else {
                applyToView { showThemesCategory(this, this@HomePresenter, it) }
            }
        }
    }

    private fun showCategoryFromModel(categoryViewModel: CategoryViewModel, it: HomeView) {
        it.showBanner(categoryViewModel.id, categoryViewModel.name, categoryViewModel)
    }

    /**
     * Flips isSaved and redraws the cell at once, then loads the stored guest entries. If that
     * load fails, the flip is undone and the cell is redrawn. checkRate true means add and false
     * means remove.
     */
    private fun toggleSavedState(
        productListItemViewModel: ProductListItemViewModel,
        checkRate: Boolean,
        productItemPosition: Int,
        itemPosition: Int,
        productPrice: Int,
        promotionPrice: Int
    ) {
        productListItemViewModel.isSaved = !productListItemViewModel.isSaved
        applyToView { updateProductItem(productItemPosition, itemPosition, productListItemViewModel, it) }
        // The success value is the list of WishListEntryOfflineModel entries that onCartUpdated
        // rebuilds.
        interactor.loadProducts(
            false, {
                onCartUpdated(
                    checkRate,
                    productListItemViewModel,
                    productItemPosition,
                    itemPosition,
                    promotionPrice,
                    productPrice,
                    it
                )
            },
            { e ->
                logCartError(e)
                // Undoes the early flip so the cell matches the stored state again.
                productListItemViewModel.isSaved = !productListItemViewModel.isSaved
                applyToView { updateProductItem(productItemPosition, itemPosition, productListItemViewModel, it) }
            })
    }

    private fun updateProductItem(
        productItemPosition: Int,
        itemPosition: Int,
        item: ProductItemViewModel,
        it: HomeView
    ) {
        it.showProductDetailScreen(productItemPosition, itemPosition, item)
    }

    private fun showThemesCategory(categoryViewModel: CategoryViewModel, presenter: HomePresenter, it: HomeView) {
        // Opens a "themes" header view with a single entry mapping theme to the category id.
        it.showHeaders("themes", categoryViewModel.name, presenter.buildThemeEntries(categoryViewModel.id))
    }

    private fun showLoadingView(it: HomeView) {
        it.renderState(ContentState.LOADING)
    }

    /**
     * Rebuilds the guest wish list from the loaded entries: an addition adds the product if it is
     * absent, and a removal drops it by code. The list is then saved through
     * updateGuestFavourites, and a save failure reverts isSaved once more.
     */
    private fun onCartUpdated(
        checkRate: Boolean,
        productListItemViewModel: ProductListItemViewModel,
        productItemPosition: Int,
        itemPosition: Int,
        promotionPrice: Int,
        productPrice: Int,
        items: List<WishListEntryOfflineModel>
    ) {
        // A new manager per call, so it only holds the entries just loaded plus this change.
        val entryManager = WishListEntryManager()
        with(entryManager) {
            setItems(items)
            when (checkRate) {
                true -> addProductIfAbsent(productListItemViewModel)
                else -> removeProductByCode(productListItemViewModel.code)
            }
        }
        interactor.updateGuestFavourites(entryManager,
            { onProductSavedCallback(checkRate, productListItemViewModel, productItemPosition, itemPosition, promotionPrice, productPrice) },
            { e ->
                logSaveWarning(e)
                productListItemViewModel.isSaved = !productListItemViewModel.isSaved
                applyToView { updateProductItem(productItemPosition, itemPosition, productListItemViewModel, it) }
            })
    }

    private fun onTilesLoadError(throwable: Throwable) {
        applyToView { showEmptyState(it) }
    }

    private fun onHomeDataLoaded(presenter: HomePresenter, model: ConfigurationModel) {
        // Reached from loadHome's configuration callback.
        presenter.applyHomeData(model)
    }

    private fun onProductSavedCallback(
        checkRate: Boolean,
        item: ProductItemViewModel,
        productItemPosition: Int,
        itemPosition: Int,
        promotionPrice: Int,
        productPrice: Int
    ) {
        // The badge is always updated. For additions only, the counts are shown and the code is
        // marked as selected.
        applyToView { showProductSavedState(item, it) }
        if (checkRate) {
            applyToView {
                // The counts reach the view in this order. Example: with count 3 and maxCount 10
                // from onSaveResultReceived, toggleSavedState gets productPrice 3 and
                // promotionPrice 10, and showPriceRange receives 10 and then 3.
                showCarouselPosition(
                    productItemPosition,
                    itemPosition,
                    promotionPrice,
                    productPrice,
                    it
                )
            }
            interactor.setSelection(listOf(item.code))
        }
    }

    private fun showEmptyState(it: HomeView) {
        it.renderState(ContentState.EMPTY)
    }

    private fun logCategoryError(throwable: Throwable) {
        Timber.e(throwable.message)
    }

    private fun showProductSavedState(item: ProductItemViewModel, view: HomeView) {
        // The third value is true when contentType equals the PRODUCT constant's text, ignoring
        // case.
        view.showPromotionBadge(
            item.code,
            item.isSaved,
            ContentType.PRODUCT.toString().equals(item.contentType, true),
            item.mboxId
        )
    }

    private fun mapCategoryModelFromTile(categoryModel: CategoryModel) =
        categoryViewMapper.map(categoryModel)

    private fun onHomeTilesLoaded(homeTiles: List<TileViewModel>) =
        updateTiles(homeTiles)

    private fun showCarouselPosition(
        recyclerPos: Int,
        itemPos: Int,
        packUnit: Int,
        pricePerDiscount: Int,
        it: HomeView
    ) {
        it.showPriceRange(recyclerPos, itemPos, packUnit, pricePerDiscount)
    }

    private fun openCategoryTile(productItem: ProductItem, presenter: HomePresenter, view: HomeView) {
        // Uses the presenter's isThemeConfigActive as the dialog flag.
        view.showDialog(productItem.id, productItem.name, presenter.isThemeConfigActive, "")
    }

    private fun logSaveWarning(throwable: Throwable) {
        Timber.e(throwable)
    }

    private fun trackCalendarTile(productItem: ProductItem?, view: HomeView) {
        // A null item sends a null id and a null badge in the tracking call.
        view.trackClick(productItem?.id, "calendar_tile_special_buys", productItem?.badge, "product_listing_page")
    }

    private fun logCartError(throwable: Throwable) {
        Timber.e(throwable)
    }

    /**
     * Special-buy ids reset the carousel state. Otherwise the category is fetched when
     * isLocalHybrisHealthyUseCase is true and opened as a web category when it is false.
     * ourPartners receives isThemeConfigActive from every caller shown.
     */
    private fun openCategoryOrLink(
        categoryId: String,
        ourPartners: Boolean,
        categoryName: String,
        configViewModel: WebViewOptions,
        linkURL: String
    ) {
        when {
            // Checked first, so these two ids reset the carousel even when theme configuration is
            // enabled.
            categoryId == "zennetix_screen" || categoryId == "specialbuy_screen" -> applyToView(::resetCarouselState)
            interactor.isThemeConfigEnabled() -> {
                applyToView(::showLoadingState)
                // Unlike the tile fetch in onTileClick, this request passes empty strings rather
                // than null for its first two values.
                interactor.retrieveCategories(CatalogRequest("", "", categoryId),
                    { onSpecialCategoryLoaded(categoryId, categoryName, ourPartners, configViewModel, linkURL, it) },
                    { handleCategoryNavError(categoryId, categoryName, it) },
                    { mapCategoryModelFromDto(it) })
            }
            else -> applyToView { openWebCategory(categoryId, categoryName, ourPartners, it) }
        }
    }

    private fun onSpecialCategoryLoaded(
        categoryId: String,
        categoryName: String,
        ourPartners: Boolean,
        configViewModel: WebViewOptions,
        linkURL: String,
        categoryViewModel: CategoryViewModel?
    ) {
        // Opens with "product_listing_page" in the screen slot and with ourPartners as the flag.
        categoryViewModel?.showAll = isThemeConfigActive
        openCategoryList(
            categoryViewModel,
            categoryId,
            categoryName,
            "product_listing_page",
            ourPartners,
            configViewModel,
            linkURL
        )
    }

    private fun resetCarouselState(it: HomeView) {
        it.showEmptyState()
    }

    private fun toggleCarouselProduct(item: ProductItemViewModel?, presenter: HomePresenter, recyclerPos: Int, parentPos: Int) {
        // A null item is ignored. searchProducts receives the inverse of the current saved state;
        // isSaved itself only flips in onProductLikeToggled after a success. The third callback
        // hides the overlay.
        item ?: return
        applyToView { showRefreshingState(it) }
        interactor.searchProducts(
            item.code,
            item.contentType,
            item.isSaved.not(),
            item,
            { onProductLikeToggled(item, presenter, recyclerPos, parentPos) },
            { handleToggleError(presenter, it) },
            { hideLoadingBase(presenter) }
        )
    }

    private fun handleToggleError(presenter: HomePresenter, throwable: Throwable) {
        // Errors go to the inherited handleError.
        presenter.handleError(throwable)
    }

    private fun handleCategoryNavError(
        categoryId: String,
        categoryName: String,
        throwable: Throwable
    ) {
        showCategoryFallback(throwable.message, categoryId, categoryName)
    }

    private fun showLoadingPlaceholder(it: HomeView) {
        it.renderState(ContentState.LOADING)
    }

    private fun hideLoadingBase(presenter: HomePresenter) {
        presenter.applyToView { hideBaseOverlay(it) }
    }

    private fun mapCategoryModelFromDto(categoryModel: CategoryModel): CategoryViewModel =
        categoryViewMapper.map(categoryModel)

    private fun showErrorScreen() =
        applyToView { showErrorPlaceholder(it) }

    private fun hideBaseOverlay(baseView: BaseView) {
        baseView.hideOverlay()
    }

    private fun openWebCategory(
        categoryId: String,
        categoryName: String,
        isIngredients: Boolean,
        view: HomeView
    ) {
        // categoryId is passed as both the first and the second value, with an empty last value.
        view.showCoupon(categoryId, categoryId, categoryName, isIngredients, "")
    }

    private fun showErrorPlaceholder(view: BaseView) {
        view.showErrorDialog()
    }

    private fun showRefreshingState(view: BaseView) {
        view.showOverlay()
    }

    fun requestTilesUpdate(tiles: List<TileViewModel>, provider: EventListener) {
        // The given tiles are mapped to impression items and nulls are dropped. A request for the
        // HOME screen is sent only when at least one item remains.
        val impressionItems = AdobeTargetManager.mapTiles(tiles, provider).filterNotNull()
        if (CollectionUtils.isNotEmpty(impressionItems)) {
            applyAdobeTargetParameters(TilesRequest(impressionItems, NavigationScreen.HOME), true)
        }
    }

    /**
     * Renders content first. A category with subcategories opens as a banner; otherwise
     * handleLinkClick runs with trackingId as the screen and the loaded name, falling back to
     * categoryName. For example, a loaded category named Garden with no subcategories and
     * categoryName Outdoor passes Garden. A null category takes the link path with categoryName.
     */
    private fun openCategoryList(
        categoryViewModel: CategoryViewModel?,
        categoryId: String,
        categoryName: String,
        trackingId: String,
        isContent: Boolean,
        configViewModel: WebViewOptions,
        ingredients: String
    ) {
        applyToView { showContentFromError(it) }
        // == true turns a null category or null subcategories into false.
        val hasSubCategory = categoryViewModel?.subcategories?.isNotEmpty() == true

        when {
            hasSubCategory -> applyToView {
                it.showBanner(categoryId, categoryName, categoryViewModel)
            }
            else -> with(categoryViewModel?.name ?: categoryName) {
                handleLinkClick(
                    configViewModel,
                    trackingId,
                    categoryId,
                    this,
                    isContent,
                    "",
                    ingredients
                )
            }
        }
    }

    private fun trackProductSaved(item: ProductItemViewModel, view: HomeView) {
        view.showPromotionBadge(
            item.code,
            item.isSaved,
            ContentType.PRODUCT.toString().equals(item.contentType, true),
            item.mboxId
        )
    }

    private fun buildThemeEntries(categoryId: String): Set<MutableMap.MutableEntry<String, String>> {
        // Builds a one-entry set; for example, id 42 gives the single entry theme=42.
        val props = HashSet<MutableMap.MutableEntry<String, String>>()
        props.add(AbstractMap.SimpleEntry("theme", categoryId))
        return props
    }

    private fun showContentFromError(view: HomeView) {
        view.renderState(ContentState.CONTENT)
    }

    private fun onProductLikeToggled(
        item: ProductItemViewModel,
        presenter: HomePresenter,
        recyclerPos: Int,
        parentPos: Int
    ) {
        // Runs after a successful remote toggle: flips isSaved, lets productSavedChanged handle
        // the count and the rate-app check, redraws and tracks the cell, and marks saved codes as
        // selected.
        item.isSaved = !item.isSaved
        presenter.productSavedChanged(recyclerPos, parentPos, item)
        presenter.applyToView { updateListingProduct(recyclerPos, parentPos, item, it) }
        presenter.applyToView { trackProductSaved(item, it) }
        if (item.isSaved) {
            presenter.interactor.setSelection(listOf(item.code))
        }
    }

    private fun updateListingProduct(
        recyclerPos: Int,
        parentPos: Int,
        item: ProductItemViewModel,
        view: HomeView
    ) {
        view.showProductDetailScreen(recyclerPos, parentPos, item)
    }

    fun buildTileList(tileViewModels: List<TileViewModel>): List<TileViewModel> {
        // Collects every item of the carousel tiles in the argument, then looks for special-buy
        // and drop-ship products among them. The presenter's own tiles list, not the argument, is
        // checked for existing placeholders, changed and returned.
        val carouselTiles = tileViewModels.stream()
            .filter { tileViewModel -> tileViewModel is CarouselViewModel }
            .flatMap { carousal -> (carousal as CarouselViewModel).items.stream() }
            .collect(Collectors.toList())

        val specialBuyProducts = Stream.of(carouselTiles)
            .filter { (it as? ProductListItemViewModel)?.isSpecialBuyProduct == true }.toList()
        val dropShipProducts = Stream.of(carouselTiles)
            .filter { (it as? ProductListItemViewModel)?.isDropShipProducts == true }.toList()
        val specialBuyTiles = tiles.stream()
            .filter { tileViewModel -> tileViewModel is EmptyResult }
            .collect(Collectors.toList())
        val dropShipTiles = tiles.stream()
            .filter { tileViewModel -> tileViewModel is ErrorResult }
            .collect(Collectors.toList())
        // An EmptyResult already in tiles stops a second one from being added, and an existing
        // ErrorResult does the same for drop-ship.
        val showSpecialBuyEmptyState: Boolean = specialBuyProducts.isNotEmpty() && specialBuyTiles.isEmpty()
        val showDropShipEmptyState: Boolean = dropShipProducts.isNotEmpty() && dropShipTiles.isEmpty()

        if (showSpecialBuyEmptyState || showDropShipEmptyState) {
            val specialBuyIndex = tiles.size
            // Both placeholders go at the end, EmptyResult first. Example: with 6 tiles and both
            // flags set, EmptyResult goes to index 6 and ErrorResult to 7; with only the drop-ship
            // flag set, ErrorResult goes to index 6.
            val dropShipTitleIndex = when (showSpecialBuyEmptyState) {
                true -> tiles.size + 1
                else -> tiles.size
            }

            //1.Add special buy empty state tile
            when {
                showSpecialBuyEmptyState -> tiles.add(specialBuyIndex, EmptyResult())
            }

            //2.Add drop ship empty state tile
            when {
                showDropShipEmptyState -> tiles.add(
                    dropShipTitleIndex,
                    ErrorResult()
                )
            }
        }
        return tiles
    }

    private fun showHomeContent(it: HomeView) =
        it.renderState(ContentState.CONTENT)

    private fun toggleProductFavorite(productItemPosition: Int, itemPosition: Int, item: ProductItemViewModel) {
        // The remote toggle runs only if runIfConnected runs its block.
        runIfConnected { toggleCarouselProduct(item, this@HomePresenter, productItemPosition, itemPosition) }
    }

    companion object {
        /**
         * Compared against linkType and linkToScreen values to choose the web link path.
         */
        private const val LINK_TO_WEB = "link_to_web"
    }
}
