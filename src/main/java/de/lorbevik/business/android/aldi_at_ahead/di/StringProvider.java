/*
 * Supplies a String binding, with no dependencies, taken from AppModule.provideIpAddress, and
 * rejects null via Dagger's check.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StringProvider implements Provider<String> {
    @Override
    public String get() {
        return provideString();
    }

    public static String provideString() {
        return Preconditions.checkNotNullFromProvides(AppModule.provideIpAddress());
    }
}
