/*
 * Loads the legal details, typed as CartState, as one Single.
 */
package app.repository;

import androidx.annotation.NonNull;

import app.cart.model2.CartState;
import io.reactivex.Single;

public interface LegalRepository {

  @NonNull
  Single<CartState> getLegalDetails();
}
