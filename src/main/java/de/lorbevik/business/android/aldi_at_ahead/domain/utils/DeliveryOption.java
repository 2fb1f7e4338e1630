package de.lorbevik.business.android.aldi_at_ahead.domain.utils;

/**
 * How a basket item reaches the customer: sent from the shop's own stock, or shipped directly by
 * a partner (drop-ship). A basket item is addressed by its id together with this option.
 */
public enum DeliveryOption {
    STANDARD,
    DROP_SHIP
}
