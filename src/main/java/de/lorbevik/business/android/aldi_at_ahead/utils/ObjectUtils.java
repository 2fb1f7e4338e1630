package de.lorbevik.business.android.aldi_at_ahead.utils;

/**
 * The null check of CommonUtils under the name some callers use.
 */
public final class ObjectUtils {

    private ObjectUtils() {
    }

    public static <T> T firstNonNull(T first, T second) {
        return CommonUtils.firstNonNull(first, second);
    }
}
