/*
 * Loads promotions as CartDetails, emitted once by a non-null Single.
 */
package app.repository;

import androidx.annotation.NonNull;

import model.CartDetails;
import io.reactivex.Single;

public interface PromotionRepository {

  @NonNull
  Single<CartDetails> getPromotions();
}
