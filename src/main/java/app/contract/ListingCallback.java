/*
 * Callback contract for a listing: a refresh signal, and delivery of loaded products with an isEnd
 * flag.
 */
package app.contract;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.ProductEntity;

import java.util.List;

public interface ListingCallback {
    void onRefresh();

    void onItemsLoaded(@NonNull List<ProductEntity> items, boolean isEnd);
}
