/*
 * Component contract that PasswordConfirmationBaseFragment casts its component to for field
 * injection.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate;

public interface PasswordConfirmationFragmentInjector {
    void inject(PasswordConfirmationFragment passwordConfirmationFragment);
}
