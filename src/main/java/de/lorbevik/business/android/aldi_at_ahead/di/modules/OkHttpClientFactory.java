/*
 * Builds the OkHttpClient for Dagger by holding one Provider per dependency. On each get(), it
 * resolves all six and passes them through the static method to NetworkModule.provideOkHttpClient,
 * whose result is null-checked and throws NullPointerException if null. Nothing is cached here, so
 * every get() call queries the providers again and rebuilds through the module.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientFactory implements Provider {
    private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
    /**
     * Three fields share the type Provider<Interceptor>, so only argument position tells the
     * authentication, locale and response-header interceptors apart. A swapped constructor
     * argument still compiles and silently reorders them.
     */
    private final Provider<Interceptor> authenticationInterceptorProvider;
    private final Provider<Interceptor> localeInterceptorProvider;
    private final Provider<Authenticator> authenticatorProvider;
    private final Provider<Interceptor> responseHeaderInterceptorProvider;
    private final Provider<Context> contextProvider;

    public OkHttpClientFactory(Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<Interceptor> authenticationInterceptorProvider, Provider<Interceptor> localeInterceptorProvider, Provider<Authenticator> authenticatorProvider, Provider<Interceptor> responseHeaderInterceptorProvider, Provider<Context> contextProvider) {
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.authenticationInterceptorProvider = authenticationInterceptorProvider;
        this.localeInterceptorProvider = localeInterceptorProvider;
        this.authenticatorProvider = authenticatorProvider;
        this.responseHeaderInterceptorProvider = responseHeaderInterceptorProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public OkHttpClient get() {
        // Providers are resolved in the same order as the parameters of provideOkHttpClient, and
        // each get() call resolves each provider exactly once.
        return provideOkHttpClient(loggingInterceptorProvider.get(), authenticationInterceptorProvider.get(), localeInterceptorProvider.get(), authenticatorProvider.get(), responseHeaderInterceptorProvider.get(), contextProvider.get());
    }

    public static OkHttpClient provideOkHttpClient(HttpLoggingInterceptor loggingInterceptor, Interceptor authenticationInterceptor, Interceptor localeInterceptor, Authenticator authenticator, Interceptor responseHeaderInterceptor, Context context) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.provideOkHttpClient(loggingInterceptor, authenticationInterceptor, localeInterceptor, authenticator, responseHeaderInterceptor, context));
    }
}
