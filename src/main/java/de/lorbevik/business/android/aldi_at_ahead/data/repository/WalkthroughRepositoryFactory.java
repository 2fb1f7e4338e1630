/*
 * Creates a WalkthroughRepositoryImpl around the given SharedPreferences, reaching its
 * package-private constructor from outside injection.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class WalkthroughRepositoryFactory {
    public static WalkthroughRepositoryImpl create(SharedPreferences preferences) {
        return new WalkthroughRepositoryImpl(preferences);
    }
}
