/*
 * Builds a ProductListDataSource from a Retrofit via
 * AppProvidersModule.provideProductListDataSource.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.ProductListDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProductListDataSourceFactory implements Provider {
  @Override
  public ProductListDataSource get() {
    // Resolves a Retrofit on every call; only the provider is stored.
    return provideProductListDataSource(retrofitProvider.get());
  }

  private final Provider<Retrofit> retrofitProvider;

  public ProductListDataSourceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ProductListDataSource provideProductListDataSource(Retrofit retrofit) {
    // A null from provideProductListDataSource throws NullPointerException via
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.provideProductListDataSource(retrofit));
  }
}
