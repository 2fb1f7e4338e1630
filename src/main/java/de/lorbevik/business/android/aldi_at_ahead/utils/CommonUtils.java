/*
 * Static helpers for null fallbacks, lenient number parsing, typed reads from an Android Bundle,
 * null-aware calls to three mapper types, and a density-based pixel adjustment. Many of them share
 * one rule: a null input gives the caller's fallback, and the mapper or parser is not called.
 * getBundleValueOrDefault layers firstNonNull over getBundleValue. mapNullable for EntityMapper
 * and mapOrNull both delegate to mapOrDefault with a null fallback.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.Mapper;

import java.util.List;
import java.util.Objects;

public class CommonUtils {


  private CommonUtils() {
  }

  /**
   * Returns second only when first is null, so a null second makes the result null whenever first
   * is null.
   */
  public static <T> T firstNonNull(T first, T second) {
    return first == null ? second : first;
  }

  /**
   * Same rule as firstNonNull: second only when first is null.
   */
  public static <T> T coalesce(T first, T second) {
    return first == null ? second : first;
  }
    @Nullable
    public static <T> T getBundleValue(@Nullable Bundle bundle, @NonNull String key, @NonNull T defaultValue) {
        T payloadValueLocal = null;
        try {
            if (defaultValue instanceof String) {
                // getString gives null for a missing key, so the caller's default can apply later.
                payloadValueLocal = bundle != null
                        ? (T) bundle.getString(key)
                        : null;
            } else if (defaultValue instanceof Boolean) {
                // getBoolean gives false for a missing key, never null. For example, a missing
                // Boolean key yields false even when defaultValue is TRUE.
                payloadValueLocal = bundle != null
                        ? (T) Boolean.valueOf(bundle.getBoolean(key))
                        : null;
            } else if (defaultValue instanceof Integer) {
                // getInt gives 0 for a missing key, so the Integer default is likewise never
                // reached through getBundleValueOrDefault.
                payloadValueLocal = bundle != null ? (T) Integer.valueOf(bundle.getInt(key)) : null;
            } else {
                // For any other type, the bundle is not read at all.
                payloadValueLocal = defaultValue;
            }
        } catch (Exception e) {
        }

        return payloadValueLocal;
    }

  @NonNull
  public static <T> T getBundleValueOrDefault(@Nullable Bundle bundle, @NonNull String key, @NonNull T defaultValue) {
      return CommonUtils.firstNonNull(getBundleValue(bundle, key, defaultValue), defaultValue);
  }
  /**
   * Integer.parseInt(null) throws NumberFormatException, so null text also gives defaultValue. For
   * example, "12" gives 12, while "1.5" or null gives defaultValue.
   */
  public static int parseIntOrDefault(String text, int defaultValue) {
    try {
      return Integer.parseInt(text);
    } catch (NumberFormatException exception) {
      return defaultValue;
    }
  }

  /**
   * Double.parseDouble(null) throws NullPointerException rather than NumberFormatException, hence
   * the two-type catch.
   */
  public static double parseDoubleOrDefault(String text, double defaultValue) {
    try {
      return Double.parseDouble(text);
    } catch (NumberFormatException | NullPointerException exception) {
      return defaultValue;
    }
  }

  /**
   * The value, or defaultValue when the value is null (the same rule as firstNonNull).
   */
  public static <T> T getOrDefault(@Nullable T value, T defaultValue) {
    return value == null ? defaultValue : value;
  }

  /**
   * The unboxed value, or defaultValue when the value is null.
   */
  public static int getIntOrDefault(@Nullable Integer value, int defaultValue) {
    return value == null ? defaultValue : value;
  }

  /**
   * The mapped input, or null when the input is null (the mapper is then not called).
   */
  @Nullable
  public static <T, U> T mapNullable(final EntityMapper<U, T> mapper, @Nullable final U input) {
    return mapOrDefault(mapper, input, null);
  }

  /**
   * The mapped input, or null when the input is null (the mapper is then not called).
   */
  @Nullable
  public static <T, U> T mapNullable(final BaseMapper<U, T> mapper, @Nullable final U input) {
    return input != null ? mapper.map(input) : null;
  }

  /**
   * Same result as mapNullable for EntityMapper: the mapper is called only for non-null input.
   */
  public static <T, U> T mapOrNull(final EntityMapper<U, T> mapper,
                                   final U input) {
    return mapOrDefault(mapper, input, null);
  }

  public static <T, U> T mapOrDefault(final EntityMapper<U, T> mapper,
                                      final U input,
                                      final T alternative) {
    // The alternative is returned only for null input; a mapper result of null is returned as is.
    return input != null ? mapper.map(input) : alternative;
  }

  /**
   * Counterpart of mapOrNull for presentation-layer Mapper instances.
   */
  public static <T, U> T mapOrNullFromMapper(final Mapper<U, T> mapper,
                                   final U input) {
    return mapOrDefaultFromMapper(mapper, input, null);
  }

  public static <T, U> T mapOrDefaultFromMapper(final Mapper<U, T> mapper,
                                      final U input,
                                      final T alternative) {
    return input != null ? mapper.map(input) : alternative;
  }

  public static <T, U> List<T> mapListOrDefault(final EntityMapper<U, T> mapper,
                                                final List<U> input,
                                                final List<T> alternative) {
    // A null list gives the alternative. An empty list is passed to mapList.
    return input != null ? mapper.mapList(input) : alternative;
  }

  public static <T, U> List<T> mapListOrDefault(final BaseMapper<U, T> mapper,
                                                final List<U> input,
                                                final List<T> alternative) {
    return input != null ? mapper.mapList(input) : alternative;
  }

  public static <T> T requireNonNullValue(T value) {
    // Throws NullPointerException for null; otherwise returns the value unchanged.
    return Objects.requireNonNull(value);
  }

  /**
   * Uses the system Resources density, not an app context. The integer cast truncates, so with
   * density 3.0, 100 px gives 33 dp.
   */
  private static int pxToDp(int px) {
    DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
    return (int) (px / displayMetrics.density);
  }

  private static int dpToPx(int dp) {
    DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
    // Also truncates. With density 2.5, 15 dp gives 37 px.
    return (int) (dp * displayMetrics.density);
  }

  public static int adjustDimension(int input) {
    // Converts to dp, subtracts 50 dp, halves, and converts back. With density 2.0, an input of
    // 300 px gives 150 dp, then (150 - 50) / 2 = 50 dp, then 100 px. Inputs below 50 dp give a
    // negative result.
    return dpToPx((pxToDp(input) - 50) / 2);
  }

}
