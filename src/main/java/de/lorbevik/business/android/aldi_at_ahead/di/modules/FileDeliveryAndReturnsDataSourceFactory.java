/*
 * Builds the file-backed DeliveryAndReturnsDataSource by passing a File directory to
 * AppProvidersModule.provideLocalDeliveryAndReturnsDataSource.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.deliveryandreturns.DeliveryAndReturnsDataSource;

import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class FileDeliveryAndReturnsDataSourceFactory implements Provider {
  @Override
  public DeliveryAndReturnsDataSource get() {
    // Queries externalFilesDirProvider once per call; which directory comes back is up to that
    // provider.
    return provideFileDeliveryAndReturnsDataSource(externalFilesDirProvider.get());
  }

  private final Provider<File> externalFilesDirProvider;

  public FileDeliveryAndReturnsDataSourceFactory(Provider<File> externalFilesDirProvider) {
    this.externalFilesDirProvider = externalFilesDirProvider;
  }

  public static DeliveryAndReturnsDataSource provideFileDeliveryAndReturnsDataSource(
      File externalFilesDir) {
    // A null from the module method throws NullPointerException via checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.provideLocalDeliveryAndReturnsDataSource(externalFilesDir));
  }
}
