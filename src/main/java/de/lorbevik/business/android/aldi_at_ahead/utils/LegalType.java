/*
 * Maps an int to its constant by ordinal; out-of-range values fall back to LEGAL.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

public enum LegalType {
  LEGAL;

  public static LegalType fromInt(int value) {
    return value < 0 || value >= values().length
        ? LEGAL
        : values()[value];
  }
}
