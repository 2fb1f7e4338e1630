/*
 * Supplies a PlacesClient by passing the current Context to AppModule.providePlacesClient and
 * rejecting a null result with Dagger's check.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlacesClientProvider implements Provider<PlacesClient> {
    private final Provider<Context> contextProvider;

    public PlacesClientProvider(Provider<Context> contextProvider) { this.contextProvider = contextProvider; }

    @Override
    public PlacesClient get() { return create(contextProvider.get()); }

    public static PlacesClient create(Context context) {
        return Preconditions.checkNotNullFromProvides(AppModule.providePlacesClient(context));
    }
}
