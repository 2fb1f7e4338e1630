package app.repository;

import androidx.annotation.NonNull;

import app.cart.CartModel;
import app.cartsummary.CartSummary;
import app.domain.QuantityUpdateResult;

import java.util.List;

/**
 * Cart operations keyed by a product id plus its option list.
 */
public interface StoreRepository {

  io.reactivex.t_2<CartSummary> getCartSummary();

  io.reactivex.t_2<CartModel> getCart();

  /**
   * productId and options must not be null; storeId has no such mark.
   */
  io.reactivex.b addToCart(@NonNull String productId, @NonNull List<String> options, boolean flag, String storeId);

  io.reactivex.t_2<CartModel> refreshCart();

  io.reactivex.l_2<Integer> getCartCount();

  io.reactivex.t_2<QuantityUpdateResult> updateQuantity(
          @NonNull String productId, List<String> options, int quantity, boolean flag, String storeId, boolean isUpdate);

  io.reactivex.b removeProduct(String productId);

  io.reactivex.t_2<Boolean> isCartAvailable();

  io.reactivex.b clearCart();
}
