/*
 * Runs the Preiskick product listing. initialize or onViewReady shows loading and requests the
 * listing, which is stored in listing. Success then requests page header data, and the header in
 * turn requests the cart, so basket quantities are copied onto matching rows before content is
 * rendered. Quantity taps go to the interactor as AddToBasketRequest, and the result sets stock
 * flags and limit messages. Save toggles take a searchProducts path when online or edit a local
 * wishlist otherwise. Row handlers index listing, so they must only be called after the first load
 * has succeeded.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick;

import androidx.annotation.NonNull;

import app.basket.BasketViewModel;
import app.config.RateAppData;
import request.AddToBasketRequest;
import configuration.ConfigurationModel;
import wishlist.FavouriteResult;
import pagecontent.PreiskickPageData;
import productlist.ProductActionListener;
import productlist.ProductListTracker;
import cart.QuantityUpdateResult;
import remoteconfig.CtaConfig;
import viewmodels.ItemList;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.CartSummaryInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListEntryManager;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ListingRequest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ProductUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ParcelableKeyValue;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.CartViewMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.ItemsMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;

import rateapp.RateAppUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class PreiskickPresenter extends BasePresenter<PreiskickView, CartSummaryInteractor> {

    /**
     * Null until showListingResult stores the first non-null result; every position-based handler
     * reads rows from it.
     */
    private ItemList listing;

    @NonNull
    private final ProductListTracker tracker;
    @NonNull
    private final CartViewMapper itemMapper;
    @NonNull
    private final ItemsMapper listingMapper;
    @NonNull
    private final RateAppUtil rateAppHelper;
    @NonNull
    private PreiskickPageMapper priceFormatter;
    /**
     * Set by applyScreenState from the configuration; stays null if that load fails and is then
     * passed as is to the rate-app check.
     */
    private RateAppData ratingInfo;
    /**
     * Header values copied by applyHeaderData and passed to the view when content is shown; null
     * until the page data arrives.
     */
    String pageTitle;
    String pageSubtitle;
    String campaignId;
    String validFrom;
    String validUntil;
    ArrayList<ParcelableKeyValue> filters;
    String screenPrefix;
    /**
     * Hold interactor.getExpiry() and getLastUpdate(); lastBasketId is read again before each
     * rate-app check.
     */
    Long sessionId;
    Long lastBasketId;
    /**
     * Shared value set from the tapped row, forced to 1 for pinned products, and read by
     * showMinQuantity.
     */
    private int minOrderQuantity;
    /**
     * contextName when loyalty is live, otherwise empty; sent with the screen-view and wishlist
     * tracking.
     */
    private String sourceTag;
    private boolean memberMode;
    /**
     * Screen name from the interactor, read at the start of initialize; empty until then.
     */
    private String contextName = "";
    /**
     * Incremented on each onQuantityChanged call and passed to updateBasketItemDefault as its
     * first argument.
     */
    private int updateCounter = 0;

    @Inject
    PreiskickPresenter(
            @NonNull PreiskickView view,
            @NonNull CartSummaryInteractor interactor,
            @NonNull @Named("PreiskickFragmentTracker") ProductListTracker tracker,
            @NonNull ItemsMapper listingMapper,
            @NonNull PreiskickPageMapper priceFormatter,
            @NonNull CartViewMapper itemMapper,
            @NonNull RateAppUtil rateAppHelper) {
        super(view, interactor);

        this.tracker = tracker;
        this.listingMapper = listingMapper;
        this.priceFormatter = priceFormatter;
        this.itemMapper = itemMapper;
        this.rateAppHelper = rateAppHelper;
    }

    /**
     * Order matters: contextName is read before the config load whose callback uses it, and locale
     * and currency are set on listingMapper before loadPreiskickPage hands listingMapper::map to
     * the request.
     */
    public void initialize(String screenPrefix, String locale, String currency, ArrayList<ParcelableKeyValue> filters) {

        contextName = interactor.getScreenName();

        this.screenPrefix = screenPrefix;
        this.listingMapper.locale = locale;
        listingMapper.currency = currency;
        this.filters = filters;
        applyToView(PreiskickPresenter::showLoadingState);

        // Config load errors are ignored, so rating info, session values and loyalty mode simply
        // stay unset.
        interactor.loadMyList(this::applyScreenState, PreiskickPresenter::ignoreLoadError);

        loadPreiskickPage();
    }

    private static void ignoreLoadError(Throwable e) throws Exception {
        // NO-OP
    }

    private static void showLoadingState(PreiskickView v) {
        v.renderState(ContentState.LOADING);
    }

    /**
     * Tracks one screen view per config load, with sourceTag empty when loyalty is off.
     */
    private void applyScreenState(ConfigurationModel configurationModel) {
        ratingInfo = configurationModel.getRateAppData();
        sessionId = interactor.getExpiry();
        lastBasketId = interactor.getLastUpdate();
        memberMode = configurationModel.isLoyaltyLive();
        sourceTag = configurationModel.isLoyaltyLive() ? contextName : "";

        tracker.trackScreenView("preiskick", sourceTag, "PLP", "");
    }

    /**
     * Takes offset before showQuantity, unlike onIncrement; both forward to updateQuantity with
     * the direction flag.
     */
    public void onDecrement(int position, int offset, boolean showQuantity) {
        updateQuantity(position, showQuantity, offset, false);
    }

    public void onIncrement(int position, boolean showQuantity, int offset) {
        updateQuantity(position, showQuantity, offset, true);
    }

    public void onRefresh() {
        applyToView(PreiskickView::refreshListing);
    }

    /**
     * Pinned products use a minimum of 1 instead of the row's own minimum; the view gets that
     * minimum and an overlay before any request.
     */
    private void updateQuantity(int position, boolean showQuantity, int offset, boolean incrementValue) {
        final ProductCellViewModel ad = listing.getItems().get(position);
        minOrderQuantity = ad.getMinOrderQuantity();
        if (ad.isPinProductInBasket()) {
            minOrderQuantity = 1;
        }
        final PreiskickPresenter instance = this;
        // The lambda reads minOrderQuantity when it runs, not when it is queued.
        applyToView(it -> instance.showMinQuantity(position, it));
        applyToView(BaseView::showOverlay);
        // The request is sent only while isBasketLoading() is true; the else branch shows the
        // error dialog, hides the overlay and writes the row's current quantity back unchanged.
        if (isBasketLoading()) {
            interactor.loadFilters(
                    new AddToBasketRequest(
                            ad.getCode(),
                            offset,
                            incrementValue),
                    (QuantityUpdateResult result) -> instance
                            .onAddToBasketResult(
                                    incrementValue,
                                    ad,
                                    position,
                                    offset,
                                    showQuantity,
                                    result),
                    (Throwable throwable) -> instance
                            .onAddToBasketError(
                                    incrementValue,
                                    ad,
                                    throwable),
                    () -> instance.onAddComplete()
            );
        } else {
            applyToView(BaseView::showErrorDialog);
            applyToView(BaseView::hideOverlay);
            ad.setQuantity(ad.getQuantity());
        }
    }

    /**
     * Errors go to handleErrorWithAction with showDefaultState as the action; the row quantity is
     * written back only for increments.
     */
    private void onAddToBasketError(boolean incremented, ProductCellViewModel ad, Throwable throwable) throws Exception {
        final PreiskickPresenter instance = this;
        instance.handleErrorWithAction(throwable, instance::showDefaultState);
        if (incremented) {
            ad.setQuantity(ad.getQuantity());
        }
    }

    private void showDefaultState() {
        applyToView(BaseView::showErrorDialog);
    }

    private void onAddComplete() throws Exception {
        applyToView(BaseView::hideOverlay);
    }

    /**
     * Receives the row position as offset and the caller's offset as amount. When
     * handleUpdateResult is true, the returned quantity is applied only if it reaches the row
     * minimum (minimum 3 and result 2 leave the row unchanged), then the min or limit message is
     * chosen. Otherwise updateProductQuantity applies it, with the tracker passed only if it also
     * implements ProductActionListener.
     */
    private void onAddToBasketResult(boolean incremented, ProductCellViewModel ad, int offset, int amount, boolean showQuantity, QuantityUpdateResult result) throws Exception {
        if (handleUpdateResult(result, incremented)) {
            if (result.getQuantity() >= ad.getMinOrderQuantity()) {
                ad.setQuantity(result.getQuantity());
                ad.setHasStock(false);
            }
            handleMinQuantity(offset, amount, incremented, ad);
        } else {
            updateProductQuantity(offset, ad, result.getQuantity(), result.getQuantityAdded(), tracker instanceof ProductActionListener ? (ProductActionListener) tracker : null, memberMode, contextName);
        }

        // Both stock checks run after either branch; with showQuantity false, a pinned row below
        // its available stock has hasStock set back to true.
        checkMaxQuantity(offset, incremented, ad, result);
        if (!showQuantity && (ad.isPinProductInBasket()) && ad.getQuantity() < ad.getAvailableStock()) {
            ad.setHasStock(true);
        }
        updateStockFlag(showQuantity, ad);
    }

    /**
     * Re-enables stock only for non-pinned rows when the flag is false and both quantity and
     * minimum are below a positive stock: stock 10, quantity 3 and minimum 2 set it, but minimum
     * 10 does not.
     */
    public void updateStockFlag(boolean incremented, ProductCellViewModel ad) {
        if (!incremented && !(ad.isPinProductInBasket()) && ad.getAvailableStock() > 0 && ad.getQuantity() < ad.getAvailableStock() && ad.getMinOrderQuantity() < ad.getAvailableStock()) {
            ad.setHasStock(true);
        }
    }

    private static void showQuantityState(int offset, int quantity, boolean showQuantity, PreiskickView it) {
        it.updateCounter(offset, quantity, showQuantity);
    }

    /**
     * Only when the flag is true, a result at or above the row's maximum or its available stock
     * shows the max-reached message, e.g. maximum 5, stock 8, result 5.
     */
    public void checkMaxQuantity(int offset, boolean showQuantity, ProductCellViewModel ad, QuantityUpdateResult result) {
        if (showQuantity && (result.getQuantity() >= ad.getMaxOrderQuantity() || result.getQuantity() >= ad.getAvailableStock())) {
            applyToView(it -> showMaxReached(offset, it));
        }
    }

    /**
     * Only for increments: an amount below the row minimum shows the minimum-order message and
     * keeps stock enabled (minimum 3, amount 1); any other amount shows the max-quantity message.
     */
    public void handleMinQuantity(int offset, int amount, boolean showQuantity, ProductCellViewModel ad) {
        if (showQuantity) {
            if (amount < ad.getMinOrderQuantity()) {
                applyToView(it -> showMinOrderMessage(ad, offset, it));
                ad.setHasStock(true);
            } else {
                applyToView(it -> showLimitReached(offset, it));
            }
        }
    }

    private static void showLimitReached(int offset, PreiskickView it) {
        it.showMaxQuantityReached(offset);
    }

    private static void showMinOrderMessage(ProductCellViewModel ad, int offset, PreiskickView it) {
        it.showMinOrderQuantity(ad.getMinOrderQuantity(), offset);
    }

    private static void showMaxReached(int offset, PreiskickView it) {
        it.showMaxQuantityReached(offset);
    }

    private void showMinQuantity(int offset, PreiskickView it) {
        it.setQuantity(offset, minOrderQuantity);
    }

    /**
     * When isOnline() is true, the save goes through searchProducts once connected; otherwise the
     * overlay is shown and the local wishlist is edited from the loaded entries.
     */
    public void onSaveToggled(int position, boolean adSaved) {
        if (isOnline()) {
            scheduleAddToBasket(position, adSaved);
        } else {
            applyToView(BaseView::showOverlay);
            fetchBasket(position, adSaved);
        }
    }

    private void scheduleAddToBasket(int position, boolean adSaved) {
        runIfConnected(() -> addProductToBasket(position, adSaved));
    }

    public void fetchBasket(int position, boolean adSaved) {
        interactor.loadProducts(
                false,
                entries -> onListingLoaded(adSaved, position, entries),
                (Throwable listingErr) -> onListingError(listingErr)
        );
    }

    private void onListingError(Throwable listingErr) throws Exception {
        applyToView(BaseView::hideOverlay);
    }

    /**
     * Counts the sorted wishlist before the change, or 0 if it is null. A save asks loadCategory
     * for a count and continues in onBasketStockResult, logging errors at debug level. An unsave
     * removes the row's code and passes 0 as the new count. The overlay is hidden right after
     * either branch is dispatched.
     */
    private void onListingLoaded(boolean adSaved, int position, List entries) throws Exception {
        WishListEntryManager wishlist = new WishListEntryManager();
        wishlist.setItems(entries);
        int productCountBefore = wishlist.getSortedItems() != null ? wishlist.getSortedItems().size() : 0;

        if (adSaved) {
            interactor.loadCategory(
                    1,
                    (FavouriteResult cartSummary) -> onBasketStockResult(
                            wishlist,
                            position,
                            adSaved,
                            productCountBefore,
                            cartSummary),
                    Timber::d
            );
        } else {
            final ProductCellViewModel ad = listing.getItems().get(position);
            wishlist.removeProductByCode(ad.getCode());
            toggleSaved(position, false, productCountBefore, 0, wishlist);
        }
        applyToView(BaseView::hideOverlay);
    }

    /**
     * On failure, falls back to the searchProducts path via scheduleAddToBasket; on success, adds
     * the row if absent and uses the returned count as the new total.
     */
    private void onBasketStockResult(WishListEntryManager wishlist, int position, boolean adSaved, int productCountBefore, FavouriteResult cartSummary) throws Exception {
        if (cartSummary.isSuccessful()) {
            final ProductCellViewModel ad = listing.getItems().get(position);
            wishlist.addProductIfAbsent(ad);
            toggleSaved(position, adSaved, productCountBefore, cartSummary.getCount(), wishlist);
        } else {
            scheduleAddToBasket(position, adSaved);
        }
    }

    /**
     * The three callbacks mark the row saved, forward errors to handleError, and hide the overlay
     * on completion.
     */
    private void addProductToBasket(int position, boolean adSaved) {
        applyToView(BaseView::showOverlay);

        final PreiskickPresenter instance = this;

        interactor
                .searchProducts(
                        listing.getItems().get(position).getCode(),
                        listing.getItems().get(position).getContentType(),
                        adSaved,
                        listing.getItems().get(position),
                        () -> instance.onProductSaved(position, adSaved),
                        throwable -> forwardError(instance, throwable),
                        () -> instance.onAddFinished());
    }

    private static void forwardError(PreiskickPresenter preiskickPresenter, Throwable throwable) throws Exception {
        preiskickPresenter.handleError(throwable);
    }

    private void onAddFinished() throws Exception {
        applyToView(BaseView::hideOverlay);
    }

    /**
     * The saved flag is set from adSaved before it is read back, so only a save shows the saved
     * notice, runs the rate-app check and sends the code to setSelection; the wishlist change is
     * tracked either way.
     */
    private void onProductSaved(int position, boolean adSaved) throws Exception {
        listing.getItems().get(position).setSaved(adSaved);
        if (listing.getItems().get(position).isSaved()) {
            applyToView(it -> notifyProductSaved(position, it));
            checkRateAppDialog();
            interactor.setSelection(Collections.singletonList(listing.getItems().get(position).getCode()));
        }
        tracker.trackWishlistChange(listing.getItems().get(position).getCode(), adSaved, sourceTag);
    }

    private static void notifyProductSaved(int position, PreiskickView it) {
        it.setProductSaved(position);
    }

    public void onViewReady() {
        applyToView(PreiskickPresenter::showLoading);
        loadPreiskickPage();
    }

    private static void showLoading(PreiskickView view) {
        view.renderState(ContentState.LOADING);
    }

    /**
     * The request's offline flag is the inverse of isOnline(); listingMapper::map turns the
     * response into the ItemList given to onScreenDataLoaded.
     */
    private void loadPreiskickPage() {
        final PreiskickPresenter instance = this;
        interactor.requestOrder(
                new ListingRequest(screenPrefix, filters, !isOnline()),
                listingMapper::map,
                instance::onScreenDataLoaded,
                instance::onInitError);
    }

    private static void showEmptyAfterInitError(PreiskickView v) {
        v.renderState(ContentState.EMPTY);
    }

    private static void showEmptyAfterLoad(PreiskickView view) {
        view.renderState(ContentState.EMPTY);
    }

    private static void showEmptyAfterError(PreiskickView v) {
        v.renderState(ContentState.EMPTY);
    }

    /**
     * Unlike a null result, a failed load also tracks an empty listing.
     */
    private void onInitError(Throwable throwable) throws Exception {
        Timber.e(throwable.getMessage());
        applyToView(PreiskickPresenter::showEmptyAfterInitError);
        tracker.trackEmptyListing("preiskick");
    }

    private void onScreenDataLoaded(ItemList itemList) throws Exception {
        if (itemList == null) {
            applyToView(PreiskickPresenter::showEmptyAfterLoad);
            return;
        }
        showListingResult(itemList);
    }

    /**
     * Stores the list before anything else reads it, then requests page data by screenPrefix plus
     * "-screen": "abc" gives "abc-screen", and a null prefix gives "preiskick-screen".
     */
    private void showListingResult(ItemList itemList) {
        listing = itemList;
        tracker.trackListingResults("preiskick", itemList.getItems().size());
        String url = ((screenPrefix != null) ? screenPrefix + "-screen" : "preiskick-screen");
        final PreiskickPresenter instance = this;
        interactor.requestMapped(url,
                instance::onPageDataLoaded,
                instance::onPageError,
                priceFormatter::map
        );
    }

    private void onPageError(Throwable throwable) throws Exception {
        Timber.e(throwable.getMessage());
        applyToView(PreiskickPresenter::showEmptyAfterError);
    }

    /**
     * Continues the load chain: header values first, then the cart request whose result renders
     * the content.
     */
    private void onPageDataLoaded(PreiskickPageData page) throws Exception {
        applyHeaderData(page);
        loadProducts();
    }

    /**
     * Flags the first row as the section header; if validFrom or campaignId is null or empty, that
     * first row is then removed, so the list starts at the former second row.
     */
    private void applyHeaderData(PreiskickPageData page) {
        pageTitle = page.getTitle();
        pageSubtitle = page.getSubtitle();
        validFrom = page.getValidFrom();
        validUntil = page.getValidUntil();
        campaignId = page.getCampaignId();

        if (listing.getItems().size() > 0) {
            listing.getItems().get(0).setDisplaySectionHeader(true);
        }

        if (TextFormatUtils.isNullOrEmpty(validFrom)
                || TextFormatUtils.isNullOrEmpty(campaignId)) {
            if (CollectionUtils.isNotEmpty(listing.getItems())) {
                listing.getItems().remove(0);
            }
        }
    }

    /**
     * ratingInfo may still be null if the config load has not finished or has failed. Only
     * DISPLAY_RATE_APP_DIALOG has an effect: it calls onPageLoaded on the view and refreshes the
     * interactor.
     */
    private void checkRateAppDialog() {
        final PreiskickPresenter instance = this;
        lastBasketId = interactor.getLastUpdate();
        RateAppUtil.RateAppResult rateAppResult = rateAppHelper.attemptToDisplayRateApp(instance.ratingInfo, lastBasketId, sessionId, RateAppUtil.RateAppSource.PRODUCT_FAV);

        switch (rateAppResult) {
            case DISPLAY_RATE_APP_DIALOG:
                applyToView(BaseView::onPageLoaded);
                interactor.refresh();
                break;
            default:
                break;
        }
    }

    /**
     * Out-of-range positions are ignored, though the counter is still incremented. An empty row,
     * or a row at exactly a minimum above 1 when showQuantity is false (minimum 3, quantity 3),
     * only updates the counter locally with calculateQuantity's value; every other case goes to
     * updateBasketItemDefault.
     */
    public void onQuantityChanged(int position, boolean showQuantity, int amount) {
        updateCounter++;
        if (!(position < 0 || position >= listing.getItems().size())) {
            final ProductCellViewModel ad = listing.getItems().get(position);
            minOrderQuantity = ad.getMinOrderQuantity();

            if (ad.isPinProductInBasket()) {
                minOrderQuantity = 1;
            }
            int displayQuantity = ProductUtils.Companion.calculateQuantity(ad.getQuantity(), minOrderQuantity, showQuantity);
            if (ad.getQuantity() == 0 || (Boolean.FALSE.equals(showQuantity) && minOrderQuantity > 1 && ad.getQuantity() == minOrderQuantity)) {
                applyToView(it -> showQuantityState(position, displayQuantity, showQuantity, it));
            } else {
                updateBasketItemDefault(updateCounter, position, ad.getQuantity(), showQuantity, amount);
            }
        }
    }

    /**
     * Header cells and the row flagged as section header are ignored; the action comes from the
     * analytics tracker's listing-item resolution using the home navigation CTA config.
     */
    public void onProductClicked(int position) {
        if (!(position < 0 || position >= listing.getItems().size())) {
            if (!listing.getItems().get(position).isHeaderCell() && !listing.getItems().get(position).displaySectionHeader()) {
                String productCodeValue = listing.getItems().get(position).getCode();

                tracker.trackProductClick(productCodeValue, position);
                final ProductCellViewModel adValues = listing.getItems().get(position);
                final CtaConfig ctaConfig = getAnalyticsTracker().getHomeNavigation();
                handleProductClick(productCodeValue, adValues, getAnalyticsTracker().resolveListingItemAction(ctaConfig, adValues), "preiskick");
            }
        }
    }

    /**
     * Only an empty list is guarded, so position must be in range; the sheet is shown only for a
     * non-empty link.
     */
    public void onEnergyRatingClicked(int position) {
        List<ProductCellViewModel> ads = listing.getItems();
        if (!ads.isEmpty()) {
            final ProductCellViewModel ad = ads.get(position);
            if (ad != null && !ad.getEnergyRatingSheetLink().isEmpty()) {
                applyToView(it -> showEnergyRatingSheet(ad, it));
            }
        }
    }

    private static void showEnergyRatingSheet(ProductCellViewModel ad, PreiskickView it) {
        it.showEnergyRatingSheet(ad.getEnergyRatingSheetLink());
    }

    /**
     * Same guards as onEnergyRatingClicked, but using the label image instead of the sheet link.
     */
    public void onEnergyLabelClicked(int position) {
        List<ProductCellViewModel> ads = listing.getItems();

        if (!ads.isEmpty()) {
            final ProductCellViewModel ad = ads.get(position);

            if (ad != null && !ad.getEnergyLabelImage().isEmpty()) {
                applyToView(it -> showEnergyLabel(ad, it));
            }
        }
    }

    private static void showEnergyLabel(ProductCellViewModel ad, PreiskickView it) {
        it.showEnergyLabel(ad.getEnergyLabelImage());
    }

    /**
     * Sets the row's saved flag. For a save, the counts are shown only when the total did not
     * shrink (4 before and 5 after shows them). The method then persists entryManager through
     * updateItem, tracking on success and ignoring errors.
     */
    private void toggleSaved(int position, boolean adSaved, int productCountBefore, int productCountAfter, WishListEntryManager entryManager) {
        listing.getItems().get(position).setSaved(adSaved);
        PreiskickPresenter instance = this;
        if (adSaved) {
            if (productCountBefore <= productCountAfter) {
                applyToView(it -> showSavedCount(position, productCountAfter, productCountBefore, it));
            }
            checkRateAppDialog();
        }

        interactor.updateItem(
                entryManager,
                () -> instance.trackSavedState(position, adSaved),
                PreiskickPresenter::ignoreError);
    }

    /**
     * Tracks the change and, for a save, sends the product code to setSelection.
     */
    private void trackSavedState(int offset, boolean adSaved) throws Exception {
        tracker.trackWishlistChange(listing.getItems().get(offset).getCode(), adSaved, sourceTag);
        if (adSaved) {
            interactor.setSelection(Collections.singletonList(listing.getItems().get(offset).getCode()));
        }
    }

    private static void ignoreError(Throwable throwable) throws Exception {
        // NO-OP
    }

    private static void showSavedCount(int position, int adCountAfter, int productCountBefore, PreiskickView it) {
        it.showSavedCounts(position, adCountAfter, productCountBefore);
    }

    /**
     * The action handed over renders the loaded listing as content without applying any basket
     * quantities.
     */
    private void onLoadError(Throwable throwable) throws Exception {
        final PreiskickPresenter presenter = this;
        presenter.handleErrorWithAction(throwable, presenter::showLoadError);
    }

    private void showLoadError() {
        applyToView(PreiskickPresenter.this::showListing);
    }

    private void showContentState(PreiskickView view) {
        view.renderState(ContentState.CONTENT);
        view.showListing(listing.getItems(), validFrom, validUntil, campaignId, pageSubtitle, pageTitle);
    }

    private void showListing(PreiskickView view) {
        view.renderState(ContentState.CONTENT);
        view.showListing(listing.getItems(), validFrom, validUntil, campaignId, pageSubtitle, pageTitle);
    }

    /**
     * Copies the basket line's quantity onto the row when the row has a non-empty code equal to
     * the line's code, then updates the add button for that quantity; line and i must be valid
     * indices.
     */
    public void syncBasketQuantity(List<BasketItem> items, List<ProductCellViewModel> ads, int line, int i) {
        if (TextFormatUtils.isNotNullOrEmpty(ads.get(i).getCode()) && ads.get(i).getCode().contentEquals(items.get(line).getCode())) {
            ads.get(i).setQuantity(items.get(line).getQuantity());
            updateAddButtonState(ads.get(i), ads.get(i).getQuantity());
        }
    }

    /**
     * Compares every basket line with every row, so duplicate codes all receive the quantity and a
     * later line overwrites an earlier one; content is rendered even when the basket is empty.
     */
    private void applyBasketState(@NonNull BasketViewModel basket) {
        if (!CollectionUtils.isNullOrEmpty(basket.getProducts())) {
            List<BasketItem> items = basket.getProducts();
            List<ProductCellViewModel> ads = listing.getItems();
            for (int line = 0; line < items.size(); line++) {
                for (int i = 0; i < ads.size(); i++) {
                    syncBasketQuantity(items, ads, line, i);
                }
            }
        }
        applyToView(PreiskickPresenter.this::showContentState);
    }

    /**
     * itemMapper::map builds the BasketViewModel from the cart response.
     */
    private void loadProducts() {
        interactor.requestCart(
                itemMapper::map,
                (BasketViewModel basket) -> applyBasketState(basket),
                (Throwable error) -> onLoadError(error)
        );
    }
}
