/*
 * Builds a ShortUrlDataSource from a Retrofit via AppProvidersModule.provideShortUrlDataSource.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.shorturl.ShortUrlDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ShortUrlDataSourceFactory implements Provider {
  @Override
  public ShortUrlDataSource get() {
    // One Retrofit lookup per call; nothing is cached in this factory.
    return provideShortUrlDataSource(retrofitProvider.get());
  }

  private final Provider<Retrofit> retrofitProvider;

  public ShortUrlDataSourceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ShortUrlDataSource provideShortUrlDataSource(Retrofit retrofit) {
    // A null from provideShortUrlDataSource throws NullPointerException via
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.provideShortUrlDataSource(retrofit));
  }
}
