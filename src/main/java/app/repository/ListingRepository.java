package app.repository;

import androidx.annotation.NonNull;

import app.model.ProductSummary;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RecipeListRequest;
import io.reactivex.Single;

/**
 * Loads a listing as a ProductSummary for a non-null RecipeListRequest.
 */
public interface ListingRepository {

    @NonNull
    Single<ProductSummary> getListing(@NonNull RecipeListRequest request);
}
