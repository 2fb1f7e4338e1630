/*
 * Empty class with no fields or methods.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

public class Placeholder {
}
