/*
 * Product search results as a CatalogProductModel, for a RecipeListRequest.
 */
package app.repository;

import model.CatalogProductModel;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RecipeListRequest;
import io.reactivex.Single;

public interface SearchRepository {

    Single<CatalogProductModel> getProductSearchResults(RecipeListRequest request);
}
