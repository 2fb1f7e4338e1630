/*
 * Wishlist screen contract on top of BaseView: loaders for the wishlist, its page filters, related
 * items and configuration, each with separate success and error callbacks. It also exposes expiry
 * and update times and the screen name.
 */
package view;

import androidx.annotation.NonNull;

import configuration.ConfigurationModel;
import config.FilterResponse;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RecipeListRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.WishlistRequest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.PlaceholderListingItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductItemViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductResult;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

public interface WishlistView extends BaseView {

    /**
     * Returns a boxed Long, unlike ListingView's primitive times, so by its type the value may be
     * null when unboxed.
     */
    Long getExpiry();

    void loadWishlist(@NonNull WishlistRequest request, @NonNull Consumer<List<PlaceholderListingItem>> onSuccess,
                      @NonNull Consumer<Throwable> onError);

    void loadWishlistPage(@NonNull Consumer<FilterResponse> onSuccess, @NonNull Consumer<Throwable> onError);

    void refresh();

    void loadMabeItems(@NonNull RecipeListRequest request, @NonNull Consumer<ProductResult> onSuccess,
                       @NonNull Consumer<Throwable> onError);

    void searchProducts(@NonNull String productId, @NonNull String filterId, boolean pageSetup,
                        ProductItemViewModel viewModel, @NonNull Action data, @NonNull Consumer<Throwable> onFailure,
                        @NonNull Action onEdit);

    Long getLastUpdate();

    void loadProducts(@NonNull final Consumer<ConfigurationModel> configLoadedAction, @NonNull final Consumer<Throwable> onConfigError);

    String getScreenName();
}
