/*
 * Injection entry point that HiltFragment casts its component to before injecting the fragment.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.confirmation;

public interface ConfirmationFragmentInjector {

  void injectConfirmationFragment(ConfirmationFragment confirmationFragment);
}
