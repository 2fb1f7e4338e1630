/*
 * Searches the current cart for products whose code or image URL equals a query, ignoring case.
 * The cart's items become ProductDetails one by one, are filtered, and are collected into a list
 * that is empty when nothing matches.
 */
package catalog.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.utils.CartRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductDetails;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

import app.usecase3.SingleWithParamUseCase;
import basket.BasketItemUpdate;
import cart.CartModel;

public class ProductSearchRepository implements SingleWithParamUseCase<String, List<ProductDetails>> {

    @NonNull
    private CartRepository itemSource;

    @Inject
    public ProductSearchRepository(@NonNull final CartRepository cartItemSource) {
        this.itemSource = cartItemSource;
    }

    @Override
    @NonNull
    public Single<List<ProductDetails>> executeWith(@NonNull final String query) {
        // The cart is turned into an Observable so one cart can fan out into many item emissions.
        return itemSource.getCart().toObservable()
            .flatMap(ProductSearchRepository::flattenItems)
            .filter(itm -> matchesQuery(query, itm))
            .toList();
    }

    /**
     * Each of the cart's items becomes a separate ProductDetails emission, so they end up in one
     * list.
     */
    private static ObservableSource<ProductDetails> flattenItems(final CartModel model) throws Exception {
        return Observable.fromIterable(model.getItems())
            .map(BasketItemUpdate::toProductDetails);
    }

    /**
     * This is a whole-string match only, so query "abc" matches a code "ABC" but not "abc1". A
     * null query would throw here.
     */
    private static boolean matchesQuery(final String query, final ProductDetails details) throws Exception {
        return query.equalsIgnoreCase(details.getImageUrl())
            || query.equalsIgnoreCase(details.getCode());
    }
}
