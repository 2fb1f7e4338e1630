/*
 * Process-wide holder for at most one cart listener and one refresh listener. Setting a listener
 * replaces the previous one. notifyListeners calls the cart listener first, then the refresh
 * listener, and skips any that is not set.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils;

public class CartEventBus {
    public static CartEventBus instance = new CartEventBus();

    public static CartEventBus getInstance() {
        // instance is public and not final, so it can be set to null elsewhere; this recreates it
        // on the next call.
        if (instance == null) {
            instance = new CartEventBus();
        }
        return instance;
    }
    CartChangeListener cartListener;
    CartRefreshListener refreshListener;

    public void notifyListeners() {
        if (cartListener != null) {
            cartListener.onCartUpdated();
        }
        if (refreshListener != null) {
            refreshListener.onRefresh2();
        }
    }
    /**
     * Package-private, so code outside this package goes through getInstance.
     */
    CartEventBus() {
    }

    public void setCartListener(CartChangeListener listener) {
        this.cartListener = listener;
    }

    public void setRefreshListener(CartRefreshListener listener) {
        this.refreshListener = listener;
    }
}
