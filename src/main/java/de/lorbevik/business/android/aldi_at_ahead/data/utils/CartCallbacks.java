/*
 * Optional hooks for loading, refreshing, empty, error, start and finish states; each has an empty
 * default, so implementers override only what they use.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils;

public interface CartCallbacks {

    default void onLoadingChanged(boolean isLoading) {
    }

    default void onRefreshingChanged(boolean isRefreshing) {
    }

    default void onStarted() {
    }

    default void onEmptyChanged(boolean isEmpty) {
    }

    default void onFinished() {
    }

    default void onErrorChanged(boolean hasError) {
    }
}
