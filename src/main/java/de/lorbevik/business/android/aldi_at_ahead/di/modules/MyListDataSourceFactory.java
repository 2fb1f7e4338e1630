/*
 * Supplies a MyListDataSource backed by a File through AppProvidersModule.provideLocalMyListStore.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.mylist.MyListDataSource;

import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class MyListDataSourceFactory implements Provider {
  @Override
  public MyListDataSource get() {
    // One File lookup per call; nothing is cached.
    return provideMyListDataSource(fileProvider.get());
  }

  private final Provider<File> fileProvider;

  public MyListDataSourceFactory(Provider<File> fileProvider) {
    this.fileProvider = fileProvider;
  }

  public static MyListDataSource provideMyListDataSource(File file) {
    // checkNotNullFromProvides throws NullPointerException if provideLocalMyListStore returns
    // null.
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.provideLocalMyListStore(file));
  }
}
