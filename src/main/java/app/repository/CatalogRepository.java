package app.repository;

import app.domain.CatalogProductModel;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RecipeListRequest;

/**
 * Loads catalog products for a RecipeListRequest, the same request type that search uses.
 */
public interface CatalogRepository {

  io.reactivex.t_2<CatalogProductModel> getCatalogProducts(RecipeListRequest request);
}
