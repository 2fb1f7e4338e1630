/*
 * Builds a PreiskickListConfigurationDataSource by passing a Retrofit to
 * AppProvidersModule.providePreiskickListConfigurationDataSource.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.PreiskickListConfigurationDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PreiskickListConfigurationDataSourceFactory implements Provider {
  @Override
  public PreiskickListConfigurationDataSource get() {
    // One Retrofit lookup per call; any sharing of the result is decided outside this factory.
    return providePreiskickListConfigurationDataSource(retrofitProvider.get());
  }

  /**
   * Assigned in the constructor, so declaring it after get() changes nothing.
   */
  private final Provider<Retrofit> retrofitProvider;

  public PreiskickListConfigurationDataSourceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static PreiskickListConfigurationDataSource providePreiskickListConfigurationDataSource(
      Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.providePreiskickListConfigurationDataSource(retrofit));
  }
}
