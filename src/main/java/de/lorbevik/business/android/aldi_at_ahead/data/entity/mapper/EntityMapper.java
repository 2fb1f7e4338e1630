package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Base for one-way mappers from a data entity E to a domain model M.
 */
public abstract class EntityMapper<E, M> {

    @NonNull
    public abstract M map(@NonNull E entity);

    /**
     * A null collection yields an empty list; otherwise each entity is mapped in order.
     */
    @NonNull
    public List<M> mapList(@Nullable Collection<E> entities) {
        List<M> models = new ArrayList<>();
        if (entities != null) {
            for (E entity : entities) {
                models.add(map(entity));
            }
        }
        return models;
    }
}
