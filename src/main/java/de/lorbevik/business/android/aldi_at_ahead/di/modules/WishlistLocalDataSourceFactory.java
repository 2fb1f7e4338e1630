/*
 * Provides the "local" WishlistLocalStore for Dagger. Its get() resolves the files directory, the
 * RSA provider and the context, then calls AppProvidersModule.provideLocalWishlistDataSource
 * through the static method, which throws NullPointerException on a null result. Nothing is
 * cached, so each get() yields a newly constructed WishlistLocalDataSource.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import android.content.Context;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.wishlist.WishlistLocalStore;

import encryption.RsaEncryptionProvider;

import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class WishlistLocalDataSourceFactory implements Provider {
    private final Provider<File> fileProvider;
    private final Provider<RsaEncryptionProvider> rsaEncryptionProviderProvider;
    private final Provider<Context> contextProvider;

    public WishlistLocalDataSourceFactory(Provider<File> fileProvider, Provider<RsaEncryptionProvider> rsaEncryptionProviderProvider, Provider<Context> contextProvider) {
        this.fileProvider = fileProvider;
        this.rsaEncryptionProviderProvider = rsaEncryptionProviderProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public WishlistLocalStore get() {
        return provideWishlistLocalDataSource(fileProvider.get(), rsaEncryptionProviderProvider.get(), contextProvider.get());
    }

    public static WishlistLocalStore provideWishlistLocalDataSource(File file, RsaEncryptionProvider rsaEncryptionProvider, Context context) {
        return Preconditions.checkNotNullFromProvides(AppProvidersModule.provideLocalWishlistDataSource(file, rsaEncryptionProvider, context));
    }
}
