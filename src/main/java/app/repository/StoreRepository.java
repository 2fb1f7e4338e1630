package app.repository;

import androidx.annotation.NonNull;

import cart.CartModel;
import app.cartsummary.CartSummary;
import cart.QuantityUpdateResult;
import reservation.CartReservation;

import java.util.List;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Cart operations keyed by a product id plus its option list.
 */
public interface StoreRepository {

  Single<CartSummary> getCartSummary();

  Single<CartModel> getCart();

  /**
   * productId and options must not be null; storeId has no such mark.
   */
  Completable addToCart(@NonNull String productId, @NonNull List<String> options, boolean flag, String storeId);

  Single<CartModel> refreshCart();

  Observable<Integer> getCartCount();

  Single<QuantityUpdateResult> updateQuantity(
          @NonNull String productId, List<String> options, int quantity, boolean flag, String storeId, boolean isUpdate);

  Completable removeProduct(String productId);

  Single<Boolean> isCartAvailable();

  Completable clearCart();

  /**
   * Removes the entries of the product with these options, or (flag set) the entry with this
   * storeId as pin code.
   */
  Completable removeEntries(@NonNull String productId, @NonNull List<String> options, boolean flag, String storeId);

  /**
   * True once after a login merged the guest basket into a non-empty user basket; the flag is
   * cleared by reading it.
   */
  Single<Boolean> wasCartMerged();

  /**
   * Reserves the current cart for checkout: the stored cart id with the session's login token
   * and mobile handshake.
   */
  Single<CartReservation> getCartItems();
}
