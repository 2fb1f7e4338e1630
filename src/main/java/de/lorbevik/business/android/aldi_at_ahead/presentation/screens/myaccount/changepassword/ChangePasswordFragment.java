/*
 * Renders the change-password screen and forwards each user action to the injected
 * ChangePasswordPresenter, which answers through the ChangePasswordView methods implemented here.
 * The email given to newInstance travels through the fragment arguments into userEmail and is
 * passed to the presenter on every new-password edit and on submit. All view methods write through
 * the binding stored by bindBinding. Once content is rendered, the presenter is asked to load the
 * user flags that pick the validator country. The screen can navigate to the home deeplink, the
 * entry activity or the reset-password activity.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changepassword;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.LandingFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword.ResetPasswordActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogFactory;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.NavigationScreen;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel;
import de.lorbevik.business.android.aldi_hu.R;

import app.databinding.ChangePasswordBinding;

import javax.inject.Inject;

public class ChangePasswordFragment extends HiltBaseFragment<ChangePasswordBinding> implements ChangePasswordView {

    /**
     * Filled when HiltBaseFragment.injectOnce runs in onAttach, so it is set before
     * setupClickListeners registers any listener that calls it.
     */
    @Inject
    ChangePasswordPresenter presenter;

    private ChangePasswordBinding binding;
    /**
     * Starts empty and is replaced with the "user_email" argument in setupClickListeners.
     */
    private String userEmail = "";

    /**
     * The "user_email" key must match the one read back in setupClickListeners, or userEmail is
     * never set.
     */
    public static ChangePasswordFragment newInstance(String userEmail) {
        ChangePasswordFragment fragment = new ChangePasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("user_email", userEmail);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The toolbar and UI texts are set after the base flipper setup, because setupUi writes into
     * views reached through the binding.
     */
    @Override
    protected void initViewFlipper() {
        super.initViewFlipper();
        initToolbar();
        setupUi();
    }

    private void setupUi() {
        binding.etvCurrentPassword.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        binding.etvCurrentPassword.setHint(getString(R.string.changepassword_password_placeholder));
        binding.etvCurrentPassword.setTitle(getString(R.string.changepassword_password_label));
        binding.etvNewPassword.setHint(getString(R.string.changepassword_newpassword_placeholder));
        binding.etvNewPassword.setTitle(getString(R.string.changepassword_newpassword_label));
        binding.setForgotPasswordText(getString(R.string.changepassword_forgotpassword_button));
        binding.setUpdatePasswordText(getString(R.string.changepassword_updatepassword_button));
        // The info label stays as the text; showSubmitError and resetSubmitButton only swap its
        // background, font and colour.
        binding.tvSubmitError.setText(getString(R.string.changepassword_info_label));
    }

    private void initToolbar() {
        setupToolbar(ToolbarViewModel.builder()
                .title(getString(R.string.changepassword_screentitle_label))
                .leftIcon(R.drawable.ic_arrow_left, getString(R.string.accessibility_back_button))
                .build());
    }

    @Override
    protected void setupClickListeners() {
        super.setupClickListeners();
        // The email is read here, before the listeners below are attached, so the first
        // new-password edit already sees it.
        if (getArguments() != null) {
            userEmail = getArguments().getString("user_email");
        }
        binding.ivwForgotPassword.setOnClickListener(this::onForgotPasswordClicked);
        binding.btnNext.setOnClickListener(this::onUpdateClicked);
        binding.etvCurrentPassword.setListener(new EditTextLayout.EditTextListener() {
            @Override
            public void onFocusChanged(boolean focussed) {
                // Not used.
            }

            @Override
            public void onTextChanged(String text) {
                // Each keystroke updates the presenter's copy of the current password, which
                // drives the submit button and clears a wrong-password error.
                presenter.onCurrentPasswordChanged(text);
            }

            @Override
            public void onCleared() {
                // Clearing the field reports an empty string, so the presenter disables the submit
                // button.
                presenter.onCurrentPasswordChanged("");
            }
        });
        binding.etvNewPassword.setListener(new EditTextLayout.EditTextListener() {
            @Override
            public void onFocusChanged(boolean focussed) {
                // Not used.
            }

            @Override
            public void onTextChanged(String text) {
                // The email goes along on every edit so the presenter can reject new passwords
                // that contain the email or one of its parts.
                presenter.onNewPasswordChanged(text, userEmail);
            }

            @Override
            public void onCleared() {
                presenter.onNewPasswordChanged("", userEmail);
            }
        });
    }

    private void onForgotPasswordClicked(View view) {
        presenter.onForgotPasswordClicked();
    }

    private void onUpdateClicked(View view) {
        presenter.onUpdateClicked(userEmail);
    }

    /**
     * Passed as the OK callback of the success dialog in showChangeSuccessPopup.
     */
    private void onPopupOkClicked(View view) {
        presenter.onPopupOk();
    }

    @Override
    protected void bindBinding(@NonNull ChangePasswordBinding binding) {
        // Every view method below dereferences this binding, so none of them may run before
        // bindBinding.
        this.binding = binding;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_change_password;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        // Called by the presenter only when its own enabled flag changes.
        binding.btnNext.setEnabled(enabled);
    }

    @Override
    public void showWrongPasswordError() {
        // The field error state and the popped-in message stay until clearCurrentPasswordError
        // hides them on the next current-password edit.
        binding.etvCurrentPassword.showErrorState();
        binding.tvPasswordError.setText(getString(R.string.changepassword_passwordwrongerror_label));
        ViewAnimations.popIn(binding.tvPasswordError);
    }

    @Override
    public void clearCurrentPasswordError() {
        binding.etvCurrentPassword.clearError();
        binding.tvPasswordError.setVisibility(View.GONE);
    }

    @Override
    protected void onContentRendered() {
        // Until this profile load answers, the presenter validates new passwords with the
        // "DEFAULT" country.
        presenter.loadUserFlags();
    }

    @Override
    public void setNewPasswordValid(boolean valid) {
        if (valid) {
            binding.etvNewPassword.clearError();
        } else {
            binding.etvNewPassword.markInvalid();
        }
    }

    @Override
    public void showSubmitError() {
        // The error style set here is undone by resetSubmitButton, which restores the outline
        // background, the normal font and the grey colour.
        binding.etvNewPassword.showError(null);
        binding.tvSubmitError.setBackgroundResource(R.drawable.error_message_drawable);
        binding.tvSubmitError.setTextAppearance(requireContext(), R.style.BoldFont);
        binding.tvSubmitError.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
    }

    @Override
    public void resetSubmitButton() {
        binding.etvNewPassword.clearError();
        binding.tvSubmitError.setBackgroundResource(R.drawable.bg_rounded_outline);
        binding.tvSubmitError.setTextAppearance(requireContext(), R.style.NormalFont);
        binding.tvSubmitError.setTextColor(ContextCompat.getColor(requireContext(), R.color.midGrey));
    }

    @Override
    public void showChangeSuccessPopup() {
        DialogFactory.INSTANCE.createDefaultDialog(requireActivity(),
                getString(R.string.popup_changepasswordtitle_label),
                getString(R.string.popup_changepasswordtext_label),
                getString(R.string.popup_changepasswordok_button),
                this::onPopupOkClicked);
    }

    @Override
    public void navigateHome() {
        // After switching to home, the back stack of a parent LandingFragment is cleared, so back
        // does not return to this screen.
        handleDeeplink(NavigationScreen.HOME.link, null);
        if (getParentFragment() instanceof LandingFragment) {
            ((LandingFragment) getParentFragment()).clearBackStack();
        }
    }

    @Override
    public void openEntryScreen() {
        startActivity(EntryActivity.createIntentWithGuest(requireActivity(), true, false));
    }

    @Override
    public void openResetPassword() {
        startActivity(ResetPasswordActivity.createIntent(requireActivity()));
    }
}
