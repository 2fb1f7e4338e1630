package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.aem.PageServiceDataSource;

import checks.NonNullChecker;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Each direct call creates a new PageServiceDataSource proxy. Only the component's singleton scope
 * shares one instance.
 */
public final class PageServiceDataSourceFactory implements Provider {
    public static PageServiceDataSource providePageServiceDataSource(Retrofit retrofit) {
        return NonNullChecker.requireNonNull(AppProvidersModule.providePageServiceDataSource(retrofit));
    }
}
