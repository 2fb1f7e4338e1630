/*
 * Adapts a PreferencesStorage into a ConfigurationSharedPreferencesDataSource for Dagger by
 * delegating to AppProvidersModule.provideConfigurationSharedPreferencesDataSource. The instance
 * get() and the static provideServiceDependency share this one call, so changing it affects both
 * paths.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import app.preferences.ConfigurationSharedPreferencesDataSource;

import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferencesStorage;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * get() returns a ConfigurationSharedPreferencesDataSource built by
 * AppProvidersModule.provideConfigurationSharedPreferencesDataSource from the PreferencesStorage
 * resolved on that call.
 * preferenceStoreProvider is queried every time.
 */
public final class ServiceDependencyFactory implements Provider {
  /**
   * Typed PreferencesStorage, which is a different type from the PreferenceStore that
   * ContentRepositoryFactory and ExternalRepositoryFactory take.
   */
  private final Provider<PreferencesStorage> preferenceStoreProvider;

  public ServiceDependencyFactory(Provider<PreferencesStorage> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public ConfigurationSharedPreferencesDataSource get() {
    return provideServiceDependency(preferenceStoreProvider.get());
  }

  public static ConfigurationSharedPreferencesDataSource provideServiceDependency(
      PreferencesStorage preferenceStore) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers of either path never receive null.
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.provideConfigurationSharedPreferencesDataSource(preferenceStore));
  }
}
