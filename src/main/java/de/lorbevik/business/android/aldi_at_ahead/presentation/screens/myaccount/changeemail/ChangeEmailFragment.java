/*
 * Screen for changing the account email: a login-style form with email and password fields. Edits
 * to both fields go straight to ChangeEmailPresenter, which validates them and calls back through
 * the ChangeEmailView methods here. Submitting trims the email field and hands off to the
 * presenter. When the interactor call succeeds, a confirmation dialog appears, and its button
 * leads to the presenter's follow-up step, which can end in openEntryScreen or navigateHome.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changeemail;

import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;

import app.databinding.BaseLoginFormBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.LandingFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword.ResetPasswordActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogFactory;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationScreen;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel;
import de.lorbevik.business.android.aldi_hu.R;

import javax.inject.Inject;

public class ChangeEmailFragment extends ChangeEmailHiltBaseFragment<BaseLoginFormBinding> implements ChangeEmailView {
    /**
     * Assigned in bindBinding. initViewFlipper, setupClickListeners and the error and
     * submit-button methods read it, so they need bindBinding to have run first.
     */
    private BaseLoginFormBinding binding;
    /**
     * Package-visible so ChangeEmailMembersInjector can assign it; null until the Hilt base
     * injects during onAttach.
     */
    @Inject
    ChangeEmailPresenter presenter;

    public static ChangeEmailFragment newInstance() {
        return new ChangeEmailFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_change_email;
    }

    @Override
    protected void initViewFlipper() {
        super.initViewFlipper();
        // Adjust-pan keeps the window from resizing when the keyboard opens and pans it so the
        // focused field stays visible.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ToolbarViewModel toolbarViewModel = ToolbarViewModel.builder()
                .title(getString(R.string.changeemail_screentitle_label))
                .navigationIcon(R.drawable.ic_arrow_left, getString(R.string.accessibility_back_button))
                .build();
        setupToolbar(toolbarViewModel);

        // The Next action moves the keyboard from the email field on to the following field.
        binding.emailInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        String emailHint = getString(R.string.changeemail_email_placeholder);
        binding.emailInput.setHint(emailHint);
        binding.emailInput.setTitle(getString(R.string.changeemail_email_label));
        String passwordHint = getString(R.string.changeemail_password_placeholder);
        binding.passwordInput.setHint(passwordHint);
        binding.passwordInput.setTitle(getString(R.string.changeemail_password_label));
        binding.setSubmitButtonText(getString(R.string.changeemail_updateemail_button));
        binding.setForgotPasswordText(getString(R.string.changeemail_forgotpassword_button));
        binding.infoLabel.setText(getString(R.string.changeemail_info_label));
    }

    @Override
    public void showConfirmationPopup(@NonNull final String newEmail) {
        // The dialog text is filled with the new address. Its button calls onUpdateClicked, which
        // forwards to presenter.onEmailInfoClicked.
        DialogFactory.INSTANCE.createDefaultDialog(requireActivity(),
                getString(R.string.popup_changeemailtitle_label),
                getString(R.string.popup_changeemailtext_label, newEmail),
                getString(R.string.popup_changeemailok_button),
                this::onUpdateClicked);

    }

    @Override
    public void navigateHome() {
        // If the parent is a LandingFragment, its back stack is also cleared after the home
        // deeplink is handled.
        handleDeeplink(NavigationScreen.HOME.link, null);
        if (getParentFragment() instanceof LandingFragment) {
            ((LandingFragment) getParentFragment()).clearBackStack();
        }
    }

    @Override
    protected void setupClickListeners() {
        super.setupClickListeners();
        // The forgot-password button leads to presenter.onForgotPasswordClicked, which calls back
        // showResetPassword. The submit button goes to onPasswordVisibilityClicked.
        binding.forgotPasswordButton.setOnClickListener(this::onBackClicked);
        binding.submitButton.setOnClickListener(this::onPasswordVisibilityClicked);
        binding.emailInput.setListener(new EditTextLayout.EditTextListener() {
            @Override
            public void onFocusChanged(boolean focused) {

            }

            @Override
            public void onTextChanged(String newText) {
                presenter.onEmailChanged(newText);
            }

            // Clearing reports an empty string, so the presenter's stored email becomes empty and
            // submit is disabled if it was enabled.
            @Override
            public void onCleared() {
                presenter.onEmailChanged("");
            }
        });
        binding.passwordInput.setListener(new EditTextLayout.EditTextListener() {
            @Override
            public void onFocusChanged(boolean focused) {

            }

            @Override
            public void onTextChanged(String newText) {
                presenter.onPasswordChanged(newText);
            }

            @Override
            public void onCleared() {
                presenter.onPasswordChanged("");
            }
        });
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    private void onUpdateClicked(View view) {
        presenter.onEmailInfoClicked();
    }

    private void onBackClicked(View view) {
        presenter.onForgotPasswordClicked();
    }

    private void onPasswordVisibilityClicked(View view) {
        // Writes the trimmed text back into the field before submitting; the presenter trims its
        // stored value again through EmailValidator.
        binding.emailInput.setText(binding.emailInput.getText().trim());
        presenter.onSubmitClicked();
    }

    @Override
    public void showResetPassword() {
        startActivity(ResetPasswordActivity.createIntent(requireContext()));
    }

    @Override
    public void showEmailWrongError() {
        binding.emailInput.showError(getString(R.string.changeemail_emailwrongerror_label));
    }

    @Override
    protected void bindBinding(@NonNull BaseLoginFormBinding binding) {
        this.binding = binding;
    }

    @Override
    public void openEntryScreen(boolean withBackPress, boolean isSessionExpired) {
        // The presenter calls this with (true, false) from showSuccess.
        startActivity(EntryActivity.createIntentWithGuest(getActivity(), withBackPress, isSessionExpired));
    }

    @Override
    public void showEmailUsedError() {
        binding.emailInput.showError(getString(R.string.changeemail_emailusederror_label));
    }

    @Override
    public void showEmailCapitalError() {
        // Shown by the presenter when the typed email holds a capital letter and
        // EmailPatternValidator rejects it.
        binding.emailInput.showError(getString(R.string.login_email_capital_error_label));
    }

    @Override
    public void clearEmailError() {
        binding.emailInput.clearError();
    }

    @Override
    public void clearPasswordError() {
        binding.passwordInput.clearError();
    }

    @Override
    public void showPasswordError() {
        // Shown after the interactor reports an incorrect password; the next password edit clears
        // it.
        binding.passwordInput.showError(getString(R.string.changeemail_passworderror_label));
    }

    @Override
    public void setSubmitButtonEnabled(boolean isFormValid) {
        // ChangeEmailPresenter calls this only from setSubmitEnabled, that is, when the valid
        // state flips or after an error.
        binding.submitButton.setEnabled(isFormValid);
    }
}
