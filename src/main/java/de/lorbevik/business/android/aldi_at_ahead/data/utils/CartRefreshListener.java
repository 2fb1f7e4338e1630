/*
 * Refresh callback that CartEventBus calls after the cart listener on each notification.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils;

public interface CartRefreshListener {
    void onRefresh2();
}
