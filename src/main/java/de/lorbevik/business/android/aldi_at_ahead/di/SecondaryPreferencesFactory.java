/*
 * Supplies an AuthManager by passing the CredentialCrypto from its provider to
 * AppModule.provideSecondaryPreferences, throwing if the result is null.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.utils.CredentialCrypto;

import auth.AuthManager;

import javax.inject.Provider;

public final class SecondaryPreferencesFactory implements Provider<AuthManager> {
  /**
   * AppPreferencesFactory implements Provider<CredentialCrypto>, so it can fill this field, giving
   * the chain SharedPreferences to CredentialCrypto to AuthManager.
   */
  private final Provider<CredentialCrypto> oldPreferencesStorageProvider;

  public SecondaryPreferencesFactory(Provider<CredentialCrypto> oldPreferencesStorageProvider) {
    this.oldPreferencesStorageProvider = oldPreferencesStorageProvider;
  }

  @Override
  public AuthManager get() {
    return provideSecondaryPreferences(oldPreferencesStorageProvider.get());
  }

  public static AuthManager provideSecondaryPreferences(
      CredentialCrypto oldPreferencesStorage) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideSecondaryPreferences(oldPreferencesStorage));
  }
}
