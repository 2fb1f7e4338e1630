package de.lorbevik.business.android.aldi_at_ahead.utils;

import androidx.annotation.Nullable;

import java.util.Collection;

public class CollectionUtils {

    private CollectionUtils() {

    }

    /**
     * Null counts as empty, so callers need no separate null check.
     */
    public static boolean isNullOrEmpty(@Nullable Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(@Nullable Collection<?> collection) {
        return !isNullOrEmpty(collection);
    }
}
