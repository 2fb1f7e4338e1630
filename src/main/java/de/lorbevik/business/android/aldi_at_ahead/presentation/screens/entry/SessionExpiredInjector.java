/*
 * Assigns an already built SessionExpiredPresenter to a SessionExpiredActivity's presenter field,
 * which must be visible from this package.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry;

import dagger.MembersInjector;

public final class SessionExpiredInjector {
    public static void injectPresenter(SessionExpiredActivity instance,
                                       SessionExpiredPresenter presenter) {
        instance.presenter = presenter;
    }
}
