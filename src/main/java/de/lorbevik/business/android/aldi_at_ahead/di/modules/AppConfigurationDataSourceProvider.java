/*
 * Supplies the cached AppConfigurationDataSource from
 * AppProvidersModule.provideCacheAppConfiguration, which takes no inputs, so the factory has no
 * constructor dependencies.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration.AppConfigurationDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppConfigurationDataSourceProvider implements Provider {
  @Override
  public AppConfigurationDataSource get() {
    return provideAppConfigurationDataSource();
  }

  public static AppConfigurationDataSource provideAppConfigurationDataSource() {
    // Calls the module method on every get(); a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.provideCacheAppConfiguration());
  }
}
