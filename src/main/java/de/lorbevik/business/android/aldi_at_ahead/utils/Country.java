package de.lorbevik.business.android.aldi_at_ahead.utils;

public enum Country {

    COUNTRY_AT("at"),
    COUNTRY_DE("de"),
    COUNTRY_IT("it"),
    COUNTRY_CH("ch"),
    COUNTRY_HU("hu"),
    COUNTRY_SI("si");

    /**
     * Lowercase two-letter key returned by get(). Each constant has its own key.
     */
    private final String countryKey;

    Country(String countryKey) {
        this.countryKey = countryKey;
    }

    public final String get() {
        return countryKey;
    }

}
