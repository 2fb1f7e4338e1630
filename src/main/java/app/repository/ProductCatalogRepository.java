package app.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogItemDetailsPage;
import io.reactivex.Single;

/**
 * Loads the catalog details page for one catalog id, which must not be null.
 */
public interface ProductCatalogRepository {

    @NonNull
    Single<CatalogItemDetailsPage> getCatalogPage(@NonNull String catalogId);
}
