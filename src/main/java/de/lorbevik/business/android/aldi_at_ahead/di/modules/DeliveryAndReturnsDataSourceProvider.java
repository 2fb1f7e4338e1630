/*
 * Supplies the cached DeliveryAndReturnsDataSource from
 * AppProvidersModule.provideCacheDeliveryAndReturns, which needs no inputs, so there is no
 * constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.deliveryandreturns.DeliveryAndReturnsDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeliveryAndReturnsDataSourceProvider implements Provider {
  @Override
  public DeliveryAndReturnsDataSource get() {
    return provideDeliveryAndReturnsDataSource();
  }

  public static DeliveryAndReturnsDataSource provideDeliveryAndReturnsDataSource() {
    // Calls the module method every time; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.provideCacheDeliveryAndReturns());
  }
}
