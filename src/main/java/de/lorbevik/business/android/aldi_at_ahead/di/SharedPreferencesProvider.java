/*
 * Supplies the SharedPreferences binding from the current Context via
 * AppModule.provideEncryptedPreferences and rejects null with Dagger's check.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesProvider implements Provider<SharedPreferences> {
    private final Provider<Context> contextProvider;

    public SharedPreferencesProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        // This class keeps no instance, so each get calls AppModule.provideEncryptedPreferences
        // again.
        return create(contextProvider.get());
    }

    public static SharedPreferences create(Context context) {
        return Preconditions.checkNotNullFromProvides(AppModule.provideEncryptedPreferences(context));
    }
}
