/*
 * Exposes the asset-based interceptor by statically calling
 * NetworkModule.provideResponseHeaderInterceptor, and throws NullPointerException if that call
 * returns null.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import android.content.res.AssetManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class AssetInterceptorFactory implements Provider {
    public static Interceptor provideAssetInterceptor(AssetManager assetManager) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.provideResponseHeaderInterceptor(assetManager));
    }
}
