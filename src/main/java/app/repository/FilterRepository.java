/*
 * Loads the preiskick listing as a CartPayload from the filters, category, reset flag and header
 * count, emitted once as a Single.
 */
package app.repository;

import androidx.annotation.NonNull;

import cart.CartPayload;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ParcelableKeyValue;

import java.util.ArrayList;
import io.reactivex.Single;

public interface FilterRepository {

    @NonNull
      Single<CartPayload> getPreiskickList(ArrayList<ParcelableKeyValue> filters, String category, boolean filterReset, int headerCount);
}
