/*
 * Static shortcut to AppProvidersModule.provideWishListUpdateDataSource that returns the Retrofit
 * proxy for WishListUpdateDataSource, a different interface from WishlistDataSource, and rejects
 * null with NullPointerException.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.WishListUpdateDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WishListUpdateDataSourceFactory {
    public static WishListUpdateDataSource provideWishListUpdateDataSource(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(AppProvidersModule.provideWishListUpdateDataSource(retrofit));
    }
}
