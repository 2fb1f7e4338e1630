/*
 * Assigns a presenter straight into a fragment's presenter field, without going through an
 * injector.
 */
package app.base;

import dagger.MembersInjector;

public final class ViewModelFactoryInjector {

    public static void injectFactory(ZenneTixFragment fragment, ZenneTixPresenter presenter) {
        fragment.presenter = presenter;
    }
}
