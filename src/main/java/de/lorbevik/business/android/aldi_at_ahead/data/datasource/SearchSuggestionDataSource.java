/*
 * Fetches search suggestions for a typed term.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

import app.suggestions.SuggestionResponse;

public interface SearchSuggestionDataSource {

  /**
   * A null term sends no term parameter.
   */
  @GET("product/suggestions")
  Single<SuggestionResponse> getSearchSuggestions(@Query("term") String term);
}
