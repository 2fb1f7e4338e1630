package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import app.preferences.ConfigurationSharedPreferencesDataSource;

import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;

import preconditions.NonNullChecker;

import javax.inject.Provider;

/**
 * get() returns a ConfigurationSharedPreferencesDataSource built by
 * AppProvidersModule.provideLocalAppStore from the PreferenceStore resolved on that call.
 * preferenceStoreProvider is queried every time.
 */
public final class ServiceDependencyFactory implements Provider {
  private final Provider<PreferenceStore> preferenceStoreProvider;

  public ServiceDependencyFactory(Provider<PreferenceStore> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public ConfigurationSharedPreferencesDataSource get() {
    return provideServiceDependency(preferenceStoreProvider.get());
  }

  public static ConfigurationSharedPreferencesDataSource provideServiceDependency(
      PreferenceStore preferenceStore) {
    return NonNullChecker.checkNotNull(AppProvidersModule.provideLocalAppStore(preferenceStore));
  }
}
