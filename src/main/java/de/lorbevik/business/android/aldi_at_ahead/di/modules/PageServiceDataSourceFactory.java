/*
 * Static shortcut to AppProvidersModule.providePageServiceDataSource. It returns the Retrofit
 * proxy for PageServiceDataSource and throws NullPointerException if the module yields null.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.aem.PageServiceDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PageServiceDataSourceFactory {
    public static PageServiceDataSource providePageServiceDataSource(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(AppProvidersModule.providePageServiceDataSource(retrofit));
    }
}
