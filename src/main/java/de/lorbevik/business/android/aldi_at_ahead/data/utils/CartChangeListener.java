/*
 * Single callback that CartEventBus calls whenever it is told the cart was updated.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils;

public interface CartChangeListener {
    void onCartUpdated();
}
