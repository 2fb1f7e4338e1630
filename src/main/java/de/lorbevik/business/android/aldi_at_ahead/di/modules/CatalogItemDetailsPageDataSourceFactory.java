/*
 * Builds a CatalogItemDetailsPageDataSource by passing a Retrofit to
 * AppProvidersModule.provideCatalogItemDetailsPageDataSource.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CatalogItemDetailsPageDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CatalogItemDetailsPageDataSourceFactory implements Provider {
  @Override
  public CatalogItemDetailsPageDataSource get() {
    // Queries retrofitProvider once per call and keeps no result, so repeated calls return
    // whatever the module method builds each time.
    return provideCatalogItemDetailsPageDataSource(retrofitProvider.get());
  }

  private final Provider<Retrofit> retrofitProvider;

  public CatalogItemDetailsPageDataSourceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static CatalogItemDetailsPageDataSource provideCatalogItemDetailsPageDataSource(
      Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.provideCatalogItemDetailsPageDataSource(retrofit));
  }
}
