package view;

import cart.QuantityUpdateResult;

import config.AppConfigResponse;
import configuration.ConfigurationModel;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListEntryManager;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RecipeListRequest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductItemViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.SearchList;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.CatalogProductViewModel;

import functions.Action2;
import functions.Consumer2;
import functions.OnErrorResume;

import java.util.List;
import java.util.Map;

import wishlist.FavouriteResult;
import model.WishListEntryOfflineModel;

import request.AddToBasketRequest;

public interface ListingView extends BaseView {

    void refresh();

    /**
     * The first parameter is a boolean despite its name.
     */
    void loadProducts(boolean currentTime, Consumer2<List<WishListEntryOfflineModel>> onConfigLoadedAction, Consumer2<Throwable> onConfigError);

    /**
     * Has a fourth callback, onCheckout, besides success and error.
     */
    void loadFilters(AddToBasketRequest addToBasketRequest, Consumer2<QuantityUpdateResult> onConfigLoadedAction, Consumer2<Throwable> onConfigError, Action2 onCheckout);

    void loadCategory(int category, Consumer2<FavouriteResult> onConfigLoadedAction, Consumer2<Throwable> callback);

    /**
     * Takes a SearchList and delivers a SearchList to onConfigLoadedAction.
     */
    void loadListing(SearchList response, Consumer2<SearchList> onConfigLoadedAction, Consumer2<Throwable> onConfigError);

    void loadHome(Consumer2<AppConfigResponse> onFavourites, final Consumer2<Throwable> onFailure);

    void loadBanner(Consumer2<ConfigurationModel> success, Consumer2<Throwable> onError);

    /**
     * Despite its name, the first parameter is the request. Results arrive through
     * onConfigLoadedAction1.
     */
    void loadMabe(RecipeListRequest onConfigLoadedAction, Consumer2<CatalogProductViewModel> onConfigLoadedAction1, Consumer2<Throwable> onConfigError);

    /**
     * The unit of the returned value is not shown by this interface.
     */
    long getCacheTime();

    /**
     * The unit of the returned value is not shown by this interface.
     */
    long getExpiryTime();

    String getScreenName();

    void loadBannerPage(Consumer2<ConfigurationModel> success, Consumer2<Throwable> onError);

    void addToCart(WishListEntryManager addProductToInventory, Action2 onSuccess, Consumer2<Throwable> onError);

    /**
     * onProducts and onMultiple are both Action2, so swapping them still compiles.
     */
    void searchProducts(String query, String location, boolean isRetry, ProductItemViewModel productItemViewModel,
                        Action2 onProducts, Consumer2<Throwable> onError, Action2 onMultiple);

    <T> void fetchWithMapper(final Consumer2<T> onSingle, final Consumer2<Throwable> onUpdate, final OnErrorResume<Map<String, String>, T> method);
}
