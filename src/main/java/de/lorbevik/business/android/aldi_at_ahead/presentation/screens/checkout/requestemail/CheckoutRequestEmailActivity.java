/*
 * Screen that asks a guest for an email address and hands it back to the caller as an activity
 * result. Input from the email field, the confirm button and the toolbar back icon goes to the
 * injected presenter. The presenter validates the text and calls back through
 * CheckoutRequestEmailView to show or clear errors and to enable confirm. It ends the screen
 * through returnGuestEmail, which sets RESULT_OK with the email under RESULT_GUEST_EMAIL, or
 * through cancel, which sets RESULT_CANCELED. Callers start it with createIntent and read the
 * extra from the result intent.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.checkout.requestemail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import databinding.ActivityCheckoutRequestEmailBinding;
import app.databinding.ToolbarBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel;
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressHandler;
import de.lorbevik.business.android.aldi_at_ahead.utils.RefreshListener;
import de.lorbevik.business.android.aldi_hu.R;

import javax.inject.Inject;

public class CheckoutRequestEmailActivity extends CheckoutRequestEmailBaseActivity<CheckoutRequestEmailPresenter>
    implements CheckoutRequestEmailView, RefreshListener {

  /**
   * Extra key under which the confirmed email is put into the result intent.
   */
  public static final String RESULT_GUEST_EMAIL = "result_guest_email";

    @Inject
    CheckoutRequestEmailPresenter presenter;
  private ActivityCheckoutRequestEmailBinding binding;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Must run first: the context-available callback that injects the presenter fires during the
    // base onCreate, and the listeners set up below call that presenter.
    super.onCreate(savedInstanceState);
    // Every later view access goes through this binding, so it has to be created before setupViews
    // and setupListeners.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_checkout_request_email);
    applyStatusBarColor(R.color.white);
    setupViews();
    setupListeners();
  }

  @Override
  protected ToolbarBinding getBinding() {
    return null;
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Registers this activity, as a RefreshListener, with BackPressHandler on every resume.
    BackPressHandler.registerBackPressListener(this, this);
  }

  @NonNull
  @Override
  protected CheckoutRequestEmailPresenter getPresenter() {
    return presenter;
  }

  @Override
  public void onRefresh() {
    // Same path as the toolbar back icon, which ends in cancel.
    presenter.onCancel();
  }

  @Override
  public void setConfirmEnabled(boolean enabled) {
      binding.confirmButton.setEnabled(enabled);
  }

  @Override
  public void setIncorrectEmailError(boolean show) {
    if (show) {
      binding.emailField.showError(getString(R.string.guestemailaddress_incorrectemail_label));
    } else {
      binding.emailField.clearError();
      // Clearing this error also re-enables confirm, while showing it leaves the button to the
      // caller; the presenter disables the button alongside.
      binding.confirmButton.setEnabled(true);
    }
  }

  @Override
  public void setEmailCapitalError(boolean show) {
    if (show) {
      binding.emailField.showError(getString(R.string.login_email_capital_error_label));
    } else {
      // Unlike the incorrect-email error, clearing this one leaves the confirm button unchanged.
      binding.emailField.clearError();
    }
  }

  @Override
  public void cancel() {
    // No data intent is attached, so a caller gets no email on cancel.
    setResult(RESULT_CANCELED);
    finish();
  }

  @Override
  public void returnGuestEmail(String email) {
    Intent intent = new Intent();
    intent.putExtra(RESULT_GUEST_EMAIL, email);

    setResult(RESULT_OK, intent);
    finish();
  }

  private void setupViews() {
    binding.toolbar.setViewModel(ToolbarViewModel.builder()
        .title(getString(R.string.guestemailaddress_screentitle_label))
        .leftIcon(R.drawable.ic_arrow_left, getString(R.string.accessibility_back_button))
        .build());
    // Posted so that validation is turned off after the field has been set up, not during the
    // current setup pass.
    binding.emailField.post(this::resetEmailField);
    binding.setConfirmButtonText(getString(R.string.guestemailaddress_confirm_button));
    binding.setEmailLabel(getString(R.string.textfield_email_label));
    binding.headerText.setText(getString(R.string.guestemailaddress_header_label));
  }

  private void setupListeners() {
    binding.confirmButton.setOnClickListener(this::onConfirmClicked);
    binding.toolbar.setOnClickListenerLeftIcon(this::onBackClicked);
    binding.emailField.setListener(new EditTextLayout.EditTextListener() {
      @Override
      public void onFocusChanged(boolean hasFocus) {
          // Only losing focus is forwarded; the presenter then disables confirm.
          if (!hasFocus) {
              onFocusLost();
          }
      }

      @Override
      public void onTextChanged(String text) {
          presenter.onEmailChanged(text);
      }

      private void onFocusLost() {
          presenter.onEmailFocusLost();
      }
    });
  }

  private void resetEmailField() {
    binding.emailField.setValidationEnabled(false);
  }

  private void onConfirmClicked(View view) {
    // Writes the trimmed text back first, so leading and trailing spaces vanish from the field
    // before it is submitted.
    binding.emailField.setText(binding.emailField.getText().toString().trim());
      presenter.onConfirmEmail(binding.emailField.getText());
  }

  private void onBackClicked(View view) {
      presenter.onCancel();
  }

  public static Intent createIntent(Context context) {
    return new Intent(context, CheckoutRequestEmailActivity.class);
  }
}
