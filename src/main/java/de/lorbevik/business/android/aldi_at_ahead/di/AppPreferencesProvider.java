/*
 * Builds the PreferenceStore binding: get takes a SharedPreferences from its provider and hands it
 * to create, which calls AppModule.providePreferenceStore and passes the result through Dagger's
 * null check.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;

import javax.inject.Provider;

public final class AppPreferencesProvider implements Provider<PreferenceStore> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public AppPreferencesProvider(Provider<SharedPreferences> sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public PreferenceStore get() {
        return create(sharedPreferencesProvider.get());
    }

    public static PreferenceStore create(SharedPreferences sharedPreferences) {
        // checkNotNullFromProvides throws NullPointerException if providePreferenceStore returns
        // null, so null is never injected.
        return Preconditions.checkNotNullFromProvides(AppModule.providePreferenceStore(sharedPreferences));
    }
}
