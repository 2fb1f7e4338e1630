/*
 * Builds the remote AppConfigurationDataSource, one of three configuration sources here alongside
 * the cache and asset ones, from a Retrofit via AppProvidersModule.provideRemoteAppConfiguration.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration.AppConfigurationDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppConfigurationRetrofitDataSourceFactory implements Provider {
  @Override
  public AppConfigurationDataSource get() {
    // Reads retrofitProvider once per call. The field is assigned in the constructor, so declaring
    // it below this method changes nothing.
    return provideAppConfigurationRetrofitDataSource(retrofitProvider.get());
  }

  private final Provider<Retrofit> retrofitProvider;

  public AppConfigurationRetrofitDataSourceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static AppConfigurationDataSource provideAppConfigurationRetrofitDataSource(
      Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.provideRemoteAppConfiguration(retrofit));
  }
}
