/*
 * Supplies a DebugDataSource built on a File by AppProvidersModule.provideBackingFileStore.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import debug.DebugDataSource;

public final class FileBasedStorageFactory implements Provider {
  @Override
  public DebugDataSource get() {
    // Resolves the File on every call; the factory keeps only the provider.
    return provideFileBasedStorage(backingFileProvider.get());
  }

  private final Provider<File> backingFileProvider;

  public FileBasedStorageFactory(Provider<File> backingFileProvider) {
    this.backingFileProvider = backingFileProvider;
  }

  public static DebugDataSource provideFileBasedStorage(File file) {
    // checkNotNullFromProvides throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.provideBackingFileStore(file));
  }
}
