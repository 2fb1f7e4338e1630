/*
 * Configures Glide app-wide: a memory cache sized for two screens of images, and only error-level
 * logs.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;

/**
 * This class is responsible for behavior configuration of the Glide image library
 */
@dagger.Module
@com.bumptech.glide.annotation.GlideModule
public class AldiGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // A screen counts as one full-screen bitmap at 4 bytes per pixel: on 1080x1920 that is
        // about 8.3 MB, so 2.0 asks for about 16.6 MB, reduced if it exceeds the calculator's
        // memory limit.
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context)
                .setMemoryCacheScreens(2.0F)
                .setBitmapPoolScreens(2.0F)
                .build();
        builder.setMemoryCache(new LruResourceCache(calculator.getMemoryCacheSize()));
        builder.setLogLevel(Log.ERROR);
    }
}
