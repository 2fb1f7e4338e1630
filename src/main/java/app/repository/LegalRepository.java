package app.repository;

import androidx.annotation.NonNull;

import app.cart.model2.CartState;

/**
 * Loads legal details as a CartState and takes no arguments.
 */
public interface LegalRepository {

  @NonNull
  io.reactivex.t_2<CartState> getLegalDetails();
}
