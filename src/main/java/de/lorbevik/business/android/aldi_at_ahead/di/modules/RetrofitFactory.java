/*
 * Static shortcut to NetworkModule.provideRetrofit that combines the OkHttpClient and Gson into
 * the Retrofit instance, failing with NullPointerException on a null result.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitFactory {
    public static Retrofit provideRetrofit(OkHttpClient okHttpClient, Gson gson) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.provideRetrofit(okHttpClient, gson));
    }
}
