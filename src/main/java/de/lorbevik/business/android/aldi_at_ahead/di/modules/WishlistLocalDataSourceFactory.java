package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import android.content.Context;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.wishlist.WishlistLocalStore;

import encryption.RsaEncryptionProvider;

import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class WishlistLocalDataSourceFactory implements Provider {
    public static WishlistLocalStore provideWishlistLocalDataSource(File file, RsaEncryptionProvider rsaEncryptionProvider, Context context) {
        return Preconditions.checkNotNullFromProvides(AppProvidersModule.provideLocalWishlistDataSource(file, rsaEncryptionProvider, context));
    }
}
