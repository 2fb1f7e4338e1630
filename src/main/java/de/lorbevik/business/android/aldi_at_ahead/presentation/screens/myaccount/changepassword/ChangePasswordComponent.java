package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changepassword;

/**
 * Injects the dependencies of {@link ChangePasswordFragment}.
 */
public interface ChangePasswordComponent {

    /**
     * Injects the {@link ChangePasswordFragment} to its components.
     *
     * @param changePasswordFragment {@link ChangePasswordFragment}
     */
    void injectFragment(ChangePasswordFragment changePasswordFragment);
}
