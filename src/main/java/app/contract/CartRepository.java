package app.contract;

import cart.CartItem;

import io.reactivex.t_2;

import java.util.List;

public interface CartRepository {
    /**
     * Cart items are loaded a page at a time, by page index.
     */
    t_2<List<CartItem>> loadCart(int pageIndex);

    io.reactivex.b updateCartItem(int id, CartItem item);

    void removeFromCart(int cartItemId);
}
