/*
 * Converts one ItemData into a ParcelableKeyValue by copying its key and value, and creates a new
 * object on each call.
 */
package app.ui.mapper;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ItemData;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ParcelableKeyValue;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.Mapper;

import javax.inject.Inject;

public class ListingItemMapper extends Mapper<ItemData, ParcelableKeyValue> {

    @NonNull
    @Override
    public ParcelableKeyValue map(@NonNull ItemData arg) {
        return new ParcelableKeyValue(arg.getKey(), arg.getValue());
    }

    /**
     * The empty constructor is annotated for injection, so Dagger can provide the mapper without a
     * module.
     */
    @Inject
    public ListingItemMapper() {
    }
}
