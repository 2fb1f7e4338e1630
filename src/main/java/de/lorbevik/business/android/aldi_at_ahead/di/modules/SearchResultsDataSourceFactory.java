/*
 * Builds a SearchResultsDataSource from a Retrofit via
 * AppProvidersModule.provideSearchResultsDataSource.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.SearchResultsDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SearchResultsDataSourceFactory implements Provider {
  @Override
  public SearchResultsDataSource get() {
    // One Retrofit lookup per call; no result is cached.
    return provideSearchResultsDataSource(retrofitProvider.get());
  }

  private final Provider<Retrofit> retrofitProvider;

  public SearchResultsDataSourceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static SearchResultsDataSource provideSearchResultsDataSource(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if provideSearchResultsDataSource
    // returns null.
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.provideSearchResultsDataSource(retrofit));
  }
}
