/*
 * Runs the sign-in entry screen. It reads four boolean flags from the launching intent, binds
 * labels and click handlers, and passes button taps to the injected presenter. The presenter calls
 * back through the view methods. These start Facebook, Twitter, Google or Apple (through Firebase)
 * sign-in, or open the login, registration, social-login and confirmation-email screens through
 * launchers registered when the activity is built. Provider results go back into presenter sign-in
 * calls: Facebook and Twitter through onActivityResult, Google and the child screens through
 * launcher callbacks, and Apple through Firebase task listeners. Several view methods end the
 * screen by setting a result and finishing.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.accessibility.AccessibilityEvent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.OAuthProvider;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import app.config.BuildConfig;
import app.databinding.LoginBinding;
import app.databinding.ToolbarBinding;
import analytics2.AccountTracker;
import analytics2.PageEventTracker;
import login.LoginData;
import settings.model.FeatureFlags;

import de.lorbevik.business.android.aldi_at_ahead.AppConfig;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.confirmationemail.ConfirmationEmailActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.LoginActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.RegistrationActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.social_login.SocialLoginActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AccessibilityUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogFactory;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WindowUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.AppConfigUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressHandler;
import de.lorbevik.business.android.aldi_at_ahead.utils.CacheCleaner;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.DeepLinkResolver;
import de.lorbevik.business.android.aldi_at_ahead.utils.BuildEnvironment;
import de.lorbevik.business.android.aldi_at_ahead.utils.RefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import okhttp3.internal.platform.Platform;

import timber.log.Timber;

public class EntryActivity extends EntryActivityBase<EntryPresenter> implements EntryView, EntryNavigator,
        RefreshListener {

    /**
     * AndroidX requires registerForActivityResult before the activity reaches STARTED, so each
     * launcher is a field initializer that runs during construction; each one sends its result to
     * exactly one handle…Result method below.
     */
    ActivityResultLauncher<Intent> socialLoginLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> handleSocialLoginResult(result)
            );
    ActivityResultLauncher<Intent> loginLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> handleLoginResult(result)
            );

    ActivityResultLauncher<Intent> registrationLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> handleRegistrationResult(result)
            );

    ActivityResultLauncher<Intent> confirmationLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> handleConfirmationResult(result)
            );

    ActivityResultLauncher<Intent> googleSignInLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> handleGoogleSignInResult(result)
            );

    /**
     * Set in onCreate; every method that reads it assumes onCreate has already run.
     */
    private LoginBinding binding;

    private FirebaseAuth firebaseAuth;

    /**
     * Created in registerFacebookCallback during onCreate; onActivityResult forwards Facebook
     * request codes to it, so it must exist before any Facebook login returns.
     */
    private CallbackManager facebookCallbackManager;

    /**
     * Built in onCreate with ID-token and email requests; showRegisterScreen needs it to get the
     * sign-in intent.
     */
    private GoogleSignInClient googleSignInClient;

    public EntryActivity() {
    }

    /**
     * Injected; onCreate and the click handlers call it without a null check, and only
     * onSkipRequested and onAppleAuthFailure guard against null.
     */
    @Inject
    EntryPresenter presenter;
    /**
     * Starts Twitter authorization in showSocialNetworkError and also receives request code 140
     * from onActivityResult, so both calls must use this same instance.
     */
    @Inject
    TwitterAuthClient twitterAuthClient;

    public static Intent createIntent(Context context) {
        // Default entry: no guest button, close button shown, neither checkout nor token-expired.
        return createIntentWithFlags(context, false, true, false, false);
    }

    public static Intent createIntentWithGuest(Context context, boolean showGuestButton, boolean showCloseButton) {
        return createIntentWithFlags(context, showGuestButton, showCloseButton, false, false);
    }

    /**
     * Always writes all four extras, and their keys must match those onCreate reads. With all four
     * present, the onCreate defaults never apply to intents built here.
     */
    public static Intent createIntentWithFlags(Context context, boolean showGuestButton,
                                               boolean showCloseButton, boolean fromCheckout, boolean fromTokenExpired) {
        Intent intent = new Intent(context, EntryActivity.class);
        intent.putExtra("extra_show_guest_button", showGuestButton);
        intent.putExtra("extra_show_close_button", showCloseButton);
        intent.putExtra("extra_from_checkout", fromCheckout);
        intent.putExtra("extra_from_tokenexpired", fromTokenExpired);
        return intent;
    }

    /**
     * Cuts at the last '@', so "x@y" gives "x" and "a@b@c" gives "a@b"; a null email or one
     * without '@' gives an empty string.
     */
    private String extractUsername(String email) {
        return email != null && email.contains("@")
                ? email.substring(0, email.lastIndexOf("@"))
                : "";
    }

    /**
     * Posted by setupAccessibility with a 1000 ms delay, so the focus event fires after the layout
     * has been set up.
     */
    private void sendFocusEvent() {
        binding.getRoot().sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }


    /**
     * In a build whose type matches BuildEnvironment.MOCK's value (case ignored), the action is
     * skipped and presenter.startEntry runs instead. That is the same call the guest button makes.
     */
    private void runIfNotMock(Runnable action) {
        if (BuildConfig.getInstance().getBuildType().equalsIgnoreCase(BuildEnvironment.MOCK.get())) {
            presenter.startEntry();
        } else {
            action.run();
        }
    }

    /**
     * The first and third handlers below open the email login; the second (the register button)
     * opens registration through onSignedInNavigate.
     */
    private void handleAppleClick() {
        presenter.onCartCheckRequested();
    }

    /**
     * Wired to the forgot link.
     */
    private void onAppleClicked() {
        runIfNotMock(this::handleAppleClick);
    }

    private void handleAppleAltClick() {
        presenter.onSignedInNavigate();
    }

    /**
     * Wired to the register button.
     */
    private void onAppleAltClicked() {
        runIfNotMock(this::handleAppleAltClick);
    }

    private void handleAppleThirdClick() {
        presenter.onCartCheckRequested();
    }
    /**
     * Wired to the terms link.
     */
    private void onAppleThirdClicked() {
        runIfNotMock(this::handleAppleThirdClick);
    }
    /**
     * Wired to the login button. It has no mock check, so it reaches onCartCheckRequested in every
     * build type, whereas the forgot and terms links do so only outside mock builds.
     */
    private void onEmailClicked() {
        presenter.onCartCheckRequested();
    }

    /**
     * Wired to the guest button.
     */
    private void onFacebookClicked() {
        presenter.startEntry();
    }

    /**
     * Wired to the Twitter button.
     */
    private void onTwitterClicked() {
        presenter.showAlert();
    }

    /**
     * Wired to the Facebook button.
     */
    private void onGoogleClicked() {
        presenter.onStartLoading();
    }

    /**
     * Wired to the Apple button.
     */
    private void onSignInClicked() {
        presenter.resetScreen();
    }

    /**
     * Wired to the Google button.
     */
    private void onGuestClicked() {
        presenter.showRegisterScreen();
    }


    @Override
    public void showOverlay() {
        ViewAnimations.showLogoLoader(binding.divider, binding.loader);
    }

    @Override
    public void hideOverlay() {
        ViewAnimations.hideLoader(binding.divider, binding.loader);
    }


    private void onCloseClicked() {
        presenter.showPromptIfNeeded();
    }

    /**
     * The feature flags become the layout's view model, so any layout expressions bound to it
     * update from them.
     */
    @Override
    public void showLoginDetails(@NonNull FeatureFlags featureFlags) {
        binding.setViewModel(featureFlags);
    }

    /**
     * Starts the Facebook login. If a profile is already present, it is logged out first, so the
     * login begins with no carried-over Facebook session.
     */
    @Override
    public void showLoadingIndicator() {
        if (Profile.getCurrentProfile() != null) {
            LoginManager.getInstance().logOut();
        }
        if (!AppConfig.webOnlyLogin && Platform.Companion.isAndroid()) {
            LoginManager.getInstance().setLoginBehavior(LoginBehavior.WEB_ONLY);
        }

        // The request is bound to this activity. Its results reach onActivityResult and are passed
        // to facebookCallbackManager, which registerFacebookCallback attached to the same
        // LoginManager.getInstance() instance.
        LoginManager.getInstance().logInWithReadPermissions(
                this,
                Arrays.asList("public_profile", "email")
        );
    }

    @Override
    public void setWishlistSelection(@NonNull String firstName, String lastName) {
        AccountTracker.trackLogin(firstName, lastName);
    }

    @Override
    public void setSocialButtons(boolean from_checkout, boolean fromTokenExpired) {
        if (from_checkout) {
            binding.titleText.setText(getString(de.lorbevik.business.android.aldi_hu.R.string.welcome_signincheckout_label));
            AccessibilityUtils.INSTANCE.setDescription(binding.titleText, getString(de.lorbevik.business.android.aldi_hu.R.string.welcome_signincheckout_label));
        } else if (fromTokenExpired) {
            binding.titleText.setText(getString(de.lorbevik.business.android.aldi_hu.R.string.welcome_sessionexpired_label));
            AccessibilityUtils.INSTANCE.setDescription(binding.titleText, getString(de.lorbevik.business.android.aldi_hu.R.string.welcome_sessionexpired_label));
        } else {
            binding.titleText.setText(getString(de.lorbevik.business.android.aldi_hu.R.string.welcome_haveaccount_label));
            AccessibilityUtils.INSTANCE.setDescription(binding.titleText, getString(de.lorbevik.business.android.aldi_hu.R.string.welcome_haveaccount_label));
        }
    }

    @Override
    public void showRegisterScreen() {
        Intent signInIntent = googleSignInClient.getSignInIntent();
        googleSignInLauncher.launch(signInIntent);
    }

    @Override
    public void saveCredentials(@NonNull String firstName, String lastName) {
        AccountTracker.trackLogin(firstName, lastName);
    }

    @Override
    public void navigateToHome() {
        AccountTracker.trackRegistrationStart();
    }

    /**
     * A failed navigation or session step after sign-in reports the login error.
     */
    @Override
    public void navigateBack() {
        AccountTracker.trackLoginError();
    }

    /**
     * Public and not part of EntryView; it records the start of a login through AccountTracker.
     */
    public void trackLoginStart() {
        AccountTracker.trackLoginStart();
    }

    @Override
    public void showSocialNetworkError() {
        twitterAuthClient.authorize(
                this,
                new Callback<TwitterSession>() {
                    @Override
                    public void success(Result<TwitterSession> result) {
                        TwitterAuthToken authToken = result.data.getAuthToken();
                        // A success without an auth token is only logged;
                        // presenter.signInWithTwitter is called only with a non-null token and
                        // secret.
                        if (authToken != null) {
                            presenter.signInWithTwitter(authToken.token, authToken.secret);
                        } else {
                            Timber.w("Twitter auth token retrieved is null");
                        }
                    }

                    @Override
                    public void failure(TwitterException exception) {
                        Timber.w(exception);
                    }
                }
        );
    }

    @Override
    public void showErrorDialog() {
        DialogFactory.INSTANCE.createDefaultDialog(
                this,
                getString(de.lorbevik.business.android.aldi_hu.R.string.servererror_title_label),
                getString(de.lorbevik.business.android.aldi_hu.R.string.servererror_description_label),
                getString(de.lorbevik.business.android.aldi_hu.R.string.alert_dismiss_button),
                null
        );
    }

    @Override
    public void resetState() {
        presenter.startProgress();
        CacheCleaner.clear();
        FirebaseAuth instance = FirebaseAuth.getInstance();
        OAuthProvider.Builder b = OAuthProvider.newBuilder("apple.com");
        List<String> scopes = new ArrayList<>();
        scopes.add("email");
        scopes.add("name");
        b.setScopes(scopes);
        instance.startActivityForSignInWithProvider(this, b.build())
                .addOnSuccessListener(this::onAppleAuthSuccess)
                .addOnFailureListener(this::onAppleAuthFailure);
    }

    @Override
    public void setRetryVisible(boolean showRetry) {
        Intent result = new Intent();
        result.putExtra(
                "result_logged_in",
                showRetry
        );
        setResult(
                RESULT_OK,
                result
        );
        finish();
    }

    @Override
    public void onSkipRequested() {
        if (presenter != null) {
            presenter.refreshSession();
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    public void showSocialLoginPrompt() {
        loginLauncher.launch(LoginActivity.createIntent(this, false));
        PermissionUtils.INSTANCE.overrideActivityTransition(
                this, 0, de.lorbevik.business.android.aldi_hu.R.anim.slide_right_in,
                de.lorbevik.business.android.aldi_hu.R.anim.slide_left_out
        );
    }

    @Override
    public void showEntryScreen() {
        // 0 is Activity.RESULT_CANCELED, so the caller gets a cancelled result with no data.
        setResult(0);
        finish();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    public void showUserDetails(
            @NonNull String firstName,
            @NonNull String lastName,
            @NonNull String email,
            @NonNull String gender,
            boolean isDeliveryAddress,
            boolean privacyPolicyVisible,
            boolean memberNewsAgree
    ) {
        LoginData data = new LoginData(this, firstName, lastName, email, gender, isDeliveryAddress, privacyPolicyVisible, memberNewsAgree);
        Intent intent = SocialLoginActivity.createIntent(data);
        socialLoginLauncher.launch(intent);
        PermissionUtils.INSTANCE.overrideActivityTransition(this, 0, de.lorbevik.business.android.aldi_hu.R.anim.slide_right_in,
                de.lorbevik.business.android.aldi_hu.R.anim.slide_left_out);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    public void showLoginRequired() {
        // When DeepLinkResolver has no menu items (null or empty), the presenter is first asked to
        // load data from the country config file. Registration opens in either case, and its
        // result goes to handleRegistrationResult.
        if (CollectionUtils.isNullOrEmpty(
                DeepLinkResolver.getInstance().getMenuItems()
        )) {
            presenter.loadUserDetails(
                    AppConfigUtils.findCountryConfigFile(this)
            );
        }
        registrationLauncher.launch(RegistrationActivity.createIntent(this, false));
        PermissionUtils.INSTANCE.overrideActivityTransition(this, 0, de.lorbevik.business.android.aldi_hu.R.anim.slide_right_in,
                de.lorbevik.business.android.aldi_hu.R.anim.slide_left_out);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    public void showMessage(@NonNull String email) {
        // The confirmation screen's result goes to handleConfirmationResult: OK retries loading
        // and cancel shows the prompt.
        confirmationLauncher.launch(ConfirmationEmailActivity.createIntent(
                this, email
        ));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @NonNull Intent data) {
        super.onActivityResult(
                requestCode, resultCode, data
        );
        // Codes accepted by FacebookSdk.isFacebookRequestCode go to facebookCallbackManager, and 140 goes to
        // twitterAuthClient. Any other code is ignored here.
        if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            // Facebook's LoginManager and the Twitter client return their results through this
            // older callback path rather than through the launchers, so this routing is their only
            // way back into the app.
            facebookCallbackManager.onActivityResult(
                    requestCode, resultCode, data
            );
        } else if (requestCode == 140) {
            twitterAuthClient.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Handler names do not follow the buttons (onGoogleClicked starts the Facebook sign-in,
     * onGuestClicked the Google one, onSignInClicked Apple's, onFacebookClicked the guest exit);
     * each button runs the flow its label names.
     */
    private void setupClickListeners() {
        // The back icon runs the same presenter call as onRefresh and as a cancelled confirmation
        // screen.
        WindowUtils.setOnClickAction(binding.backIcon, this::onCloseClicked);
       WindowUtils.setOnClickAction(binding.forgotLink, this::onAppleClicked);
        WindowUtils.setOnClickAction(binding.registerButton, this::onAppleAltClicked);
        WindowUtils.setOnClickAction(binding.guestButton, this::onFacebookClicked);
        WindowUtils.setOnClickAction(binding.loginButton, this::onEmailClicked);
        WindowUtils.setOnClickAction(binding.termsLink, this::onAppleThirdClicked);
        WindowUtils.setOnClickAction(binding.twitterButton, this::onTwitterClicked);
        WindowUtils.setOnClickAction(binding.facebookButton, this::onGoogleClicked);
        WindowUtils.setOnClickAction(binding.appleButton, this::onSignInClicked);
        WindowUtils.setOnClickAction(binding.googleButton, this::onGuestClicked);
    }
    @RequiresApi(api = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and before the content view is inflated, or
        // the views would be created with the previous theme.
        setTheme(de.lorbevik.business.android.aldi_hu.R.style.AppTheme);
        super.onCreate(savedInstanceState);
        PermissionUtils.INSTANCE.overrideActivityTransition(this, 0, de.lorbevik.business.android.aldi_hu.R.anim.slide_right_in,
                de.lorbevik.business.android.aldi_hu.R.anim.slide_left_out);
        // The binding must exist before setupClickListeners, setupAccessibility and the label
        // setters below, since all of them read it.
        binding = DataBindingUtil.setContentView(this, de.lorbevik.business.android.aldi_hu.R.layout.activity_entry);
        applyStatusBarColor(de.lorbevik.business.android.aldi_hu.R.color.white);
        final boolean showGuestButton;
        final boolean showCloseButton;
        final boolean from_checkout;
        final boolean fromTokenExpired;
        // With no extras bundle, the defaults are: guest button shown, close button shown,
        // checkout off, token-expired off. With a bundle, each missing key falls back to the same
        // default through getBooleanExtra.
        if (getIntent() != null && getIntent().getExtras() != null) {
            showGuestButton = getIntent().getBooleanExtra(
                    "extra_show_guest_button",
                    true
            );
            showCloseButton = getIntent().getBooleanExtra(
                    "extra_show_close_button",
                    true
            );
            from_checkout = getIntent().getBooleanExtra(
                    "extra_from_checkout",
                    false
            );
            fromTokenExpired = getIntent().getBooleanExtra(
                    "extra_from_tokenexpired",
                    false
            );
        } else {
            showGuestButton = true;
            showCloseButton = true;
            from_checkout = false;
            fromTokenExpired = false;
        }
        this.firebaseAuth = FirebaseAuth.getInstance();
        // Requests an ID token and the email, because processGoogleAccount signs in only when both
        // are present.
        this.googleSignInClient =
                GoogleSignIn.getClient(this,
                        new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                                .requestEmail()
                                .build());
        setupClickListeners();
        setupAccessibility();
        // The label strings go into layout variables; which view shows each one is set by the
        // layout's binding expressions, not by the setter names.
        binding.setEmail(getString(de.lorbevik.business.android.aldi_hu.R.string.welcome_signin_link));
        binding.setButtonText(getString(de.lorbevik.business.android.aldi_hu.R.string.button_continuefacebook_label));
        binding.setPassword(getString(de.lorbevik.business.android.aldi_hu.R.string.button_continuetwitter_label));
        binding.setHeadline(getString(de.lorbevik.business.android.aldi_hu.R.string.button_continueapple_label));
        binding.setSubtitle(getString(de.lorbevik.business.android.aldi_hu.R.string.welcome_createaccount_label));
        binding.setTitle(getString(de.lorbevik.business.android.aldi_hu.R.string.welcome_continueguest_link));
        binding.setFooter(getString(de.lorbevik.business.android.aldi_hu.R.string.button_continuegoogle_label));
        binding.subtitleText.setText(getString(de.lorbevik.business.android.aldi_hu.R.string.welcome_title_label));

        // Registered before the presenter gets its flags and before any Facebook button can be
        // tapped, so facebookCallbackManager is set when onActivityResult forwards to it.
        registerFacebookCallback();

        // Passed after the binding, the Google client and the Facebook callback are ready, so any
        // view method the presenter calls back already finds them set.
        presenter.setSocialFlags(
                showGuestButton,
                showCloseButton,
                from_checkout,
                fromTokenExpired
        );
        PageEventTracker.updatePageCategory();
    }

    private void setupAccessibility() {
        AccessibilityUtils.INSTANCE.setDescription(binding.backIcon, getString(de.lorbevik.business.android.aldi_hu.R.string.accessibility_dismissaction_label));
        // The delay gives the view tree time to lay out before the focus event is sent.
        binding.getRoot().postDelayed(this::sendFocusEvent, 1000);
    }

    /**
     * Success passes the token's getToken() and getUserId() values to signInWithFacebook. A cancel does nothing
     * and an error is only logged.
     */
    private void registerFacebookCallback() {
        // A new manager is created each time onCreate runs, and the callback is registered on the
        // shared LoginManager instance that showLoadingIndicator uses.
        facebookCallbackManager = CallbackManager.Factory.create();

        LoginManager.getInstance().registerCallback(
                facebookCallbackManager, new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        AccessToken accessToken = loginResult.getAccessToken();
                        presenter.signInWithFacebook(accessToken.getToken(), accessToken.getUserId());
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(FacebookException exception) {
                        Timber.w(exception);
                    }
                }
        );
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this activity with BackPressHandler as its RefreshListener each time the
        // screen resumes; onRefresh then runs the same presenter call as the back icon.
        BackPressHandler.registerBackPressListener(this, this);
    }

    @Override
    public void onRefresh() {
        presenter.showPromptIfNeeded();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including returns from the child screens and provider screens.
        presenter.observeConnection();
    }

    @Override
    protected ToolbarBinding getBinding() {
        // Gives the base class the toolbar binding included in this layout as footerBar.
        return binding.footerBar;
    }

    @Override
    @NonNull
    protected EntryPresenter getPresenter() {
        return presenter;
    }

    private void onAppleAuthFailure(Exception e) {
        // Dismisses the loading state started in resetState, then logs the error; the null check
        // covers a presenter that was never injected.
        if (presenter != null) {
            presenter.dismissLoading();
        }

        Timber.w(e);
    }


    /**
     * Progress is started again before the second step, which continues in onAppleUserFetched with
     * the result of firebaseUser.getIdToken(true).
     */
    private void onAppleAuthSuccess(AuthResult authResult) {
        presenter.startProgress();
        FirebaseUser firebaseUser = authResult.getUser();
        // Passing true makes Firebase fetch a fresh ID token rather than return a cached one.
        firebaseUser.getIdToken(true)
                .addOnCompleteListener(task -> onAppleUserFetched(firebaseUser, task));
    }

    private void onAppleUserFetched(FirebaseUser firebaseUser, Task<GetTokenResult> task) {
        // A failed token task is ignored, and no sign-in call is made.
        if (task.isSuccessful()) {
            String token = task.getResult().getToken();
            String displayName = firebaseUser.getDisplayName();
            String email = firebaseUser.getEmail();
            String finalName;

            if (displayName != null) {
                // Spaces become '|', so a display name "A B" becomes "A|B". Without a display
                // name, the part of the email before its last '@' is used, and with no email
                // either, the name is empty. The same value goes to setAppleToken and
                // signInWithApple.
                finalName = displayName.replace(" ", "|");
            } else {
                finalName = extractUsername(email);
            }

            presenter.setAppleToken(finalName);
            presenter.signInWithApple(token, finalName);
        }
    }


    private void handleSocialLoginResult(ActivityResult result) {
        // Results other than RESULT_OK, or results without data, are dropped. Any of the string
        // extras may still be null when passed on.
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) return;

        Intent data = result.getData();

        String email = data.getStringExtra("EMAIL_PREF");
        String accessToken = data.getStringExtra("ACCESS_TOKEN_PREF");
        String network = data.getStringExtra("NETWORK_PREF");
        boolean trackRegistration = data.getBooleanExtra("TRACKREGISTERATION_PREF", false);

        presenter.fetchCart(email, accessToken, true, network, trackRegistration);
    }

    private void handleLoginResult(ActivityResult result) {
        // Any result code other than RESULT_OK is ignored.
        if (result.getResultCode() == Activity.RESULT_OK) {
            presenter.showLoadingRetry();
        }
    }

    private void handleRegistrationResult(ActivityResult result) {
        // Only an OK result that carries the confirmation-email extra reaches the presenter; any
        // other result is dropped.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            Intent data = result.getData();

            if (data.hasExtra("extra_registration_confirmation_email_tag")) {
                String email = data.getStringExtra("extra_registration_confirmation_email_tag");
                presenter.showUserMessage(email);
            }
        }
    }

    private void handleConfirmationResult(ActivityResult result) {
        // OK triggers the same retry as a successful login, and cancel triggers the same prompt as
        // the back icon; any other code is ignored.
        if (result.getResultCode() == Activity.RESULT_OK) {
            presenter.showLoadingRetry();
        } else if (result.getResultCode() == Activity.RESULT_CANCELED) {
            presenter.showPromptIfNeeded();
        }
    }

    private void handleGoogleSignInResult(ActivityResult result) {
        // The result code is not checked. A cancelled or failed Google sign-in shows up as a
        // failed task, which processGoogleAccount handles.
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
        processGoogleAccount(task);
    }

    private void processGoogleAccount(Task<GoogleSignInAccount> task) {
        try {
            // getResult rethrows the task's ApiException, which is caught below and only logged.
            GoogleSignInAccount account = task.getResult(ApiException.class);
            String email = account.getEmail();
            String accessToken = account.getIdToken();

            // If either the email or the ID token is missing, nothing further happens.
            if (email != null && accessToken != null) {
                presenter.signInWithGoogle(email, accessToken);
            }
        } catch (ApiException exception) {
            Timber.e(exception.getMessage());
        }
    }

}
