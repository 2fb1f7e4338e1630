/*
 * Supplies a StoreLookup built from an AssetManager by
 * AppProvidersModule.provideLocalAppConfigurationAssets.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import android.content.res.AssetManager;

import app.contract.StoreLookup;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssetRepositoryFactory implements Provider {
  @Override
  public StoreLookup get() {
    // One AssetManager lookup per call; nothing is cached.
    return provideAssetRepository(assetManagerProvider.get());
  }

  private final Provider<AssetManager> assetManagerProvider;

  public AssetRepositoryFactory(Provider<AssetManager> assetManagerProvider) {
    this.assetManagerProvider = assetManagerProvider;
  }

  public static StoreLookup provideAssetRepository(AssetManager assetManager) {
    // A null from provideLocalAppConfigurationAssets throws NullPointerException via
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.provideLocalAppConfigurationAssets(assetManager));
  }
}
