package de.lorbevik.business.android.aldi_at_ahead.utils;

/**
 * The country keys of Country under the name some callers use.
 */
public final class CountryConfig {

    public static final Country COUNTRY_DE = Country.COUNTRY_DE;

    private CountryConfig() {
    }
}
