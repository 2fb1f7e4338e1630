/*
 * Presenter for the recipe details screen. loadRecipe reads the rating and sharing settings, then
 * asks the interactor for the recipe, which the injected mapper turns into a CatalogViewModel.
 * bindProduct stores that model in catalogProduct and draws each section that is present; almost
 * every public method later reads catalogProduct, so loadRecipe must run first. Quantity changes
 * pass from the step or set entry points through sendItemQuantity and applyQuantityUpdate to a
 * handler for each section, sharing selectedItem along the way. Saving goes through
 * interactor.searchProducts when isOnline() is true, and otherwise through a WishListEntryManager
 * kept in selectedList after a limit check.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import request.AddToBasketRequest;
import app.carouselmodel.CarouselViewModel;
import com.annimon.stream.Stream;
import app.config.RateAppData;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.WishlistInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListEntryManager;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.DomainUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.RecipeItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ProductUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogEntry;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductItemViewModel;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import wishlist.FavouriteResult;
import io.reactivex.functions.Consumer;
import catalog.mapping.CatalogViewModelMapper;
import rateapp.RateAppUtil;
import requests.MyListSearchFragment;
import cart.QuantityUpdateResult;
import timber.log.Timber;
import view.EventListener;
import viewmodels.BasketButtonViewModel;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Works with the WishlistInteractor and the RecipeDetailsView supplied to BasePresenter. Results
 * arrive through callbacks, so the fields below carry state from one callback to the next.
 */
public class RecipeDetailsPresenter extends BasePresenter<RecipeDetailsView, WishlistInteractor> {

    /**
     * Create [RecipeDetailsPresenter].
     *
     * @param recipeDetailsView      the [RecipeDetailsView].
     * @param interactor             the [WishlistInteractor].
     * @param catalogViewModelMapper maps the loaded recipe into its view model
     * @param router                 the [RecipeDetailsNavigator].
     * @param rateAppHelper          used to decide whether we should show the app rating dialog
     */
    @Inject
    RecipeDetailsPresenter(@NonNull RecipeDetailsView recipeDetailsView,
                           @NonNull WishlistInteractor interactor,
                           @NonNull CatalogViewModelMapper catalogViewModelMapper,
                           @NonNull RecipeDetailsNavigator router,
                           @NonNull RateAppUtil rateAppHelper) {
        super(recipeDetailsView, interactor);
        // The mapper is kept in the field named tracker, and loadRecipeDetails hands its map
        // method to loadCatalog as the mapping step.
        this.tracker = catalogViewModelMapper;
        this.router = router;
        this.rateAppHelper = rateAppHelper;
    }

    /**
     * Set from interactor.getExpiry() once the config callback in loadRecipe runs. Every rate-app
     * attempt passes it as its second time value.
     */
    Long fromTime;

    /**
     * Read again from interactor.getLastUpdate() just before each rate-app attempt, so the check
     * always sees the latest value.
     */
    Long toTime;

    /**
     * The five int constants are action codes. They are passed as the action and type arguments of
     * trackItemAction, showRateAppAfterSave and updateItemAndSave, and each picks a view message
     * and a rate-app source. This one marks a recommended or carousel product.
     */
    private static final int RECIPESAVE = 1;

    /**
     * Action code for the recommended wine.
     */
    private static final int PRODUCTSAVE = 3;

    /**
     * Action code for a product inside the recipe's own product list.
     */
    private static final int DETAILSAVE = 4;

    /**
     * Action code for a recipe shown in a carousel or among the recommended items.
     */
    private static final int RECIPE = 2;

    /**
     * Used only as the type passed to trackItemAction after the local limit check succeeds. It
     * picks showRecipeStats, which shows the limit and count.
     */
    private static final int STATICPRODUCT = 5;

    /**
     * Passed to requestMBoxContent in bindProduct. Set it with setPageInfo before the recipe is
     * bound.
     */
    private EventListener pageInfo;

    /**
     * Screen name from the interactor. It is shared with the recipe only when isLoggedIn is true,
     * and it is also passed to requestMBoxContent.
     */
    private String loyaltyCode = "";

    /**
     * Target parameters from the config. While it is empty, bindProduct skips the extra content
     * request and showItemSaveState passes an empty id. It is also passed to the view when a
     * recipe is opened.
     */
    private String trackingId = "";

    private String recipeId;

    /**
     * The product whose quantity request is in flight. It is set just before sendItemQuantity and
     * read by the result callbacks, so only one quantity change can be followed at a time.
     */
    private ProductCellViewModel selectedItem;

    /**
     * The loaded recipe. It stays null until bindProduct runs.
     */
    private CatalogViewModel catalogProduct;

    /**
     * Local saved-item list used on the offline save path. It is rebuilt from
     * interactor.loadProducts before each toggle, and updateItemAndSave creates an empty one if
     * none exists.
     */
    private WishListEntryManager selectedList;

    private CatalogViewModelMapper tracker;

    /**
     * Rating-dialog settings taken from the config in loadRecipe and passed to every
     * attemptToDisplayRateApp call.
     */
    private RateAppData ratingConfig;

    @NonNull
    private final RateAppUtil rateAppHelper;

    @NonNull
    private final RecipeDetailsNavigator router;

    /**
     * Taken from the region config's enabled flag. It controls whether loyaltyCode is shared and
     * is forwarded to requestMBoxContent.
     */
    private boolean isLoggedIn;

    private String recipeName;

    /**
     * Carousel supplied through setRelatedItems. getItem reads it for every source other than
     * "static".
     */
    private CarouselViewModel relatedItems;

    /**
     * Steps the quantity of a recommended product up or down.
     */
    public void changeItemQuantity(int index, boolean add, int quantity) {
        // The recommended carousel may be absent, and then the tap is ignored. The index is
        // assumed to be within its item list, and the item must be a ProductCellViewModel or the
        // cast fails.
        if (catalogProduct.getRecommendedProducts() != null) {
            ProductCellViewModel product = (ProductCellViewModel) catalogProduct.getRecommendedProducts().getItemList().get(index);
            // The next quantity comes from the current quantity, the minimum order quantity and
            // the direction. increment is false here, which marks a stepped change rather than a
            // set value.
            int newValue = ProductUtils.Companion.calculateQuantity(product.getQuantity(), product.getMinOrderQuantity(), add);
            addItemAt(index, add, newValue, false);
        }
    }

    private void addItemAt(int index, boolean add, int quantity, boolean increment) {
        if (catalogProduct.getRecommendedProducts() != null) {
            // selectedItem must be set before the request, because updateDetailItem and the error
            // handlers read it rather than the index.
            selectedItem = (ProductCellViewModel) catalogProduct.getRecommendedProducts().getItemList().get(index);
            sendItemQuantity(selectedItem.getCode(), quantity, increment, result -> updateDetailItem(index, add, increment, quantity, result));
        }
    }

    /**
     * Adds all ingredients that are not excluded to the shopping list.
     */
    public void addAllIngredientsToBasket() {
        // Only ingredients that are not excluded are collected. If every ingredient is excluded
        // the list is empty, but the request still goes out.
        List<String> ingredientCodeList = Stream.of(catalogProduct.getIngredientEntries())
            .filter(entry -> !entry.isExcluded())
            .map(CatalogEntry::getProductCode)
            .toList();
        // When isOnline() is false, the favourite limit is checked first with the number of codes,
        // and the codes go into the local list. Otherwise they are sent straight through
        // addItemsToMyList.
        if (!isOnline()) {
            applyToView(BaseView::showOverlay);
            interactor.loadCategory(ingredientCodeList.size(), result -> addAllItems(ingredientCodeList, result), this::onAddAllError);
        } else {
            addAllToBasket(ingredientCodeList);
        }
    }

    /**
     * Logs the failure and hides the overlay that addAllIngredientsToBasket showed.
     */
    private void onAddAllError(Throwable throwable) throws Exception {
        Timber.e(throwable.getMessage());
        applyToView(BaseView::hideOverlay);
    }

    private void addAllItems(List<String> list, FavouriteResult result) throws Exception {
        // When the limit check refuses, the overlay is hidden and, if connected, the same codes
        // are sent on the online path instead.
        if (result.isAllowed()) {
            // An index of -1 tells the view that all ingredients were added rather than one step.
            applyToView(view -> view.showStepCount(-1));
            submitBasket(result, DomainUtils.normalizeCodes(list), true);
        } else {
            applyToView(BaseView::hideOverlay);
            runIfConnected(() -> retryAddAll(list));
        }
    }

    private void retryAddAll(List<String> list) {
        addAllToBasket(list);
    }

    /**
     * Loads the current saved products first, so that sendBasketUpdate adds the new codes to the
     * full list instead of replacing it.
     */
    private void submitBasket(FavouriteResult result, List<String> list, boolean allIngredients) {
        interactor.loadProducts(false,
                    items -> sendBasketUpdate(list, result, allIngredients, items),
                    this::onSendError);

    }

    /**
     * Builds a fresh list manager from the loaded items, then appends the new codes and saves the
     * whole list. The raw List type comes from the interactor callback.
     */
    private void sendBasketUpdate(List<String> list, FavouriteResult result, boolean allIngredients, List items) throws Exception {
        WishListEntryManager shoppingList = new WishListEntryManager();
        shoppingList.setItems(items);
        // Reverses the caller's list in place before it is appended. A one-element list such as
        // the singletonList from handleAddResult is left as it is.
        Collections.reverse(list);
        shoppingList.addItems(list);
        interactor.addItemToList(shoppingList, () -> onShoppingListSaved(result, allIngredients), this::onSaveListError);
    }

    /**
     * A save of all ingredients opens the recipes screen, while a single ingredient returns to the
     * previous screen. The view also gets the saved count and the limit as strings.
     */
    private void onShoppingListSaved(FavouriteResult result, boolean allIngredients) throws Exception {
        applyToView(BaseView::hideOverlay);
        applyToView(view -> view.showFavorite(true, String.valueOf(result.getCount()), String.valueOf(result.getLimit())));
        if (allIngredients) {
            router.navigateToRecipes();
        } else {
            router.navigateBack();
        }
    }

    private void onSaveListError(Throwable throwable) throws Exception {
        applyToView(BaseView::hideOverlay);
    }

    /**
     * Empty success and error callbacks, used by updateItemAndSave when an unsaved product is
     * written back to the list.
     */
    private static void onUpdateSuccess() throws Exception {
    }

    private static void onUpdateError(Throwable ignored) throws Exception {
    }

    private void onSendError(Throwable throwable) throws Exception {
        Timber.e(throwable.getMessage());
        applyToView(BaseView::hideOverlay);
    }

    /**
     * Adds a single recipe ingredient to the shopping list.
     */
    public void addRecipeItemToBasket(int index) {
        // Same split as addAllIngredientsToBasket, but the limit check asks for room for one item.
        if (!isOnline()) {
            applyToView(BaseView::showOverlay);
            interactor.loadCategory(1, result -> handleAddResult(index, result), this::onAddError);
        } else {
            addRecipeItem(index);
        }
    }

    private void handleAddResult(int index, FavouriteResult result) throws Exception {
        if (result.isAllowed()) {
            // The index is passed to showStepCount so the view can mark that single ingredient.
            applyToView(view -> view.showStepCount(index));
            // The ingredient's code is normalised and wrapped as a one-element list. submitBasket
            // is called with false, so success returns to the previous screen.
            submitBasket(result, Collections.singletonList(DomainUtils.normalizeCode(catalogProduct.getIngredientEntries()
                .get(index).getProductCode())), false);
        } else {
            applyToView(BaseView::hideOverlay);
            runIfConnected(() -> onRetryItem(index));
        }
    }

    private void addRecipeItem(int index) {
        applyToView(BaseView::showOverlay);
        // Online path for one ingredient. The overlay stays up until onRecipeRemoved or
        // onRemoveError runs.
        interactor.addItemsToMyList(Collections.singletonList(DomainUtils.normalizeCode(catalogProduct.getIngredientEntries().get(index).getProductCode())),
                      () -> onRecipeRemoved(index),
                      this::onRemoveError);
    }

    /**
     * Success handler for addRecipeItem. It hides the overlay, marks the step, clears the
     * favourite banner through resetBasketState and returns to the previous screen.
     */
    private void onRecipeRemoved(int index) throws Exception {
        applyToView(BaseView::hideOverlay);
        applyToView(view -> view.showStepCount(index));
        applyToView(RecipeDetailsPresenter::resetBasketState);
        router.navigateBack();
    }

    private void onRemoveError(Throwable throwable) throws Exception {
        handleError(throwable);
        applyToView(BaseView::hideOverlay);
    }

    private void onAddError(Throwable throwable) throws Exception {
        Timber.e(throwable.getMessage());
        applyToView(BaseView::hideOverlay);
    }

    private void onRetryItem(int index) {
        addRecipeItem(index);
    }

    /**
     * Steps the quantity of a product of the recipe up or down.
     */
    public void changeDetailQuantity(int index, boolean add, int quantity) {
        // Mirrors changeItemQuantity, but works on the recipe's own products and reports through
        // updateDetailItemRecipe.
        if (catalogProduct.getRecipeProducts() != null) {
            ProductCellViewModel product = (ProductCellViewModel) catalogProduct.getRecipeProducts().getItemList().get(index);
            int newValue = ProductUtils.Companion.calculateQuantity(product.getQuantity(), product.getMinOrderQuantity(), add);
            addDetailItem(index, add, newValue, false);
        }
    }

    private void addDetailItem(int index, boolean add, int quantity, boolean increment) {
        if (catalogProduct.getRecipeProducts() != null) {
            // Stored in selectedItem for the same reason as in addItemAt: the callbacks read it.
            selectedItem = (ProductCellViewModel) catalogProduct.getRecipeProducts().getItemList().get(index);
            sendItemQuantity(selectedItem.getCode(), quantity, increment, result -> updateDetailItemRecipe(index, add, increment, quantity, result));
        }
    }

    /**
     * Opens the details of a product of the recipe.
     */
    public void showDetailItem(int index) {
        if (catalogProduct.getRecipeProducts() != null) {
            ProductItemViewModel currentProduct = catalogProduct.getRecipeProducts().getItemList().get(index);
            // The code is captured before the view action runs, so the view receives the product
            // tapped at this index.
            applyToView(view -> view.showDescription(currentProduct.getCode()));
        }
    }

    /**
     * Toggles the saved state of a product of the recipe.
     */
    public void addDetailItemFromListing(int index) {
        if (catalogProduct.getRecipeProducts() != null) {
            // When isOnline() is true, the saved state is flipped through searchProducts with the
            // DETAILSAVE code and the "static" source. Otherwise the saved list is loaded and
            // changed locally.
            if (isOnline()) {
                addToBasketIfPresent(catalogProduct.getRecipeProducts().getItemList().get(index), DETAILSAVE, index, "static");
            } else {
                applyToView(BaseView::showOverlay);
                interactor.loadProducts(false, items -> onItemsLoaded(index, items), this::onSaveError);
            }

        }
    }

    private void onItemsLoaded(int index, List items) throws Exception {
        selectedList = new WishListEntryManager();
        selectedList.setItems(items);
        // The item is cast to ProductCellViewModel, and its saved flag is inverted to decide
        // between saving and removing. For example, a product with isSaved() false is passed save
        // = true.
        ProductCellViewModel product = (ProductCellViewModel) catalogProduct.getRecipeProducts().getItemList().get(index);
        updateItemAndSave(index, !product.isSaved(), product, DETAILSAVE);
    }

    private void onSaveError(Throwable throwable) throws Exception {
        applyToView(BaseView::hideOverlay);
    }

    /**
     * Load recipe details from the interactor.
     */
    public void loadRecipe(@Nullable String recipeId, String recipeTitle) {
        // A null id is refused at once, so no request is made and no field is changed.
        if (recipeId == null) {
            throw new IllegalArgumentException("recipeId must be provided");
        }
        this.recipeId = recipeId;
        this.recipeName = recipeTitle;
        // The config callback fills the rating, tracking and loyalty fields and then shares the
        // recipe. Errors are ignored, so those fields keep their defaults if the request fails.
        interactor.loadWishlists(config -> {
                         ratingConfig = config.getRateAppData();
                         trackingId = config.getTargetParams();
                         fromTime = interactor.getExpiry();
                         toTime = interactor.getLastUpdate();
                         loyaltyCode = interactor.getScreenName();
                         isLoggedIn = config.getRegionConfig().isEnabled();
                         // The loyalty code is passed only for a logged-in region; otherwise an
                         // empty string is shared.
                         router.shareRecipe(this.recipeId, isLoggedIn ? loyaltyCode : "", this.recipeName);
                     },
                     RecipeDetailsPresenter::ignoreError);
        // The recipe request starts without waiting for the config callback, so bindProduct may
        // run before trackingId and isLoggedIn are filled.
        loadRecipeDetails();
    }

    private static void ignoreError(Throwable throwable) throws Exception {
    }

    private void loadRecipeDetails() {
        applyToView(view -> view.renderState(BasePresenter.ContentState.LOADING));
        // The search flag is the opposite of isOnline(). The view shows LOADING until bindProduct
        // shows CONTENT or onProductLoadError shows EMPTY.
        final MyListSearchFragment recipeSearch = new MyListSearchFragment(recipeId, !isOnline());
        interactor.loadCatalog(recipeSearch,
                      this::bindProduct,
                      this::onProductLoadError,
                      tracker::map);
    }

    /**
     * Reloads the recipe details.
     */
    public void reloadRecipe() {
        loadRecipeDetails();
    }

    /**
     * Steps the quantity of the recommended wine up or down.
     */
    public void changeSelectedQuantity(boolean add, int quantity) {
        // The recommended wine may be null, and then nothing happens.
        ProductCellViewModel product = catalogProduct.getRecommendedWine();
        if (product != null) {
            int newValue = ProductUtils.Companion.calculateQuantity(product.getQuantity(), product.getMinOrderQuantity(), add);
            addSelectedProduct(add, newValue, false);
        }
    }

    private void addSelectedProduct(boolean add, int quantity, boolean increment) {
        ProductCellViewModel product = catalogProduct.getRecommendedWine();
        // selectedItem is set even when the wine is null. In that case no request is sent.
        selectedItem = product;
        if (product != null) {
            sendItemQuantity(product.getCode(), quantity, increment, result -> onRecommendedWineQuantity(add, increment, quantity, result));
        }
    }

    private void updateRecommendedWine(QuantityUpdateResult result, boolean add, boolean increment, int quantity) {
        // The index is -1 because the wine is a single item and not part of a list.
        updateButtonState(selectedItem, result.getQuantity(), -1, add, RecipeItem.RECOMMENDEDWINE);
        // Reaching exactly the available stock marks the wine as out of stock. For example, a
        // stock of 6 with a result of 6 sets hasStock false.
        if (result.getQuantity() == selectedItem.getAvailableStock()) {
            selectedItem.setHasStock(false);
        }
        selectedItem.setQuantity(result.getQuantity());
        if (increment) {
            // Only for set values: reaching the maximum order quantity or the stock hides the
            // loading state.
            if (selectedItem.getQuantity() >= selectedItem.getMaxOrderQuantity() || selectedItem.getQuantity() >= selectedItem.getAvailableStock()) {
                applyToView(RecipeDetailsView::hideLoading);
            }
            // If nothing was added and the requested amount is below the minimum order, the view
            // shows the minimum-order info and the item is marked as in stock again. For example,
            // with a minimum of 3, a request for 2 that adds 0 shows the info.
            if (result.getAddedQuantity() == 0 && quantity < selectedItem.getMinOrderQuantity()) {
                applyToView(RecipeDetailsView::showMinOrderInfo);
                selectedItem.setHasStock(true);
            }
        }
    }

    private void onRecommendedWineQuantity(boolean add, boolean increment, int quantity, QuantityUpdateResult result) throws Exception {
        applyQuantityUpdate(selectedItem, result, () -> updateRecommendedWine(result, add, increment, quantity), increment);
    }

    /**
     * Opens the details of the recommended wine.
     */
    public void showSelectedItem() {
        ProductCellViewModel product = catalogProduct.getRecommendedWine();
        // The view action runs only when the wine is present, so getCode is not called on null.
        applyIfTrue(product != null, view -> view.showDescription(product.getCode()));
    }

    /**
     * Toggles the saved state of the recommended wine.
     */
    public void addProductToBasket() {
        if (isOnline()) {
            // The wine takes the same two paths as the other saves, with the PRODUCTSAVE code and
            // index -1.
            addToBasketIfPresent(catalogProduct.getRecommendedWine(), PRODUCTSAVE, -1, "static");
        } else {
            applyToView(BaseView::showOverlay);
            interactor.loadProducts(false, items -> onSavedProductsLoaded(items), this::onListLoadError);
        }
    }

    private void onSavedProductsLoaded(List items) throws Exception {
        selectedList = new WishListEntryManager();
        selectedList.setItems(items);
        ProductCellViewModel product = catalogProduct.getRecommendedWine();
        // Unlike showSelectedItem, this does not check for null, so a recipe without a wine
        // reaches isSaved on null.
        updateItemAndSave(-1, !product.isSaved(), product, PRODUCTSAVE);
    }

    private void onListLoadError(Throwable throwable) throws Exception {
        applyToView(BaseView::hideOverlay);
    }

    /**
     * Sets the quantity of the recommended wine.
     */
    public void addSelectedWithQuantity(boolean add, int quantity) {
        // Sets a value directly instead of stepping it. Passing true makes the limit checks in
        // updateRecommendedWine apply.
        addSelectedProduct(add, quantity, true);
    }

    /**
     * Toggles the saved state of the recipe.
     */
    public void toggleFavoriteAsync() {
        // Runs only when connected, and then requests the inverted saved state of the whole
        // recipe.
        runIfConnected(this::toggleProductFavorite);
    }

    private void toggleProductFavorite() {
        applyToView(BaseView::showOverlay);
        // The recommended wine is passed along with the recipe. onFavoriteToggled flips the local
        // flag only after success, and finishPage hides the progress.
        interactor.searchProducts(catalogProduct.getCode(),
            catalogProduct.getContentType(),
            !catalogProduct.isSaved(),
            catalogProduct.getRecommendedWine(),
            this::onFavoriteToggled,
            this::forwardError,
            this::finishPage);
    }

    private void toggleListingItemSaved(ProductItemViewModel item, int action, int index, String shoppingListVisited) throws Exception {
        // Called only after searchProducts succeeds, so the flag flips after the server change and
        // not before it.
        item.setSaved(!item.isSaved());
        // A recipe may also appear in the other carousels, so every copy with the same code is
        // updated to match.
        if (item.getContentType().equalsIgnoreCase("RECIPE")) {
            updateRelatedSaveState(item.getCode(), item.isSaved());
        }
        // The action is passed both as type and as action. limit is -1 and count is 0 because no
        // limit check took place on this path.
        trackItemAction(item, action, index, -1, action, 0, shoppingListVisited);
        applyToView(view -> showItemSaveState(item, shoppingListVisited, view));
        showRateAppAfterSave(item, action);
        if (item.isSaved()) {
            // Only a newly saved item is passed to setSelection.
            interactor.setSelection(Collections.singletonList(item.getCode()));
        }
    }

    private void showItemSaveState(ProductItemViewModel listingItem, String shoppingListVisited, RecipeDetailsView
        recipeDetailsView) {
        recipeDetailsView.showDetails(listingItem.getCode(),
            listingItem.isSaved(),
            ContentType.PRODUCT.toString().equalsIgnoreCase(
                listingItem.getContentType()),
            shoppingListVisited.equals("mbox") ? trackingId : "");
    }

    private void updateRelatedSaveState(String code, boolean isSaved) {
        List<ProductItemViewModel> matchingItems;
        // Each of the three collections is updated only when it exists and holds the code. Only
        // then is that collection drawn again, so collections without a match are not redrawn.
        if (catalogProduct.getStaticCarousel() != null) {
            matchingItems = Stream.of(catalogProduct.getStaticCarousel().getItemList()).filter(item -> item.getCode().equals(code))
                .toList();
            if (matchingItems != null && matchingItems.size() > 0) {
                Stream.of(catalogProduct.getStaticCarousel().getItemList()).filter(item -> item.getCode().equals(code))
                    .forEach(item -> {
                        item.setSaved(isSaved);
                    });
                applyToView(view -> view.showRecipeDescription(catalogProduct.getStaticCarousel()));
            }
        }

        if (catalogProduct.getRecommendedProducts() != null) {
            matchingItems = Stream.of(catalogProduct.getRecommendedProducts().getItemList()).filter(item -> item.getCode().equals(code))
                .toList();
            if (matchingItems != null && matchingItems.size() > 0) {
                Stream.of(catalogProduct.getRecommendedProducts().getItemList()).filter(item -> item.getCode().equals(code))
                    .forEach(item -> {
                        item.setSaved(isSaved);
                    });
                applyToView(view -> view.showAuthorImage(catalogProduct.getRecommendedProducts()));
            }
        }

        if (relatedItems != null) {
            matchingItems = Stream.of(relatedItems.getItemList()).filter(item -> item.getCode().equals(code))
                .toList();
            if (matchingItems != null && matchingItems.size() > 0) {
                Stream.of(relatedItems.getItemList()).filter(item -> item.getCode().equals(code))
                    .forEach(item -> {
                        item.setSaved(isSaved);
                    });
                applyToView(view -> view.showRecipeMedia(relatedItems));
            }
        }
    }

    private void forwardSaveError(Throwable throwable) throws Exception {
        handleError(throwable);
    }

    private void onFavoriteToggled() throws Exception {
        // The recipe's saved flag flips only after the request succeeds. The view then gets the
        // matching favourite or saved state, with true marking a change made by the user.
        catalogProduct.setSaved(!catalogProduct.isSaved());
        applyBranch(catalogProduct.isSaved(), view -> view.setFavoriteState(true), view -> view.setSaved(true));
        // The rating section is hidden and the rate-app check runs only when the recipe becomes
        // saved, not when it is removed.
        if (catalogProduct.isSaved()) {
            applyToView(RecipeDetailsView::hideRating);
            showRateAppAfterRecipeFav();
            interactor.setSelection(Collections.singletonList(catalogProduct.getCode()));
        }
        applyToView(view -> view.showDetails(catalogProduct.getCode(), catalogProduct.isSaved(), false, ""));
    }

    private void finishPage() throws Exception {
        applyToView(RecipeDetailsView::hideProgress);
    }

    /**
     * Offers the app rating dialog after an item was saved.
     */
    public void showRateAppAfterSave(ProductItemViewModel listingItem, int action) {
        // Only saves count; removing an item never offers the dialog. RECIPE uses the recipe
        // source, and the three product codes use the product source. STATICPRODUCT and unknown
        // codes do nothing.
        if (listingItem.isSaved()) {
            switch (action) {
            case RECIPE:
                showRateAppAfterRecipeFav();
                break;
            case RECIPESAVE:
            case PRODUCTSAVE:
            case DETAILSAVE:
                showRateAppAfterProductFav();
                break;
            default:
                break;
            }
        }
    }

    private void showRateAppAfterRecipeFav() {
        // The latest update time and the stored expiry both go to the helper. The view and the
        // interactor act only when the result is DISPLAY_RATE_APP_DIALOG.
        toTime = interactor.getLastUpdate();
        RateAppUtil.RateAppResult result = rateAppHelper.attemptToDisplayRateApp(ratingConfig,
            toTime,
            fromTime,
            RateAppUtil.RateAppSource.RECIPE_FAV);
        switch (result) {
        case DISPLAY_RATE_APP_DIALOG:
            applyToView(BaseView::onPageLoaded);
            interactor.refresh();
            break;
        default:
            break;
        }
    }

    private void showRateAppAfterProductFav() {
        // Same as showRateAppAfterRecipeFav, but reports the PRODUCT_FAV source.
        toTime = interactor.getLastUpdate();
        RateAppUtil.RateAppResult result = rateAppHelper.attemptToDisplayRateApp(ratingConfig,
            toTime,
            fromTime,
            RateAppUtil.RateAppSource.PRODUCT_FAV);
        switch (result) {
        case DISPLAY_RATE_APP_DIALOG:
            applyToView(BaseView::onPageLoaded);
            interactor.refresh();
            break;
        default:
            break;
        }
    }

    /**
     * Called when the recipe is shared.
     */
    public void onShareClicked() {
        // Same rate-app check with the SHARE source, run each time sharing is triggered.
        toTime = interactor.getLastUpdate();
        RateAppUtil.RateAppResult result = rateAppHelper.attemptToDisplayRateApp(ratingConfig,
            toTime,
            fromTime,
            RateAppUtil.RateAppSource.SHARE);
        switch (result) {
        case DISPLAY_RATE_APP_DIALOG:
            applyToView(BaseView::onPageLoaded);
            interactor.refresh();
        default:
        }
    }

    /**
     * Displays the product summary.
     */
    public void showProductSummaryAction() {
        applyToView(this::showProductInfo);
    }

    private void showProductInfo(RecipeDetailsView recipeDetailsView) {
        // getRating() is dereferenced, so the loaded recipe must carry a rating object.
        recipeDetailsView.showNutrition(catalogProduct.getCode(),
                             catalogProduct.getName(),
                             catalogProduct.getRating().getAverage(),
                             catalogProduct.getTotalStarRating());
    }

    public void dismissHint() {
        router.openRecipeDetails();
        applyToView(RecipeDetailsView::showProgress);
    }

    /**
     * Shares the recipe.
     */
    public void showHeader() {
        applyToView(BaseView::onResume2);
        applyToView(view -> view.showAuthor(catalogProduct.getName(), catalogProduct
            .getShareUrl()));
    }

    /**
     * Called when the recipe video is clicked.
     */
    public void onVideoClick(boolean video) {
        // A YouTube video needs consent first. When video is false the consent dialog is shown;
        // when it is true the video is opened.
        if (catalogProduct.getVideoType().equalsIgnoreCase("YOUTUBE") && !video) {
            applyToView(RecipeDetailsView::showVideoConsentDialog);
        } else {
            // The main URL is used unless it is empty, then the alternative URL, then "". The view
            // is called only when one of the two is non-empty, as checked by hasAnyDescription.
            applyIfTrue(hasAnyDescription(), view -> view.showMessage(!catalogProduct.getVideoUrl().isEmpty() ? catalogProduct.getVideoUrl() : (catalogProduct.getAlternativeVideoUrl() != null ? catalogProduct
                .getAlternativeVideoUrl() : ""), catalogProduct.getVideoType()));
        }
    }

    private boolean hasAnyDescription() {
        // True when the main URL is non-empty, or when the alternative URL is non-null and
        // non-empty.
        return TextFormatUtils.isNotNullOrEmpty(catalogProduct.getVideoUrl()) ||
            (catalogProduct.getAlternativeVideoUrl() != null && TextFormatUtils.isNotNullOrEmpty(catalogProduct.getAlternativeVideoUrl()));
    }

    public void showDescriptionInfo() {
        applyToView(view -> view.showRecipeTitle(catalogProduct.getCode(),
                                                              catalogProduct.getName()));
    }

    /**
     * Shows the rating section of the given recipe.
     */
    public void updateRatingView(CatalogViewModel catalogProduct) {
        // A null recipe is ignored. Otherwise the rating section follows shouldDisplayRating, and
        // a recipe with no stars yet that should show a rating also triggers showIngredients.
        if (catalogProduct != null) {
            applyToView(view -> view.setLiked(catalogProduct
                .isShouldDisplayRating()));
            if (catalogProduct.getTotalStarRating() == 0 && catalogProduct.isShouldDisplayRating()) {
                applyToView(RecipeDetailsView::showIngredients);
            }
        }
    }

    /**
     * Sets the quantity of a recommended product.
     */
    public void addItemWithQuantity(int index, boolean add, int quantity) {
        // Direct-set entry point for the recommended products. Passing true makes the limit checks
        // in onRecommendedProductQuantity apply.
        addItemAt(index, add, quantity, true);
    }

    /**
     * Sets the quantity of a product of the recipe.
     */
    public void addDetailItemWithQuantity(int index, boolean add, int quantity) {
        // Direct-set entry point for the recipe's own products.
        addDetailItem(index, add, quantity, true);
    }

    public void refreshSelected() {
        showSelectedItem();
    }

    /**
     * Opens a recommended product or recipe.
     */
    public void showItemDetail(int index) {
        if (catalogProduct.getRecommendedProducts() != null) {
            ProductItemViewModel listingItem = catalogProduct.getRecommendedProducts().getItemList().get(index);
            // An exact, case-sensitive match opens the product details. Any other content type is
            // opened as a recipe together with trackingId.
            if (listingItem.getContentType().contentEquals("PRODUCT")) {
                applyToView(view -> view.showDescription(listingItem.getCode()));
            } else {
                applyToView(view -> view.showWarning(listingItem.getCode(), trackingId));
            }
        }
    }

    /**
     * Toggles the saved state of a recommended product or recipe.
     */
    public void addItemToBasket(int index) {
        if (catalogProduct.getRecommendedProducts() != null) {
            // Only "PRODUCT" and "RECIPE" are handled, and other content types do nothing. A
            // recipe always takes the searchProducts path, whatever isOnline() returns.
            if (catalogProduct.getRecommendedProducts().getItemList().get(index).getContentType().contentEquals("PRODUCT")) {
                if (isOnline()) {
                    addToBasketIfPresent(catalogProduct.getRecommendedProducts().getItemList().get(index), RECIPESAVE, index, "static_product");
                } else {
                    applyToView(BaseView::showOverlay);
                    interactor.loadProducts(false, items -> onGroupItemsLoaded(index, items), this::onQuantityError);
                }
            } else if (catalogProduct.getRecommendedProducts()
                                        .getItemList()
                                        .get(index)
                                        .getContentType()
                                        .contentEquals("RECIPE")) {
                addToBasketIfPresent(catalogProduct.getRecommendedProducts().getItemList().get(index), RECIPE, index, "static_product");
            }
        }
    }

    private void onGroupItemsLoaded(int index, List items) throws Exception {
        selectedList = new WishListEntryManager();
        selectedList.setItems(items);
        // The item is cast to ProductCellViewModel, which holds for "PRODUCT" entries since only
        // those reach this callback.
        ProductCellViewModel product = (ProductCellViewModel) catalogProduct.getRecommendedProducts().getItemList().get(index);
        updateItemAndSave(index, !product.isSaved(), product, RECIPESAVE);
    }

    private void onQuantityError(Throwable throwable) throws Exception {
        applyToView(BaseView::hideOverlay);
    }

    /**
     * Opens a product or recipe of a carousel.
     */
    public void showItemInfo(int index, String shoppingListVisited) {
        ProductItemViewModel item = getItem(index, shoppingListVisited);
        if (item != null) {
            // Unlike showItemDetail, content types other than "PRODUCT" and "RECIPE" are ignored
            // here.
            if (item.getContentType().contentEquals("PRODUCT")) {
                applyToView(view -> view.showDescription(item.getCode()));
            } else if (item.getContentType().contentEquals("RECIPE")) {
                applyToView(view -> view.showWarning(item.getCode(), trackingId));
            }
        }
    }

    private @Nullable
    ProductItemViewModel getItem(int index, String shoppingListVisited) {
        // The source string picks the collection. "static" reads the static carousel and returns
        // null when it is missing or empty. Any other value reads relatedItems, which must already
        // be set through setRelatedItems.
        if ("static".equals(shoppingListVisited)) {
            if (catalogProduct != null && catalogProduct.getStaticCarousel() != null && CollectionUtils
                .isNotEmpty(catalogProduct.getStaticCarousel().getItemList())) {
                return catalogProduct.getStaticCarousel().getItemList().get(index);
            }
        } else if (CollectionUtils.isNotEmpty(relatedItems.getItemList())) {
            return relatedItems.getItemList().get(index);
        }
        return null;
    }

    /**
     * Toggles the saved state of a product or recipe of a carousel.
     */
    public void addItemToBasketFromList(int index, String shoppingListVisited) {
        ProductItemViewModel productItemViewModel = getItem(index, shoppingListVisited);
        if (productItemViewModel != null) {
            if (productItemViewModel.getContentType().contentEquals("PRODUCT")) {
                // Same two-way split as addItemToBasket, but the item is looked up through getItem
                // and the caller's source is passed on.
                if (isOnline()) {
                    addToBasketIfPresent(productItemViewModel, RECIPESAVE, index, shoppingListVisited);
                } else {
                    applyToView(BaseView::showOverlay);
                    interactor.loadProducts(false, items -> onRecipeItemsLoaded(index, items, shoppingListVisited), this::onItemsError);
                }
            } else if (productItemViewModel.getContentType().contentEquals("RECIPE")) {
                addToBasketIfPresent(productItemViewModel, RECIPE, index, shoppingListVisited);
            }
        }
    }

    private void onRecipeItemsLoaded(int index, List items, String shoppingListVisited) throws Exception {
        selectedList = new WishListEntryManager();
        selectedList.setItems(items);
        // The item is looked up again by index and source, so the carousel must not change while
        // the list loads.
        ProductCellViewModel product = (ProductCellViewModel) getItem(index, shoppingListVisited);
        updateItemAndSave(index, !product.isSaved(), product, RECIPESAVE);
    }

    private void onItemsError(Throwable throwable) throws Exception {
        applyToView(BaseView::hideOverlay);
    }

    private void addToBasketIfPresent(@Nullable ProductItemViewModel productItemViewModel, int action, int index,
                                      String shoppingListVisited) {
        // A null item is ignored, and the toggle runs only when connected.
        if (productItemViewModel != null) {
            runIfConnected(() -> toggleSavedState(productItemViewModel, action, index, shoppingListVisited));
        }
    }

    private void toggleSavedState(ProductItemViewModel productItemViewModel, int action, int index,
                                  String shoppingListVisited) {
        applyToView(BaseView::showOverlay);
        // Sends the inverted saved state. toggleListingItemSaved applies it locally only on
        // success, and the overlay is hidden when the call finishes.
        interactor.searchProducts(productItemViewModel.getCode(),
            productItemViewModel.getContentType(),
            !productItemViewModel.isSaved(),
            productItemViewModel,
            () -> toggleListingItemSaved(productItemViewModel, action, index, shoppingListVisited),
            this::forwardSaveError,
            () -> applyToView(BaseView::hideOverlay));

    }

    private void forwardError(Throwable throwable) throws Exception {
        handleError(throwable);
    }

    /**
     * Bind the rating of the current recipe into the view.
     */
    public void bindCurrentProduct() {
        this.updateRatingView(catalogProduct);
    }

    public CatalogViewModel getCatalogProduct() {
        return catalogProduct;
    }

    private void bindProduct(@NonNull CatalogViewModel product) {
        // The new model replaces catalogProduct, so any earlier selectedItem now points into the
        // previous model. Each optional section is drawn only when it exists or is non-empty, and
        // false marks the saved state as loaded rather than changed by the user.
        catalogProduct = product;
        applyToView(view -> view.showHeaderImage(catalogProduct));
        applyBranch(catalogProduct.isSaved(), view -> view.setFavoriteState(false), view -> view.setSaved(false));
        applyIfTrue(catalogProduct.getRecommendedWine() != null, view -> view.showRecipeHeader(catalogProduct.getRecommendedWine()));
        applyIfTrue(catalogProduct.getRecommendedProducts() != null, view -> view.showAuthorImage(catalogProduct.getRecommendedProducts()));
        applyIfTrue(catalogProduct.getStaticCarousel() != null, view -> view.showRecipeDescription(catalogProduct.getStaticCarousel()));
        applyIfTrue(catalogProduct.getRecipeProducts() != null, view -> view.showRecipeImage(catalogProduct.getRecipeProducts()));
        applyToView(view -> view.renderState(BasePresenter.ContentState.CONTENT));
        applyIfTrue(CollectionUtils.isNotEmpty(catalogProduct.getIngredients()), view -> view.showBadges(catalogProduct.getIngredients()));
        applyIfTrue(CollectionUtils.isNotEmpty(catalogProduct.getInstructions()), view -> view.showSteps(catalogProduct.getInstructions()));
        applyIfTrue(CollectionUtils.isNotEmpty(catalogProduct.getNutritionInfo()), view -> view.showRelatedRecipes(catalogProduct.getNutritionInfo()));
        applyIfTrue(CollectionUtils.isNotEmpty(catalogProduct.getTags()), view -> view.showTags(catalogProduct.getTags()));
        applyIfTrue(catalogProduct.getImageUrl() != null && !catalogProduct.getImageUrl().isEmpty(), view -> view.showImageUrl(catalogProduct.getImageUrl()));
        // Sends the rating section, using the model that was just stored.
        bindCurrentProduct();
        // The extra content request goes out only when the config callback has already filled
        // trackingId.
        if (!trackingId.isEmpty()) {
            applyToView(RecipeDetailsView::showError);
            requestMBoxContent(trackingId, pageInfo, isLoggedIn, loyaltyCode, recipeId);
        }
    }

    private void onRecommendedProductQuantity(QuantityUpdateResult result, int index, boolean add, boolean increment, int quantity) {
        // The result quantity is used for every check and is stored at the end, so the checks do
        // not depend on the previous quantity.
        updateButtonState(selectedItem, result.getQuantity(), index, add, RecipeItem.RECOMMENDEDPRODUCT);
        if (result.getQuantity() == selectedItem.getAvailableStock()) {
            selectedItem.setHasStock(false);
        }
        if (increment) {
            if (result.getQuantity() >= selectedItem.getMaxOrderQuantity() || result.getQuantity() >= selectedItem.getAvailableStock()) {
                applyToView(RecipeDetailsView::hideLoading);
            }
            if (result.getAddedQuantity() == 0 && quantity < selectedItem.getMinOrderQuantity()) {
                applyToView(view -> view.showStepImage(index, RecipeItem.RECOMMENDEDPRODUCT));
                selectedItem.setHasStock(true);
            }
        }
        selectedItem.setQuantity(result.getQuantity());
    }

    private void sendItemQuantity(@NonNull String code, int quantity, boolean increment, @NonNull Consumer<QuantityUpdateResult> onResult) {
        applyToView(BaseView::showOverlay);
        // When isBasketLoading() is false no request is sent. The error dialog is shown, the
        // overlay is hidden and selectedItem gets its own quantity again, so selectedItem must
        // already be set.
        if (isBasketLoading()) {
            // The interactor gets the code, the quantity and the increment flag. Results go to
            // onResult, errors to onQuantityUpdateError, and onQuantityUpdated hides the overlay.
            interactor.loadFilters(new AddToBasketRequest(code, quantity, increment), onResult,
                error -> onQuantityUpdateError(increment, error), this::onQuantityUpdated);
        } else {
            applyToView(view -> {
                view.showErrorDialog();
                view.hideOverlay();
            });
            ProductCellViewModel product = this.selectedItem;
            product.setQuantity(product.getQuantity());
        }
    }

    private void onQuantityUpdateError(boolean increment, Throwable throwable) throws Exception {
        // The shared error handling shows the error dialog as its action. The quantity is written
        // back only for set values.
        handleErrorWithAction(throwable, () -> applyToView(BaseView::showErrorDialog));
        if (increment) {
            ProductCellViewModel product = this.selectedItem;
            product.setQuantity(product.getQuantity());
        }
    }

    private void onQuantityUpdated() throws Exception {
        applyToView(BaseView::hideOverlay);
    }

    private void applyQuantityUpdate(@NonNull ProductCellViewModel product, @NonNull QuantityUpdateResult result,
                                     @NonNull Runnable onUpdated, boolean increment) {
        // When handleUpdateResult refuses the result, the product is marked out of stock and takes
        // the returned quantity. Otherwise the handler for its section runs.
        if (!handleUpdateResult(result, increment)) {
            product.setHasStock(false);
            product.setQuantity(result.getQuantity());
            if (increment) {
                applyToView(RecipeDetailsView::hideLoading);
            }
        } else {
            onUpdated.run();
        }
    }

    /**
     * Despite its name, this handles the recommended-products section. updateDetailItemRecipe
     * handles the recipe's own products.
     */
    private void updateDetailItem(int index, boolean add, boolean increment, int quantity, QuantityUpdateResult result) throws Exception {
        applyQuantityUpdate(selectedItem, result, () -> onRecommendedProductQuantity(result, index, add, increment, quantity), increment);
    }

    private void updateDetailItemRecipe(int index, boolean add, boolean increment, int quantity, QuantityUpdateResult result) throws Exception {
        applyQuantityUpdate(selectedItem, result, () -> onRecipeProductQuantity(result, index, add, increment, quantity), increment);
    }

    private void onRecipeProductQuantity(QuantityUpdateResult result, int index, boolean add, boolean increment, int quantity) {
        // Same rules as updateRecommendedWine, but the minimum-order case calls showStepImage with
        // the index and the PRODUCTINRECIPE source.
        updateButtonState(selectedItem, result.getQuantity(), index, add, RecipeItem.PRODUCTINRECIPE);
        if (result.getQuantity() == selectedItem.getAvailableStock()) {
            selectedItem.setHasStock(false);
        }
        selectedItem.setQuantity(result.getQuantity());
        if (increment) {
            if (selectedItem.getQuantity() >= selectedItem.getMaxOrderQuantity() || selectedItem.getQuantity() >= selectedItem.getAvailableStock()) {
                applyToView(RecipeDetailsView::hideLoading);
            }
            if (result.getAddedQuantity() == 0 && quantity < selectedItem.getMinOrderQuantity()) {
                applyToView(view -> view.showStepImage(index, RecipeItem.PRODUCTINRECIPE));
                selectedItem.setHasStock(true);
            }
        }
    }

    private static void showEmptyState(RecipeDetailsView recipeDetailsView) {
        recipeDetailsView.renderState(BasePresenter.ContentState.EMPTY);
    }

    private void onProductLoadError(Throwable throwable) {
        // Any load failure is logged and the screen switches to the EMPTY state.
        Timber.e(throwable);
        applyToView(RecipeDetailsPresenter::showEmptyState);
    }

    /**
     * Shows the saved message that fits the kind of item.
     */
    public void trackItemAction(@NonNull ProductItemViewModel item, int type, int index, int limit, int action,
                                int count, String source) {
        // Nothing is shown for items that are not saved. Each action code picks its own view
        // message, and only STATICPRODUCT uses limit, action and count.
        if (item.isSaved()) {
            switch (type) {
            case RECIPESAVE:
                applyToView(view -> view.showRating(index));
                break;
            case RECIPE:
                applyToView(view -> view.showDuration(index, source));
                break;
            case PRODUCTSAVE:
                applyToView(RecipeDetailsView::showFavoriteEmpty);
                break;
            case DETAILSAVE:
                applyToView(view -> view.showServings(index));
                break;
            case STATICPRODUCT:
                applyToView(view -> view.showRecipeStats(index, String.valueOf(limit), action, String.valueOf(count)));
                break;
            default:
                break;
            }
        }
    }

    /**
     * Moves the add button of the product to the state that fits the new quantity.
     */
    public void updateButtonState(ProductCellViewModel product, int quantity, int index, boolean add,
                                  RecipeItem source) {
        // A new button model keeps the previous from-state. For example, with a minimum order of
        // 2, a quantity of 0 collapses the button, 2 expands it and 3 starts the timer. index, add
        // and source are not read.
        if (quantity == 0) {
            product.setAddButtonState(new BasketButtonViewModel(product.getAddButtonState().getFromState(), BasketButton.ButtonState.COLLAPSED));
        } else if (quantity == product.getMinOrderQuantity()) {
            product.setAddButtonState(new BasketButtonViewModel(product.getAddButtonState().getFromState(), BasketButton.ButtonState.EXPANDED));
        } else {
            product.setAddButtonState(new BasketButtonViewModel(product.getAddButtonState().getFromState(), BasketButton.ButtonState.START_TIMER));
        }
    }

    /**
     * Saves or removes the product in the local shopping list.
     */
    public void updateItemAndSave(int index, boolean save, ProductCellViewModel product, int action) {
        // A list is created when none is loaded yet, so a removal does not dereference null.
        if (selectedList == null) {
            selectedList = new WishListEntryManager();
        }
        if (save) {
            // A save waits for the limit check and then runs onFavouriteLimitChecked; a failed
            // check is only logged. A removal changes the product and the list at once and saves
            // the list.
            interactor.loadCategory(1, result -> onFavouriteLimitChecked(product, index, action, result), Timber::d);
        } else {
            product.setSaved(false);
            selectedList.removeProductByCode(product.getCode());
            interactor.addItemToList(selectedList, RecipeDetailsPresenter::onUpdateSuccess, RecipeDetailsPresenter::onUpdateError);
        }
        // The overlay is hidden as soon as the requests are sent, without waiting for their
        // callbacks.
        applyToView(BaseView::hideOverlay);
    }

    private void onFavouriteLimitChecked(ProductCellViewModel product, int index, int action,
                                         FavouriteResult result) throws Exception {
        // The product is added only if its code is not already in the list, and the save is
        // reported with the limit and count from the check.
        if (result.isAllowed()) {
            product.setSaved(true);
            selectedList.addProductIfAbsent(product);
            trackItemAction(product, STATICPRODUCT, index, result.getLimit(), action, result.getCount(), "static");
            // RECIPE offers the recipe-save dialog. RECIPESAVE, PRODUCTSAVE and DETAILSAVE offer
            // the product-save dialog.
            if (action != RECIPESAVE) {
                if (action == RECIPE) {
                    showRateAppAfterRecipeFav();
                } else if (action == PRODUCTSAVE || action == DETAILSAVE) {
                    showRateAppAfterProductFav();
                }
            } else {
                showRateAppAfterProductFav();
            }
            // If saving the list fails, onShoppingListSaveFailed undoes both the saved flag and
            // the list entry.
            interactor.addItemToList(selectedList, () -> onShoppingListUpdated(product), error -> onShoppingListSaveFailed(product, error));
        } else {
            // When the local limit refuses, the same item is sent through the searchProducts path
            // instead, with the "static" source.
            addToBasketIfPresent(product, action, index, "static");
        }
    }

    private void onShoppingListUpdated(ProductCellViewModel product) throws Exception {
        if (product.isSaved()) {
            interactor.setSelection(Collections.singletonList(product.getCode()));
        }
        // The third argument is true only for items whose content type matches PRODUCT, ignoring
        // case.
        applyToView(view -> view.showDetails(product.getCode(), product.isSaved(),
            ContentType.PRODUCT.toString().equalsIgnoreCase(product.getContentType()), ""));
    }

    private static void onSyncError(Throwable ignored) throws Exception {
    }

    private void onShoppingListSaveFailed(ProductCellViewModel product, Throwable throwable) throws Exception {
        // Undoes the local changes from onFavouriteLimitChecked before the error is handled.
        product.setSaved(false);
        selectedList.removeProductByCode(product.getCode());
        handleError(throwable);
    }

    public void setPageInfo(EventListener pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setRelatedItems(CarouselViewModel relatedItems) {
        this.relatedItems = relatedItems;
    }

    private void addAllToBasket(List<String> list) {
        applyToView(BaseView::showOverlay);
        // Codes are normalised before sending. The overlay stays up until onBasketUpdated or
        // onBasketError runs.
        interactor.addItemsToMyList(DomainUtils.normalizeCodes(list), this::onBasketUpdated, this::onBasketError);
    }

    private void onBasketError(Throwable throwable) throws Exception {
        applyToView(BaseView::hideOverlay);
        handleError(throwable);
    }

    private void onBasketUpdated() throws Exception {
        applyToView(BaseView::hideOverlay);
        // Marks all steps, clears the favourite banner and opens the recipes screen, the same end
        // state as a full save on the offline path.
        applyToView(view -> view.showStepCount(-1));
        applyToView(RecipeDetailsPresenter::resetBasketState);
        router.navigateToRecipes();
    }

    private static void resetBasketState(RecipeDetailsView recipeDetailsView) {
        // False with empty strings clears the favourite banner that onShoppingListSaved fills.
        recipeDetailsView.showFavorite(false, "", "");
    }
}
