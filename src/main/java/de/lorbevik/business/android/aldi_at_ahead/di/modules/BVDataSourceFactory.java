/*
 * Builds a BVDataSource from a Retrofit via AppProvidersModule.provideBVDataSource.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.BVDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BVDataSourceFactory implements Provider {
  @Override
  public BVDataSource get() {
    // Resolves a Retrofit on every call; the factory stores only the provider.
    return provideBVDataSource(retrofitProvider.get());
  }

  private final Provider<Retrofit> retrofitProvider;

  public BVDataSourceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static BVDataSource provideBVDataSource(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.provideBVDataSource(retrofit));
  }
}
