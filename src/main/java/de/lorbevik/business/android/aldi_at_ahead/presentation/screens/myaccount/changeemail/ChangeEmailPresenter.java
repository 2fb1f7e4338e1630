/*
 * Holds the change-email form state and decides what the view shows. Field edits store the text,
 * clear flagged errors and recompute whether submit is enabled. onSubmitClicked rejects the
 * current address or an invalid one; otherwise it shows an overlay and sends the trimmed address
 * and the password through interactor.login. Success opens the confirmation popup, while errors
 * map to field errors, a session refresh or an error dialog.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changeemail;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AuthInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils;

import app.validation.EmailPatternValidator;
import app.validation.EmailValidator;

import auth.AuthManager;

import javax.inject.Inject;
import timber.log.Timber;

public class ChangeEmailPresenter extends BasePresenter<ChangeEmailView, AuthInteractor> {
    /**
     * Latest text reported by the fields. Both must pass TextFormatUtils.isNotNullOrEmpty for
     * submit to be enabled.
     */
    private String newEmail;
    private String password;
    /**
     * Last enabled state pushed to the view. updateSubmitState compares against it, so the view is
     * told only on a change.
     */
    private boolean submitEnabled = false;
    /**
     * Error flags, set when an error is shown, so the next edit of that field clears the error
     * once and resets the flag.
     */
    private boolean emailUsedError = false;
    private boolean passwordError = false;
    @NonNull
    private EmailValidator account;
    @NonNull
    private final EmailPatternValidator validator;
    @NonNull
    private PreferenceStore userRepository;
    @NonNull
    private AuthManager tokenStore;

    @Inject
    protected ChangeEmailPresenter(@NonNull ChangeEmailView view,
                                   @NonNull AuthInteractor interactor,
                                   @NonNull EmailValidator account,
                                   @NonNull EmailPatternValidator validator,
                                   @NonNull PreferenceStore userRepository,
                                   @NonNull AuthManager tokenStore

    ) {
        super(view, interactor);
        this.account = account;
        this.validator = validator;
        this.userRepository = userRepository;
        this.tokenStore = tokenStore;
    }

    private void updateSubmitState() {
        boolean isEmailValid = TextFormatUtils.isNotNullOrEmpty(newEmail);
        boolean isPasswordValid = TextFormatUtils.isNotNullOrEmpty(password);
        boolean isFormValid = isEmailValid && isPasswordValid;

        if (isFormValid && !submitEnabled) {
            setSubmitEnabled(true);
        } else if (!isFormValid && submitEnabled) {
            setSubmitEnabled(false);
        }
    }

    private void setSubmitEnabled(boolean isFormValid) {
        submitEnabled = isFormValid;
        applyToView(v -> showLoading(isFormValid, v));
    }

    public void onEmailChanged(@NonNull String ignored) {
        newEmail = ignored;
        if (newEmail.matches("(?s).*[A-Z].*") && !validator.isValid(newEmail)) {
            applyToView(this::showEmailTaken);
        }
        // Any email edit clears a shown used or wrong-email error, since both set emailUsedError.
        if (emailUsedError) {
            emailUsedError = false;
            applyToView(ChangeEmailView::clearEmailError);
        }
        updateSubmitState();
    }

    private void showEmailTaken(final ChangeEmailView view) {
        applyToView(ChangeEmailView::showEmailCapitalError);
        updateSubmitState();
    }

    public void onPasswordChanged(@NonNull String ignored) {
        password = ignored;
        if (passwordError) {
            passwordError = false;
            applyToView(ChangeEmailView::clearPasswordError);
        }
        updateSubmitState();
    }

    public void onSubmitClicked() {
        // Only the trimmed copy is compared and sent; newEmail keeps the text as typed for the
        // confirmation popup.
        String trimmedEmail = account.trim(newEmail);
        final boolean isUserAuthenticated = account.isValid(trimmedEmail);
        // The stored user id is resolved through AuthManager, and a null result falls back to "",
        // so equals never runs on null.
        String currentEmail = CommonUtils.firstNonNull(
                tokenStore.resolveUserId(userRepository.getString("KEY_AUTH_USER_ID", null)),
                "");
        // The same-address check runs before validation, so re-entering the current address shows
        // the used error rather than being validated.
        if (currentEmail.equals(trimmedEmail)) {
            emailUsedError = true;
            applyToView(ChangeEmailView::showEmailUsedError);
            setSubmitEnabled(false);
        } else if (!isUserAuthenticated) {
            emailUsedError = true;
            applyToView(ChangeEmailView::showEmailWrongError);
            setSubmitEnabled(false);
        } else {
            applyToView(BaseView::showOverlay);
            interactor.login(trimmedEmail, password, this::onChangeSuccess, this::handleLoginError);
        }
    }

    private void onChangeSuccess() {
        applyToView(this::showEmailChangedSuccess);
    }

    private void showEmailChangedSuccess(final ChangeEmailView view) {
        view.hideOverlay();
        view.showConfirmationPopup(newEmail);
    }

    public void onEmailInfoClicked() {
        // Passes showSuccess, Timber error logging and logoutUser to runWithRetry. logoutUser
        // calls view.navigateHome directly instead of through applyToView.
        interactor.runWithRetry(
                this::showSuccess,
                Timber::e,
                this::logoutUser);
    }

    private void logoutUser() throws Exception {
        view.navigateHome();
    }

    public void onForgotPasswordClicked() {
        applyToView(ChangeEmailView::showResetPassword);

    }

    private void showSuccess() throws Exception {
        applyToView(ChangeEmailPresenter::showEntryScreen);
    }

    private static void showEntryScreen(ChangeEmailView v) {
        v.openEntryScreen(true, false);
    }

    private static void showLoading(boolean isSubmitButtonEnabled, ChangeEmailView view) {
        view.setSubmitButtonEnabled(isSubmitButtonEnabled);
    }

    private void handleLoginError(@NonNull AuthInteractor.AuthError error) {
        // The overlay is hidden first for every error. Field errors also set their flag and
        // disable submit until a later edit leaves both fields non-empty.
        applyToView(BaseView::hideOverlay);
        switch (error) {
            case INVALID_TOKEN:
                applyToView(BaseView::onSessionRefreshed);
                break;
            case INCORRECT_PASSWORD:
                passwordError = true;
                applyToView(ChangeEmailView::showPasswordError);
                setSubmitEnabled(false);
                break;
            case DUPLICATED_EMAIL:
                emailUsedError = true;
                applyToView(ChangeEmailView::showEmailUsedError);
                setSubmitEnabled(false);
                break;
            case VALIDATION_ERROR:
                emailUsedError = true;
                applyToView(ChangeEmailView::showEmailWrongError);
                setSubmitEnabled(false);
                break;
            default:
                applyToView(BaseView::showErrorDialog);
                break;
        }
    }
}
