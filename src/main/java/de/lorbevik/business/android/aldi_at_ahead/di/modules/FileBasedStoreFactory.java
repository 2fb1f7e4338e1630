package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import app.contract.CartRepository;

import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

/**
 * get() returns a CartRepository from AppProvidersModule.provideLocalCartRepository, using the File
 * resolved on that call. Nothing is cached.
 */
public final class FileBasedStoreFactory implements Provider {
  @Override
  public CartRepository get() {
    return provideFileBasedStore(backingFileProvider.get());
  }

  private final Provider<File> backingFileProvider;

  public FileBasedStoreFactory(Provider<File> backingFileProvider) {
    this.backingFileProvider = backingFileProvider;
  }

  public static CartRepository provideFileBasedStore(File file) {
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.provideLocalCartRepository(file));
  }
}
