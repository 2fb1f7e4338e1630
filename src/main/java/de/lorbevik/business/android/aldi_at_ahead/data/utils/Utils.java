/*
 * Final class with no members, so it cannot be subclassed.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils;

public final class Utils {
}
