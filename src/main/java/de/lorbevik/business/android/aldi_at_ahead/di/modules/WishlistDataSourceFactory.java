/*
 * Static shortcut to AppProvidersModule.provideWishlistDataSource that returns the Retrofit proxy
 * for WishlistDataSource and throws NullPointerException if the module yields null.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.wishlist.WishlistDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WishlistDataSourceFactory {
    public static WishlistDataSource provideWishlistDataSource(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(AppProvidersModule.provideWishlistDataSource(retrofit));
    }
}
