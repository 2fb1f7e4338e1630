/*
 * Supplies CredentialCrypto by taking the SharedPreferences from its provider and passing it to
 * AppModule.provideAppPreferences; a null result throws.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.utils.CredentialCrypto;

import javax.inject.Provider;

public final class AppPreferencesFactory implements Provider<CredentialCrypto> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppPreferencesFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public CredentialCrypto get() {
    // No instance is kept, so each get() builds a new CredentialCrypto and reruns its two setup
    // calls.
    return provideAppPreferences(sharedPreferencesProvider.get());
  }

  public static CredentialCrypto provideAppPreferences(SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideAppPreferences(sharedPreferences));
  }
}
