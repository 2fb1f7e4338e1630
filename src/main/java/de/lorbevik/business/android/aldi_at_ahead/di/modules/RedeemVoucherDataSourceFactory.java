/*
 * Builds a RedeemVoucherDataSource from a Retrofit via
 * AppProvidersModule.provideRedeemVoucherDataSource.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.RedeemVoucherDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RedeemVoucherDataSourceFactory implements Provider {
  @Override
  public RedeemVoucherDataSource get() {
    // Resolves a Retrofit on each call and keeps no result between calls.
    return provideRedeemVoucherDataSource(retrofitProvider.get());
  }

  private final Provider<Retrofit> retrofitProvider;

  public RedeemVoucherDataSourceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static RedeemVoucherDataSource provideRedeemVoucherDataSource(Retrofit retrofit) {
    // A null from provideRedeemVoucherDataSource throws NullPointerException via
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.provideRedeemVoucherDataSource(retrofit));
  }
}
