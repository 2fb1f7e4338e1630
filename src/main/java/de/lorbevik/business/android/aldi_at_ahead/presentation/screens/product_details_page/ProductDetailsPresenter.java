/*
 * Drives the product details screen. It loads the app configuration, then the catalog product, and
 * spreads the result over basket entries, variant choices, wish-list state, notification switches,
 * recommendations and info sections, pushing each piece to the screen through applyToView
 * callbacks. Public methods are the screen's entry points, and most of them read the shared
 * product field, which stays null until onProductLoadedForCatalog runs, so loadProduct has to come
 * first. Basket writes made here pass through addListingItemWithCallbacks, whose result consumer
 * (a different handler per caller) updates the product, the cartItems rows or a listing cell. A
 * second sink, view, takes tracking-style calls such as add to cart, favourite state, share and
 * close, while fields like hasRestricted, selectedMinQuantity, the two variant selections and the
 * store and online flags carry state between the asynchronous callbacks.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;

import app.config.RateAppData;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ProductDetailsInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListEntryManager;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.TilesRequest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BigBasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AvailabilityStatus;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationScreen;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ProductUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogDetail;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductItemViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductDetail;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.CartViewMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.ItemMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.LocaleChecker;
import de.lorbevik.business.android.aldi_hu.R;

import catalog.mapping.ProductViewModelMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import request.AddToBasketRequest;

import viewmodels.BasketButtonViewModel;
import viewmodels.ProductInBasket;

import rateapp.RateAppUtil;

import itemmapping.ProductItemMapper;

import view.EventListener;

import app.model.ItemRef;

import configuration.ConfigurationModel;

import app.store2.ProductStock;
import productinfo.ProductTag;

import wishlist.FavouriteResult;
import model.WishListEntryOfflineModel;

import app.basket.BasketViewModel;

import io.reactivex.functions.Consumer;

import app.carouselmodel.CarouselViewModel;

import approval.ApprovalStatus;
import cart.QuantityUpdateResult;

import timber.log.Timber;

public class ProductDetailsPresenter extends BasePresenter<ProductDetailsScreen, ProductDetailsInteractor> {
    /**
     * Minimum step for the quantity action in progress. It is taken from the product, a basket row
     * or the selected variant, and forced to 1 while hasRestricted is set. isOrderLimitReached,
     * applyQuantityResultSpecial and the range callbacks read it after the basket write returns,
     * so it must not be changed between a request and its result.
     */
    private int selectedMinQuantity;
    /**
     * Set by loadProduct and reused for the share dialog, the recommendation id, the regional
     * store selector and the reload in updateRatingState.
     */
    private String productId;
    /**
     * Offline wish list entries, built in onWishListEntriesReceived or onWishListLoadedForToggle;
     * it is null before either of them has run.
     */
    protected WishListEntryManager wishListManager;
    /**
     * True only when the configuration has the basket enabled and lists the basket screen key (see
     * hasProductStock); onProductLoadedForCatalog loads basket entries only when it is set.
     */
    boolean bundleAvailable;
    private RateAppData rateAppData;
    /**
     * Target quantity computed by the last counter-button click; the remove-confirmation callbacks
     * hand it to the screen after the click handler has returned.
     */
    private int quantityResult;
    /**
     * Both values come from the interactor and feed the rate-app check together with rateAppData;
     * lastUpdate is read again before each check.
     */
    Long expiry;
    Long lastUpdate;
    /**
     * Configuration text in which showAdditionalInfo replaces each "%s" with the current product
     * code.
     */
    private String additionalInfoText;
    private boolean categoriesEnabled;
    /**
     * Rebuilt on each openProductDetails call: an empty list unless categoriesEnabled is set,
     * otherwise the product's category names.
     */
    List<String> categoryNames;
    /**
     * Mirrors the region config switch, set in both configuration callbacks; it picks the
     * recommendation id format and is passed to the mbox request.
     */
    private boolean flagged;
    /**
     * Holds titleForMbox when the region config is enabled and is empty otherwise; only the
     * empty-catalog share call reads it.
     */
    private String trackingRegion;
    private EventListener mboxCallback;
    /**
     * Current catalog product, null until onProductLoadedForCatalog; many methods dereference it
     * without a check and so assume a finished load.
     */
    private CatalogDetail product;
    /**
     * The chosen primary variant, cleared by resetVariantState and set by onPrimaryVariantSelected
     * from product.getVariants().
     */
    @Nullable
    private ProductDetail primaryVariant;
    /**
     * The chosen child of primaryVariant; computeProductCode and buildProductTitle prefer it over
     * the primary one.
     */
    @Nullable
    private ProductDetail secondaryVariant;
    /**
     * Each flag swallows the first selection callback of its list after resetVariantState, so the
     * second callback is the first one acted on.
     */
    private boolean primaryInitialized = false;
    private boolean secondaryInitialized = false;
    /**
     * Current store and online notification subscriptions. The availability checks set them and
     * successful updates flip them, and requestNotification compares against them to skip requests
     * that would change nothing.
     */
    private boolean storeFlag = false;
    private boolean onlineFlag = false;
    /**
     * Basket rows shown under the product; applyCartItems may replace this with the list the
     * interactor delivered instead of copying into it.
     */
    private List<ProductInBasket> cartItems = new ArrayList<>();
    /**
     * Cart count from requestPageNumber; tracking calls pass pageNumber <= 1, which reads true
     * until refreshPageNumber has delivered a count above 1.
     */
    private int pageNumber = 0;
    /**
     * True when any basket entry is restricted; while it is set the minimum step is 1 and the
     * minimum-quantity hints are suppressed.
     */
    private boolean hasRestricted = false;
    private List<ProductInBasket> restrictedItems = new ArrayList<>();
    /**
     * Set to the product's quantity and code when a restricted basket row is decreased, and reset
     * to -1 and null once applyCartItems has checked the reloaded entries.
     */
    private int pendingCartQuantity = -1;
    private String pendingItemCode = null;
    private String productName = "";
    /**
     * Incremented on each counter-button click and passed with that click to
     * updateBasketItemDefault.
     */
    private int updateCounter = 0;
    /**
     * Screen name read from the interactor. It is lowercased into the recommendation id when
     * flagged, passed to the mbox request, and added to the share dialog only when the region
     * config is enabled.
     */
    private String titleForMbox = "";
    /**
     * Becomes "OnlineOnly", "InStoreOnly" or "Online and InStore" depending on the product's
     * channels; a product in neither channel leaves the previous value in place.
     */
    String availabilityLabel = null;
    /**
     * Comes from the configuration. A non-empty value triggers the mbox request, and listing
     * tracking attaches it only for cells whose source is "mbox".
     */
    private String targetParams = "";
    /**
     * Listing used when a listing call's source is not "static"; the screen supplies it through
     * setListingItems.
     */
    private List<ProductItemViewModel> listingItems = new ArrayList<>();
    private String placementId = "";
    /**
     * Runs when the user backs out of the login that a gated action asked for.
     */
    @Nullable
    private Runnable onLoginCancelled;
    @NonNull
    private final ProductViewModelMapper productViewModelMapper;
    /**
     * Takes the tracking-style calls (add to cart, favourite state, share dialog, close, store
     * selector) that do not go through applyToView.
     */
    @NonNull
    private final ProductDetailsView view;
    @NonNull
    private ItemMapper itemMapper;
    @NonNull
    private CartViewMapper cartViewMapper;
    RateAppUtil rateAppUtil;
    @NonNull
    private final ProductItemMapper productItemMapper;
    LocaleChecker localeChecker;

    /**
     * Injected with the screen and interactor for the base class plus the mappers and helpers;
     * nothing loads until loadProduct is called.
     */
    @Inject
    public ProductDetailsPresenter(@NonNull ProductDetailsScreen screen, @NonNull ProductDetailsInteractor productDetailsInteractor,
                                   @NonNull ProductViewModelMapper productViewModelMapper,
                                   @NonNull ProductDetailsView view,
                                   @NonNull ItemMapper itemMapper, @NonNull CartViewMapper cartViewMapper,
                                   @NonNull RateAppUtil rateAppUtil, @NonNull LocaleChecker localeChecker,
                                   @NonNull ProductItemMapper productItemMapper) {
        super(screen, productDetailsInteractor);
        this.productViewModelMapper = productViewModelMapper;
        this.view = view;
        this.itemMapper = itemMapper;
        this.cartViewMapper = cartViewMapper;
        this.rateAppUtil = rateAppUtil;
        this.productItemMapper = productItemMapper;
        this.localeChecker = localeChecker;
    }

    // Looks the item up in the list that was not used to select it.
    private ProductCellViewModel findListingItem(@NonNull String code, String source) {
        // A "static" source means the cell came from the carousel, so the search runs over
        // listingItems; any other source searches the carousel. The first item whose code equals
        // the given code wins, and null comes back when that list does not hold it.
        List<ProductItemViewModel> items = Stream.of(!"static".equals(source) ? product.getCarousel().getItems() : listingItems)
                .filter(item -> matchesCode(code, item)).toList();
        if (items != null && items.size() > 0) {
            return (ProductCellViewModel) items.get(0);
        }
        return null;
    }

    /**
     * Success callback of the save in updateWishListState. It reports the product's saved state to
     * view and records the product as the selection only when it is saved.
     */
    private void onWishListSaved() throws Exception {
        view.setFavoriteState(product.getCode(), product.isSaved(), true, "");
        if (product.isSaved()) {
            interactor.setSelection(Collections.singletonList(product.getCode()));
        }
    }

    /**
     * Applies a successful basket-row update. A quantity of zero or less removes the row;
     * otherwise hasStock stays true only while the quantity is strictly below the row's stock
     * level, so stock 5 with quantity 5 turns it off. The checks after it raise the minimum and
     * maximum messages and adjust the product's own stock flag.
     */
    private void applyBasketItemQuantity(int position, boolean isIncrease, boolean isManualEntry, ProductInBasket item,
                                         QuantityUpdateResult update) {
        if (update.getQuantity() <= 0) {
            removeBasketItem(position);
        } else {
            if (update.getQuantity() < item.getStockLevel()) {
                item.setHasStock(true);
            } else {
                item.setHasStock(false);
            }
            item.setQuantity(update.getQuantity());
            if (update.getEntry().getProduct().getSubLabel() != null) {
                item.setAvailabilityLabel(update.getEntry().getProduct().getSubLabel());
            }
            if (!isManualEntry) {
                applyToView(screen -> showBasketItemsState(screen));
            }
        }
        // Example: with a product minimum of 3, an increase that leaves the row at 2 shows the
        // hint. It is skipped when there are restricted entries or while a restricted decrease is
        // pending (pendingCartQuantity above 0).
        if (isIncrease && item.getQuantity() > 0 && item.getQuantity() < product.getMinOrderQuantity() && !hasRestricted
                && pendingCartQuantity <= 0) {
            ProductDetailsPresenter presenter = this;
            applyToView(screen -> presenter.showMinQuantityMessage(screen));
        }
        // Without a basket limit, reaching the row's maximum order shows the maximum message.
        // Manual entries below also check the stock level, so both messages can fire for one
        // entry.
        if (!product.isBasketLimited() && item.getQuantity() >= item.getMaximumOrder()) {
            applyToView(ProductDetailsScreen::showMaxQuantityReached);
        }
        if (isManualEntry && (update.getQuantity() >= item.getMaximumOrder() || update.getQuantity() >= item.getStockLevel())) {
            applyToView(ProductDetailsScreen::showMaxQuantityReached);
        }
        // A decrease with restricted entries gives the product back its stock flag when its stock
        // is positive, differs from its minimum and is still above the product quantity. The
        // low-stock test after it wins when both apply.
        if (!isIncrease && hasRestricted && product.getStockQuantity() > 0
                && product.getStockQuantity() != product.getMinOrderQuantity()
                && product.getQuantity() < product.getStockQuantity()) {
            product.setHasStock(true);
        }
        if (isLowStock() && !hasRestricted) {
            product.setHasStock(false);
        }
    }

    /**
     * Shows the nutrition and delivery sections, passing the configuration's nutrition switch and
     * the product's own delivery flag separately.
     */
    private static void sortOptions(ConfigurationModel configuration, CatalogDetail catalogDetail,
                                    ProductDetailsScreen screen) {
        screen.showSortOptions(configuration.isNutritionInfoEnabled(), catalogDetail.isDeliveryAvailable(), catalogDetail.getNutritionInfo());
    }

    /**
     * Loads this product's basket entries through itemMapper; success goes to onCartItemsLoaded
     * and from there to applyCartItems, failure goes to onProductLoadError.
     */
    private void loadItemsForProduct(String code) {
        ProductDetailsPresenter presenter = this;
        interactor.loadItems(code, items -> presenter.onCartItemsLoaded(items),
                throwable -> presenter.onProductLoadError(throwable), itemMapper::mapList);
    }

    /**
     * Reloads the basket summary, offline when not online; its callback only uses the reload to
     * mark a low-stock product sold out.
     */
    private void loadCartItemsState() {
        ProductDetailsPresenter presenter = this;
        interactor.loadCartItems(!isOnline(), cartViewMapper::map,
                summary -> presenter.onBasketUpdated(summary), throwable -> presenter.onStockError(throwable));
    }

    /**
     * Draws the loaded product. A product with the combined notification makes one store
     * availability check; otherwise the online and store checks run separately, each only when the
     * product offers that notification. Images or the not-found state, the saved and carousel
     * states, the selectable items and either the variant lists or plain availability follow.
     */
    private void loadProductDetails() {
        if (product.hasCombinedNotification()) {
            ProductDetailsPresenter presenter = this;
            interactor.checkStoreAvailability(product.getCode(),
                    isAvailable -> presenter.onStoreAvailable(isAvailable), throwable -> presenter.onStockCheckError(throwable));
        } else {
            if (product.hasOnlineNotification()) {
                ProductDetailsPresenter presenter = this;
                interactor.loadStore(product.getCode(), false,
                        status -> presenter.onOnlineCheck(status), Timber::d);
            }
            if (product.hasStoreNotification()) {
                ProductDetailsPresenter presenter = this;
                interactor.loadStore(product.getCode(), true,
                        status -> presenter.onInStoreCheck(status), Timber::d);
            }
        }
        // The page choice depends only on the product's variant flags, not on any current
        // selection.
        updateVariantPage();
        ProductDetailsPresenter presenter = this;
        applyBranch(product.hasImages(), screen -> presenter.showProductDetailsState(screen), ProductDetailsScreen::showNotFound);
        applyToView(screen -> presenter.showAvailabilityState(screen));
        applyIfTrue(product.hasCarousel(), screen -> presenter.showFlagsState(screen));
        applyToView(screen -> presenter.showSavedState(screen));
        if (product.hasProductItems()) {
            updateVariantSelections(product.isItemsSelectable());
            applyToView(screen -> presenter.showVariantState(screen));
        }
        // Products with variants start with no selection, while other products apply their catalog
        // availability straight away.
        if (product.isHasVariants() && CollectionUtils.isNotEmpty(product.getVariants())) {
            resetVariantState();
            applyToView(screen -> showVariantChoices(screen));
        } else {
            applyAvailability(product.getAvailabilityStatus());
        }
        // The carousel items decide whether the special-buy and drop-ship switches are enabled.
        if (product.hasCarousel()) {
            updateCartItems(product.getCarousel());
        }
    }

    private void loadCatalogProduct(String productCode) {
        // The screen shows loading until the catalog result arrives; success continues in
        // onProductLoadedForCatalog and failure ends in the empty state through onCatalogError.
        applyToView(screen -> showLoadingState(screen));
        ProductDetailsPresenter presenter = this;
        interactor.loadCatalog(productCode,
                catalogDetail -> presenter.onProductLoadedForCatalog(catalogDetail),
                throwable -> presenter.onCatalogError(productCode, throwable), productViewModelMapper::map);
    }

    /**
     * applyAvailability calls this with canAdd as loading and the not-sold-out flag as enabled.
     * The checkout and notify buttons need both the product's own flag and enabled.
     */
    private void applyButtonStates(boolean loading, boolean enabled, ProductDetailsScreen screen) {
        screen.setLoadingVisible(loading);
        screen.setDividerVisible(enabled);
        screen.setCheckoutEnabled(product.hasCheckout() && enabled);
        screen.setNotifyEnabled(product.hasNotify() && enabled);
    }

    /**
     * Result handler for updateListingItemQuantity. When handleUpdateResult reports failure, the
     * cell loses its stock flag and takes the returned quantity. A manual entry below the cell's
     * minimum then shows the hint (minimum above 1) and gives the flag back, and any other manual
     * entry shows the maximum message.
     */
    private void applyListingQuantityResult(boolean isManualEntry, ProductCellViewModel viewModel, int quantity,
                                            boolean isIncrease, QuantityUpdateResult update) throws Exception {
        if (!handleUpdateResult(update, isManualEntry)) {
            viewModel.setHasStock(false);
            viewModel.setQuantity(update.getQuantity());
            if (isManualEntry) {
                if (quantity < viewModel.getMinOrderQuantity()) {
                    if (viewModel.getMinOrderQuantity() > 1) {
                        applyToView(ProductDetailsScreen::showSuggestionsHidden);
                    }
                    viewModel.setHasStock(true);
                } else {
                    applyToView(ProductDetailsScreen::showMaxQuantityReached);
                }
            }
        } else {
            updateListingButtonState(viewModel, update.getQuantity(), isIncrease);
            // Only an exact match with the available stock turns the flag off, so a cell with
            // stock 4 becomes unavailable at quantity 4, not at 3.
            if (viewModel.getAvailableStock() == update.getQuantity()) {
                viewModel.setHasStock(false);
            }
            viewModel.setQuantity(update.getQuantity());
            // Manual entries here compare against the listing item's own max and stock.
            if (isManualEntry && (viewModel.getQuantity() >= viewModel.getMaxOrderQuantity()
                    || viewModel.getQuantity() >= viewModel.getAvailableStock())) {
                applyToView(ProductDetailsScreen::showMaxQuantityReached);
            }
        }
        // The overlay shown by addListingItemWithCallbacks is hidden on the failure and the
        // success path alike.
        applyToView(BaseView::hideOverlay);
    }

    /**
     * Joins the product name and the selected variant title with one space, with the secondary
     * variant taking precedence: name "Drill" with variant "Blue" gives "Drill Blue". Without a
     * variant the result is the name alone, and without a product it is the empty string.
     */
    private String buildProductTitle(ProductDetail primary, ProductDetail variant,
                                     CatalogDetail product) {
        String title;
        if (variant != null && product != null) {
            title = String.format("%s %s", product.getName(), variant.getTitle());
        } else if (primary != null && product != null) {
            title = String.format("%s %s", product.getName(), primary.getTitle());
        } else if (product != null) {
            title = product.getName();
        } else {
            title = "";
        }
        return title;
    }

    /**
     * Result handler for addProductItemsToBasket. On failure, isOrderLimitReached shows its
     * message and returns true, and the variant state is refreshed only when it returns false. On
     * success the returned entry is mapped, given the selected items and merged into cartItems,
     * and view tracks one unit under the selected variant code together with the item codes.
     */
    private void applyCartUpdateResult(List<ProductItem> items, QuantityUpdateResult update) throws Exception {
        if (!handleUpdateResult(update, false)) {
            if (!isOrderLimitReached(update)) {
                refreshVariantState();
            }
        } else {
            ProductInBasket cartItem = itemMapper.map(update.getEntry().getProduct());
            cartItem.setProductItems(items);
            refreshVariantState();
            addCartItem(cartItem, cartItems);
            view.addToCart(cartItem.getProductCode(), cartItem.getProductPrice(), 1,
                    computeProductCode(primaryVariant, secondaryVariant, product),
                    pageNumber <= 1, Stream.of(items).map(ProductItem::getCode).toList(), "");
        }
        // Reloads the basket entries on both paths so that the product quantity and the rows
        // follow the server.
        loadItemsForProduct(product.getCode());
        // Example: a basket limit of 5 with rows totalling 5 shows the progress state.
        if (product.isBasketLimited() && totalCartQuantity() >= product.getBasketLimit()) {
            applyToView(ProductDetailsScreen::showProgress);
        }
    }

    /**
     * Clears the visible variant selection and the product-item choices after a basket add. It
     * then redraws the variant lists or plain availability and the variant page, as
     * loadProductDetails does on the first load.
     */
    private void refreshVariantState() {
        ProductDetailsPresenter presenter = this;
        applyToView(screen -> presenter.hideVariantState(screen));
        product.setPriceInfo(product.getPriceInfo());
        product.setAvailabilityStatus(product.getAvailabilityStatus());
        if (product.hasProductItems()) {
            refreshVariantSelections();
            if (product.isHasVariants()) {
                updateVariantSelections(false);
                applyToView(screen -> showVariantChoicesState(screen));
            }
        }
        // Any variant product goes back to an empty selection, and because resetVariantState
        // clears both init flags, the next selection callback of each list is ignored.
        if (product.isHasVariants() || product.hasSecondaryVariants()) {
            applyToView(screen -> hideVariantsNow(screen));
            resetVariantState();
        } else {
            applyAvailability(product.getAvailabilityStatus());
        }
        updateVariantPage();
    }

    /**
     * categoryNames must be set first, which openProductDetails does before calling this; the
     * description goes to the screen as a one-element list.
     */
    private void applyHeaderState(boolean isSpecial,
                                  ProductDetailsScreen screen) {
        String name = product.getTitle();
        screen.showProductDetails(name, product.getCode(),
                product.getNutritionInfo(), Collections.singletonList(product.getDescription()),
                categoryNames, isSpecial);
    }

    /**
     * Gives the product back its stock flag and stock figure from a variant's stock, but only when
     * all four conditions hold: not out of stock, stock different from the minimum, stock above
     * zero, and quantity below stock. Example: stock 10, minimum 2 and quantity 3 pass, while
     * stock 2 with minimum 2 changes nothing.
     */
    private void applyStockLimits(ProductStock stock, int minQuantity, int quantity) {
        if ((stock.getStatus() != ProductStock.StockStatus.OUT_OF_STOCK) &&
                stock.getQuantity() != minQuantity && stock.getQuantity() > 0 && quantity < stock.getQuantity()) {
            product.setHasStock(true);
            product.setStockQuantity(stock.getQuantity());
        }
    }

    /**
     * Second configuration callback, started from onProductLoadedForCatalog. It draws the class
     * label and the sort and delivery sections, refreshes flagged, and opens the share dialog,
     * adding titleForMbox only when the region config is enabled.
     */
    private void onProductLoaded(CatalogDetail detail, ConfigurationModel config) throws Exception {
        applyCatalogState(config);
        applySortOptions(config, detail);
        applyCatalogBadge(config, detail);
        boolean regional = flagged = config.getRegionConfig().isEnabled();
        view.showShareDialog(productId, availabilityLabel, regional ? titleForMbox : "", placementId);
    }

    /**
     * Capacity result for saving the product offline. Success adds the product to the manager and
     * saves it through updateWishListState. Failure flips the saved flag back and hands over to
     * runWishListToggle, the path used when online.
     */
    private void onListingFavouriteResult(ProductCellViewModel target, FavouriteResult result) throws Exception {
        if (result.isSuccessful()) {
            wishListManager.addProductIfAbsent(target);
            updateWishListState(result.getMaxCount(), result.getCount());
        } else {
            product.setSaved(!product.isSaved());
            runWishListToggle();
        }
    }

    private void handleConfig(ConfigurationModel config, String code) {
        // bundleAvailable needs a non-null configuration with the basket enabled and the basket
        // screen key among its entries; the catalog load starts whatever the outcome.
        if (config != null && config.isBasketEnabled() && hasProductStock(config)) {
            bundleAvailable = true;
        } else {
            bundleAvailable = false;
        }
        loadCatalogProduct(code);
    }

    /**
     * Variant products turn to page 1 when they have secondary variants and to page 0 otherwise;
     * products without variants show their variant info text instead.
     */
    private void updateVariantPage() {
        if (product.isHasVariants()) {
            applyBranch(product.hasSecondaryVariants(), screen -> showFirstVariantPage(screen),
                    screen -> showDefaultVariantPage(screen));
        } else {
            ProductDetailsPresenter presenter = this;
            applyToView(screen -> presenter.showMoreInfoState(screen));
        }
    }

    /**
     * Shared basket write for product, row, listing and item-set changes. With the overlay shown
     * and isBasketLoading() returning true, the product code, quantity, selected item codes,
     * restricted flag, entry id and manual flag go to the interactor. The consumer receives the
     * result and errors go to onAddToBasketResult. Otherwise the generic error shows at once and
     * the overlay is hidden again.
     */
    private void addListingItemWithCallbacks(@NonNull String productCode, List<ProductItem> productItems, int quantity,
                                             boolean isManualEntry, @NonNull Consumer<QuantityUpdateResult> consumer,
                                             boolean restricted, String entryId) {
        applyToView(BaseView::showOverlay);
        if (isBasketLoading()) {
            ProductDetailsPresenter presenter = this;
            interactor
                    .loadFilters(new AddToBasketRequest(productCode, quantity,
                            Stream.of(productItems).map(ProductItem::getCode).toList(), restricted, entryId, isManualEntry),
                            consumer, throwable -> presenter.onAddToBasketResult(isManualEntry, throwable),
                            () -> onAddToBasketComplete());
        } else {
            applyToView(ProductDetailsScreen::showGenericError);
            applyToView(BaseView::hideOverlay);
            CatalogDetail catalogItem = this.product;
            catalogItem.setQuantity(catalogItem.getQuantity());
        }
    }

    /**
     * Sends the product's minimum order quantity to the screen's page index, as
     * showMinOrderQuantityHint also does.
     */
    private void showMinQuantityMessage(ProductDetailsScreen screen) {
        screen.setPageIndex(product.getMinOrderQuantity());
    }

    /**
     * The product class is compared case-insensitively: "Core" shows the core range label and
     * "Specialbuy" the special buy label, each only when the configuration enables that label.
     * Other classes, or a null class, show no label.
     */
    private void updateCatalogLabel(@NonNull ConfigurationModel configuration) {
        CatalogDetail catalogDetail = this.product;
        if (catalogDetail != null && catalogDetail.getProductClass() != null) {
            if (this.product.getProductClass().equalsIgnoreCase("Core") && configuration.isCoreRangeLabelEnabled()) {
                applyToView(screen -> showCoreRange(screen));
            } else if (this.product.getProductClass().equalsIgnoreCase("Specialbuy")
                    && configuration.isSpecialBuyLabelEnabled()) {
                applyToView(screen -> showSpecialBuy(screen));
            }
        }
    }

    /**
     * Result handler for changeProductQuantity. On failure the product takes the returned quantity
     * and loses its stock flag only when that quantity reaches the minimum. A manual entry at or
     * below selectedMinQuantity shows the hint (minimum above 1) and restores the flag, while a
     * larger entry shows the maximum message. Example: with minimum 3, an entry of 3 gives the
     * hint and an entry of 50 gives the maximum message.
     */
    private void applyQuantityResultSpecial(boolean isIncrease, int quantity, boolean isManualEntry,
                                            QuantityUpdateResult update) {
        if (!handleUpdateResult(update, isManualEntry)) {
            if (update.getQuantity() >= product.getMinOrderQuantity()) {
                product.setHasStock(false);
                product.setQuantity(update.getQuantity());
            }
            if (isManualEntry) {
                int minQuantity = selectedMinQuantity;
                if (quantity <= minQuantity) {
                    if (minQuantity > 1) {
                        applyToView(ProductDetailsScreen::showSuggestionsHidden);
                    }
                    product.setHasStock(true);
                } else {
                    applyToView(ProductDetailsScreen::showMaxQuantityReached);
                }
            }
        } else {
            applyProductQuantity(isIncrease, isManualEntry, update);
        }
        applyToView(BaseView::hideOverlay);
        // After a decrease the basket summary is reloaded so that a low-stock product can be
        // marked sold out.
        if (!isIncrease) {
            loadCartItemsState();
        }
    }

    private void onCartItemsLoaded(List<ProductInBasket> items) throws Exception {
        // Products with variants or selectable items keep per-entry rows, while other products sum
        // their entries into the product quantity.
        applyCartItems(items, product.isHasVariants() || product.hasProductItems());
    }

    /**
     * The product stays amendable only when both the configuration and the product allow it. The
     * store finder is then expanded for products without variants and collapsed for variant
     * products until a variant is chosen.
     */
    private void updateAmendmentFlag(ConfigurationModel configuration) throws Exception {
        if (configuration.isAmendmentEnabled() && product.isAmendable()) {
            product.setAmendable(true);
        } else {
            product.setAmendable(false);
        }
        toggleVariantsVisibility(!product.isHasVariants());
    }

    private void showBadges(@NonNull CatalogDetail catalogDetail) {
        // Shows the product's badges only when its badge list is non-empty.
        if (catalogDetail != null && !catalogDetail.getBadges().isEmpty()) {
            applyToView(screen -> showCategoriesLabel(catalogDetail, screen));
        }
    }

    private void showAvailabilityLabel(@NonNull CatalogDetail catalogDetail) {
        // Exactly one label is shown, checked in the order regional, in store, online. When none
        // of them applies, the store info layout is shown with no text resource (0).
        if (catalogDetail.isRegionalLabelShown()) {
            applyToView(screen -> showRegionalLabel(screen));
        } else if (catalogDetail.isInStoreLabelShown()) {
            applyToView(screen -> showInStoreLabel(screen));
        } else if (catalogDetail.isOnlineLabelShown()) {
            applyToView(screen -> showOnlineLabel(screen));
        } else {
            applyToView(screen -> showStoreInfoLabel(screen));
        }
    }

    /**
     * Result handler for a basket-row change. On failure the row loses its stock flag and takes
     * the returned quantity. A manual entry at or below the row's minimum shows the hint (minimum
     * above 1) and restores the flag. A larger entry shows the maximum message, or, for a
     * basket-limited product, resets the row's editing state instead.
     */
    private void applyDetailQuantity(int position, boolean isIncrease, int quantity, boolean isManualEntry,
                                     ProductInBasket item, QuantityUpdateResult update, boolean isEditing) {
        if (!handleUpdateResult(update, isManualEntry)) {
            item.setHasStock(false);
            item.setQuantity(update.getQuantity());
            if (isManualEntry) {
                if (quantity <= item.getMinimumOrder()) {
                    if (item.getMinimumOrder() > 1) {
                        applyToView(ProductDetailsScreen::showSuggestionsHidden);
                    }
                    item.setHasStock(true);
                } else if (!product.isBasketLimited()) {
                    applyToView(ProductDetailsScreen::showMaxQuantityReached);
                } else {
                    applyToView(screen -> setRowState(position, isEditing, screen));
                }
            }
        } else {
            // Success also applies the chosen variant again and, for a basket-limited product,
            // redraws progress and total; the row state is reset only when the rows total exactly
            // the limit.
            applyBasketItemQuantity(position, isIncrease, isManualEntry, item, update);
            applyVariantSelection();
            if (product.isBasketLimited()) {
                ProductDetailsPresenter presenter = this;
                applyToView(screen -> presenter.showLimitProgressState(screen));
                applyToView(screen -> presenter.showBasketTotalState(screen));
                if (totalCartQuantity() == product.getBasketLimit()) {
                    applyToView(screen -> setRowStateAlt(position, isEditing, screen));
                }
            }
        }
        applyToView(BaseView::hideOverlay);
        // A decrease reloads the basket summary for the low-stock check.
        if (!isIncrease) {
            loadCartItemsState();
        }
    }

    private void onConfigurationFlagError(Throwable throwable) throws Exception {
        // Without the configuration the product is treated as not amendable.
        Timber.d(throwable);
        product.setAmendable(false);
    }

    /**
     * Nothing happens without a primary variant. A primary variant with children of its own, on a
     * product with secondary variants, waits for a secondary choice: the store finder collapses,
     * the children are listed, and the next secondary callback is ignored. Otherwise the primary
     * variant is final, and its availability, store options, item availability and stock limits
     * are applied.
     */
    private void applyVariantSelection() {
        if (primaryVariant != null) {
            if (product.hasSecondaryVariants() && CollectionUtils.isNotEmpty(primaryVariant.getVariants())) {
                secondaryInitialized = false;
                toggleVariantsVisibility(false);
                ProductDetailsPresenter presenter = this;
                applyToView(screen -> presenter.showSecondaryVariants(screen));
            } else {
                toggleVariantsVisibility(true);
                ProductDetailsPresenter presenter = this;
                applyToView(screen -> presenter.showVariantAvailability(screen));
                applyAvailability(primaryVariant.getAvailability());
                applyProductOptions(primaryVariant.getPrice());
                if (product.hasProductItems()) {
                    updateVariantSelections(true);
                }
                applyStockLimits(primaryVariant.getPrice(), primaryVariant.getMinQuantity(), primaryVariant.getQuantity());
            }
        }
    }

    private void showImagesState(ProductDetailsScreen screen) {
        screen.showImageViewer(product.getMainImage(), product.getGalleryImages());
    }

    /**
     * Quantity 0 with a collapsed button collapses it, and an expanded button expands and shows
     * the quantity. A non-zero quantity with a collapsed button, or any other state, changes
     * nothing.
     */
    private void updateBasketButtonState() {
        if (product.getQuantity() == 0 && product.getBasketButtonState() == BigBasketButton.ButtonState.COLLAPSED) {
            applyToView(screen -> collapseBasketButton(screen));
        } else if (product.getBasketButtonState() == BigBasketButton.ButtonState.EXPANDED) {
            applyToView(screen -> expandBasketButton(screen));
            applyToView(screen -> screen.showBasketTotal(product.getQuantity()));
        }
    }

    /**
     * The video URL is used when non-empty and the video id otherwise; the video type goes with
     * either.
     */
    private void showVideoState(ProductDetailsScreen screen) {
        screen.showPrice(!product.getVideoUrl().isEmpty() ? product.getVideoUrl() : product.getVideoId(),
                product.getVideoType());
    }

    /**
     * Shows the selected variant's reviews when it has any and the product's reviews otherwise;
     * the rating flag comes from the caller in both cases.
     */
    private void showVariantReviews(@NonNull ProductDetail variant, boolean showRating) {
        if (CollectionUtils.isNotEmpty(variant.getReviews())) {
            applyToView(screen -> showVariantReviewsState(variant, showRating, screen));
        } else {
            ProductDetailsPresenter presenter = this;
            applyToView(screen -> presenter.showProductReviewsState(showRating, screen));
        }
    }

    /**
     * Clears both selections and both init flags, so the first selection callback of each list
     * that follows is skipped. The primary list shows the variant titles, and the secondary list,
     * when the product has secondary variants, shows the children of the first primary variant.
     */
    private void resetVariantState() {
        primaryVariant = null;
        secondaryVariant = null;
        primaryInitialized = false;
        secondaryInitialized = false;
        ProductDetailsPresenter presenter = this;
        applyToView(screen -> presenter.showPrimaryVariants(screen));
        applyIfTrue(product.hasSecondaryVariants(), screen -> presenter.showVariantOptionsState(screen));
    }

    /**
     * An increase is tracked as one unit added and a decrease as the removed difference with the
     * new quantity; both use the selected variant code and the product price.
     */
    private void trackQuantityChange(boolean isIncrease, int difference) {
        if (isIncrease) {
            view.addToCart(product.getCode(), product.getPriceInfo().getPrice(), 1,
                    computeProductCode(primaryVariant, secondaryVariant, product), pageNumber <= 1,
                    Collections.emptyList(), "");
        } else {
            view.trackProductAdded(product.getCode(), product.getPriceInfo().getPrice(),
                    computeProductCode(primaryVariant, secondaryVariant, product), Collections.emptyList(), difference,
                    product.getQuantity(), "");
        }
    }

    /**
     * Builds the recommendations request for the product page context. The product id is "hu", the
     * lowercased titleForMbox and productId joined by underscores when flagged, and otherwise just
     * "hu" and productId: title "Home" with id "42" gives "hu_home_42". The category id joins the
     * keyword text and the tag values with a comma, so keyword text "a,b" with tags "x" gives
     * "a,b,x", and empty keyword text gives just "x".
     */
    private void requestRecommendations() {
        String keywords = ProductUtils.Companion.joinKeywords(product.getKeywords());
        String tags = Stream.of(product.getTags()).map(ProductTag::getValue).collect(Collectors.joining(","));
        List<ItemRef> contexts = new ArrayList<>();
        contexts.add(new ItemRef("productPage", null, -1, ""));
        TilesRequest request = new TilesRequest(contexts, NavigationScreen.NONE);
        if (Boolean.TRUE.equals(flagged)) {
            Locale locale = Locale.ROOT;
            request.setProductId(String.format("%s_%s_%s", "hu".toLowerCase(locale), titleForMbox.toLowerCase(locale),
                    productId));
        } else {
            request.setProductId(String.format("%s_%s", "hu".toLowerCase(Locale.ROOT), productId));
        }
        StringBuilder builder = new StringBuilder(keywords);
        if (!tags.isEmpty()) {
            if (!builder.toString().isEmpty()) {
                builder.append(",");
            }
            builder.append(tags);
        }
        request.setCategoryId(builder.toString());
        // The last call receives the request and whether any category text was built.
        applyAdobeTargetParameters(request, !builder.toString().isEmpty());
    }

    private void onAddToBasketResult(boolean isManualEntry, Throwable throwable) throws Exception {
        // Error handler of the basket write: the generic error shows and the overlay is hidden.
        applyToView(ProductDetailsScreen::showGenericError);
        if (isManualEntry) {
            CatalogDetail catalogItem = this.product;
            catalogItem.setQuantity(catalogItem.getQuantity());
        }
        applyToView(BaseView::hideOverlay);
    }

    /**
     * Picks the cell's basket button state from the new quantity and keeps the previous
     * from-state: 0 collapses, the cell's minimum expands, and any other quantity starts the
     * timer. Example with minimum 3: 0 gives collapsed, 3 gives expanded (with the hint when
     * showMinHint is set and there are no restricted entries), and 4 gives the timer.
     */
    private void updateListingButtonState(ProductCellViewModel item, int quantity, boolean showMinHint) {
        if (quantity == 0) {
            item.setAddButtonState(new BasketButtonViewModel(item.getAddButtonState().getFromState(), BasketButton.ButtonState.COLLAPSED));
        } else if (quantity == item.getMinOrderQuantity()) {
            item.setAddButtonState(new BasketButtonViewModel(item.getAddButtonState().getFromState(), BasketButton.ButtonState.EXPANDED));
            if (showMinHint && !hasRestricted && item.getMinOrderQuantity() > 1) {
                applyToView(ProductDetailsScreen::showSuggestionsHidden);
            }
        } else {
            item.setAddButtonState(new BasketButtonViewModel(item.getAddButtonState().getFromState(), BasketButton.ButtonState.START_TIMER));
        }
    }

    /**
     * Needs a non-null rating; writeReview returns early when there is none.
     */
    private void showReviewForm(ProductDetailsScreen screen) {
        screen.showPriceTag(product.getCode(), product.getName(), product.getRating().getAverage(),
                product.getTotalStarRating());
    }

    private static void showListingCapacity(int position, int maxCount, int count, String source,
                                            ProductDetailsScreen screen) {
        screen.showReviewStatus(position, String.valueOf(maxCount), String.valueOf(count), source);
    }

    /**
     * Success callback of an offline listing favourite save. Mbox cells are redrawn, and view gets
     * the new state along with whether the cell is a product by content type. A save also shows
     * the list capacity and records the selection.
     */
    private void onListingWishListSaved(String source, ProductCellViewModel item, int position, boolean saved,
                                        int maxCount, int count) throws Exception {
        if ("mbox".equals(source)) {
            applyToView(screen -> notifyMboxFavourite(item, position, screen));
        }
        view.setFavoriteState(item.getCode(), item.isSaved(),
                ContentType.PRODUCT.toString().equalsIgnoreCase(item.getContentType()), targetParams);
        if (saved) {
            applyToView(screen -> showListingCapacity(position, maxCount, count, source, screen));
            interactor.setSelection(Collections.singletonList(item.getCode()));
        }
    }

    private void onWishListEntriesLoaded(List<WishListEntryOfflineModel> entries) {
        // Refresh callback. When the stored entries no longer contain this product, it is removed
        // from the manager (if the manager has entries) and shown as not saved; this path never
        // marks the product saved.
        if (entries != null && product != null
                && !Stream.of(entries).filter(entry -> matchesProduct(entry)).findFirst().isPresent()) {
            WishListEntryManager manager = wishListManager;
            if (manager != null && manager.getSortedItems().size() > 0) {
                wishListManager.removeProductByCode(product.getCode());
            }
            product.setSaved(false);
            ProductDetailsPresenter presenter = this;
            applyToView(screen -> presenter.showUnsavedState(screen));
        }
    }

    private void onConfigurationLoaded(String code, ConfigurationModel configuration) throws Exception {
        // targetParams is stored before handleConfig starts the catalog load. The rate-app data,
        // info text, stored times, screen name, category switch and region flag follow it.
        targetParams = configuration.getTargetParams();
        handleConfig(configuration, code);
        rateAppData = configuration.getRateAppData();
        additionalInfoText = configuration.getAdditionalInfoText();
        expiry = interactor.getExpiry();
        lastUpdate = interactor.getLastUpdate();
        titleForMbox = interactor.getScreenName();
        categoriesEnabled = configuration.isCategoriesEnabled();
        trackingRegion = (flagged = configuration.getRegionConfig().isEnabled()) ? titleForMbox : "";
    }

    private void onListingWishListLoaded(boolean saved, ProductCellViewModel item, String source, int position,
                                         int maxCount, int count, List<WishListEntryOfflineModel> entries) throws Exception {
        // Builds a fresh manager from the stored entries, adds the cell or removes it by code, and
        // saves the result; success continues in onListingWishListSaved.
        WishListEntryManager manager = new WishListEntryManager();
        manager.setItems(entries);
        if (saved) {
            manager.addProductIfAbsent(item);
        } else {
            manager.removeProductByCode(item.getCode());
        }
        ProductDetailsPresenter presenter = this;
        interactor.addItem(manager,
                () -> presenter.onListingWishListSaved(source, item, position, saved, maxCount, count), Timber::d);
    }

    // The counterpart is the same product in the other listing and mirrors the new saved state.
    private void saveListingFavouriteOffline(ProductCellViewModel item, @Nullable ProductCellViewModel counterpart,
                                             boolean saved, int position, int count, int maxCount, String source) {
        // The counterpart takes the cell's new value before the cell itself flips. The stored
        // entries are then loaded, and the change is saved in onListingWishListLoaded.
        if (counterpart != null) {
            counterpart.setSaved(!item.isSaved());
        }
        item.setSaved(!item.isSaved());
        ProductDetailsPresenter presenter = this;
        interactor.loadProducts(false,
                entries -> presenter.onListingWishListLoaded(saved, item, source, position, maxCount, count, entries),
                Timber::d);
    }

    private void onConfigurationError(String code, Throwable throwable) throws Exception {
        // Without configuration no basket entries are loaded (bundleAvailable is false), but the
        // catalog product still loads.
        bundleAvailable = false;
        loadCatalogProduct(code);
    }

    private void requestNotifications(boolean enabled) {
        ProductDetailsPresenter presenter = this;
        // Cancelling the login this may trigger unchecks the combined switch; the update itself is
        // handed to runIfConnected.
        setOnLoginCancelled(() -> presenter.onNotificationsLoginCancelled());
        runIfConnected(() -> presenter.updateNotifications(enabled));
    }

    private void showMinOrderQuantityHint(ProductDetailsScreen screen) {
        screen.setPageIndex(product.getMinOrderQuantity());
    }

    /**
     * primaryVariant is non-null here, because applyVariantSelection only schedules this call
     * after checking it.
     */
    private void showSecondaryVariants(ProductDetailsScreen screen) {
        screen.setLoadingVisible(false);
        screen.showCategories(Stream.of(primaryVariant.getVariants()).map(ProductDetail::getTitle).toList());
        screen.setBannerVisible(true);
    }

    /**
     * Result handler for changeListingItemQuantity. Failure only removes the stock flag. On
     * success the difference is taken before the cell's quantity changes, so going from 5 to 3
     * gives 2 for the decrease, and an increase is tracked as one unit. targetParams goes with the
     * tracking only for mbox cells.
     */
    private void onListingQuantityUpdated(ProductCellViewModel item, boolean isIncrease, String source, int position,
                                          QuantityUpdateResult update) throws Exception {
        if (!handleUpdateResult(update, false)) {
            item.setHasStock(false);
        } else {
            updateListingButtonState(item, update.getQuantity(), isIncrease);
            if (item.getAvailableStock() == update.getQuantity()) {
                item.setHasStock(false);
            }
            if ("mbox".equals(source)) {
                applyToView(screen -> notifyMboxQuantity(item, position, screen));
            }
            int difference = item.getQuantity() - update.getQuantity();
            String noTarget = "";
            if (isIncrease) {
                view.addToCart(item.getCode(), item.getPrice(), 1, "", pageNumber <= 1, Collections.emptyList(),
                        source.equals("mbox") ? targetParams : noTarget);
            } else {
                view.trackProductAdded(item.getCode(), item.getPrice(), "", Collections.emptyList(), difference,
                        item.getQuantity(), source.equals("mbox") ? targetParams : "");
            }
            item.setQuantity(update.getQuantity());
        }
        applyToView(BaseView::hideOverlay);
    }

    private void onNotificationsUpdated() throws Exception {
        // XOR with true flips both flags, so store on with online off becomes store off with
        // online on.
        storeFlag ^= true;
        onlineFlag ^= true;
    }

    /**
     * Removes the row at the position, recomputes hasRestricted over the remaining rows, collapses
     * the row, and hides the basket section when no rows are left. While a restricted decrease is
     * pending, the whole product is loaded again.
     */
    private void removeBasketItem(int position) {
        cartItems.remove(position);
        hasRestricted = Stream.of(cartItems).anyMatch(ProductInBasket::isRestricted);
        applyToView(screen -> removeBasketItemRow(position, screen));
        applyIfTrue(CollectionUtils.isNullOrEmpty(cartItems), screen -> hideBasketItems(screen));
        if (pendingCartQuantity > 0) {
            loadProduct(product.getCode(), placementId);
        }
    }

    private void showVariantAvailability(ProductDetailsScreen screen) {
        screen.showVariantInfo(product.getVariantInfo());
        screen.refreshVariantViews();
    }

    private void requestNotification(boolean store, boolean enabled) {
        // Skips the request when the channel already has the wanted state. Because && binds
        // tighter than ||, store=true with enabled equal to storeFlag returns, and so does
        // store=false with enabled equal to onlineFlag. A cancelled login unchecks only that
        // channel's switch.
        if (store && enabled == storeFlag || !store && enabled == onlineFlag) {
            return;
        }
        ProductDetailsPresenter presenter = this;
        setOnLoginCancelled(() -> presenter.onNotificationLoginCancelled(store));
        runIfConnected(() -> presenter.updateNotification(store, enabled));
    }

    private void showNotificationError(Throwable throwable) {
        // One specific token-missing message, matched case-insensitively, resets the scroll
        // instead of showing the generic error; a null message leads to the generic error.
        if (throwable.getMessage() != null && throwable.getMessage().equalsIgnoreCase("No Firebase Token available")) {
            applyToView(ProductDetailsScreen::resetScroll);
        } else {
            applyToView(ProductDetailsScreen::showGenericError);
        }
    }

    private void showSecondaryQuantityLimits(ProductDetailsScreen screen) {
        screen.showDimensions(secondaryVariant.getMinQuantity(), secondaryVariant.getMaxQuantity());
    }

    private void onNotificationsError(Throwable throwable) throws Exception {
        ProductDetailsPresenter presenter = this;
        // The combined switch is redrawn from the unchanged flags, on only when both are on,
        // before the error is handled.
        applyToView(screen -> presenter.showCombinedNotificationState(screen));
        handleError(throwable);
        applyToView(BaseView::hideOverlay);
    }

    private void showVariantOptionsState(ProductDetailsScreen screen) {
        screen.showCategories(variantNames(product.getVariants().get(0).getVariants()));
        screen.setBannerVisible(false);
    }

    private void updateNotifications(boolean enabled) {
        // Tracks both channels with the wanted state and sends one combined update; success flips
        // both flags and the finish callback hides the overlay.
        view.setSelected(product.getCode(), enabled);
        view.setReminderSelected(product.getCode(), enabled);
        applyToView(BaseView::showOverlay);
        ProductDetailsPresenter presenter = this;
        interactor.addToCart(product.getCode(), enabled,
                () -> presenter.onNotificationsUpdated(), throwable -> presenter.onNotificationsError(throwable),
                () -> presenter.onNotificationsFinished());
    }

    /**
     * When the product is saved, the capacity alert shows only while count does not exceed
     * maxCount, and the rate-app check runs. The manager is then saved; both callers run after
     * onWishListLoadedForToggle has created it.
     */
    private void updateWishListState(int maxCount, int count) {
        if (product.isSaved()) {
            if (count <= maxCount) {
                applyToView(screen -> showCapacity(maxCount, count, screen));
            }
            showRateAppForFavourite();
        }
        ProductDetailsPresenter presenter = this;
        applyToView(screen -> presenter.showSavedAnimated(screen));
        interactor.addItem(wishListManager, () -> presenter.onWishListSaved(),
                throwable -> onWishListSaveError(throwable));
        applyToView(ProductDetailsScreen::hideLoadingOverlay);
    }

    private void showAttributesState(ProductDetailsScreen screen) {
        screen.showProductAttributes(product.getBaseUnit(), product.getBasePrice(), product.getPackageInfo());
    }

    private void onBasketUpdated(BasketViewModel summary) throws Exception {
        // Only the low-stock test runs here, marking the product sold out when there are no
        // restricted entries.
        if (isLowStock() && !hasRestricted) {
            AvailabilityStatus status = AvailabilityStatus.SOLD_OUT;
            product.setAvailabilityStatus(status);
        }
    }

    /**
     * Merges a freshly mapped entry into the row already in the list: quantity, label, price and
     * basket limit are copied, and the row loses its stock flag when its new quantity equals its
     * stock level.
     */
    private static void copyCartItemState(ProductInBasket source, ProductInBasket target) {
        target.setQuantity(source.getQuantity());
        if (target.getStockLevel() == target.getQuantity()) {
            target.setHasStock(false);
        }
        target.setAvailabilityLabel(source.getAvailabilityLabel());
        target.setProductPrice(source.getProductPrice());
        target.setBasketLimit(source.getBasketLimit());
    }

    private void showQuantityLimits(ProductDetailsScreen screen) {
        screen.showDimensions(product.getMinOrderQuantity(), product.getMaxOrderQuantity());
    }

    private void showShareState(ProductDetailsScreen screen) {
        screen.openShareSheet(product.getName(), product.getShareLink(), product.getShareImage(),
                product.getFormattedOnSaleDateFrom());
    }

    /**
     * Catalog success callback and the centre of the load. It stores the product, sets
     * availabilityLabel, starts the basket, amendment, notification, configuration, recommendation
     * and wish-list requests, and draws the static sections.
     */
    private void onProductLoadedForCatalog(@NonNull CatalogDetail catalogDetail) {
        this.product = catalogDetail;
        if (catalogDetail.isOnline() && !catalogDetail.isInStore()) {
            availabilityLabel = "OnlineOnly";
        } else if (!catalogDetail.isOnline() && catalogDetail.isInStore()) {
            availabilityLabel = "InStoreOnly";
        } else if (catalogDetail.isOnline() && catalogDetail.isInStore()) {
            availabilityLabel = "Online and InStore";
        }
        // Basket entries are loaded only when the configuration exposes the basket.
        if (bundleAvailable) {
            loadItemsForProduct(this.product.getCode());
        }
        this.product.setCategoriesEnabled(categoriesEnabled);
        ProductDetailsPresenter presenter = this;
        applyToView(screen -> presenter.showProductState(screen));
        showAvailabilityLabel(catalogDetail);
        productName = this.product.getName();
        loadAmendmentFlag();
        showBadges(catalogDetail);
        applyIfTrue(CollectionUtils.isNotEmpty(this.product.getReviews()), screen -> presenter.showProductReviews(screen));
        loadProductDetails();
        // Second configuration load; its callback draws the class label, the sections and the
        // share dialog for this product.
        interactor.loadProduct("",
                configuration -> presenter.onProductLoaded(catalogDetail, configuration), Timber::d);
        // Mbox content is requested only with non-empty target parameters, using the callback
        // given through setMboxCallback.
        if (!targetParams.isEmpty()) {
            applyToView(ProductDetailsScreen::showMboxLoading);
            requestMBoxContent(targetParams, mboxCallback, flagged, titleForMbox, productId);
        }
        requestRecommendations();
        showProductInfoSections();
        updateRatingState();
        // Offline, the wish list is read locally to decide the saved state before content shows;
        // online, the content shows at once.
        if (!isOnline()) {
            loadWishListEntries();
        } else {
            applyToView(screen -> showContentLoggedIn(screen));
        }
    }

    private void onListingFavouriteLimitChecked(ProductCellViewModel item, ProductCellViewModel counterpart, int position,
                                                String source, FavouriteResult result) throws Exception {
        // Capacity result for an offline listing save. Success runs the rate-app check and saves
        // the cell as saved, while failure falls back to the online listing toggle.
        if (result.isSuccessful()) {
            showRateAppForFavourite();
            saveListingFavouriteOffline(item, counterpart, true, position, result.getCount(), result.getMaxCount(), source);
        } else {
            toggleListingFavouriteOnline(item, counterpart, position, source);
        }
    }

    /**
     * Shared by the counter and manual paths for a basket row. The row's minimum (or 1 with
     * restricted entries) becomes selectedMinQuantity. Decreasing a restricted row records the
     * product's quantity and code as pending, and the price text keeps only the digits, dots and
     * commas of the price info's string form.
     */
    private void changeBasketItemQuantity(int position, boolean isIncrease, int quantity, boolean isManualEntry,
                                          boolean isEditing) {
        ProductInBasket item = cartItems.get(position);
        selectedMinQuantity = item.getMinimumOrder();
        if (hasRestricted) {
            selectedMinQuantity = 1;
        }
        if (item.isRestricted() && !isIncrease) {
            pendingCartQuantity = product.getQuantity();
            pendingItemCode = product.getCode();
            view.setPriceValue(String.valueOf(product.getPriceInfo()).replaceAll("[^0123456789.,]", ""));
        }
        ProductDetailsPresenter presenter = this;
        applyToView(screen -> presenter.showItemMinQuantity(position, screen));
        // Basket rows carry no entry id; the basket update goes by product code.
        addListingItemWithCallbacks(item.getProductCode(), item.getProductItems(), quantity, isManualEntry,
                update -> presenter.onBasketItemQuantityResult(position, isIncrease, quantity, isManualEntry, item,
                        isEditing, update),
                item.isRestricted(), null);
    }

    /**
     * The first row also shows the basket section and, for basket-limited products, the limit
     * info; new rows always go to the front.
     */
    private void insertCartItem(List<ProductInBasket> list, ProductInBasket item) {
        if (CollectionUtils.isNullOrEmpty(list)) {
            applyToView(screen -> showBasketItemsList(screen));
            ProductDetailsPresenter presenter = this;
            applyToView(screen -> presenter.showLimitInfoState(screen));
        }
        list.add(0, item);
    }

    /**
     * selectedMinQuantity becomes the product minimum, or 1 with restricted entries. Worked
     * example: a counter total of 5 with 3 in the basket sends 2, while a manual entry of 5 sends
     * 5.
     */
    private void changeProductQuantity(boolean isIncrease, int quantity, boolean isManualEntry) {
        selectedMinQuantity = product.getMinOrderQuantity();
        if (hasRestricted) {
            selectedMinQuantity = 1;
        }
        ProductDetailsPresenter presenter = this;
        applyToView(screen -> presenter.showProductMinQuantity(screen));
        // The counter reports the new total; a tap changes the basket by the step from what it holds.
        addProductToBasket(product.getCode(), isManualEntry ? quantity : quantity - product.getQuantity(), isManualEntry,
                update -> presenter.onProductQuantityResult(isIncrease, quantity, isManualEntry, update), false, "");
    }

    private void showCatalogEmpty(String code) {
        // Empty state after a failed catalog load; the share dialog gets the requested code with
        // no availability label.
        applyToView(screen -> showEmptyState(screen));
        view.showShareDialog(code, null, trackingRegion, placementId);
    }

    /**
     * Applies a successful product-level update in a fixed order: the messages first, then the
     * quantity, button and tracking, then the stock flag.
     */
    private void applyProductQuantity(boolean isIncrease, boolean isManualEntry, QuantityUpdateResult update) {
        if (isManualEntry && (update.getQuantity() >= product.getMaxOrderQuantity()
                || update.getQuantity() >= product.getStockQuantity())) {
            applyToView(ProductDetailsScreen::showMaxQuantityReached);
        }
        // The hint shows on an increase that lands at or below a minimum above 1, as long as there
        // are no restricted entries.
        if (update.getQuantity() <= product.getMinOrderQuantity() && product.getMinOrderQuantity() > 1 && isIncrease
                && !hasRestricted) {
            applyToView(ProductDetailsScreen::showSuggestionsHidden);
        }
        // Only an exact match with the stock quantity removes the stock flag.
        if (product.getStockQuantity() == update.getQuantity()) {
            product.setHasStock(false);
        }
        // Old minus new, read before the quantity is replaced, so going from 5 to 3 gives 2.
        int difference = product.getQuantity() - update.getQuantity();
        product.setQuantity(update.getQuantity());
        updateBasketButtonState();
        trackQuantityChange(isIncrease, difference);
        // Example: when the quantity is still under the minimum after an increase, with minimum 3
        // and quantity 2, the minimum goes to the screen's page index.
        if (isIncrease && product.getQuantity() > 0 && product.getQuantity() < product.getMinOrderQuantity()
                && !hasRestricted) {
            ProductDetailsPresenter presenter = this;
            applyToView(screen -> presenter.showMinOrderQuantityHint(screen));
        }
        if (product.getQuantity() >= product.getMaxOrderQuantity()) {
            applyToView(ProductDetailsScreen::showMaxQuantityReached);
        }
        // Because && binds tighter than ||, the flag comes back in either of two cases. One is a
        // decrease with restricted entries where the stock is positive, differs from the minimum
        // and is not below the quantity. The other is no restricted entries with the quantity
        // under the stock and the minimum under the stock. Example: no restricted entries, minimum
        // 1, stock 10 and quantity 2 set it.
        if (!isIncrease && product.getStockQuantity() > 0 && hasRestricted
                && product.getStockQuantity() != product.getMinOrderQuantity()
                && product.getQuantity() <= product.getStockQuantity()
                || !hasRestricted && product.getQuantity() < product.getStockQuantity()
                && product.getMinOrderQuantity() < product.getStockQuantity()) {
            product.setHasStock(true);
        }
    }

    private void onListingFavouriteToggled(ProductCellViewModel item, ProductCellViewModel counterpart, int position,
                                           String source) throws Exception {
        // Success callback of the online listing toggle. The cell flips and its counterpart copies
        // the new value. A save shows the added label, and in every case the state is reported to
        // view; the selection is recorded only for a save, and mbox cells are redrawn either way.
        item.setSaved(!item.isSaved());
        if (counterpart != null) {
            counterpart.setSaved(item.isSaved());
        }
        if (item.isSaved()) {
            applyToView(screen -> showListingFavouriteAddedState(position, source, screen));
        }
        if ("mbox".equals(source)) {
            applyToView(screen -> notifyMboxListingFavourite(item, position, screen));
        }
        view.setFavoriteState(item.getCode(), item.isSaved(),
                ContentType.PRODUCT.toString().equalsIgnoreCase(item.getContentType()), targetParams);
        if (item.isSaved()) {
            interactor.setSelection(Collections.singletonList(item.getCode()));
        }
    }

    private static void hideBasketItems(ProductDetailsScreen screen) {
        screen.setInfoVisible(false);
        screen.setLimitInfoVisible(false);
    }

    private void applyProductOptions(ProductStock stock) {
        // The store options count as unavailable only when the product has sale dates, delivery,
        // both channels, collection and an out-of-stock variant stock all at once. The store
        // availability row then needs store stock visibility, a product that is not online-only,
        // and not unavailable.
        boolean unavailable = product.hasOnSaleDates() && product.isDeliveryAvailable() && product.isOnline()
                && product.isInStore() && product.isCollectAvailable()
                && stock.getStatus() == ProductStock.StockStatus.OUT_OF_STOCK;
        ProductDetailsPresenter presenter = this;
        boolean finalUnavailable = unavailable;
        applyToView(screen -> presenter.showStoreAvailability(finalUnavailable, screen));
    }

    private static void uncheckNotification(boolean store, ProductDetailsScreen screen) {
        // Unchecks only the channel whose login was cancelled: the header for the store channel
        // and the swipe switch for the online one.
        if (store) {
            screen.setHeaderVisible(false);
        } else {
            screen.setSwipeEnabled(false);
        }
    }

    /**
     * Replaces the basket rows from a fresh load. Variant or item products without restricted
     * entries take the product quantity from the entry whose code matches (the last match wins)
     * and keep the loaded list as the rows. Otherwise the product keeps no rows until restricted
     * ones are added and takes the sum of all entries: 2 and 3 give 5, and a stock of 5 or less
     * removes the stock flag.
     */
    private void applyCartItems(List<ProductInBasket> items, boolean hasVariants) {
        this.cartItems.clear();
        this.restrictedItems.clear();
        boolean restricted = Stream.of(items).anyMatch(ProductInBasket::isRestricted);
        if (hasVariants && !restricted) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getProductCode().contentEquals(product.getCode())) {
                    product.setQuantity(items.get(i).getQuantity());
                }
            }
            updateBasketButtonState();
            this.cartItems = items;
        } else {
            int total = Stream.of(items).reduce(0, (sum, item) -> sumQuantities(sum, item));
            product.setQuantity(total);
            if (total >= product.getStockQuantity()) {
                product.setHasStock(false);
            }
            updateBasketButtonState();
        }
        // Restricted entries then adjust the rows, the quantity and the quantity step.
        applyRestrictedItems(items, restricted);
        // A pending restricted decrease is checked against the reloaded entries with the pending
        // code and then cleared.
        if (pendingCartQuantity > 0) {
            ProductDetailsPresenter presenter = this;
            checkRestrictedItemsRemoved(Stream.of(items).filter(item -> presenter.matchesPendingCode(item)).toList());
            pendingCartQuantity = -1;
            pendingItemCode = null;
        }
        applyToView(screen -> showCartContent(screen));
        applyToView(BaseView::hideOverlay);
    }

    private void showRateAppForFavourite() {
        // Reads the last update time again and asks the rate-app helper; only the display result
        // shows the dialog and refreshes the interactor.
        Long lastRateTime = lastUpdate = interactor.getLastUpdate();
        RateAppUtil.RateAppResult result = rateAppUtil.attemptToDisplayRateApp(rateAppData, lastRateTime, expiry,
                RateAppUtil.RateAppSource.PRODUCT_FAV);
        switch (result) {
            case DISPLAY_RATE_APP_DIALOG:
                applyToView(ProductDetailsScreen::showRateAppDialog);
                interactor.refresh();
                break;
            default:
                break;
        }
    }

    private static void showItemInfo(ProductItem item, ProductDetailsScreen screen) {
        screen.showGeneralInfo(item.getName(), item.getDescription());
    }

    private void onStoreAvailable(Boolean available) throws Exception {
        // The combined check covers both channels, so both flags take its result.
        storeFlag = available;
        onlineFlag = available;
        ProductDetailsPresenter presenter = this;
        // The combined switch is on only when the check returns true and the product is both in
        // store and online.
        applyToView(screen -> presenter.showCombinedNotification(available, screen));
    }

    private void performListingFavouriteToggle(ProductCellViewModel item, ProductCellViewModel counterpart, int position,
                                               String source) {
        // Asks for the opposite of the cell's current saved state. The local flip happens only in
        // the success callback, and the finish callback hides the overlay.
        applyToView(BaseView::showOverlay);
        ProductDetailsPresenter presenter = this;
        interactor
                .searchProducts(item.getCode(), item.getContentType(), !item.isSaved(), item,
                        () -> presenter.onListingFavouriteToggled(item, counterpart, position, source),
                        throwable -> onListingFavouriteError(presenter, throwable),
                        () -> presenter.onListingFavouriteFinished());
    }

    private void onNotificationUpdated(boolean store) throws Exception {
        // Flips the flag of the channel just updated and leaves the other channel's flag as it is.
        if (store) {
            storeFlag ^= true;
        } else {
            onlineFlag ^= true;
        }
    }

    private void showProductInfoSections() {
        ProductDetailsPresenter presenter = this;
        // Features, specifications, downloads and warnings each appear only when non-empty, while
        // attributes and quantity limits are drawn for every product.
        applyIfTrue(CollectionUtils.isNotEmpty(product.getFeatures()), screen -> presenter.showFeaturesState(screen));
        applyIfTrue(CollectionUtils.isNotEmpty(product.getSpecifications()), screen -> presenter.showSpecificationsState(screen));
        applyIfTrue(CollectionUtils.isNotEmpty(product.getDownloads()), screen -> presenter.showDownloadsState(screen));
        applyIfTrue(CollectionUtils.isNotEmpty(product.getWarnings()), screen -> presenter.showWarningsState(screen));
        applyToView(screen -> presenter.showAttributesState(screen));
        applyToView(screen -> presenter.showQuantityLimits(screen));
    }

    private void toggleListingFavouriteOffline(ProductCellViewModel item, ProductCellViewModel counterpart, int position,
                                               String source) {
        // An unsaved cell first checks the wish-list capacity, while a saved one is removed with
        // counts of 0. The overlay is hidden as soon as the requests are dispatched, before their
        // callbacks run.
        applyToView(BaseView::showOverlay);
        if (!item.isSaved()) {
            ProductDetailsPresenter presenter = this;
            interactor.loadCategory(1,
                    result -> presenter.onListingFavouriteLimitChecked(item, counterpart, position, source, result),
                    Timber::d);
        } else {
            saveListingFavouriteOffline(item, counterpart, false, position, 0, 0, source);
        }
        applyToView(BaseView::hideOverlay);
    }

    private void showOnSaleDatesState(ProductDetailsScreen screen) {
        screen.showOnSaleDates(product.getFormattedOnSaleDateFrom(), product.getFormattedOnSaleDateTo(),
                product.getOnSaleNote());
    }

    private void onOnlineCheck(Boolean enabled) throws Exception {
        onlineFlag = enabled;
        applyToView(screen -> showOnlineCheck(enabled, screen));
    }

    private void onNotificationError(boolean store, Throwable throwable) throws Exception {
        // The failed channel's switch is redrawn from its unchanged flag, which undoes the user's
        // toggle on screen before the error is handled.
        ProductDetailsPresenter presenter = this;
        applyBranch(store, screen -> presenter.showStoreNotificationState(screen),
                screen -> presenter.showOnlineNotificationState(screen));
        handleNotificationError(throwable);
        applyToView(BaseView::hideOverlay);
    }

    /**
     * With restricted entries, the restricted rows are added to the rows, the screen's tab index
     * is set to 1, and the product quantity becomes the absolute difference between all entries
     * and the restricted ones: entries of 4 (restricted) and 3 give 7 minus 4, so 3. The stock
     * flag is decided from the product quantity as it was before that recalculation. Without
     * restricted entries, the tab index is the product minimum.
     */
    private void applyRestrictedItems(List<ProductInBasket> items, boolean restricted) {
        if (restricted) {
            hasRestricted = true;
            this.restrictedItems.addAll(Stream.of(items).filter(ProductInBasket::isRestricted).toList());
            cartItems.addAll(this.restrictedItems);
            int sum = Stream.of(this.restrictedItems).mapToInt(ProductInBasket::getQuantity).sum();
            // Zero stock removes the flag; otherwise the flag stays only while the gap between the
            // quantity and the restricted sum is under the stock.
            if (product.getStockQuantity() > 0) {
                if (Math.abs(product.getQuantity() - sum) >= product.getStockQuantity()) {
                    product.setHasStock(false);
                } else {
                    product.setHasStock(true);
                }
            } else {
                product.setHasStock(false);
            }
            applyToView(screen -> setSingleQuantityStep(screen));
            product.setQuantity(Math.abs(Stream.of(items).reduce(0, (total, item) -> addQuantity(total, item)) - sum));
            // A low-stock product reads LOW_STOCK when there are restricted entries but SOLD_OUT
            // when there are none.
            if (isLowStock()) {
                AvailabilityStatus status = AvailabilityStatus.LOW_STOCK;
                product.setAvailabilityStatus(status);
            }
        } else {
            ProductDetailsPresenter presenter = this;
            applyToView(screen -> presenter.setMinQuantityStep(screen));
            hasRestricted = false;
            if (isLowStock()) {
                product.setAvailabilityStatus(AvailabilityStatus.SOLD_OUT);
            }
        }
        ProductDetailsPresenter presenter = this;
        // Each row gets the rows' total and the product's basket limit before the rows are
        // redrawn.
        Stream.of(cartItems).forEach(item -> presenter.applyBasketLimits(item));
        applyToView(screen -> presenter.showBasketItemsState(screen));
        applyToView(screen -> presenter.showBasketItemsVisibility(screen));
        if (product.getQuantity() > 0) {
            applyToView(screen -> presenter.updateBasketButtonForItems(screen));
        }
        applyToView(screen -> presenter.showLimitInfoForItems(screen));
        if (product.isBasketLimited()) {
            applyToView(screen -> presenter.showLimitProgressForItems(screen));
        }
    }

    private void applyBasketLimits(ProductInBasket item) {
        // The total is the sum over all rows at the time of the call, written as text.
        item.setBasketTotal(String.valueOf(totalCartQuantity()));
        item.setBasketLimit(product.getBasketLimit());
    }

    private void onInStoreCheck(Boolean enabled) throws Exception {
        storeFlag = enabled;
        applyToView(screen -> showInStoreCheck(enabled, screen));
    }

    private void updateNotification(boolean store, boolean enabled) {
        // Tracks the changed channel and sends one update for that channel only.
        if (store) {
            view.setSelected(product.getCode(), enabled);
        } else {
            view.setReminderSelected(product.getCode(), enabled);
        }
        applyToView(BaseView::showOverlay);
        ProductDetailsPresenter presenter = this;
        // The interactor's flag selects the online channel; the store channel passes false.
        interactor.updateCart(product.getCode(), !store, enabled,
                () -> presenter.onNotificationUpdated(store), throwable -> presenter.onNotificationError(store, throwable),
                () -> presenter.onNotificationFinished());
    }

    /**
     * Returns true when the failure was explained with a message, checked in this order: a
     * quantity at or below selectedMinQuantity shows the hint (minimum above 1) and restores the
     * stock flag, and a quantity at or above a basket limit or the maximum order shows the maximum
     * message. Example: minimum 3 with 2 returned gives the hint, and limit 5 with 5 returned
     * gives the maximum message.
     */
    private boolean isOrderLimitReached(QuantityUpdateResult update) {
        int quantity = update.getQuantity();
        int minQuantity = selectedMinQuantity;
        if (quantity <= minQuantity) {
            if (minQuantity > 1) {
                applyToView(ProductDetailsScreen::showSuggestionsHidden);
            }
            product.setHasStock(true);
            return true;
        }
        if (product.isBasketLimited() && update.getQuantity() >= product.getBasketLimit()) {
            applyToView(ProductDetailsScreen::showMaxQuantityReached);
            return true;
        }
        if (update.getQuantity() >= product.getMaxOrderQuantity()) {
            applyToView(ProductDetailsScreen::showMaxQuantityReached);
            return true;
        }
        return false;
    }

    private void onWishListLoadedForToggle(List<WishListEntryOfflineModel> entries) throws Exception {
        // Start of the offline toggle. The manager takes the stored entries and the saved flag
        // flips first, so toggleFavouriteOffline then reads the flipped value as the wanted state.
        if (wishListManager == null) {
            wishListManager = new WishListEntryManager();
        }
        wishListManager.setItems(entries);
        product.setSaved(!product.isSaved());
        toggleFavouriteOffline();
    }

    private void refreshVariantSelections() {
        Stream.of(product.getProductItems()).forEach(item -> clearItemSelection(item));
    }

    private void onFavouriteToggled(boolean saved) throws Exception {
        // Success of the online toggle: the product takes the requested state, and a save also
        // shows the price hint, runs the rate-app check and records the selection.
        product.setSaved(saved);
        if (product.isSaved()) {
            applyToView(ProductDetailsScreen::showPriceHint);
            showRateAppForFavourite();
        }
        applyToView(screen -> showFavouriteState(saved, screen));
        view.setFavoriteState(product.getCode(), saved, true, "");
        if (product.isSaved()) {
            interactor.setSelection(Collections.singletonList(product.getCode()));
        }
    }

    private void applyAvailability(@NonNull AvailabilityStatus status) {
        AvailabilityStatus soldOut = AvailabilityStatus.SOLD_OUT;
        // canAdd needs a status other than sold out and, for a basket-limited product, rows
        // totalling less than the limit; enabled only needs a status other than sold out. Example:
        // limit 5 with rows at 5 gives canAdd false and enabled true.
        boolean canAdd = !soldOut.equals(status) && (!product.isBasketLimited() || totalCartQuantity() < product.getBasketLimit());
        boolean enabled = !soldOut.equals(status);
        ProductDetailsPresenter presenter = this;
        boolean finalCanAdd = canAdd;
        applyToView(screen -> presenter.applyButtonStates(finalCanAdd, enabled, screen));
    }

    private void updateVariantSelections(boolean available) {
        // Marks every selectable item available or unavailable and then redraws the item list.
        Stream.of(product.getProductItems()).forEach(item -> setItemAvailable(available, item));
        ProductDetailsPresenter presenter = this;
        applyToView(screen -> presenter.showProductItemsState(screen));
    }

    private void markSavedIfMatches(WishListEntryOfflineModel entry) {
        // Ticked entries (marked to be cleared from the list) do not count as saved. Free-text
        // entries carry no product.
        if (entry.getProduct() != null && entry.getProduct().getCode().contentEquals(product.getCode())
                && !entry.getSelected()) {
            product.setSaved(true);
            ProductDetailsPresenter presenter = this;
            applyToView(screen -> presenter.showSavedFromEntry(screen));
        }
    }

    private void showPrimaryQuantityLimits(ProductDetailsScreen screen) {
        screen.showDimensions(primaryVariant.getMinQuantity(), primaryVariant.getMaxQuantity());
    }

    private void toggleVariantsVisibility(boolean visible) {
        applyToView(screen -> setStoreFinderVisible(visible, screen));
        // Each call also passes the "store_finder_available" key to view.showImage.
        view.showImage("store_finder_available");
    }

    private void hideVariantState(ProductDetailsScreen screen) {
        screen.clearVariantSelection();
        screen.showImages(product.getImages());
    }

    private void toggleFavouriteOnline() {
        // The wanted state is the opposite of the current one. A listing copy of the product
        // carries it to the interactor, and onFavouriteToggled applies it on success.
        boolean saved = !product.isSaved();
        ProductItemViewModel item = productItemMapper.toListingItem(product);
        item.setSaved(saved);
        ProductDetailsPresenter presenter = this;
        interactor.searchProducts(product.getCode(), product.getContentType(), saved, item,
                () -> presenter.onFavouriteToggled(saved), throwable -> onFavouriteToggleError(presenter, throwable),
                () -> presenter.onFavouriteToggleFinished());
    }

    private void toggleFavouriteOffline() {
        // Expects product.isSaved() to hold the wanted state already. Saving first checks the
        // capacity through onListingFavouriteResult, while unsaving removes the product and saves
        // at once, passing the entry count from before the removal.
        ProductCellViewModel item = productItemMapper.toListingItem(product);
        item.setIsHeader(false);
        int size = wishListManager.getSortedItems().size();
        if (product.isSaved()) {
            ProductDetailsPresenter presenter = this;
            interactor.loadCategory(1,
                    result -> presenter.onListingFavouriteResult(item, result), Timber::d);
        } else {
            product.setSaved(false);
            wishListManager.removeProductByCode(item.getCode());
            updateWishListState(0, size);
        }
        applyToView(ProductDetailsScreen::hideLoadingOverlay);
    }

    /**
     * A fresh manager takes the entries. Each entry that names this product and is not ticked
     * marks it saved, and then the content shows.
     */
    private void onWishListEntriesReceived(List<WishListEntryOfflineModel> entries) throws Exception {
        (wishListManager = new WishListEntryManager()).setItems(entries);
        ProductDetailsPresenter presenter = this;
        Stream.of(entries).forEach(entry -> presenter.markSavedIfMatches(entry));
        applyToView(screen -> showContentAfterWishList(screen));
    }

    /**
     * Example: text "Code: %s" with variant "123" selected gives "Code: 123", while text without
     * "%s", or null, passes through as it is. Nothing shows when the product's additional info is
     * null.
     */
    public void showAdditionalInfo() {
        String text = additionalInfoText;
        String formatted = text != null && text.contains("%s")
                ? text.replace("%s", computeProductCode(primaryVariant, secondaryVariant, product)) : text;
        boolean hasInfo = product.getAdditionalInfo() != null;
        ProductDetailsPresenter presenter = this;
        String finalText = formatted;
        applyIfTrue(hasInfo, screen -> presenter.showAdditionalInfoState(finalText, screen));
    }

    public void checkRestrictedItemsRemoved(List<ProductInBasket> items) {
        // Runs after a restricted decrease: no entries left, or a single entry whose quantity is
        // above pendingCartQuantity, shows the empty-cart message. Example: pending 2 with a
        // single entry of 3 shows it, while two entries show nothing.
        if (items.size() == 0) {
            applyToView(ProductDetailsScreen::showEmptyCart);
        } else if (items.size() == 1 && items.get(0).getQuantity() > pendingCartQuantity) {
            applyToView(ProductDetailsScreen::showEmptyCart);
        }
    }

    public ProductCellViewModel getListingItem(int position, String source) {
        // "static" reads the carousel and any other source reads listingItems. The result is null
        // when that list is empty or, for the carousel, when no product is loaded; the position
        // must lie within the list.
        if ("static".equals(source)) {
            CatalogDetail catalogItem = this.product;
            if (catalogItem == null || !CollectionUtils.isNotEmpty(catalogItem.getCarousel().getItems())) {
                return null;
            }
        } else if (!CollectionUtils.isNotEmpty(listingItems)) {
            return null;
        }
        List<ProductItemViewModel> items;
        if ("static".equals(source)) {
            items = this.product.getCarousel().getItems();
        } else {
            items = listingItems;
        }
        if (items.size() > 0) {
            return (ProductCellViewModel) items.get(position);
        }
        return null;
    }

    public String computeProductCode(ProductDetail primary, ProductDetail secondary, CatalogDetail catalogDetail) {
        // The most specific selection wins: secondary, then primary, then the product, and "" when
        // all three are null.
        if (secondary != null) {
            return secondary.getCode();
        }
        if (primary != null) {
            return primary.getCode();
        }
        if (catalogDetail != null) {
            return catalogDetail.getCode();
        }
        return "";
    }

    public void setProductItemSelected(boolean selected, int position) {
        product.getProductItems().get(position).setSelected(selected);
    }

    public void openProductItemInfo(int position) {
        ProductItem item = product.getProductItems().get(position);
        applyToView(screen -> showItemInfo(item, screen));
    }

    /**
     * Picks the minimum, quantity and code from the deepest selection (the secondary counts only
     * when a primary is set), forces the minimum to 1 for restricted entries and shows it. A
     * basket row whose code matches case-insensitively replaces the quantity, and the result comes
     * from calculateQuantity with the increase flag set. selectedMinQuantity stays changed for the
     * handlers that run later.
     */
    public int computeQuantity(ProductDetail primary, ProductDetail secondary, boolean restricted) {
        int quantity;
        String code;
        if (primary != null) {
            selectedMinQuantity = primary.getMinQuantity();
            quantity = primary.getQuantity();
            code = primary.getCode();
            if (secondary != null) {
                selectedMinQuantity = secondary.getMinQuantity();
                quantity = secondary.getQuantity();
                code = secondary.getCode();
            }
        } else {
            selectedMinQuantity = product.getMinOrderQuantity();
            quantity = product.getQuantity();
            code = product.getCode();
        }
        if (restricted) {
            selectedMinQuantity = 1;
        }
        ProductDetailsPresenter presenter = this;
        applyToView(screen -> presenter.showMinQuantityState(screen));
        if (CollectionUtils.isNotEmpty(cartItems)) {
            String finalCode = code;
            List<ProductInBasket> matches = Stream.of(cartItems).filter(item -> matchesItemCode(finalCode, item)).toList();
            if (matches.size() > 0) {
                quantity = matches.get(0).getQuantity();
            }
        }
        return ProductUtils.Companion.calculateQuantity(quantity, selectedMinQuantity, true);
    }

    /**
     * Product counter button. selectedMinQuantity is the minimum, or 1 with restricted entries,
     * and quantityResult keeps the computed target for the confirmation. A product not in the
     * basket, or a decrease from exactly a minimum above 1 (minimum 3, quantity 3), shows the
     * remove confirmation with position -1. Other clicks go to updateBasketItemDefault with
     * position -1.
     */
    public void onQuantityButtonClicked(boolean isIncrease, int origin) {
        updateCounter++;
        selectedMinQuantity = product.getMinOrderQuantity();
        if (hasRestricted) {
            selectedMinQuantity = 1;
        }
        ProductDetailsPresenter presenter = this;
        applyToView(screen -> presenter.showMinQuantityForButton(screen));
        quantityResult = ProductUtils.Companion.calculateQuantity(product.getQuantity(), selectedMinQuantity, isIncrease);
        if (product.getQuantity() != 0 && (!Boolean.FALSE.equals(isIncrease) || selectedMinQuantity <= 1
                || product.getQuantity() != selectedMinQuantity)) {
            updateBasketItemDefault(updateCounter, -1, product.getQuantity(), isIncrease, origin);
        } else {
            applyToView(screen -> presenter.showRemoveConfirmationState(isIncrease, screen));
        }
    }

    void showAvailabilityDates() {
        // Shows the sale dates when the product has them and its availability text otherwise.
        if (product.hasOnSaleDates()) {
            ProductDetailsPresenter presenter = this;
            applyToView(screen -> presenter.showOnSaleDatesState(screen));
        } else {
            ProductDetailsPresenter presenter = this;
            applyToView(screen -> presenter.showAvailabilityInfoState(screen));
        }
    }

    public void openEnergyRatingSheet() {
        // Needs a loaded product with a non-empty sheet link; the listing variants below need the
        // cell and a non-empty link or image in the same way.
        CatalogDetail catalogItem = this.product;
        if (catalogItem != null && !catalogItem.getEnergyRatingSheetLink().isEmpty()) {
            ProductDetailsPresenter presenter = this;
            applyToView(screen -> presenter.showEnergyRatingSheetState(screen));
        }
    }

    public void openListingEnergyRatingSheet(int position, String source) {
        ProductCellViewModel item = getListingItem(position, source);
        if (item != null && !item.getEnergyRatingSheetLink().isEmpty()) {
            applyToView(screen -> showListingEnergyRatingSheet(item, screen));
        }
    }

    public void openEnergyLabel() {
        CatalogDetail catalogItem = this.product;
        if (catalogItem != null && !catalogItem.getEnergyLabelImage().isEmpty()) {
            ProductDetailsPresenter presenter = this;
            applyToView(screen -> presenter.showEnergyLabelState(screen));
        }
    }

    public void openListingEnergyLabel(int position, String source) {
        ProductCellViewModel item = getListingItem(position, source);
        if (item != null && !item.getEnergyLabelImage().isEmpty()) {
            applyToView(screen -> showListingEnergyLabel(item, screen));
        }
    }

    public boolean hasProductStock(ConfigurationModel configuration) {
        // True only for a non-null configuration whose entries include the basket screen key.
        if (configuration != null) {
            List<String> entries = configuration.getEntries();
            if (CollectionUtils.isNotEmpty(entries)) {
                List<String> basketEntries = Stream.of(entries).filter(entry -> isBasketEntry(entry)).toList();
                if (basketEntries != null && basketEntries.size() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    public void openRegionalStoreSelector() {
        CatalogDetail catalogItem = this.product;
        if (catalogItem != null) {
            // The selector may change the region only for a regional product whose region is
            // selectable.
            boolean regional = catalogItem.isRegionalProduct() && this.product.isRegionSelectable();
            ProductDetailsPresenter presenter = this;
            boolean finalRegional = regional;
            applyToView(screen -> presenter.showRegionalStoreSelector(finalRegional, screen));
        }
    }

    public void onPrimaryVariantSelected(int position) {
        // The first call after resetVariantState only sets the init flag. Later calls select the
        // variant at the position, show its limits, image and price, set its availability, and
        // then either list its children or apply it as final through applyVariantSelection.
        if (!primaryInitialized) {
            primaryInitialized = true;
            return;
        }
        if ((primaryVariant = product.getVariants().get(position)) == null) {
            return;
        }
        ProductDetailsPresenter presenter = this;
        applyToView(screen -> presenter.showPrimaryQuantityLimits(screen));
        applyToView(screen -> presenter.showPrimaryImages(screen));
        product.setPriceInfo(primaryVariant.getSpec());
        applyToView(screen -> presenter.showPrimaryPriceInfo(screen));
        product.setAvailabilityStatus(primaryVariant.getAvailability());
        if (product.hasVariantHint()) {
            applyToView(ProductDetailsScreen::showVariantHint);
        }
        applyVariantSelection();
        showVariantReviews(primaryVariant, product.isShouldDisplayRating());
    }

    public void setOnlineNotification(boolean enabled) {
        CatalogDetail catalogDetail = this.product;
        // Ignored until a product with a code is loaded; setStoreNotification guards the store
        // channel the same way.
        if (catalogDetail != null && catalogDetail.getCode() != null) {
            requestNotification(false, enabled);
        }
    }

    /**
     * Basket row counter button. The pending values are recorded for any decrease of a restricted
     * row before the branch. A decrease from exactly a minimum above 1 asks whether to remove the
     * row, and every other click goes to updateBasketItemDefault with the row position.
     */
    public void onBasketItemQuantityButtonClicked(int position, boolean isIncrease, int origin) {
        updateCounter++;
        ProductInBasket item = cartItems.get(position);
        selectedMinQuantity = item.getMinimumOrder();
        if (hasRestricted) {
            selectedMinQuantity = 1;
        }
        if (item.isRestricted() && !isIncrease) {
            pendingCartQuantity = product.getQuantity();
            pendingItemCode = product.getCode();
        }
        ProductDetailsPresenter presenter = this;
        applyToView(screen -> presenter.showItemMinQuantityState(position, screen));
        quantityResult = ProductUtils.Companion.calculateQuantity(item.getQuantity(), selectedMinQuantity, isIncrease);
        if (Boolean.FALSE.equals(isIncrease) && selectedMinQuantity > 1 && item.getQuantity() == selectedMinQuantity) {
            applyToView(screen -> presenter.showRemoveConfirmationForItem(position, isIncrease, screen));
        } else {
            updateBasketItemDefault(updateCounter, position, item.getQuantity(), isIncrease, origin);
        }
    }

    public void addCartItem(ProductInBasket item, List<ProductInBasket> list) {
        // Rows are matched with equals; a match takes the new state in place, and otherwise the
        // item is inserted at the front.
        ProductDetailsPresenter presenter = this;
        Stream.of(list).filter(other -> isSameItem(item, other)).findFirst()
                .ifPresentOrElse(other -> copyCartItemState(item, other), () -> presenter.insertCartItem(list, item));
    }

    public void updateListingItemQuantity(int position, boolean isIncrease, int quantity, boolean isManualEntry,
                                          String source) {
        ProductCellViewModel item = getListingItem(position, source);
        // The quantity goes to the basket as a manual entry even for button calls; isManualEntry
        // only changes how the result is handled.
        if (item != null) {
            ProductDetailsPresenter presenter = this;
            addProductToBasket(item.getCode(), quantity, true,
                    update -> presenter.applyListingQuantityResult(isManualEntry, item, quantity, isIncrease, update),
                    false, "");
        }
    }

    public void updateCartItems(CarouselViewModel carousel) {
        // Each carousel item must be a ProductCellViewModel. The special-buy and drop-ship
        // switches are enabled when at least one item of that kind exists.
        if (carousel != null) {
            List<ProductItemViewModel> specialBuyItems = Stream.of(carousel.getItems())
                    .filter(item -> ((ProductCellViewModel) item).isSpecialBuyProduct())
                    .toList();
            List<ProductItemViewModel> dropShipItems = Stream.of(carousel.getItems())
                    .filter(item -> ((ProductCellViewModel) item).isDropShipProducts())
                    .toList();
            boolean showSpecialBuy = !specialBuyItems.isEmpty();
            boolean showDropShip = !dropShipItems.isEmpty();
            applyToView(screen -> showAvailabilityHintsState(showSpecialBuy, showDropShip, screen));
        }
    }

    public void setNotifications(boolean enabled) {
        if (product != null) {
            requestNotifications(enabled);
        }
    }

    public void addProductItemsToBasket() {
        // Sends the selected items with the quantity from computeQuantity, under the code of the
        // deepest selected variant.
        List<ProductItem> items = Stream.of(product.getProductItems()).filter(ProductItem::isSelected)
                .toList();
        int quantity = computeQuantity(primaryVariant, secondaryVariant, hasRestricted);
        ProductDetailsPresenter presenter = this;
        addListingItemWithCallbacks(computeProductCode(primaryVariant, secondaryVariant, product), items, quantity, false,
                update -> presenter.applyCartUpdateResult(items, update), false, "");
    }

    public void setStoreNotification(boolean enabled) {
        CatalogDetail catalogDetail = this.product;
        if (catalogDetail != null && catalogDetail.getCode() != null) {
            requestNotification(true, enabled);
        }
    }

    public void openProductDetails(boolean isSpecial) {
        // Category names are passed only when categories are enabled; otherwise the list is empty.
        categoryNames = new ArrayList<>();
        if (categoriesEnabled) {
            categoryNames = product.getCategoryNames();
        }
        ProductDetailsPresenter presenter = this;
        applyToView(screen -> presenter.applyHeaderState(isSpecial, screen));
    }

    public void openMedia(int position, String media) {
        applyToView(screen -> showMediaAtState(position, screen));
        view.showLegalText(media);
    }

    public void openImages() {
        CatalogDetail catalogDetail = this.product;
        if (catalogDetail != null && catalogDetail.getMainImage() != null) {
            ProductDetailsPresenter presenter = this;
            applyToView(screen -> presenter.showImagesState(screen));
        }
    }

    public void playVideo(boolean supported) {
        // A "YOUTUBE" type, in any case, that the device cannot play shows the unavailable
        // message; otherwise the video shows only when the product has one.
        if (product.getVideoType().equalsIgnoreCase("YOUTUBE") && !supported) {
            applyToView(ProductDetailsScreen::showVideoUnavailable);
        } else {
            ProductDetailsPresenter presenter = this;
            applyIfTrue(product.hasVideo(), screen -> presenter.showVideoState(screen));
        }
    }

    public void writeReview() {
        // Needs a rating; the review form is then opened through runWhenConnected.
        if (product.getRating() == null) {
            return;
        }
        ProductDetailsPresenter presenter = this;
        runWhenConnected(() -> presenter.openReviewScreen());
    }

    public void showRateAppForShare() {
        // The same rate-app check as for a favourite, using the share source.
        Long lastRateTime = lastUpdate = interactor.getLastUpdate();
        RateAppUtil.RateAppResult result = rateAppUtil.attemptToDisplayRateApp(rateAppData, lastRateTime, expiry,
                RateAppUtil.RateAppSource.SHARE);
        switch (result) {
            case DISPLAY_RATE_APP_DIALOG:
                applyToView(ProductDetailsScreen::showRateAppDialog);
                interactor.refresh();
                break;
            default:
                break;
        }
    }

    public void loadProduct(String productId, String placementId) {
        // Entry point. It stores the id and placement, clears hasRestricted and loads the
        // configuration; both success and failure lead on to the catalog load for this id.
        if (productId == null) {
            throw new IllegalArgumentException("productId must be provided");
        }
        this.productId = productId;
        this.placementId = placementId;
        hasRestricted = false;
        ProductDetailsPresenter presenter = this;
        interactor.loadProduct("",
                configuration -> presenter.onConfigurationLoaded(productId, configuration),
                throwable -> presenter.onConfigurationError(productId, throwable));
    }

    public void changeListingItemQuantity(int position, boolean isIncrease, String source) {
        ProductCellViewModel item = getListingItem(position, source);
        if (item != null) {
            // Computes the next quantity from the cell's own quantity and minimum and sends it as
            // a non-manual change; onListingQuantityUpdated handles the result.
            int quantity = ProductUtils.Companion.calculateQuantity(item.getQuantity(), item.getMinOrderQuantity(), isIncrease);
            ProductDetailsPresenter presenter = this;
            addProductToBasket(item.getCode(), quantity, false,
                    update -> presenter.onListingQuantityUpdated(item, isIncrease, source, position, update), false, "");
        }
    }

    public void openListingProduct(int position, String source) {
        ProductItemViewModel item = getListingItem(position, source);
        if (item != null) {
            ProductDetailsPresenter presenter = this;
            applyToView(screen -> presenter.showListingProductState(item, screen));
        }
    }

    public void toggleListingFavourite(int position, String source) {
        ProductCellViewModel item = getListingItem(position, source);
        if (item != null) {
            // The counterpart with the same code in the other list is looked up before the toggle
            // so that both cells stay in step; the online and offline toggles differ in where the
            // state is stored.
            ProductCellViewModel counterpart = findListingItem(item.getCode(), source);
            if (isOnline()) {
                toggleListingFavouriteOnline(item, counterpart, position, source);
            } else {
                toggleListingFavouriteOffline(item, counterpart, position, source);
            }
        }
    }

    public void toggleFavourite() {
        if (product != null) {
            // Online, the toggle goes through runWishListToggle; offline, the stored wish list is
            // loaded first.
            if (isOnline()) {
                runWishListToggle();
            } else {
                loadWishListForToggle();
            }
        }
    }

    public void updateRatingState() {
        // Without a product it starts the catalog load for the stored id. With one it sets rating
        // visibility and shows content for a product that displays ratings but has none.
        if (product == null) {
            loadCatalogProduct(productId);
        } else {
            ProductDetailsPresenter presenter = this;
            applyToView(screen -> presenter.showRatingVisibility(screen));
            if (product.getTotalStarRating() == 0 && product.isShouldDisplayRating()) {
                applyToView(ProductDetailsScreen::showContent);
            }
        }
    }

    public void onSecondaryVariantSelected(int position) {
        // Mirrors onPrimaryVariantSelected for the children of the primary variant: the first call
        // after a reset is skipped, and nothing happens without a primary selection. A chosen
        // child shows its limits, price and image, and then applies its availability, store
        // options, item availability and stock limits.
        if (!secondaryInitialized) {
            secondaryInitialized = true;
            return;
        }
        ProductDetail primary = this.primaryVariant;
        if (primary == null) {
            return;
        }
        // A null child at the position is stored as null and ends the method below.
        if ((secondaryVariant = primary.getVariants().get(position)) != null) {
            ProductDetailsPresenter presenter = this;
            applyToView(screen -> presenter.showSecondaryQuantityLimits(screen));
            product.setPriceInfo(secondaryVariant.getSpec());
            applyToView(screen -> presenter.showSecondaryPriceInfo(screen));
        }
        if (secondaryVariant == null) {
            return;
        }
        toggleVariantsVisibility(true);
        product.setAvailabilityStatus(secondaryVariant.getAvailability());
        applyProductOptions(secondaryVariant.getPrice());
        ProductDetailsPresenter presenter = this;
        applyToView(screen -> presenter.showSecondaryImages(screen));
        if (product.hasProductItems()) {
            updateVariantSelections(true);
        }
        applyToView(screen -> presenter.showSecondaryVariantInfo(screen));
        applyIfTrue(product.hasCheckout(), screen -> showSecondaryLoading(screen));
        applyAvailability(secondaryVariant.getAvailability());
        applyStockLimits(secondaryVariant.getPrice(), secondaryVariant.getMinQuantity(), secondaryVariant.getQuantity());
        showVariantReviews(secondaryVariant, product.isShouldDisplayRating());
    }

    public void refreshWishListState() {
        // Runs only offline, where the stored wish list decides whether the product still counts
        // as saved.
        if (!isOnline()) {
            ProductDetailsPresenter presenter = this;
            interactor.loadFavourites(entries -> presenter.onWishListEntriesLoaded(entries),
                    throwable -> onWishListEntriesError(throwable));
        }
    }

    public void close() {
        view.trackClose();
        applyToView(ProductDetailsScreen::closeScreen);
    }

    public void shareProduct() {
        // Popups close first; without a product the generic error shows instead of the share
        // sheet.
        applyToView(ProductDetailsScreen::dismissPopups);
        if (product != null) {
            ProductDetailsPresenter presenter = this;
            applyToView(screen -> presenter.showShareState(screen));
        } else {
            applyToView(ProductDetailsScreen::showGenericError);
        }
    }

    public void openStoreSelector(String source) {
        // Code and title follow the deepest selected variant, and view also gets the
        // "store_selector_button" key.
        String code = computeProductCode(primaryVariant, secondaryVariant, product);
        String title = buildProductTitle(primaryVariant, secondaryVariant, product);
        applyToView(screen -> showStoreSelectorState(code, title, source, screen));
        view.openUrl("store_selector_button");
    }

    public void openMediaList() {
        // The first media entry goes to view when the product has a media list.
        if (product.hasMediaList()) {
            ProductDetailsPresenter presenter = this;
            applyToView(screen -> presenter.showMediaListState(screen));
            view.showLegalText(product.getMediaList().get(0));
        }
    }

    private static void showContentOnError(ProductDetailsScreen screen) {
        screen.renderState(BasePresenter.ContentState.CONTENT);
    }

    private boolean matchesProduct(WishListEntryOfflineModel entry) {
        return entry.getProduct() != null && entry.getProduct().getCode().contentEquals(product.getCode());
    }

    private static void hideVariantsNow(ProductDetailsScreen screen) {
        screen.setLoadingVisible(false);
    }

    private void showSavedAnimated(ProductDetailsScreen screen) {
        screen.setFavoriteVisible(product.isSaved(), true);
    }

    private void applyCatalogState(ConfigurationModel config) {
        if (config != null) {
            updateCatalogLabel(config);
        }
    }

    private void onWishListEntriesLoadError(Throwable throwable) throws Exception {
        applyToView(screen -> showContentOnError(screen));
    }

    private void showUnsavedState(ProductDetailsScreen screen) {
        screen.setFavoriteVisible(product.isSaved(), false);
    }

    private static void showCatalogBadge(ConfigurationModel config, CatalogDetail catalogDetail,
                                         ProductDetailsScreen screen) {
        screen.showDeliveryOptions(config.isDeliveryEnabled(), catalogDetail.isDeliveryAvailable(),
                catalogDetail.getDeliveryNote());
    }

    private void showRatingVisibility(ProductDetailsScreen screen) {
        screen.setRatingVisible(product.isShouldDisplayRating());
    }

    private static void showGallery(List<String> images, int position, ProductDetailsScreen screen) {
        screen.showGallery(images, position);
    }

    private static void onWishListSaveError(Throwable throwable) throws Exception {}

    private static void onWishListEntriesError(Throwable throwable) throws Exception {}

    private void showItemMinQuantityState(int position, ProductDetailsScreen screen) {
        screen.setRange(position, selectedMinQuantity);
    }

    private static void showFirstVariantPage(ProductDetailsScreen screen) {
        screen.showPage(1);
    }

    private static void clearItemSelection(ProductItem item) {
        item.setSelected(false);
    }

    private void showRemoveConfirmationForItem(int position, boolean isIncrease, ProductDetailsScreen screen) {
        screen.showRemoveConfirmation(position, quantityResult, isIncrease);
    }

    private static void showDefaultVariantPage(ProductDetailsScreen screen) {
        screen.showPage(0);
    }

    private void showMoreInfoState(ProductDetailsScreen screen) {
        screen.showVariantInfo(product.getVariantInfo());
    }

    private void requestPageNumber() {
        ProductDetailsPresenter presenter = this;
        interactor.loadCartCount(count -> presenter.onPageNumberLoaded(count));
    }

    private static void setItemAvailable(boolean available, ProductItem item) {
        item.setAvailable(available);
    }

    private static void showCoreRange(ProductDetailsScreen screen) {
        screen.showQuantity(true, R.string.product_class_core_range);
    }

    private void showProductItemsState(ProductDetailsScreen screen) {
        screen.showMabeItems(product.getProductItems());
    }

    private static void showSpecialBuy(ProductDetailsScreen screen) {
        screen.showQuantity(true, R.string.product_class_special_buy);
    }

    private static void setStoreFinderVisible(boolean visible, ProductDetailsScreen screen) {
        screen.setExpanded(visible);
    }

    private static void showStoreInfoLabel(ProductDetailsScreen screen) {
        screen.setLayoutState(true, false, 0);
    }

    private void applyCatalogBadge(@NonNull ConfigurationModel config, CatalogDetail detail) {
        applyToView(screen -> showCatalogBadge(config, detail, screen));
    }

    private List<String> variantNames(List<ProductDetail> variants) {
        return Stream.of(variants).map(ProductDetail::getTitle).toList();
    }

    private static void showContentLoggedIn(ProductDetailsScreen screen) {
        screen.renderState(BasePresenter.ContentState.CONTENT);
    }

    private static void showRegionalLabel(ProductDetailsScreen screen) {
        screen.setLayoutState(true, false, R.string.productdetail_regional_label);
    }

    private void applySortOptions(@NonNull ConfigurationModel config, CatalogDetail detail) {
        applyToView(screen -> sortOptions(config, detail, screen));
    }

    private void addProductToBasket(@NonNull String productCode, int quantity, boolean isManualEntry,
                                    @NonNull Consumer<QuantityUpdateResult> consumer, boolean restricted,
                                    String entryId) {
        addListingItemWithCallbacks(productCode, Collections.emptyList(), quantity, isManualEntry, consumer, restricted,
                entryId);
    }

    private static boolean matchesCode(String code, ProductItemViewModel item) {
        return item.getCode().equals(code);
    }

    private void showProductState(ProductDetailsScreen screen) {
        screen.showCatalogDetail(product);
    }

    private static void showInStoreLabel(ProductDetailsScreen screen) {
        screen.setLayoutState(true, false, R.string.productdetail_instore_label);
    }

    private void showProductReviews(ProductDetailsScreen screen) {
        screen.showReviews(product.getReviews(), product.isShouldDisplayRating());
    }

    private static void showOnlineLabel(ProductDetailsScreen screen) {
        screen.setLayoutState(true, true, R.string.productdetail_online_label);
    }

    private static void showMediaAtState(int position, ProductDetailsScreen screen) {
        screen.scrollToItem(position);
    }

    private static void showContentState(ProductDetailsScreen screen) {
        screen.renderState(BasePresenter.ContentState.CONTENT);
    }

    private void showDescriptionState(ProductDetailsScreen screen) {
        screen.showDescription(product.getCode());
    }

    private void loadAmendmentFlag() {
        ProductDetailsPresenter presenter = this;
        interactor.loadProduct("",
                configuration -> presenter.updateAmendmentFlag(configuration),
                throwable -> presenter.onConfigurationFlagError(throwable));
    }

    private void showContent() {
        applyToView(screen -> showContentState(screen));
    }

    private static void collapseBasketButton(ProductDetailsScreen screen) {
        screen.setBasketButtonExpanded(false);
    }

    private void onProductLoadError(Throwable throwable) throws Exception {
        ProductDetailsPresenter presenter = this;
        // A failed basket-entry load is handed to handleErrorWithAction with showing the content
        // as its action.
        handleErrorWithAction(throwable, () -> presenter.showContent());
    }

    private static void expandBasketButton(ProductDetailsScreen screen) {
        screen.setBasketButtonExpanded(true);
    }

    private void showMinQuantityState(ProductDetailsScreen screen) {
        screen.showSelectedIndex(selectedMinQuantity);
    }

    private static Integer sumQuantities(Integer total, ProductInBasket item) {
        // reduce folds the entries into one total starting from 0.
        return total.intValue() + item.getQuantity();
    }

    private static void showVariantReviewsState(ProductDetail variant, boolean showRating, ProductDetailsScreen screen) {
        screen.showReviews(variant.getReviews(), showRating);
    }

    private static boolean matchesItemCode(String code, ProductInBasket item) {
        return item.getProductCode().equalsIgnoreCase(code);
    }

    private boolean matchesPendingCode(ProductInBasket item) {
        // Used only while a restricted decrease is pending, when pendingItemCode is set.
        return item.getProductCode().contentEquals(pendingItemCode);
    }

    private void showProductReviewsState(boolean showRating, ProductDetailsScreen screen) {
        screen.showReviews(product.getReviews(), showRating);
    }

    private static void showCartContent(ProductDetailsScreen screen) {
        screen.renderState(BasePresenter.ContentState.CONTENT);
    }

    private static void notifyMboxFavourite(ProductCellViewModel item, int position,
                                            ProductDetailsScreen screen) {
        screen.updateListingItem(item, position);
    }

    private boolean isLowStock() {
        // Example: stock 2 with minimum 2 counts as low stock, while stock 3 with minimum 2 does
        // not.
        return product.getStockQuantity() <= product.getMinOrderQuantity();
    }

    private static void onAddToBasketComplete() throws Exception {}

    private void showItemMinQuantity(int position, ProductDetailsScreen screen) {
        screen.setRange(position, selectedMinQuantity);
    }

    private static void setRowState(int position, boolean isEditing, ProductDetailsScreen screen) {
        screen.setItemState(position, isEditing);
    }

    private void openReviewScreen() {
        ProductDetailsPresenter presenter = this;
        applyToView(screen -> presenter.showReviewForm(screen));
    }

    private void onBasketItemQuantityResult(int position, boolean isIncrease, int quantity, boolean isManualEntry,
                                            ProductInBasket item, boolean isEditing, QuantityUpdateResult update)
            throws Exception {
        applyDetailQuantity(position, isIncrease, quantity, isManualEntry, item, update, isEditing);
    }

    private void showLimitProgressState(ProductDetailsScreen screen) {
        screen.setMinMax(totalCartQuantity(), product.getBasketLimit());
    }

    private void showProductMinQuantity(ProductDetailsScreen screen) {
        screen.showSelectedIndex(selectedMinQuantity);
    }

    private void showBasketTotalState(ProductDetailsScreen screen) {
        screen.showBasketTotal(totalCartQuantity());
    }

    private static void uncheckCombinedNotification(ProductDetailsScreen screen) {
        screen.setVisible(false);
    }

    private void onProductQuantityResult(boolean isIncrease, int quantity, boolean isManualEntry,
                                         QuantityUpdateResult update) throws Exception {
        applyQuantityResultSpecial(isIncrease, quantity, isManualEntry, update);
    }

    private static void setRowStateAlt(int position, boolean isEditing, ProductDetailsScreen screen) {
        screen.setItemState(position, isEditing);
    }

    private static void notifyMboxQuantity(ProductCellViewModel item, int position,
                                           ProductDetailsScreen screen) {
        screen.updateListingItem(item, position);
    }

    private void onNotificationsLoginCancelled() {
        applyToView(screen -> uncheckCombinedNotification(screen));
    }

    private void showStoreAvailability(boolean unavailable, ProductDetailsScreen screen) {
        screen.setStoreAvailabilityVisible(product.isStoreStockVisible() && !product.isOnlineOnly() && !unavailable);
    }

    private void showListingProductState(ProductItemViewModel item, ProductDetailsScreen screen) {
        screen.showHeader(item.getCode(), targetParams);
    }

    private void showCombinedNotificationState(ProductDetailsScreen screen) {
        screen.setVisible(storeFlag && onlineFlag);
    }

    private void showFeaturesState(ProductDetailsScreen screen) {
        screen.showFeatures(product.getFeatures());
    }

    private void showSpecificationsState(ProductDetailsScreen screen) {
        screen.showSpecifications(product.getSpecifications());
    }

    private void showPrimaryVariants(ProductDetailsScreen screen) {
        screen.showNotes(variantNames(product.getVariants()));
    }

    private void showSecondaryPriceInfo(ProductDetailsScreen screen) {
        screen.showProductData(secondaryVariant.getSpec());
    }

    private void onNotificationsFinished() throws Exception {
        applyToView(BaseView::hideOverlay);
    }

    private void loadWishListForToggle() {
        ProductDetailsPresenter presenter = this;
        interactor.loadProducts(false, entries -> presenter.onWishListLoadedForToggle(entries),
                Timber::d);
    }

    private void showDownloadsState(ProductDetailsScreen screen) {
        screen.showDownloads(product.getDownloads());
    }

    private void showSecondaryImages(ProductDetailsScreen screen) {
        screen.showImages(Collections.singletonList(secondaryVariant.getImageUrl()));
    }

    private void runWishListToggle() {
        ProductDetailsPresenter presenter = this;
        runIfConnected(() -> presenter.toggleFavouriteOnline());
    }

    private void showWarningsState(ProductDetailsScreen screen) {
        screen.showWarnings(product.getWarnings());
    }

    private static boolean isBasketEntry(String entry) {
        // A configuration entry (a screen key) counts as the basket when it equals the basket
        // screen key exactly.
        if (entry.contentEquals(NavigationScreen.BASKET.getKey())) {
            return true;
        }
        return false;
    }

    private void showSecondaryVariantInfo(ProductDetailsScreen screen) {
        screen.showVariantInfo(product.getVariantInfo());
    }

    private static boolean isSameItem(ProductInBasket item, ProductInBasket other) {
        return other.equals(item);
    }

    private static void showSecondaryLoading(ProductDetailsScreen screen) {
        screen.setLoadingVisible(true);
    }

    private void onStockError(Throwable throwable) throws Exception {
        ProductDetailsPresenter presenter = this;
        handleErrorWithAction(throwable, () -> presenter.showError());
    }

    private static void showBasketItemsList(ProductDetailsScreen screen) {
        screen.setInfoVisible(true);
    }

    private static void showLoadingState(ProductDetailsScreen screen) {
        screen.renderState(BasePresenter.ContentState.LOADING);
    }

    private static void showStoreSelectorState(String code, String title, String source, ProductDetailsScreen screen) {
        screen.showAddToCartMessage(true, code, title, false, source);
    }

    private void showLimitInfoState(ProductDetailsScreen screen) {
        screen.setLimitInfoVisible(product.isBasketLimited());
    }

    private static void showListingFavouriteAddedState(int position, String source, ProductDetailsScreen screen) {
        screen.showStockLabel(position, source);
    }

    private static void showEmptyState(ProductDetailsScreen screen) {
        screen.renderState(BasePresenter.ContentState.EMPTY);
    }

    private void showMediaListState(ProductDetailsScreen screen) {
        screen.showMediaList(product.getMediaList());
    }

    private static void notifyMboxListingFavourite(ProductCellViewModel item, int position,
                                                   ProductDetailsScreen screen) {
        screen.updateListingItem(item, position);
    }

    private void showAdditionalInfoState(String text, ProductDetailsScreen screen) {
        screen.displayAdditionalInfo(product.getAdditionalInfo(), text);
    }

    private static void removeBasketItemRow(int position, ProductDetailsScreen screen) {
        screen.collapseItem(position);
    }

    private void onCatalogError(String code, Throwable throwable) throws Exception {
        ProductDetailsPresenter presenter = this;
        handleErrorWithAction(throwable, () -> presenter.showCatalogEmpty(code));
    }

    private void showProductPageState(ProductDetailsScreen screen) {
        screen.showProductPage(product.getCode(), product.getName());
    }

    private static void onListingFavouriteError(ProductDetailsPresenter presenter, Throwable throwable) throws Exception {
        presenter.handleError(throwable);
    }

    private void onPageNumberLoaded(Integer count) throws Exception {
        // Stores the count that later decides the pageNumber <= 1 flag in the tracking calls.
        pageNumber = count;
    }

    private void showCombinedNotification(Boolean available, ProductDetailsScreen screen) {
        screen.setVisible(available && product.isInStore() && product.isOnline());
    }

    private void onListingFavouriteFinished() throws Exception {
        applyToView(BaseView::hideOverlay);
    }

    private void onNotificationLoginCancelled(boolean store) {
        applyToView(screen -> uncheckNotification(store, screen));
    }

    private void showMinQuantityForButton(ProductDetailsScreen screen) {
        screen.showSelectedIndex(selectedMinQuantity);
    }

    private static void resetCombinedNotification(ProductDetailsScreen screen) {
        screen.setVisible(false);
    }

    private static void setSingleQuantityStep(ProductDetailsScreen screen) {
        screen.setTabIndex(1);
    }

    private void showRemoveConfirmationState(boolean isIncrease, ProductDetailsScreen screen) {
        screen.showRemoveConfirmation(-1, quantityResult, isIncrease);
    }

    private void onStockCheckError(Throwable throwable) throws Exception {
        applyToView(screen -> resetCombinedNotification(screen));
    }

    private void showStoreNotificationState(ProductDetailsScreen screen) {
        screen.setHeaderVisible(storeFlag);
    }

    private static Integer addQuantity(Integer total, ProductInBasket item) {
        return total.intValue() + item.getQuantity();
    }

    private static void showLinkState(String title, String text, String url, ProductDetailsScreen screen) {
        screen.showLink(title, TextFormatUtils.INSTANCE.toSpanned(text), url);
    }

    private static void showOnlineCheck(Boolean enabled, ProductDetailsScreen screen) {
        screen.setSwipeEnabled(enabled);
    }

    private void showOnlineNotificationState(ProductDetailsScreen screen) {
        screen.setSwipeEnabled(onlineFlag);
    }

    private void toggleListingFavouriteOnline(ProductCellViewModel item, ProductCellViewModel counterpart, int position,
                                              String source) {
        ProductDetailsPresenter presenter = this;
        runIfConnected(() -> presenter.performListingFavouriteToggle(item, counterpart, position, source));
    }

    private void setMinQuantityStep(ProductDetailsScreen screen) {
        screen.setTabIndex(product.getMinOrderQuantity());
    }

    private void showAvailabilityInfoState(ProductDetailsScreen screen) {
        screen.showAvailabilityText(product.getAvailabilityText());
    }

    private static void showInStoreCheck(Boolean enabled, ProductDetailsScreen screen) {
        screen.setHeaderVisible(enabled);
    }

    private void onNotificationFinished() throws Exception {
        applyToView(BaseView::hideOverlay);
    }

    private void loadWishListEntries() {
        ProductDetailsPresenter presenter = this;
        interactor.loadFavourites(entries -> presenter.onWishListEntriesReceived(entries),
                throwable -> presenter.onWishListEntriesLoadError(throwable));
    }

    private void showBasketItemsState(ProductDetailsScreen screen) {
        screen.showSuggestions(cartItems);
    }

    private static void showCategoriesLabel(CatalogDetail catalogDetail, ProductDetailsScreen screen) {
        screen.displayBadges(catalogDetail.getBadges());
    }

    private void showError() {
        applyToView(ProductDetailsScreen::showGenericError);
    }

    private void showBasketItemsVisibility(ProductDetailsScreen screen) {
        screen.setInfoVisible(cartItems.size() > 0);
    }

    private void showEnergyRatingSheetState(ProductDetailsScreen screen) {
        screen.showBrandName(product.getEnergyRatingSheetLink());
    }

    private void showProductDetailsState(ProductDetailsScreen screen) {
        screen.showImages(product.getImages());
    }

    private static void showAvailabilityHintsState(boolean showSpecialBuy, boolean showDropShip,
                                                   ProductDetailsScreen screen) {
        screen.setSwitchesEnabled(showSpecialBuy, showDropShip);
    }

    private void updateBasketButtonForItems(ProductDetailsScreen screen) {
        screen.setBasketButtonExpanded(cartItems.size() == 0);
    }

    private static void showListingEnergyRatingSheet(ProductCellViewModel item, ProductDetailsScreen screen) {
        screen.showBrandName(item.getEnergyRatingSheetLink());
    }

    private void showAvailabilityState(ProductDetailsScreen screen) {
        screen.setFavoriteVisible(product.isSaved(), false);
    }

    private void showLimitInfoForItems(ProductDetailsScreen screen) {
        screen.setLimitInfoVisible(cartItems.size() > 0 && product.isBasketLimited());
    }

    private void showEnergyLabelState(ProductDetailsScreen screen) {
        screen.showWarning(product.getEnergyLabelImage());
    }

    private void showFlagsState(ProductDetailsScreen screen) {
        screen.showPromotion(product.getCarousel());
    }

    private static void showFavouriteState(boolean saved, ProductDetailsScreen screen) {
        screen.setFavoriteVisible(saved, true);
    }

    private void showLimitProgressForItems(ProductDetailsScreen screen) {
        screen.setMinMax(totalCartQuantity(), product.getBasketLimit());
    }

    private static void showListingEnergyLabel(ProductCellViewModel item, ProductDetailsScreen screen) {
        screen.showWarning(item.getEnergyLabelImage());
    }

    private void showSavedState(ProductDetailsScreen screen) {
        screen.setNotifyEnabled(product.hasNotify());
    }

    private void showSavedFromEntry(ProductDetailsScreen screen) {
        screen.setFavoriteVisible(product.isSaved(), false);
    }

    private void showRegionalStoreSelector(boolean regional, ProductDetailsScreen screen) {
        screen.showAddToCartMessage(false, productId, productName, regional, "");
    }

    private void showVariantState(ProductDetailsScreen screen) {
        screen.showMabeItems(product.getProductItems());
    }

    private static void onFavouriteToggleError(ProductDetailsPresenter presenter, Throwable throwable) throws Exception {
        presenter.handleError(throwable);
    }

    private static void showVariantChoices(ProductDetailsScreen screen) {
        screen.setLoadingVisible(false);
    }

    private void onFavouriteToggleFinished() throws Exception {
        applyToView(ProductDetailsScreen::hideLoadingOverlay);
    }

    private static void showContentAfterWishList(ProductDetailsScreen screen) {
        screen.renderState(BasePresenter.ContentState.CONTENT);
    }

    private void showPrimaryImages(ProductDetailsScreen screen) {
        screen.showImages(Collections.singletonList(primaryVariant.getImageUrl()));
    }

    private void showPrimaryPriceInfo(ProductDetailsScreen screen) {
        screen.showProductData(primaryVariant.getSpec());
    }

    private static void showVariantChoicesState(ProductDetailsScreen screen) {
        screen.setLoadingVisible(false);
    }

    private static void showCapacity(int maxCount, int count, ProductDetailsScreen screen) {
        screen.showAlert(String.valueOf(maxCount), String.valueOf(count));
    }

    public void openProductPage() {
        ProductDetailsPresenter presenter = this;
        applyToView(screen -> presenter.showProductPageState(screen));
    }

    private void setOnLoginCancelled(@Nullable Runnable onLoginCancelled) {
        // Only one cancel action is kept, so a newer gated request replaces the older one.
        this.onLoginCancelled = onLoginCancelled;
    }

    /**
     * Called by the screen when the login asked for by a gated action is cancelled.
     */
    public void onLoginCancelled() {
        // The action is cleared before it runs, so each one runs at most once.
        Runnable action = onLoginCancelled;
        onLoginCancelled = null;
        if (action != null) {
            action.run();
        }
    }

    public void setMboxCallback(EventListener mboxCallback) {
        this.mboxCallback = mboxCallback;
    }

    public void setListingItems(List<ProductItemViewModel> items) {
        listingItems = items;
    }

    public int totalCartQuantity() {
        // Sum of the row quantities, which is 0 when there are no rows.
        return Stream.of(cartItems).mapToInt(ProductInBasket::getQuantity).sum();
    }

    public void openLink(int position, @NonNull String url, @NonNull String text, @NonNull String title) {
        applyToView(screen -> showLinkState(title, text, url, screen));
    }

    public void openEnergyInfo() {
        applyToView(ProductDetailsScreen::showEnergyInfo);
    }

    protected void handleNotificationError(@NonNull Throwable throwable) {
        ProductDetailsPresenter presenter = this;
        handleErrorWithAction(throwable, () -> presenter.showNotificationError(throwable));
    }

    public boolean isDiscontinued() {
        CatalogDetail catalogDetail = this.product;
        // False when no product is loaded.
        return catalogDetail != null && catalogDetail.getApprovalStatus() == ApprovalStatus.DISCONTINUED;
    }

    public void onBasketItemQuantityChanged(int position, int quantity, boolean isIncrease) {
        // Counter and text entry reach the same two handlers and differ only in the manual flag;
        // basket-row counter changes never count as editing.
        changeBasketItemQuantity(position, isIncrease, quantity, false, false);
    }

    public void onProductQuantityChanged(int quantity, boolean isIncrease) {
        changeProductQuantity(isIncrease, quantity, false);
    }

    public void openImageGallery(List<String> images, int position) {
        applyToView(screen -> showGallery(images, position, screen));
    }

    public void onProductQuantityEntered(boolean isIncrease, int quantity) {
        changeProductQuantity(isIncrease, quantity, true);
    }

    public void onBasketItemQuantityEntered(int position, boolean isIncrease, int quantity, boolean isEditing) {
        changeBasketItemQuantity(position, isIncrease, quantity, true, isEditing);
    }

    public void openDescription() {
        ProductDetailsPresenter presenter = this;
        applyToView(screen -> presenter.showDescriptionState(screen));
    }

    /**
     * The delivery and returns row: a drop-shipped product shows the delivery terms with its sale
     * period and delivery time, any other product the delivery and return terms of its code.
     */
    public void onDetailsClicked() {
        if (product == null) {
            return;
        }
        // The fulfillment type is compared case-insensitively with "DROPSHIP", and every other
        // type opens the description.
        if ("DROPSHIP".equalsIgnoreCase(product.getFulfillmentType())) {
            ProductDetailsPresenter presenter = this;
            applyToView(screen -> presenter.showDeliveryTermsState(screen));
        } else {
            openDescription();
        }
    }

    /**
     * The 360° button: the product's frames in the 360° view, when it has any.
     */
    public void onThreeSixtyClicked() {
        if (product != null && product.hasThreeSixty()) {
            ProductDetailsPresenter presenter = this;
            applyToView(screen -> presenter.showThreeSixtyState(screen));
        }
    }

    /**
     * The nutrition button: the product's nutrition rows, headed by the amount they refer to.
     */
    public void onNutritionInfoClicked() {
        if (product != null && CollectionUtils.isNotEmpty(product.getNutritionInfo())) {
            ProductDetailsPresenter presenter = this;
            applyToView(screen -> presenter.showNutritionState(screen));
        }
    }

    /**
     * The ingredients row: the product's ingredients text, when it has one.
     */
    public void openIngredients() {
        if (product != null && !product.getIngredients().isEmpty()) {
            ProductDetailsPresenter presenter = this;
            applyToView(screen -> presenter.showIngredientsState(screen));
        }
    }

    /**
     * The warranty row: the product's warranty with the link of its warranty portal, when it has
     * a warranty.
     */
    public void openWarranty() {
        if (product != null && product.getWarrantyDetails() != null) {
            ProductDetailsPresenter presenter = this;
            applyToView(screen -> presenter.showWarrantyState(screen));
        }
    }

    private void showDeliveryTermsState(ProductDetailsScreen screen) {
        screen.showCoupon(product.getFormattedOnSaleDateFrom(), product.getFormattedOnSaleDateTo(),
                product.getDeliveryNote());
    }

    private void showThreeSixtyState(ProductDetailsScreen screen) {
        screen.showAllergens(new ArrayList<>(product.getThreeSixtyImages()));
    }

    private void showNutritionState(ProductDetailsScreen screen) {
        screen.showMabeOffers(product.getNutritionInfo(), product.getNutrientHeader());
    }

    private void showIngredientsState(ProductDetailsScreen screen) {
        screen.showBadge(product.getIngredients());
    }

    private void showWarrantyState(ProductDetailsScreen screen) {
        screen.showCatalogItem(product.getWarrantyDetails(), product.getWarrantyDetails().getLink());
    }

    public void openMoreInformation() {
        applyToView(ProductDetailsScreen::showError);
    }

    public void openDeliveryInformation() {
        applyToView(ProductDetailsScreen::showMoreInfo);
    }

    public void refreshPageNumber() {
        // Until this delivers a count, pageNumber stays 0 and the tracking calls report the flag
        // as true.
        requestPageNumber();
    }
}
