/*
 * Builds the asset-backed AppConfigurationDataSource by passing an AssetManager to
 * AppProvidersModule.provideAssetAppConfiguration.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import android.content.res.AssetManager;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration.AppConfigurationDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssetConfigurationDataSourceFactory implements Provider {
  @Override
  public AppConfigurationDataSource get() {
    // Resolves one AssetManager per call and caches neither it nor the result.
    return provideAssetConfigurationDataSource(assetManagerProvider.get());
  }

  /**
   * Assigned in the constructor, so declaring it after get() is harmless.
   */
  private final Provider<AssetManager> assetManagerProvider;

  public AssetConfigurationDataSourceFactory(Provider<AssetManager> assetManagerProvider) {
    this.assetManagerProvider = assetManagerProvider;
  }

  public static AppConfigurationDataSource provideAssetConfigurationDataSource(
      AssetManager assetManager) {
    // A null from provideAssetAppConfiguration throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.provideAssetAppConfiguration(assetManager));
  }
}
