package app.repository;

import androidx.annotation.NonNull;

import app.store2.CategoryModel;

/**
 * Loads categories; locale, store id and customer type must all be non-null.
 */
public interface ProductDetailsRepository {

  io.reactivex.t_2<CategoryModel> getCategories(
      @NonNull String locale, @NonNull String storeId, @NonNull String customerType);
}
