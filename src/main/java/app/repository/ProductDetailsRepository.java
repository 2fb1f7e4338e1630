/*
 * Loads categories as a CategoryModel for a locale, store id and customer type, none of them null.
 */
package app.repository;

import androidx.annotation.NonNull;

import app.store2.CategoryModel;
import io.reactivex.Single;

public interface ProductDetailsRepository {

  Single<CategoryModel> getCategories(
      @NonNull String locale, @NonNull String storeId, @NonNull String customerType);
}
