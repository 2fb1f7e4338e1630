/*
 * Callbacks through which CheckoutRequestEmailPresenter toggles the email error messages and the
 * confirm button, and ends the screen with a guest email or a cancellation.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.checkout.requestemail;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

public interface CheckoutRequestEmailView extends BaseView {

  void setIncorrectEmailError(boolean show);

  void setConfirmEnabled(boolean enabled);

  void setEmailCapitalError(boolean show);

  void returnGuestEmail(String email);

  void cancel();
}
