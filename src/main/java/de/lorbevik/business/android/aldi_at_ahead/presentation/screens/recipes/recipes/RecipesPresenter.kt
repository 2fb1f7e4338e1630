/*
 * Presents the recipes screen: it loads recipe tiles, routes tile clicks to view actions, and
 * saves or removes product favourites. loadRecipes starts the configuration load and the recipe
 * load together. The configuration callback applyUserState fills the login flag and the rate-app
 * fields, which later favourite actions read. Until that callback runs, those fields keep their
 * defaults: false, null and a default RateAppData. Product favourites take one of two paths. The
 * online path sends a request and flips the flag on success. The offline path flips the flag
 * first, edits the guest list, and flips it back if any step fails.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes

import app.carouselmodel.CarouselViewModel
import com.annimon.stream.Stream
import configuration.ConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.RecipesInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListEntryManager
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CatalogRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.TilesRequest
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter.ContentState
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.ProductListingPresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.WebViewType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AdobeTargetManager
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationScreen
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WebViewTypeResolver
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductItemViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.CategoryViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.CategoryViewMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.recipe.RecipeTileMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils
import view.EventListener
import wishlist.FavouriteResult
import app.ui.home.HomeTilesMapper
import home.HomeTilesRequest
import rateapp.RateAppUtil
import app.config.RateAppData
import app.tiles.CategoryTileViewModel
import app.tiles.ClickableTile
import app.tiles.ContentTileViewModel
import app.tiles.FeatureTileViewModel
import app.tiles.GenericMobileTileViewModel
import app.tiles.TileViewModel
import timber.log.Timber
import webview.WebViewOptions
import javax.inject.Inject

/**
 * view and interactor go to the base presenter, and webViewTypeUtils is stored in the base-class
 * property in init; the remaining dependencies are kept in private fields used below.
 */
class RecipesPresenter @Inject constructor(
    view: RecipesView, interactor: RecipesInteractor,
    private val tracker: RecipesTracker,
    private val recipeConfigurationViewMapper: RecipeTileMapper,
    private val rateAppUtil: RateAppUtil,
    webViewTypeUtils: WebViewTypeResolver,
    private val homeCarousalViewMapper: HomeTilesMapper,
    private val categoryViewMapper: CategoryViewMapper,
) : ProductListingPresenter<RecipesView, RecipesInteractor>(view, interactor) {

    init {
        // Assigns the inherited property, which onTileClicked reads to resolve a web view type for
        // feature and category tiles that link to the web.
        this.webViewTypeUtils = webViewTypeUtils
    }

    /**
     * Set only in applyUserState, so it stays false until the configuration load succeeds; it is
     * passed to category and link handling on tile clicks.
     */
    private var loggedIn: Boolean = false
    /**
     * Filled from interactor.getExpiry() in applyUserState and null before that; passed as the
     * previous time to every rate-app check.
     */
    private var lastRateCheckTime: Long? = null
    /**
     * Re-read from interactor.getLastUpdate() before each rate-app check and again in
     * applyUserState, so a check always uses a fresh value.
     */
    private var currentRateCheckTime: Long? = null
    /**
     * Replaced by the configuration's rateAppData in applyUserState; until then the checks use a
     * default-constructed RateAppData.
     */
    private var rateAppState: RateAppData = RateAppData()

    /**
     * Captured at the start of loadRecipes so that applyUserState, which runs later in a callback,
     * can hand it to the tracker.
     */
    private var language: String = ""

    /**
     * Asks rateAppUtil whether to prompt after a recipe favourite, with RECIPE_FAV as the source;
     * only DISPLAY_RATE_APP_DIALOG has an effect, and every other result is ignored.
     */
    private fun checkRateAppForRecipe() {
        currentRateCheckTime = interactor.getLastUpdate()
        when (rateAppUtil.attemptToDisplayRateApp(
            rateAppState,
            currentRateCheckTime,
            lastRateCheckTime,
            RateAppUtil.RateAppSource.RECIPE_FAV
        )) {
            RateAppUtil.RateAppResult.DISPLAY_RATE_APP_DIALOG -> {
                applyToView { fragment: RecipesView ->
                    fragment.onPageLoaded()
                }
                // After the view callback, the interactor is refreshed; both steps happen only
                // when the dialog result is returned.
                interactor.refresh()
            }

            else -> {}
        }
    }

    /**
     * Same check as checkRateAppForRecipe; the only difference is the PRODUCT_FAV source passed to
     * rateAppUtil.
     */
    private fun checkRateAppForProduct() {
        currentRateCheckTime = interactor.getLastUpdate()
        when (rateAppUtil.attemptToDisplayRateApp(
            rateAppState,
            currentRateCheckTime,
            lastRateCheckTime,
            RateAppUtil.RateAppSource.PRODUCT_FAV
        )) {
            RateAppUtil.RateAppResult.DISPLAY_RATE_APP_DIALOG -> {
                applyToView { fragment: RecipesView ->
                    fragment.onPageLoaded()
                }
                interactor.refresh()
            }

            else -> {}
        }
    }

    /**
     * Marks the first generic mobile tile of the list as selected.
     *
     * @param tilesList list of tiles
     * @return the same list
     */
    fun filterDealTiles(tilesList: MutableList<TileViewModel>): List<TileViewModel> {
        // Finds the first GenericMobileTileViewModel, sets selected on it and returns the same
        // mutable list; no tile is removed. Example: [feature, generic A, generic B] marks only A.
        // With no generic tile, the list comes back unchanged.
        return Stream.of(tilesList).filter { tileViewModel: TileViewModel -> tileViewModel is GenericMobileTileViewModel }
            .findFirst().map { tileViewModel: TileViewModel ->
                (tileViewModel as GenericMobileTileViewModel).selected = true
                // indexOf compares with equals, so the write puts the found object back at the
                // first equal position; the list's size and order stay the same.
                val indexToUpdate = tilesList.indexOf(tileViewModel)
                tilesList[indexToUpdate] = tileViewModel
                tilesList
            }.orElse(tilesList) ?: tilesList
    }

    /**
     * Compares the item type by exact, case-sensitive match; "PRODUCT" and "RECIPE" each trigger
     * their rate check, and any other value does nothing.
     */
    override fun trackSavedItem(itemType: String) {
        if (itemType == "PRODUCT") {
            checkRateAppForProduct()
        } else if (itemType == "RECIPE") {
            checkRateAppForRecipe()
        }
    }

    /**
     * Update Tile to Adobe Target Manager
     *
     * @param tiles    list of tiles
     * @param listener update tile
     */
    fun loadTilesWithConfig(tiles: List<TileViewModel>, listener: EventListener?) {
        // mapTiles turns the tiles into a list tied to the listener; parameters are applied for
        // the RECIPES screen only when that list has at least one entry.
        val list = AdobeTargetManager.mapTiles(tiles, listener)
        if (CollectionUtils.isNotEmpty(list)) {
            applyAdobeTargetParameters(TilesRequest(list, NavigationScreen.RECIPES), true)
        }
    }

    /**
     * Looks up the item by section and item index in tileViewModels. Product cells are handled
     * here, and every other item type goes to the base implementation. The overlay is shown before
     * either product path starts.
     */
    override fun toggleFavourite(sectionIndex: Int, itemIndex: Int, selectedLanguage: String) {
        when (val item = findItem(tileViewModels, sectionIndex, itemIndex)) {
            is ProductCellViewModel -> {
                applyToView { fragment ->
                    fragment.showOverlay()
                }
                // When online, the item goes through the request path in scheduleProductSave; when
                // offline, it goes through the local guest-list path in saveProductItem.
                if (isOnline()) {
                    scheduleProductSave(sectionIndex, itemIndex, item)
                } else {
                    saveProductItem(sectionIndex, itemIndex, item)
                }
            }

            else -> {
                super.toggleFavourite(sectionIndex, itemIndex, selectedLanguage)
            }
        }
    }

    /**
     * Load Recipe Items
     */
    open fun loadRecipes() {
        // Also read by applyUserState, so this assignment must come before the configuration load
        // below.
        language = interactor.getScreenName()
        applyToView { it.renderState(ContentState.LOADING) }
        // On success applyUserState records login and rate-app state; a failure is only logged,
        // and the loading state is left to the recipe load below.
        interactor.loadAppConfiguration(this::applyUserState) { e: Throwable? ->
            Timber.e(
                e
            )
        }
        // The first argument is true when offline. Mapped tiles go to updateTiles, and errors go
        // to handleErrorWithAction with onRetry as the retry action. The trailing lambda turns the
        // raw recipe data into tiles through RecipeTileMapper.
        interactor.loadRecipes(
            !isOnline(),
            { items: List<TileViewModel> -> this.updateTiles(items) },
            { e: Throwable ->
                handleErrorWithAction(
                    e
                ) { this.onRetry() }
            }) { recipeMapper ->
            recipeConfigurationViewMapper.map(
                recipeMapper
            )
        }
    }

    /**
     * Set the tile at the given index
     *
     * @param updatedTiles list of tiles
     * @param index        position of tile
     */
    fun updateTileAt(updatedTiles: List<TileViewModel>, index: Int) {
        // Copies one position from updatedTiles into the current list and does nothing when the
        // current list is empty. index must be valid in both lists, or the access throws.
        if (CollectionUtils.isNotEmpty(tileViewModels)) {
            tileViewModels[index] = updatedTiles[index]
        }
    }

    /**
     * Retry method
     */
    open fun onRetry() {
        // loadRecipes sets LOADING again itself; the call here only makes the state show before
        // the reload starts.
        applyToView { it.renderState(ContentState.LOADING) }
        loadRecipes()
    }

    /**
     * Tile click
     *
     * @param position tile position
     */
    open fun onTileClicked(position: Int) {
        // position must be within tileViewModels. The type checks below run in order, so a tile
        // that matches more than one type takes the first matching branch.
        val tile = tileViewModels[position]
        if (tile is FeatureTileViewModel) {
            // Null type and title become empty strings; the exit icon is passed through as it is,
            // unlike the category tile branch below.
            val webViewOptions = WebViewOptions(
                CommonUtils.firstNonNull(tile.webviewOptions.webviewType, ""),
                CommonUtils.firstNonNull(tile.webviewOptions.webviewTitle, ""),
                tile.webviewOptions.webviewExitIcon,
                tile.webviewOptions.isSharingButton,
                tile.webviewOptions.isWebviewSearchIcon
            )
            // A null linkToScreen becomes "", which matches none of the cases below and so reaches
            // the error message branch.
            val link = tile.linkToScreen ?: ""
            // The banner is shown for every feature tile before routing, with the "feature_tile"
            // label and the resolved link.
            applyToView { fragment: RecipesView ->
                fragment.showBanner(
                    tile.trackingID,
                    "feature_tile",
                    tile.image,
                    link
                )
            }
            // Routes by exact link string; each case calls one view method, and the web case also
            // resolves the web view type from the options built above.
            when (link) {
                "link_to_web" ->                     // Open external link
                    applyToView { fragment: RecipesView ->
                        fragment.showProductDetail(
                            tile.linkURL, true, webViewOptions,
                            webViewTypeUtils.resolveWebViewType(webViewOptions)
                        )
                    }

                "no_link" ->                     // No link
                    applyToView { fragment: RecipesView ->
                        fragment.hideLoadingOverlay()
                    }

                "product_listing_page" ->                     // Open product page
                    applyToView { fragment: RecipesView ->
                        fragment.showDialog(
                            tile.productCategoryId,
                            tile.categoryName, false, tile.mboxId
                        )
                    }

                "recipe_detail_page" ->                     // Open recipe page
                    applyToView { fragment: RecipesView ->
                        fragment.showToast(
                            tile.productCategoryId, tile.mboxId
                        )
                    }

                "product_detail_page" ->                     // Open product detail page
                    applyToView { fragment: RecipesView ->
                        fragment.showWarning(
                            tile.productCategoryId, tile.mboxId
                        )
                    }

                else -> {
                    // Reached for any unlisted link, including the empty string from a null link.
                    applyToView { fragment: RecipesView ->
                        fragment.showErrorMessage(
                            tile.productCategoryId, tile.categoryName, tile.mboxId
                        )
                    }
                }
            }
        } else if (tile is ContentTileViewModel) {
            // Content tiles are checked before ClickableTile, so they never reach the hero
            // handler.
            handleTileClick(tile)
        } else if (tile is ClickableTile) {
            // Covers tiles that are ClickableTile but not feature or content tiles; the base
            // presenter's handleHeroTile handles them.
            handleHeroTile(tile)
        } else if (tile is CategoryTileViewModel) {
            // Unlike the feature tile, a null exit icon defaults to "xButton" here.
            val webViewOptions = WebViewOptions(
                CommonUtils.firstNonNull(tile.webviewOptions.webviewType, ""),
                CommonUtils.firstNonNull(tile.webviewOptions.webviewTitle, ""),
                CommonUtils.firstNonNull(tile.webviewOptions.webviewExitIcon, "xButton"),
                tile.webviewOptions.isSharingButton,
                tile.webviewOptions.isWebviewSearchIcon
            )
            // May be null; the == comparisons below accept null. A null link fails the first two
            // checks, and on a tile that is not a zennetix tile it leads to a category load.
            val `val` = tile.linkToScreen
            // The web and no-link cases match the feature tile branch, except that here a null
            // exit icon defaults to "xButton".
            if ("link_to_web" == `val`) {
                // Open external link
                applyToView { fragment: RecipesView ->
                    fragment.showProductDetail(
                        tile.linkURL, true, webViewOptions,
                        webViewTypeUtils.resolveWebViewType(webViewOptions)
                    )
                }
            } else if ("no_link" == `val`) {
                // No link
                applyToView { fragment: RecipesView ->
                    fragment.hideLoadingOverlay()
                }
            } else if (!tile.isZenneTixTile && "zennetix_screen" != `val` && "specialbuy_screen" != `val`
            ) {
                // Open category listing page
                applyToView { fragment: RecipesView ->
                    fragment.renderState(ContentState.LOADING)
                }
                // Shows LOADING, then loads the category by id with both other request fields
                // null. Success opens the listing with the tile's own link, and failure shows the
                // error category. Zennetix tiles and zennetix or specialbuy links skip this and go
                // to loadCategoryProducts instead.
                interactor.loadCategory(
                    CatalogRequest(null, null, tile.categoryId),
                    { categoryModel: CategoryViewModel? ->
                        openCategoryListing(
                            categoryModel, tile.categoryId, tile.title,
                            tile.linkToScreen, loggedIn, webViewOptions, tile.linkURL
                        )
                    },
                    { throwable: Throwable ->
                        showCategoryError(
                            throwable.message, tile.categoryId,
                            tile.title
                        )
                    }
                ) { categoryViewMapper.map(it) }
            } else {
                // Open category product list
                loadCategoryProducts(
                    tile.categoryId, loggedIn, tile.title,
                    webViewOptions, tile.linkURL
                )
            }
        } else if (tile is GenericMobileTileViewModel) {
            // These fields are read once here; title is used for the favourites, category and
            // tracking paths, and hybrisId for the categories path.
            val linkToScreen = tile.linkToScreen
            val hybrisId = tile.hybrisId
            val title = tile.title
            // Fixed options used only by the handleLinkClick fallback at the end of this branch:
            // external type, empty title, "xButton" exit icon, no share button, search icon on.
            val options = WebViewOptions(WebViewType.EXTERNAL.webViewType, "", "xButton", false, true)
            // The call returns afterwards, so the linkToScreen checks below do not run for this
            // tile.
            if (tile.hybrisId.contentEquals("preiskick")) {
                // An exact "preiskick" id shows products with an empty second argument and a null
                // third argument; nothing else in this branch runs.
                applyToView { fragment: RecipesView ->
                    fragment.showProducts(
                        tile.hybrisId,
                        "",
                        null
                    )
                }
                return
            }
            // For "my_recipes", the banner target depends on interactor.isReady: "Login_Popup"
            // when it is not ready, and the MYRECIPES link when it is.
            if ("my_recipes" == linkToScreen) {
                // Open favourite recipes
                if (!interactor.isReady) {
                    applyToView { fragment: RecipesView ->
                        fragment.showBanner(
                            tile.trackingID,
                            "my_recipe_list_label",
                            "",
                            "Login_Popup"
                        )
                    }
                } else {
                    applyToView { fragment: RecipesView ->
                        fragment.showBanner(
                            tile.trackingID, "my_recipe_list_label",
                            "", NavigationScreen.MYRECIPES.link
                        )
                    }
                }
                // The open call sits outside the isReady branch and is wrapped in runIfConnected,
                // so it is issued after either banner.
                runIfConnected {
                    applyToView { fragment: RecipesView ->
                        fragment.openFavouriteRecipes(
                            title
                        )
                    }
                }
            } else if ("categories" == linkToScreen) {
                // Open categories
                applyToView { fragment: RecipesView ->
                    fragment.openCategory(
                        hybrisId,
                        title
                    )
                    // Called in the same view callback, after openCategory, with the
                    // "all_recipe_category" label.
                    fragment.showBanner(
                        tile.trackingID,
                        "all_recipe_category",
                        "",
                        "categories"
                    )
                }
                // Tracking runs outside the view callback, using the tile title.
                tracker.trackCategory(title)
            } else {
                // Any other link is passed on with the fixed options, empty ids and names, and the
                // current loggedIn value.
                handleLinkClick(options, linkToScreen, "", "", loggedIn, "", "")
            }
        } else {
            // A tile of none of the handled types makes the view show its empty state.
            applyToView { obj: RecipesView ->
                obj.showEmptyState()
            }
        }
    }

    private fun bindCarouselItems(list: List<TileViewModel>) {
        // forEachIndexed counts every entry, so the index passed on is the position in the full
        // list. Example: [feature, carousel] sends the carousel with index 1.
        Stream.of(list)
            .forEachIndexed { index, imageModel -> if (imageModel is CarouselViewModel) showCarouselItem(imageModel, index) }
    }

    private fun showCarouselItem(item: CarouselViewModel, position: Int) {
        // Forwards the carousel item and its list position to the view's showAddToBasketError.
        applyToView { fragment: RecipesView ->
            fragment.showAddToBasketError(
                item, position
            )
        }
    }

    /**
     * Show content state
     */
    private fun showContentState() {
        // Used as the error action in loadHomeViewModel to put the screen back into its content
        // state.
        applyToView { it.renderState(ContentState.CONTENT) }
    }

    /**
     * Load home parameters
     */
    fun loadHomeViewModel() {
        // The request carries the offline flag and the current tiles. Success binds carousel items
        // from the mapped list, and an error goes to handleErrorWithAction with showContentState
        // as its action.
        interactor.loadHomeParameters(
            HomeTilesRequest(!isOnline(), tileViewModels), { list: List<TileViewModel> ->
                bindCarouselItems(
                    list
                )
            }, { e: Throwable? ->
                handleErrorWithAction(
                    e!!
                ) { showContentState() }
            }) { homeViewModel ->
            // The mapper's list may hold null entries; only the tiles themselves are bound.
            homeCarousalViewMapper.map(
                homeViewModel
            ).filterNotNull()
        }
    }


    private fun loadCategoryProducts(
        categoryId: String,
        isLoggedIn: Boolean,
        categoryName: String,
        webViewOptions: WebViewOptions,
        linkURL: String
    ) {
        // Checks the category id, not the link. Zennetix or specialbuy ids only show progress.
        // Otherwise the category is loaded when theme config is enabled, and an error message is
        // shown when it is not.
        if ("zennetix_screen" == categoryId || "specialbuy_screen" == categoryId
        ) {
            applyToView { fragment: RecipesView ->
                fragment.showProgress()
            }
        } else if (interactor.isThemeConfigEnabled()) {
            applyToView { fragment: RecipesView ->
                fragment.renderState(ContentState.LOADING)
            }
            // Unlike the category tile path, the request uses empty strings instead of nulls, and
            // the listing opens with the fixed "recipe_listing_page" link.
            interactor.loadCategory(
                CatalogRequest("", "", categoryId),
                { categoryModel: CategoryViewModel? ->
                    openCategoryListing(
                        categoryModel,
                        categoryId,
                        categoryName,
                        "recipe_listing_page",
                        isLoggedIn,
                        webViewOptions,
                        linkURL
                    )
                },
                { throwable: Throwable ->
                    showCategoryError(
                        throwable.message, categoryId,
                        categoryName
                    )
                }
            ) { categoryViewMapper.map(it) }
        } else {
            // The third argument is empty here, where the feature tile error path passes its
            // mboxId.
            applyToView { fragment: RecipesView ->
                fragment.showErrorMessage(
                    categoryId, categoryName,
                    ""
                )
            }
        }
    }

    private fun showCategoryError(error: String?, categoryId: String, categoryName: String) {
        // Clears the loading state before showing anything, so the spinner set by the caller does
        // not stay up.
        applyToView { fragment: RecipesView ->
            fragment.renderState(ContentState.CONTENT)
        }
        // The error message goes in the third field of an otherwise empty category with no
        // subcategories; a null message becomes "".
        val empty = CategoryViewModel("", "", error ?: "", "", listOf(), null)
        applyToView { fragment: RecipesView ->
            fragment.showCategory(
                categoryId, categoryName, empty
            )
        }
    }

    private fun openCategoryListing(
        categoryModel: CategoryViewModel?, categoryId: String, categoryName: String,
        linkToScreen: String, isLoggedIn: Boolean,
        webViewOptions: WebViewOptions, linkURL: String
    ) {
        // Sets the content state first, on both paths below.
        applyToView { fragment: RecipesView ->
            fragment.renderState(ContentState.CONTENT)
        }
        // The category screen is shown only for a non-null model with at least one subcategory. A
        // null model, or null or empty subcategories, falls through to link handling.
        if (categoryModel != null && !categoryModel.subcategories
                .isNullOrEmpty()
        ) {
            applyToView { fragment: RecipesView ->
                fragment.showCategory(
                    categoryId, categoryName, categoryModel
                )
            }
        } else {
            handleLinkClick(
                webViewOptions,
                linkToScreen,
                categoryId,
                categoryModel?.name ?: categoryName,
                isLoggedIn,
                "",
                linkURL
            )
        }
    }

    private fun refreshSavedItem(sectionIndex: Int, itemIndex: Int, change: ProductItemViewModel) {
        // Only a product that is now saved triggers the item count and the product rate check;
        // removing a favourite does nothing here.
        if (change.isSaved) {
            applyToView { fragment: RecipesView ->
                fragment.showItemCount(
                    sectionIndex,
                    itemIndex
                )
            }
            checkRateAppForProduct()
        }
    }

    private fun saveProductItem(sectionIndex: Int, itemIndex: Int, change: ProductItemViewModel) {
        // toggleFavourite only passes ProductCellViewModel items, so this cast holds on that path.
        val cell = change as ProductCellViewModel
        if (!change.isSaved) {
            // Only a product that is not yet saved asks for a FavouriteResult first. An allowed
            // result runs the rate check and saves locally. A null or disallowed result, or an
            // error, hands the item to scheduleProductSave.
            interactor.loadCategory(
                1,
                { result: FavouriteResult? ->
                    if (result != null && result.isAllowed()) {
                        checkRateAppForProduct()
                        // result.count lands in tileIndex and result.maxCount in productIndex, and
                        // toggleSaveProduct later passes these to showPriceRange in reverse order.
                        toggleSaveProduct(
                            cell, true, sectionIndex, itemIndex, change, result.count,
                            result.maxCount
                        )
                    } else {
                        scheduleProductSave(sectionIndex, itemIndex, change)
                    }
                },
                { t: Throwable ->
                    Timber.e(
                        t
                    )
                    scheduleProductSave(sectionIndex, itemIndex, change)
                })
        } else {
            // A saved product is removed without the check; zeros fill the index arguments, which
            // are used only when saving.
            toggleSaveProduct(cell, false, sectionIndex, itemIndex, change, 0, 0)
        }
        // Placed after both branches, so it runs whichever branch was taken and does not depend on
        // the callbacks' outcome.
        applyToView { fragment: RecipesView ->
            fragment.hideOverlay()
        }
    }

    private fun applyUserState(model: ConfigurationModel) {
        // Reads login state and rate-app timing from the interactor once the configuration
        // arrives; later rate checks use these values.
        loggedIn = interactor.isLoggedIn()
        rateAppState = model.rateAppData
        lastRateCheckTime = interactor.getExpiry()
        currentRateCheckTime = interactor.getLastUpdate()
        val isEnable = model.rateAppData.isEnabled
        // The tracker gets the screen language only when rate-app is enabled in the configuration;
        // otherwise it gets "".
        tracker.rateAppLanguage = if (isEnable) language else ""
    }

    private fun toggleSaveProduct(
        cell: ProductCellViewModel,
        save: Boolean,
        sectionIndex: Int,
        itemIndex: Int,
        change: ProductItemViewModel,
        tileIndex: Int,
        productIndex: Int
    ) {
        // The flag flips and the row redraws before the guest list is written. The failure
        // callbacks below log, flip the flag back and redraw the row.
        change.isSaved = !change.isSaved
        // Redraws the row with the already flipped flag.
        applyToView { fragment: RecipesView ->
            fragment.showProductDetailScreen(
                sectionIndex,
                itemIndex,
                change
            )
        }
        // Reads the current guest list; passing false here matches the online flag passed
        // elsewhere.
        interactor.loadProducts(
            false,
            { list ->
                val strategy = WishListEntryManager()
                // The manager is seeded with the stored entries, so the add or remove below edits
                // the full current list.
                strategy.setItems(list)
                if (save) {
                    // Adds the cell only when it is absent, so saving twice does not create a
                    // duplicate entry.
                    strategy.addProductIfAbsent(cell)
                } else {
                    // Removes the entry by product code.
                    strategy.removeProductByCode(cell.code)
                }
                // Writes the edited list back; the callbacks below run after that write.
                interactor.updateGuestMyList(
                    strategy,
                    {
                        // On a successful write, shows the badge with the new saved state; the
                        // flag tells whether the content type is PRODUCT, ignoring case.
                        applyToView { fragment: RecipesView ->
                            fragment.showPromotionBadge(
                                change.code, change.isSaved,
                                ContentType.PRODUCT.toString()
                                    .equals(change.contentType, ignoreCase = true), change.mboxId
                            )
                        }
                        // Only saving shows the price range and sets the selection to this
                        // product's code.
                        if (save) {
                            applyToView { fragment: RecipesView ->
                                fragment.showPriceRange(
                                    sectionIndex, itemIndex,
                                    productIndex, tileIndex
                                )
                            }
                            interactor.setSelection(listOf(change.code))
                        }
                    },
                    { t: Throwable ->
                        Timber.e(
                            t
                        )
                        // Undoes the earlier flip when the write fails, so the row shows the
                        // stored state again.
                        change.isSaved = !change.isSaved
                        applyToView { fragment: RecipesView ->
                            fragment.showProductDetailScreen(sectionIndex, itemIndex, change)
                        }
                    })
            }) { t: Throwable ->
            Timber.e(
                t
            )
            // Undoes the flip when reading the guest list fails, before anything has been written.
            change.isSaved = !change.isSaved
            applyToView { fragment: RecipesView ->
                fragment.showProductDetailScreen(sectionIndex, itemIndex, change)
            }
        }
    }

    /**
     * Does nothing for a null item. Unlike toggleSaveProduct, it flips isSaved only after the
     * request succeeds. Example: an unsaved item sends true. On success it becomes saved, which
     * shows the item count, runs the rate check and sets the selection.
     */
    private fun scheduleProductSave(
        sectionIndex: Int,
        itemIndex: Int,
        item: ProductItemViewModel?
    ) {
        // All work, including the null check, runs inside runIfConnected.
        runIfConnected {
            if (item == null) return@runIfConnected
            applyToView { fragment: RecipesView ->
                fragment.showOverlay()
            }
            // The third argument is the requested new state, the opposite of the current flag.
            interactor.searchProducts(
                item.code,
                item.contentType,
                !item.isSaved,
                item,
                {
                    // Toggle now, then update view
                    item.isSaved = !item.isSaved
                    // refreshSavedItem runs after the flip, so it sees the new state.
                    refreshSavedItem(sectionIndex, itemIndex, item)
                    applyToView { fragment: RecipesView ->
                        fragment.showProductDetailScreen(
                            sectionIndex,
                            itemIndex,
                            item
                        )
                    }
                    applyToView { fragment: RecipesView ->
                        fragment.showPromotionBadge(
                            item.code, item.isSaved,
                            ContentType.PRODUCT.toString().equals(item.contentType, ignoreCase = true), item.mboxId
                        )
                    }
                    // Only a newly saved item updates the selection; a removal leaves it as it is.
                    if (item.isSaved) {
                        interactor.setSelection(listOf(item.code))
                    }
                },
                { error: Throwable -> handleError(error) },
                { applyToView { fragment: RecipesView -> fragment.hideOverlay() } })
        }
    }

}
