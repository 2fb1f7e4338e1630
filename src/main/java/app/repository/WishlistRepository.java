package app.repository;

import androidx.annotation.NonNull;
import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Adding returns Completable, while removing yields a Boolean.
 */
public interface WishlistRepository {

  @NonNull
  Completable addToWishlist(String productId);

  @NonNull
  Single<Boolean> removeFromWishlist(String wishedProduct);
}
