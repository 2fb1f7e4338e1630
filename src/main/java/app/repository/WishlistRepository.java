package app.repository;

import androidx.annotation.NonNull;

/**
 * Adding returns b, while removing yields a Boolean.
 */
public interface WishlistRepository {

  @NonNull
  io.reactivex.b addToWishlist(String productId);

  @NonNull
  io.reactivex.t_2<Boolean> removeFromWishlist(String wishedProduct);
}
