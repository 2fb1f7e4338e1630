/*
 * Static shortcut to AppProvidersModule.provideLoginApiService that returns the Retrofit proxy for
 * LoginApiService. Dagger's null check turns a null result into a NullPointerException.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.LoginApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoginApiServiceFactory {
    public static LoginApiService provideLoginApiService(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(AppProvidersModule.provideLoginApiService(retrofit));
    }
}
