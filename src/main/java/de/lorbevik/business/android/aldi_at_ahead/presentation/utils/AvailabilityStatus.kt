package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

/**
 * Stock state of a product as the screens show it. EMPTY: no stock information.
 */
enum class AvailabilityStatus {
    AVAILABLE,
    LOW_STOCK,
    REDUCED_AVAILABILITY,
    SOLD_OUT,
    NO_LONGER_AVAILABLE,
    INVALID_STOCK,
    EMPTY
}
