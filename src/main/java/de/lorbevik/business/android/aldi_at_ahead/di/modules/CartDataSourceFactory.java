/*
 * Builds a CartDataSource from a Retrofit via AppProvidersModule.provideCartDataSource.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CartDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CartDataSourceFactory implements Provider {
  @Override
  public CartDataSource get() {
    // One Retrofit lookup per call; any sharing of the result is decided outside this factory.
    return provideCartDataSource(retrofitProvider.get());
  }

  private final Provider<Retrofit> retrofitProvider;

  public CartDataSourceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static CartDataSource provideCartDataSource(Retrofit retrofit) {
    // A null from provideCartDataSource throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.provideCartDataSource(retrofit));
  }
}
