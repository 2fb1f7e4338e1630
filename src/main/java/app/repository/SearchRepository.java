package app.repository;

import app.domain.CatalogProductModel;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RecipeListRequest;

/**
 * Searches with a RecipeListRequest and yields a CatalogProductModel.
 */
public interface SearchRepository {

    io.reactivex.t_2<CatalogProductModel> search(RecipeListRequest request);
}
