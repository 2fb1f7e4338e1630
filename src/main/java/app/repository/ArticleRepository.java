package app.repository;

import androidx.annotation.NonNull;

import model.ProductSummary;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RecipeListRequest;
import io.reactivex.Single;

/**
 * Loads the recipe list as a ProductSummary for a non-null RecipeListRequest.
 */
public interface ArticleRepository {

    @NonNull
    Single<ProductSummary> fetchProducts(@NonNull RecipeListRequest request);
}
