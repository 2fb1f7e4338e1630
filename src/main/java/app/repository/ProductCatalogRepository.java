package app.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogItemDetailsPage;
import io.reactivex.Single;

/**
 * Loads the details page for one product; productId must not be null.
 */
public interface ProductCatalogRepository {

    @NonNull
    Single<CatalogItemDetailsPage> getProductDetails(@NonNull String productId);
}
