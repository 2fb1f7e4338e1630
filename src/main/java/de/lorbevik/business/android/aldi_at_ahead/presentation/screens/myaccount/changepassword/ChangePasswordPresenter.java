/*
 * Holds the change-password form state and decides what the view shows. Field edits update the
 * stored passwords, validity and error flags, while buttonEnabled mirrors the submit button, so
 * the view is told only when it flips. A valid submit shows the overlay and hands both passwords
 * to the interactor, whose result opens the success popup or goes to handleChangeError. Confirming
 * the popup runs a retried fetch that ends on the home or entry screen. The validator country
 * depends on hungarianMarket, which loadUserFlags sets from locale checks and the profile
 * configuration.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changepassword;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ChangePasswordInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.LocaleChecker;

import app.validation.PasswordValidator;
import configuration.ConfigurationModel;

import java.util.Locale;

import javax.inject.Inject;
import timber.log.Timber;

public class ChangePasswordPresenter extends BasePresenter<ChangePasswordView, ChangePasswordInteractor> {

    @NonNull
    private PasswordValidator passwordValidator;

    private final LocaleChecker appConfig;

    private String currentPassword;
    private String newPassword;
    /**
     * Stays false until loadHungarianFlag runs, so earlier edits are validated against "DEFAULT".
     */
    private boolean hungarianMarket = false;

    private boolean buttonEnabled;
    private boolean incorrectPassword = false;
    private boolean invalidPassword = false;
    private boolean passwordValid = false;

    @Inject
    protected ChangePasswordPresenter(@NonNull ChangePasswordView view,
                                      @NonNull ChangePasswordInteractor interactor,
                                      @NonNull PasswordValidator passwordValidator,
                                      @NonNull LocaleChecker localeChecker) {
        super(view, interactor);
        this.passwordValidator = passwordValidator;
        this.appConfig = localeChecker;
    }

    private void updateButtonState() {
        boolean shouldEnable = TextFormatUtils.isNotNullOrEmpty(currentPassword)
                && TextFormatUtils.isNotNullOrEmpty(newPassword);

        // Example: both fields are non-empty and the button is disabled, so it is enabled. A
        // second keystroke finds buttonEnabled already true and makes no view call.
        if (shouldEnable && !buttonEnabled) {
            setButtonEnabled(true);
        } else if (!shouldEnable && buttonEnabled) {
            setButtonEnabled(false);
        }
    }

    private void setButtonEnabled(boolean enabled) {
        // The flag is kept in sync even when an error disables the button, so the next edit with
        // both fields filled re-enables it through updateButtonState.
        buttonEnabled = enabled;
        applyToView(view -> view.setSubmitEnabled(enabled));
    }

    public void onCurrentPasswordChanged(@NonNull String password) {
        currentPassword = password;
        // A wrong-password error is cleared once, on the first edit after it appeared.
        if (incorrectPassword) {
            incorrectPassword = false;
            applyToView(ChangePasswordView::clearCurrentPasswordError);
        }
        updateButtonState();
    }

    public void onNewPasswordChanged(@NonNull String password, String email) {
        newPassword = password;
        String country = hungarianMarket ? "hu" : "DEFAULT";
        // Validity needs both the validator check and no email part in the password, and it is
        // recomputed on every edit, so the view field mark follows each keystroke.
        passwordValid = passwordValidator.isValidPassword(password, country) && !containsEmailPart(password, email);
        applyToView(view -> view.setNewPasswordValid(passwordValid));
        // A submit error from a click or from the server is reset on the next new-password edit.
        if (invalidPassword) {
            invalidPassword = false;
            applyToView(ChangePasswordView::resetSubmitButton);
        }
        updateButtonState();
    }

    public void onUpdateClicked(String email) {
        // An invalid new password never reaches the interactor; the error is shown and the button
        // is disabled until the next edit.
        if (!passwordValid) {
            invalidPassword = true;
            applyToView(ChangePasswordView::showSubmitError);
            setButtonEnabled(false);
        } else {
            applyToView(BaseView::showOverlay);
            interactor.login(currentPassword, newPassword,
                    this::onChangeSuccess,
                    this::handleChangeError);
        }
    }

    private void onChangeSuccess() {
        applyToView(ChangePasswordPresenter::showChangeSuccess);
    }

    public void onPopupOk() {
        fetchUserData();
    }

    private void fetchUserData() {
        // The three callbacks open the entry screen, pass failures to handleError, or hide the
        // overlay and navigate home.
        interactor.runWithRetry(
                () -> applyToView(ChangePasswordView::openEntryScreen),
                this::handleError,
                () -> applyToView(ChangePasswordPresenter::navigateHomeAfterSuccess)
        );
    }

    public void onForgotPasswordClicked() {
        applyToView(ChangePasswordView::openResetPassword);
    }

    /**
     * Checks whether the new password contains the email address, its local part or its domain.
     *
     * @param password new password of the user.
     * @param email    email address of the user.
     * @return {@code true} if the lower-cased password contains any of these parts.
     */
    private boolean containsEmailPart(String password, String email) {
        email = email.toLowerCase(Locale.getDefault());
        String[] emailParts = email.split("@");
        return password.toLowerCase(Locale.getDefault()).contains(email)
                || password.toLowerCase(Locale.getDefault()).contains(emailParts[0])
                || password.toLowerCase(Locale.getDefault()).contains(emailParts[1]);
    }

    private static void showChangeSuccess(ChangePasswordView view) {
        view.hideOverlay();
        view.showChangeSuccessPopup();
    }

    private static void navigateHomeAfterSuccess(ChangePasswordView view) {
        view.hideOverlay();
        view.navigateHome();
    }

    private void handleChangeError(@NonNull ChangePasswordInteractor.AuthError authError) {
        // The overlay from onUpdateClicked is hidden before any branch, so every error path leaves
        // the screen usable.
        applyToView(BaseView::hideOverlay);
        switch (authError) {
            case INVALID_TOKEN:
                applyToView(BaseView::onSessionRefreshed);
                break;
            case INCORRECT_PASSWORD:
                // This flag lets onCurrentPasswordChanged clear the error on the next edit.
                incorrectPassword = true;
                applyToView(ChangePasswordView::showWrongPasswordError);
                setButtonEnabled(false);
                break;
            case INVALID_PASSWORD:
                invalidPassword = true;
                applyToView(ChangePasswordView::showSubmitError);
                setButtonEnabled(false);
                break;
            default:
                applyToView(BaseView::showErrorDialog);
                break;
        }
    }

    public void loadUserFlags() {
        interactor.loadProfile(this::loadHungarianFlag,
                e -> Timber.e(e.getMessage()));
    }

    private void loadHungarianFlag(ConfigurationModel configurationModel) throws Exception {
        // Either locale check forces the Hungarian market, and the profile's huMarket value is
        // used only when neither matches.
        if (appConfig.isHungarianForAustria() || appConfig.isHungarianForGermany()) {
            hungarianMarket = true;
        } else {
            hungarianMarket = configurationModel.getHuMarket();
        }
    }
}
