/*
 * Builds a PdfDataSource from a Retrofit via AppProvidersModule.providePdfDataSource.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.PdfDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PdfDataSourceFactory implements Provider {
  @Override
  public PdfDataSource get() {
    // Resolves a Retrofit on each call and keeps no result.
    return providePdfDataSource(retrofitProvider.get());
  }

  private final Provider<Retrofit> retrofitProvider;

  public PdfDataSourceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static PdfDataSource providePdfDataSource(Retrofit retrofit) {
    // A null from providePdfDataSource throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.providePdfDataSource(retrofit));
  }
}
