/*
 * Resolves the Context from contextProvider and returns its files directory through
 * AppModule.provideFilesDir; a null directory throws instead of reaching consumers, and nothing is
 * cached between get() calls.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.content.Context;

import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class FilesDirFactory implements Provider<File> {
  private final Provider<Context> contextProvider;

  public FilesDirFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return provideFilesDir(contextProvider.get());
  }

  public static File provideFilesDir(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.provideFilesDir(context));
  }
}
