package datamapper;

import androidx.annotation.NonNull;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

import catalog.CatalogEntry;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.Mapper;

import javax.inject.Inject;

/**
 * An address prediction of the store search to a CatalogEntry: the place id, which opening the
 * location needs, and the prediction's full text.
 */
public class StoreSuggestionDataMapper extends Mapper<AutocompletePrediction, CatalogEntry> {

    @Inject
    public StoreSuggestionDataMapper() {
    }

    @NonNull
    @Override
    public CatalogEntry map(@NonNull AutocompletePrediction data) {
        CharSequence text = data.getFullText(null);
        return new CatalogEntry(data.getPlaceId(), text != null ? text.toString() : "");
    }
}
