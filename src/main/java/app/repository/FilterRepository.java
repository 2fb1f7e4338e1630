package app.repository;

import androidx.annotation.NonNull;

import app.filter.FilterResult;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ParcelableKeyValue;

import java.util.ArrayList;

/**
 * Gets filters for a query and page, where filters is an ArrayList of ParcelableKeyValue entries.
 */
public interface FilterRepository {

    @NonNull
      io.reactivex.t_2<FilterResult> getFilters(ArrayList<ParcelableKeyValue> filters, String query, boolean flag, int page);
}
