/*
 * Builds an ErrorHandlingDataSource from a Retrofit via
 * AppProvidersModule.provideErrorHandlingDataSource.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.ErrorHandlingDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ErrorHandlingDataSourceFactory implements Provider {
  @Override
  public ErrorHandlingDataSource get() {
    // One Retrofit lookup per call; nothing is cached in this factory.
    return provideErrorHandlingDataSource(retrofitProvider.get());
  }

  private final Provider<Retrofit> retrofitProvider;

  public ErrorHandlingDataSourceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ErrorHandlingDataSource provideErrorHandlingDataSource(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.provideErrorHandlingDataSource(retrofit));
  }
}
