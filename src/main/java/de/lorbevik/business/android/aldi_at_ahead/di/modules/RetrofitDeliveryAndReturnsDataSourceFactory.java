/*
 * Builds the remote DeliveryAndReturnsDataSource, the Retrofit-based counterpart of the asset,
 * cache and file factories here, via AppProvidersModule.provideRemoteDeliveryAndReturnsDataSource.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.deliveryandreturns.DeliveryAndReturnsDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitDeliveryAndReturnsDataSourceFactory implements Provider {
  @Override
  public DeliveryAndReturnsDataSource get() {
    // Resolves a Retrofit once per call; the factory keeps only the provider.
    return provideRetrofitDeliveryAndReturnsDataSource(retrofitProvider.get());
  }

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitDeliveryAndReturnsDataSourceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static DeliveryAndReturnsDataSource provideRetrofitDeliveryAndReturnsDataSource(
      Retrofit retrofit) {
    // A null from provideRemoteDeliveryAndReturnsDataSource throws NullPointerException via
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.provideRemoteDeliveryAndReturnsDataSource(retrofit));
  }
}
