package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Base for one-way mappers from a source type S to a target type T. It is an EntityMapper too, so
 * CommonUtils.mapOrNull/mapOrDefault take it.
 */
public abstract class BaseMapper<S, T> extends EntityMapper<S, T> {

    @NonNull
    public abstract T map(@NonNull S source);

    /**
     * A null collection yields an empty list; otherwise each source is mapped in order.
     */
    @NonNull
    public List<T> mapList(@Nullable Collection<S> source) {
        List<T> list = new ArrayList<>();
        if (source != null) {
            for (S item : source) {
                list.add(map(item));
            }
        }
        return list;
    }
}
