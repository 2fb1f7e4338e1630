/*
 * Callback with one method for loading state changes and one for completion.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

public interface LoadingCallback {
    void onLoadingChanged2(boolean loading);

    void onComplete();
}
