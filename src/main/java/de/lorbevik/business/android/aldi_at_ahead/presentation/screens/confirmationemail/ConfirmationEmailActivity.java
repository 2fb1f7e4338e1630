/*
 * Shows the screen that follows registration: a localized message with the registered email
 * highlighted, plus a login button and a continue-as-guest button. Button clicks go to the
 * injected presenter, which answers through the ConfirmationEmailView methods implemented here, so
 * navigation happens in the activity and the choice of target happens in the presenter. Login is
 * started through an activity-result launcher, and only an OK result from it leads to
 * closeWithSuccess, which hands RESULT_OK back to whatever opened this screen. Page views and
 * button clicks are reported to PageEventTracker.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.confirmationemail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.LoginActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_hu.R;

import app.databinding.MailConfirmationBinding;
import app.databinding.ToolbarBinding;

import analytics2.PageEventTracker;

import javax.inject.Inject;

public class ConfirmationEmailActivity extends InjectableActivity<ConfirmationEmailPresenter> implements ConfirmationEmailView {

    @Inject
    ConfirmationEmailPresenter presenter;

    private MailConfirmationBinding binding;

    /**
     * Launcher for the login screen; its result is delivered to onLoginResult.
     */
    ActivityResultLauncher<Intent> loginLauncher;

    public ConfirmationEmailActivity() {
        // Registered in the constructor because AndroidX requires activity-result callbacks to be
        // registered before the activity reaches STARTED, and registering later throws.
        loginLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                this::onLoginResult);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PermissionUtils.INSTANCE.overrideActivityTransition(this, 0, R.anim.slide_right_in, R.anim.slide_left_out);
        // Must come before setupViews and bindListeners, which both dereference binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_registration_confirmation_email);
        applyStatusBarColor(R.color.white);

        setupViews();
        bindListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the previous-page name is set again even
        // after coming back from the login screen.
        PageEventTracker.setPreviousPage("Registration Confirmation");
    }

    private void bindListeners() {
        binding.loginButton.setOnClickListener(this::onLoginClicked);
        binding.continueAsGuestButton.setOnClickListener(this::onContinueAsGuestClicked);
    }

    private void setupViews() {
        binding.titleTextView.setText(getString(R.string.confirmemail_confirmemailtitle_label));
        binding.continueAsGuestButton.setText(getString(R.string.confirmemail_continueasguest_button));
        binding.setLoginButtonText(getString(R.string.confirmemail_login_button));

        // If the extra is absent, email is null and String.format writes the word null into the
        // message.
        if (getIntent() != null) {
            final String email = getIntent().getStringExtra("confirmation_from_registration");
            setEmailText(binding.confirmationTextView, email);
        }
        // presenter must already be injected here; InjectableActivity's context-available listener
        // does that once the activity has a context.
        PageEventTracker.trackPageView("Registration Confirmation", "", null, null, "", presenter.isOnline(), "");
    }

    private void setEmailText(final AppCompatTextView textView, final String email) {
        // The email is substituted into the localized template, and the same string is passed
        // again as the part of the result to highlight.
        final CharSequence formattedText = TextFormatUtils.highlightText(this, String.format(getString(
                R.string.confirmemail_confirmemailtext_label), email), email);

        textView.setText(formattedText);
    }

    private void onLoginClicked(View view) {
        presenter.onLoginClicked();
    }

    private void onLoginResult(ActivityResult activityResult) {
        // A cancelled or failed login leaves this screen open.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            presenter.onEmailConfirmed();
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    public void openLoginScreen() {
        loginLauncher.launch(LoginActivity.createIntent(this, false));
        PageEventTracker.trackAssetClickWithFile("", "primary_cta", "", "Login_Popup");
        // Set after the launch so the slide animation applies to opening the login screen.
        PermissionUtils.INSTANCE.overrideActivityTransition(this, 0, R.anim.slide_right_in, R.anim.slide_left_out);
    }

    private void onContinueAsGuestClicked(View view) {
        presenter.onContinueAsGuestClicked();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    public void openMainScreen() {
        final Intent intent = new Intent(this, MainActivity.class);
        // Clearing the task leaves the main screen as the only one, so Back cannot return here or
        // to earlier screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        PageEventTracker.trackAssetClickWithFile("", "secondary_cta", "", PageEventTracker.getPageCategory());
        PermissionUtils.INSTANCE.overrideActivityTransition(this, 0, R.anim.slide_left_in, R.anim.slide_right_out);
        finish();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    public void closeWithSuccess() {
        // The result must be set before finish so the caller that launched this screen receives
        // RESULT_OK.
        setResult(Activity.RESULT_OK);
        finish();
        PermissionUtils.INSTANCE.overrideActivityTransition(this, Activity.OVERRIDE_TRANSITION_CLOSE, R.anim.slide_left_in, R.anim.slide_right_out);
    }

    /**
     * Stores the email under the same extra key that setupViews reads, so both must change
     * together.
     */
    public static Intent createIntent(@NonNull final Context context, final String email) {
        final Intent intent = new Intent(context, ConfirmationEmailActivity.class);
        intent.putExtra("confirmation_from_registration", email);
        return intent;
    }

    @Override
    protected ToolbarBinding getBinding() {
        return null;
    }

    @NonNull
    @Override
    protected ConfirmationEmailPresenter getPresenter() {
        return presenter;
    }
}
