/*
 * Static shortcut to AppProvidersModule.provideMyListDataSource. Calling it directly skips the
 * component's @Singleton scope, so each call constructs a new MyListOfflineDataSource over the
 * directory, encryption provider and context, and a null result raises NullPointerException.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import android.content.Context;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.mylist.MyListOfflineRepository;

import encryption.RsaEncryptionProvider;

import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class MyListOfflineRepositoryFactory {
    public static MyListOfflineRepository provideMyListDataSource(File filesDir, RsaEncryptionProvider rsaEncryptionProvider, Context context) {
        return Preconditions.checkNotNullFromProvides(AppProvidersModule.provideMyListDataSource(filesDir, rsaEncryptionProvider, context));
    }
}
