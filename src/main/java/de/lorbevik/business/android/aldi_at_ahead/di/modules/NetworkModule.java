package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import androidx.annotation.NonNull;

import app.config.BuildConfig;
import app.network.adapter.ErrorMappingCallAdapterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Lazy;
import dagger.Provides;

import de.lorbevik.business.android.aldi_at_ahead.data.utils.JsonConverterFactory;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.typeadapters.DeliveryAndReturnsProductsEntityTypeAdapter;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageUseCase;

import delivery.DeliveryAndReturnsProducts;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The HTTP stack of the shop API: one Gson, one OkHttpClient and one Retrofit on the base URL of
 * BuildConfig, from which AppProvidersModule creates every API interface.
 */
@dagger.Module
public interface NetworkModule {

    @Singleton
    @Provides
    static Gson provideGson() {
        return new GsonBuilder()
                .registerTypeAdapter(DeliveryAndReturnsProducts.class, new DeliveryAndReturnsProductsEntityTypeAdapter())
                .create();
    }

    @Singleton
    @Provides
    static HttpLoggingInterceptor provideLoggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return loggingInterceptor;
    }

    @Singleton
    @Provides
    static OkHttpClient provideOkHttpClient(@NonNull HttpLoggingInterceptor loggingInterceptor,
                                            @NonNull @Named("localeInterceptor") Interceptor localeInterceptor) {
        return new OkHttpClient.Builder()
                .addInterceptor(localeInterceptor)
                .addInterceptor(loggingInterceptor)
                .build();
    }

    /**
     * Asks every request in the language the user chose (Accept-Language), so that the content
     * service answers the localizable texts and pages in it. Read on each request, so a language
     * saved in settings applies from the next request on.
     */
    @Singleton
    @Provides
    @Named("localeInterceptor")
    static Interceptor provideLocaleInterceptor(@NonNull Lazy<GetLanguageUseCase> getLanguage) {
        return chain -> chain.proceed(chain.request().newBuilder()
                .header("Accept-Language", getLanguage.get().execute().blockingGet())
                .build());
    }

    /**
     * Relative endpoint paths resolve under the base URL; paths starting with "/" are
     * host-absolute. JsonConverterFactory comes first so that JsonField bodies are wrapped before
     * Gson takes the rest.
     */
    @Singleton
    @Provides
    static Retrofit provideRetrofit(@NonNull OkHttpClient okHttpClient, @NonNull Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(BuildConfig.getInstance().getBASE_URL())
                .client(okHttpClient)
                .addConverterFactory(JsonConverterFactory.create(gson))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(ErrorMappingCallAdapterFactory.create())
                .build();
    }
}
