/*
 * Builds the asset-backed DeliveryAndReturnsDataSource from an AssetManager and a Gson via
 * AppProvidersModule.provideAssetDeliveryAndReturns. It is one of four
 * DeliveryAndReturnsDataSource factories here, next to the cache, file and Retrofit ones.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import android.content.res.AssetManager;

import com.google.gson.Gson;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.deliveryandreturns.DeliveryAndReturnsDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssetDeliveryAndReturnsDataSourceFactory implements Provider {
  @Override
  public DeliveryAndReturnsDataSource get() {
    // Arguments are evaluated left to right, so the AssetManager is resolved before the Gson; each
    // provider is queried once per call.
    return provideAssetDeliveryAndReturnsDataSource(assetManagerProvider.get(), gsonProvider.get());
  }

  private final Provider<AssetManager> assetManagerProvider;

  /**
   * Supplies the Gson passed second to the module method.
   */
  private final Provider<Gson> gsonProvider;

  public AssetDeliveryAndReturnsDataSourceFactory(Provider<AssetManager> assetManagerProvider,
      Provider<Gson> gsonProvider) {
    this.assetManagerProvider = assetManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  public static DeliveryAndReturnsDataSource provideAssetDeliveryAndReturnsDataSource(
      AssetManager assetManager, Gson gson) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.provideAssetDeliveryAndReturns(assetManager, gson));
  }
}
