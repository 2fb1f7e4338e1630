/*
 * Fetches catalog item details for a non-null locale, emitted once as a Single.
 */
package app.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogItemDetails;
import io.reactivex.Single;

public interface CategoryRepository {

    @NonNull
    Single<CatalogItemDetails> getCatalogItemDetails(@NonNull String activeLocale);
}
