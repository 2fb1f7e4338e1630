/*
 * Turns a typed term into at most pageSize suggestions from SearchSuggestionDataSource. A blank
 * term or a non-positive size answers at once without a backend call. Otherwise the trimmed term
 * is sent, and the response is filtered and capped by toSuggestions.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;

import app.repository.RecipeRepository;
import app.suggestions.Suggestion;
import app.suggestions.SuggestionResponse;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.SearchSuggestionDataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Single;
import mylist.MyListSuggestion;

/**
 * Suggestions shown while typing an entry for "my list": the backend's product suggestions for the
 * typed term, at most {@code pageSize} of them, in the backend's order.
 */
public class RecipeRepositoryImpl implements RecipeRepository {

    @NonNull
    private final SearchSuggestionDataSource suggestionDataSource;

    @Inject
    public RecipeRepositoryImpl(@NonNull SearchSuggestionDataSource suggestionDataSource) {
        this.suggestionDataSource = suggestionDataSource;
    }

    @Override
    public Single<List<MyListSuggestion>> fetchMyListSuggestions(String searchTerm, int pageSize) {
        // For example, "   " or a pageSize of 0 yields an empty list.
        if (searchTerm == null || searchTerm.trim().isEmpty() || pageSize <= 0) {
            return Single.just(Collections.<MyListSuggestion>emptyList());
        }
        // Trimming makes " milk " and "milk" send the same request.
        return suggestionDataSource.getSearchSuggestions(searchTerm.trim())
                .map(response -> toSuggestions(response, pageSize));
    }

    @NonNull
    private static List<MyListSuggestion> toSuggestions(SuggestionResponse response, int pageSize) {
        List<MyListSuggestion> result = new ArrayList<>();
        if (response == null || response.getSuggestions() == null) {
            return result;
        }
        for (Suggestion suggestion : response.getSuggestions()) {
            // The limit is checked before adding. With pageSize 3 the loop stops after three
            // usable suggestions, and skipped null or empty values do not count toward it.
            if (result.size() >= pageSize) {
                break;
            }
            String value = suggestion == null ? null : suggestion.getValue();
            if (value != null && !value.isEmpty()) {
                String code = suggestion.getCode();
                // The code comes first, or the value when the code is null, then the value, then
                // "". A suggestion with value "Milk" and no code gives ("Milk", "Milk", "").
                result.add(new MyListSuggestion(code != null ? code : value, value, ""));
            }
        }
        return result;
    }
}
