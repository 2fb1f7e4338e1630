/*
 * Listing screen contract on top of BaseView. Most load methods take an input and a pair of RxJava
 * callbacks, one for the loaded value and one for the Throwable. It also exposes cache and expiry
 * times, the screen name, adding to the cart and product search.
 */
package view;

import cart.QuantityUpdateResult;

import config.AppConfigResponse;
import configuration.ConfigurationModel;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListEntryManager;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RecipeListRequest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductItemViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.SearchList;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.CatalogProductViewModel;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

import wishlist.FavouriteResult;
import model.WishListEntryOfflineModel;

import request.AddToBasketRequest;

public interface ListingView extends BaseView {

    void refresh();

    /**
     * The boolean comes first, and the list of offline wishlist entries arrives through the first
     * Consumer.
     */
    void loadProducts(boolean currentTime, Consumer<List<WishListEntryOfflineModel>> onConfigLoadedAction, Consumer<Throwable> onConfigError);

    /**
     * Besides success and error, takes an onCheckout Action as a fourth callback.
     */
    void loadFilters(AddToBasketRequest addToBasketRequest, Consumer<QuantityUpdateResult> onConfigLoadedAction, Consumer<Throwable> onConfigError, Action onCheckout);

    void loadCategory(int category, Consumer<FavouriteResult> onConfigLoadedAction, Consumer<Throwable> callback);

    void loadListing(SearchList response, Consumer<SearchList> onConfigLoadedAction, Consumer<Throwable> onConfigError);

    void loadHome(Consumer<AppConfigResponse> onFavourites, final Consumer<Throwable> onFailure);

    /**
     * loadBanner and loadBannerPage share one signature, so calling one in place of the other
     * compiles.
     */
    void loadBanner(Consumer<ConfigurationModel> success, Consumer<Throwable> onError);

    /**
     * The request comes first; the two similarly named parameters are the request and the success
     * Consumer, not two callbacks.
     */
    void loadMabe(RecipeListRequest onConfigLoadedAction, Consumer<CatalogProductViewModel> onConfigLoadedAction1, Consumer<Throwable> onConfigError);

    /**
     * getCacheTime and getExpiryTime both return a bare long, so the compiler cannot tell the two
     * apart at a call site.
     */
    long getCacheTime();

    long getExpiryTime();

    String getScreenName();

    void loadBannerPage(Consumer<ConfigurationModel> success, Consumer<Throwable> onError);

    void addToCart(WishListEntryManager addProductToInventory, Action onSuccess, Consumer<Throwable> onError);

    /**
     * onProducts and onMultiple are both Action, so swapping them still compiles.
     */
    void searchProducts(String query, String location, boolean isRetry, ProductItemViewModel productItemViewModel,
                        Action onProducts, Consumer<Throwable> onError, Action onMultiple);

    <T> void fetchWithMapper(final Consumer<T> onSingle, final Consumer<Throwable> onUpdate, final Function<Map<String, String>, T> method);
}
