package app.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogItemDetails;

/**
 * Loads catalog item details for the given non-null active locale.
 */
public interface CategoryRepository {

    @NonNull
    io.reactivex.t_2<CatalogItemDetails> getCatalogItemDetails(@NonNull String activeLocale);
}
