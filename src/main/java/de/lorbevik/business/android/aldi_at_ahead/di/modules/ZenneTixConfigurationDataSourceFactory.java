package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.ZenneTixConfigurationDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Each get() resolves a Retrofit and calls
 * AppProvidersModule.provideZenneTixConfigurationDataSource with it. Only the provider is
 * stored, so sharing one data source is decided outside.
 */
public final class ZenneTixConfigurationDataSourceFactory implements Provider {
  @Override
  public ZenneTixConfigurationDataSource get() {
    return provideZenneTixConfigurationDataSource(retrofitProvider.get());
  }

  private final Provider<Retrofit> retrofitProvider;

  public ZenneTixConfigurationDataSourceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ZenneTixConfigurationDataSource provideZenneTixConfigurationDataSource(
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.provideZenneTixConfigurationDataSource(retrofit));
  }
}
