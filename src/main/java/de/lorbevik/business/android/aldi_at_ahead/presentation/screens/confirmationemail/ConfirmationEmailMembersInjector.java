/*
 * Assigns the presenter directly into the activity's package-visible presenter field, so that
 * field must stay non-private for this to compile.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.confirmationemail;

import dagger.MembersInjector;

public final class ConfirmationEmailMembersInjector {

    public static void injectPresenter(ConfirmationEmailActivity instance, ConfirmationEmailPresenter presenter) {
        instance.presenter = presenter;
    }
}
