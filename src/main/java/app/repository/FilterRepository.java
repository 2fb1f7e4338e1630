package app.repository;

import androidx.annotation.NonNull;

import app.filter.FilterResult;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ParcelableKeyValue;

import java.util.ArrayList;
import io.reactivex.Single;

/**
 * Gets filters for a query and page, where filters is an ArrayList of ParcelableKeyValue entries.
 */
public interface FilterRepository {

    @NonNull
      Single<FilterResult> getFilters(ArrayList<ParcelableKeyValue> filters, String query, boolean flag, int page);
}
