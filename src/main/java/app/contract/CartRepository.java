/*
 * Reactive cart access: paged loads and item updates return RxJava types, while removal by id
 * returns nothing.
 */
package app.contract;

import cart.CartItem;

import io.reactivex.Single;

import java.util.List;
import io.reactivex.Completable;

public interface CartRepository {
    Single<List<CartItem>> loadCart(int pageIndex);

    Completable updateCartItem(int id, CartItem item);

    void removeFromCart(int cartItemId);
}
