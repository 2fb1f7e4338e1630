/*
 * Adapts the injected SharedPreferences to PreferenceStore: each write opens its own editor, makes
 * one change and calls apply(), and each read hands back the caller's default when the key is
 * absent.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import javax.inject.Inject;

/**
 * PreferenceStore kept in one SharedPreferences file. Writes are applied asynchronously; reads see
 * them at once.
 */
public class PreferencesStorage implements PreferenceStore {

    @NonNull
    private final SharedPreferences preferences;

    @Inject
    public PreferencesStorage(@NonNull SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public void putString(String key, String value) {
        // A fresh editor per call means two puts are two separate commits; nothing here groups
        // them into one.
        preferences.edit().putString(key, value).apply();
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        // SharedPreferences throws ClassCastException if the key holds a value of another type,
        // and the same holds for the other getters.
        return preferences.getBoolean(key, defaultValue);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    @Override
    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    @Override
    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    @Override
    public void clear() {
        // Removes every key in the file, including keys not written through this class.
        preferences.edit().clear().apply();
    }

    @Override
    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
