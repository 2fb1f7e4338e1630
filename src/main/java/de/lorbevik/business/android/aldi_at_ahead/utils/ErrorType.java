/*
 * Plain constants naming error kinds, with no data or behaviour.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

public enum ErrorType {

    TECHNICAL_ERROR,
    PIN_ALREADY_BURNT,
    TRY_AGAIN_MINS,
    TRY_AGAIN_HRS,
    PIN_REDEEM_PERIOD_EXPIRED;
}
