package app.repository;

import model.CatalogProductModel;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RecipeListRequest;
import io.reactivex.Single;

/**
 * Loads catalog products for a RecipeListRequest, the same request type that getProductSearchResults uses.
 */
public interface CatalogRepository {

  Single<CatalogProductModel> fetchProducts(RecipeListRequest request);
}
