/*
 * Assigns the given presenter directly into the fragment's package-visible presenter field.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation;

import dagger.MembersInjector;

public final class DebugInformationMembersInjector {

    public static void injectInteractor(DebugInformationFragment instance, DebugInformationPresenter presenter) {
        instance.presenter = presenter;
    }
}
