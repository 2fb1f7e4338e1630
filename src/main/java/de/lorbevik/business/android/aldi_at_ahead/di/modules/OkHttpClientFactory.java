package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Forwards to NetworkModule.provideOkHttpClient. The arguments are positional, so swapping two
 * Interceptor parameters here would still compile but wire the wrong interceptor.
 */
public final class OkHttpClientFactory implements Provider {
    public static OkHttpClient provideOkHttpClient(HttpLoggingInterceptor loggingInterceptor, Interceptor authenticationInterceptor, Interceptor localeInterceptor, Authenticator authenticator, Interceptor responseHeaderInterceptor, Context context) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.provideOkHttpClient(loggingInterceptor, authenticationInterceptor, localeInterceptor, authenticator, responseHeaderInterceptor, context));
    }
}
