/*
 * Sets the presenter on a StoreLocatorFragment by direct field assignment, so that field must not
 * be private.
 */
package app.storelocator;

import dagger.MembersInjector;

import app.storelocator.StoresScreenPresenter;

public final class ViewMembersInjector {

    public static void injectField(StoreLocatorFragment instance, StoresScreenPresenter presenter) {
        instance.presenter = presenter;
    }
}
