/*
 * Builds a SearchSuggestionDataSource from a Retrofit via
 * AppProvidersModule.provideSearchSuggestionDataSource.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.SearchSuggestionDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SearchSuggestionDataSourceFactory implements Provider {
  @Override
  public SearchSuggestionDataSource get() {
    // Resolves a Retrofit on every call and stores neither it nor the result.
    return provideSearchSuggestionDataSource(retrofitProvider.get());
  }

  private final Provider<Retrofit> retrofitProvider;

  public SearchSuggestionDataSourceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static SearchSuggestionDataSource provideSearchSuggestionDataSource(Retrofit retrofit) {
    // A null from provideSearchSuggestionDataSource throws NullPointerException via
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.provideSearchSuggestionDataSource(retrofit));
  }
}
