/*
 * Static shortcut to AppProvidersModule.provideUserDataSource that returns the Retrofit proxy for
 * UserDataSource and throws NullPointerException on a null result.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.UserDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserDataSourceFactory {
    public static UserDataSource provideUserDataSource(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(AppProvidersModule.provideUserDataSource(retrofit));
    }
}
