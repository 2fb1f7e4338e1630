package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base for mappers from a data type D to a view model V. Subclasses implement map for one item,
 * and mapList applies it across a whole list, keeping the order.
 */
public abstract class Mapper<D, V> {

    @NonNull
    public abstract V map(@NonNull D data);

    @NonNull
    public List<V> mapList(@Nullable List<D> dataList) {
        if (dataList == null) {
            // The empty list returned here is immutable, so callers must not add to it.
            return Collections.emptyList();
        } else {
            List<V> viewModelList = new ArrayList<>();

            for (D data : dataList) {
                viewModelList.add(map(data));
            }

            return viewModelList;
        }
    }

}
