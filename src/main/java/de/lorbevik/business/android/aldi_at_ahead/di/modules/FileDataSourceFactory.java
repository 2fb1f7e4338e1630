/*
 * Static shortcut to AppProvidersModule.provideLocalFileStore that rejects a null result. Each
 * call builds a new LocalListingCallback over the given directory.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import app.contract.ListingCallback;

import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class FileDataSourceFactory {
    public static ListingCallback provideFileDataSource(File dir) {
        return Preconditions.checkNotNullFromProvides(AppProvidersModule.provideLocalFileStore(dir));
    }
}
