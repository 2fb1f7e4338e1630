/*
 * Key-value preference contract for strings, booleans and longs, where each getter takes a default
 * value, plus removal of one key or all of them.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils;

public interface PreferenceStore {
    void putString(String key, String value);
    boolean getBoolean(String key, boolean defaultValue);
    String getString(String key, String defaultValue);
    void putLong(String key, long value);
    void putBoolean(String key, boolean value);
    long getLong(String key, long defaultValue);
    void clear();
    void remove(String key);
}
