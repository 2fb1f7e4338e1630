/*
 * Yields the AssetManager of the Context taken from contextProvider, via
 * AppModule.provideAssetManager, and rejects a null result.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.content.Context;
import android.content.res.AssetManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssetManagerFactory implements Provider<AssetManager> {
  private final Provider<Context> contextProvider;

  public AssetManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AssetManager get() {
    // The Context is fetched on each get(), not at construction, and the result is not cached
    // here.
    return provideAssetManager(contextProvider.get());
  }

  public static AssetManager provideAssetManager(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideAssetManager(context));
  }
}
