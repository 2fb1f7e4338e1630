package app.repository;

import androidx.annotation.NonNull;

import model.ProductSummary;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RecipeListRequest;
import io.reactivex.Single;

/**
 * Loads the recipe search listing as a ProductSummary for a non-null RecipeListRequest.
 */
public interface ListingRepository {

    @NonNull
    Single<ProductSummary> fetchRecipeListing(@NonNull RecipeListRequest request);
}
