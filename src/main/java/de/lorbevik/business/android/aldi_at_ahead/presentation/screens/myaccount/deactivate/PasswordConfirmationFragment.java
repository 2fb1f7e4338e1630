/*
 * Password step of account deactivation, acting as the view for DeactivatePasswordPresenter. Text
 * edits, the confirm button and the forgot-password button are forwarded to the presenter, which
 * calls back to toggle the confirm button, show or remove the wrong-password error, show the
 * deactivation dialog, record tracking events and navigate. The dialog's OK goes through the
 * presenter's onHomeClicked before this fragment navigates home.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate;

import android.view.View;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.LandingFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword.ResetPasswordActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogFactory;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationScreen;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel;
import de.lorbevik.business.android.aldi_hu.R;

import app.databinding.FragmentDeactivatePasswordBinding;

import javax.inject.Inject;

import analytics2.AccountEvents;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link PasswordConfirmationFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PasswordConfirmationFragment extends PasswordConfirmationBaseFragment<FragmentDeactivatePasswordBinding> implements DeactivatePasswordView {

    /**
     * Set in bindBinding; the setup and view-callback methods all dereference it, so none of them
     * may run before that call.
     */
    private FragmentDeactivatePasswordBinding binding;

    /**
     * Filled by PasswordConfirmationFragment_MembersInjector during the base class's attach-time
     * injection.
     */
    @Inject
    DeactivatePasswordPresenter presenter;


    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment PasswordConfirmationFragment.
     */
    public static PasswordConfirmationFragment newInstance() {
        return new PasswordConfirmationFragment();
    }

    @Override
    protected void bindBinding(@NonNull FragmentDeactivatePasswordBinding binding) {
        this.binding = binding;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_deactivate_account_password;
    }

    @Override
    protected void initViewFlipper() {
        super.initViewFlipper();
        // The confirm label goes through a binding variable, while the other texts are set on
        // their views directly.
        binding.setConfirmButtonText(getString(R.string.passwordconfirmation_confirm_button));
        binding.forgotPasswordButton.setText(getString(R.string.passwordconfirmation_forgotpassword_button));
        binding.passwordInput.setHint(getString(R.string.passwordconfirmation_password_placeholder));
        binding.passwordInput.setTitle(getString(R.string.passwordconfirmation_password_label));
        setupToolbar(ToolbarViewModel.builder()
          .title(getString(R.string.passwordconfirmation_screentitle_label))
          .navigationIcon(R.drawable.ic_close, "").build());
    }


    @Override
    protected void setupClickListeners() {
        super.setupClickListeners();
        binding.forgotPasswordButton.setOnClickListener(this::onForgotPasswordClicked);
        binding.confirmButton.setOnClickListener(this::onConfirmClicked);
        // Each text change goes to the presenter, which updates its stored password and the
        // confirm button; a cleared field is reported as empty text, so it acts like erasing the
        // text by hand.
        binding.passwordInput.setListener(new EditTextLayout.EditTextListener() {
            @Override
            public void onFocusChanged(boolean value) {

            }

            @Override
            public void onTextChanged(String s) {
                presenter.onPasswordChanged(s);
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


    @Override
    public void showDeactivateDialog() {
        // Confirming the dialog runs onDeactivateDialogOk, which lets the presenter route home.
        DialogFactory.INSTANCE.createDefaultDialog(requireActivity(),
          getString(R.string.popup_deactivateaccounttitle_label),
          getString(R.string.popup_deactivateaccounttext_label),
          getString(R.string.popup_deactivateaccountok_button),
          this::onDeactivateDialogOk);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Hides the soft keyboard for whichever view of the activity currently holds focus, so it
        // does not stay open after this screen leaves.
        KeyboardUtils.INSTANCE.hideKeyboard(requireActivity(), requireActivity().getCurrentFocus());
    }

    private void onDeactivateDialogOk(View view) {
        presenter.onHomeClicked();
    }

    private void onForgotPasswordClicked(View view) {
        presenter.onForgotPasswordClicked();
    }

    private void onConfirmClicked(View view) {
        presenter.onConfirmClicked();
    }

    @Override
    public void navigateToHome() {
        handleDeeplink(NavigationScreen.HOME.link, null);
        // Same home routing as DeactivateAccountFragment: deep link first, then clear the back
        // stack of a LandingFragment parent.
        if (getParentFragment() instanceof LandingFragment) {
            ((LandingFragment) getParentFragment()).clearBackStack();
        }
    }


    @Override
    public void setConfirmEnabled(boolean enabled) {
        // Called by the presenter only when the enabled state flips, not on every keystroke.
        binding.confirmButton.setEnabled(enabled);
    }

    @Override
    public void clearPassword() {
        // Called on the first edit after a wrong-password error; it removes the error shown on the
        // input.
        binding.passwordInput.hideError();
    }

    @Override
    public void showWrongPasswordError() {
        binding.passwordInput.showError(getString(R.string.passwordconfirmation_passwordwrongerror_label));
    }

    @Override
    public void trackAccountDeletion() {
        // Called right after trackUnsubscriptionSuccess, once the logout attempt has finished and
        // the dialog is requested.
        AccountEvents.trackAccountDeletion();
    }

    @Override
    public void trackUnsubscriptionSuccess() {
        AccountEvents.trackUnsubscriptionSuccess();
    }

    @Override
    public void navigateToResetPassword() {
        // Opens password reset in its own activity rather than as a pushed fragment.
        startActivity(ResetPasswordActivity.createIntent(requireContext()));
    }

}
