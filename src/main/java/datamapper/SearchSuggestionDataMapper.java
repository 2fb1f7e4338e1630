package datamapper;

import androidx.annotation.NonNull;

import app.suggestions.Suggestion;

import catalog.CatalogEntry;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.Mapper;

import javax.inject.Inject;

/**
 * A product search suggestion to a CatalogEntry. A suggestion is only a term, so the entry's id is
 * "" (as for a typed term) and its name is the term ("" when the response left it out).
 */
public class SearchSuggestionDataMapper extends Mapper<Suggestion, CatalogEntry> {

    @Inject
    public SearchSuggestionDataMapper() {
    }

    @NonNull
    @Override
    public CatalogEntry map(@NonNull Suggestion data) {
        return new CatalogEntry("", data.getValue() != null ? data.getValue() : "");
    }
}
