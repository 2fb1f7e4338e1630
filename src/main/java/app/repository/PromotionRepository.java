package app.repository;

import androidx.annotation.NonNull;

import model.CartDetails;

/**
 * Loads promotions as CartDetails and takes no arguments.
 */
public interface PromotionRepository {

  @NonNull
  io.reactivex.t_2<CartDetails> getPromotions();
}
