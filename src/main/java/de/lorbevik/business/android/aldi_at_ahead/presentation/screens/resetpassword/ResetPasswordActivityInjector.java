package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword;

/**
 * The activity component implements this; BaseMvpActivity casts generatedComponent() to it to fill
 * the members of {@link ResetPasswordActivity}.
 */
public interface ResetPasswordActivityInjector {
    void injectResetPasswordActivity(ResetPasswordActivity activity);
}
