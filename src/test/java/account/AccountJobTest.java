/*
 * Robolectric tests that drive the account screens by taps and typing and then check the result
 * against the backend that BackendRule serves, over plain HTTP. Robolectric does not launch
 * started activities, so each step clears the queue of started intents, taps, takes the next
 * intent and builds that screen by hand; results go back to the starting screen through
 * receiveResult with the same intent. The backend lives for the whole class, and the session is
 * read from the app's own dependency graph. googleSignIn leaves its intent in a static field that
 * signedInBy reads, so the two must be called in that order.
 */
package account;

import static de.lorbevik.business.android.aldi_at_ahead.StartRun.find;
import static de.lorbevik.business.android.aldi_at_ahead.StartRun.findText;
import static de.lorbevik.business.android.aldi_at_ahead.StartRun.findView;
import static de.lorbevik.business.android.aldi_at_ahead.StartRun.prepareDevice;
import static de.lorbevik.business.android.aldi_at_ahead.StartRun.settle;
import static de.lorbevik.business.android.aldi_at_ahead.StartRun.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.contract.ProductStore;
import auth.model.AuthTokens;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import dagger.hilt.internal.GeneratedComponentManager;
import de.lorbevik.business.android.aldi_at_ahead.BackendRule;
import de.lorbevik.business.android.aldi_at_ahead.StartRun;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.confirmationemail.ConfirmationEmailActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.SessionExpiredActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.LoginActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBarTab;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changeemail.ChangeEmailFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changepassword.ChangePasswordFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate.DeactivateAccountFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate.PasswordConfirmationFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.RegistrationActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword.ResetPasswordActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.social_login.SocialLoginActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.mydetails.SSOWebViewActivity;
import de.lorbevik.business.android.aldi_hu.R;
import java.lang.reflect.Field;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;
import javax.inject.Provider;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The account jobs behind the signature check: registration up to the confirmation e-mail screen,
 * password reset, my account (the served details, the details page with the user's handshake, change
 * of e-mail and password, deactivation), sign-out, the session-expired screen and social sign-in.
 * Each test uses its own account of the backend stand-in (users.json or made through its API), and
 * asserts what the backend kept through its own routes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobTest {
  /**
   * One backend for every test in the class, so accounts made by one test stay for the next;
   * newUser asserts 201, so each test needs an e-mail of its own.
   */
  @ClassRule
  public static final BackendRule backend = new BackendRule();

  @Test
  public void registrationEndsOnConfirmationEmailScreen() throws Exception {
    String email = "eva.szabo@example.com";
    EntryActivity entry = entry();
    // Empties the queue so that nextStarted answers the screen this tap starts, not one queued
    // earlier.
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    tapShown(entry.findViewById(R.id.register_button));
    Intent intent = nextStarted();
    // The started registration screen is built from the captured intent, the way the system would
    // start it.
    Activity registration = Robolectric.buildActivity(RegistrationActivity.class, intent).setup().get();
    settle();
    // the form shows on a connected device: no offline banner, a labelled button
    assertFalse(registration.findViewById(R.id.offline_online_banner).isShown());
    assertTrue(findText(registration.findViewById(R.id.general_button),
        registration.getString(R.string.registration_nextstep_button)).isShown());
    register(registration, email, "Nyar#2026-ok", "Márton");
    // The finished registration's code and data are handed to the entry screen as its activity
    // result, which leads it to start the confirmation screen.
    assertEquals(Activity.RESULT_OK, shadowOf(registration).getResultCode());
    shadowOf(entry).receiveResult(intent, Activity.RESULT_OK, shadowOf(registration).getResultIntent());
    settle();

    Intent next = nextStarted();
    assertEquals(ConfirmationEmailActivity.class.getName(), next.getComponent().getClassName());
    Activity confirmation = Robolectric.buildActivity(ConfirmationEmailActivity.class, next).setup().get();
    settle();
    // The confirmation text is formatted with the registered e-mail, so the screen must have
    // received it.
    assertNotNull(findText(confirmation.getWindow().getDecorView(),
        confirmation.getString(R.string.confirmemail_confirmemailtext_label, email)));
    View signIn = findText(confirmation.findViewById(R.id.login_button),
        confirmation.getString(R.string.confirmemail_login_button));
    assertNotNull("the sign-in button is labelled", signIn);
    assertShown(signIn);
    // The backend accepts the new password and keeps the name typed in the name step.
    assertEquals(200, login(email, "Nyar#2026-ok"));
    assertEquals("Márton", details(email).get("name").getAsString());
  }

  @Test
  public void passwordResetSendsMailForServedUser() throws Exception {
    Activity reset = open(open(entry(), R.id.login_button, LoginActivity.class),
        R.id.forgot_password_textview, ResetPasswordActivity.class);
    type(reset.findViewById(R.id.email_field), "anna.kovacs@example.com");
    reset.findViewById(R.id.confirm_button).performClick();
    settle();

    // The dialog fragment is the one tagged "dialog", and its text names the e-mail the reset was
    // sent for.
    assertNotNull(findDialogText((FragmentActivity) reset,
        reset.getString(R.string.resetpassword_dialogtext_label, "anna.kovacs@example.com")));
  }

  @Test
  public void myAccountShowsServedUserAndOpensDetailsPageWithHandshake() throws Exception {
    // The account has PASSWORD as its password, which signedInMain uses.
    String email = newUser("kata.toth@example.com", "Kata");
    FragmentActivity main = signedInMain(email, PASSWORD);
    MyAccountFragment account = openMyAccount(main);
    assertTrue(texts(account.getView()).contains("Kata"));
    assertTrue(texts(account.getView()).contains(email));

    Activity page = open(main, account.getView().findViewById(R.id.my_details_row),
        SSOWebViewActivity.class);
    // The last URL loaded into the web view of the details page.
    String url = shadowOf(findView(page.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
    String handshake = details(email).get("mobileHandshake").getAsString();
    assertEquals(webRoot() + "account/details?mobile=true&mobile-handshake=" + handshake, url);
    // The backend answers that URL with a page holding the user's e-mail, so it accepts the
    // handshake.
    assertTrue(get(url).contains(email));
  }

  @Test
  public void changedEmailSignsInAndOldOneNoLonger() throws Exception {
    String email = newUser("bela.kiss@example.com", "Bela");
    FragmentActivity main = signedInMain(email, PASSWORD);
    MyAccountFragment account = openMyAccount(main);
    account.getView().findViewById(R.id.change_email_row).performClick();
    settle();
    Fragment form = find(main.getSupportFragmentManager(), ChangeEmailFragment.class);
    type(form.getView().findViewById(R.id.email_edittext), "bela.kiss2@example.com");
    type(form.getView().findViewById(R.id.password_edittext), PASSWORD);
    form.getView().findViewById(R.id.submit_button).performClick();
    settle();
    // Confirming the change dialog is what ends the session and starts the entry screen.
    tapDialogButton(main, main.getString(R.string.popup_changeemailok_button));

    assertNull(session());
    assertEquals(EntryActivity.class.getName(), nextStarted().getComponent().getClassName());
    assertEquals(200, login("bela.kiss2@example.com", PASSWORD));
    // The backend answers 400 for the old e-mail, as login does for any refused sign-in.
    assertEquals(400, login(email, PASSWORD));
  }

  @Test
  public void changedPasswordSignsInAfterWrongCurrentOneIsRefused() throws Exception {
    String email = newUser("dora.nemeth@example.com", "Dora");
    FragmentActivity main = signedInMain(email, PASSWORD);
    MyAccountFragment account = openMyAccount(main);
    account.getView().findViewById(R.id.change_password_row).performClick();
    settle();
    Fragment form = find(main.getSupportFragmentManager(), ChangePasswordFragment.class);
    // First a wrong current password: the form stays open and shows the wrong-password error.
    type(form.getView().findViewById(R.id.etv_current_password), "Wrong#2026x");
    type(form.getView().findViewById(R.id.etv_new_password), "Tel#2026-uj");
    form.getView().findViewById(R.id.btn_next).performClick();
    settle();
    TextView error = form.getView().findViewById(R.id.tv_password_error);
    assertEquals(View.VISIBLE, error.getVisibility());
    assertEquals(main.getString(R.string.changepassword_passwordwrongerror_label), error.getText().toString());

    // The same form instance is reused with the right current password.
    type(form.getView().findViewById(R.id.etv_current_password), PASSWORD);
    form.getView().findViewById(R.id.btn_next).performClick();
    settle();
    tapDialogButton(main, main.getString(R.string.popup_changepasswordok_button));

    assertNull(session());
    assertEquals(200, login(email, "Tel#2026-uj"));
    assertEquals(400, login(email, PASSWORD));
  }

  @Test
  public void deactivatedAccountCanNoLongerSignIn() throws Exception {
    String email = newUser("gabor.farkas@example.com", "Gabor");
    FragmentActivity main = signedInMain(email, PASSWORD);
    MyAccountFragment account = openMyAccount(main);
    account.getView().findViewById(R.id.deactivate_row).performClick();
    settle();
    Fragment deactivate = find(main.getSupportFragmentManager(), DeactivateAccountFragment.class);
    deactivate.getView().findViewById(R.id.deactivate_button).performClick();
    settle();
    Fragment confirm = find(main.getSupportFragmentManager(), PasswordConfirmationFragment.class);
    type(confirm.getView().findViewById(R.id.password_input), PASSWORD);
    confirm.getView().findViewById(R.id.confirm_button).performClick();
    settle();

    assertNull(session());
    // After deactivation the backend refuses the account's login.
    assertEquals(400, login(email, PASSWORD));
    // the dialog's OK leads home; More then follows the ended session: the guest's header, no
    // my account, no sign-out
    tapDialogButton(main, main.getString(R.string.popup_deactivateaccountok_button));
    // The More tab, reached through its title text; see tapTab.
    tapTab(main, "Továbbiak");
    List<String> more = texts(main.getWindow().getDecorView());
    assertTrue(more.contains(main.getString(R.string.moremenu_guest_label)));
    assertFalse(more.contains("Fiókom"));
    assertFalse(more.contains(main.getString(R.string.moremenu_signout_label)));
  }

  @Test
  public void signOutFromMoreLeavesGuest() throws Exception {
    String email = newUser("ildiko.balogh@example.com", "Ildiko");
    FragmentActivity main = signedInMain(email, PASSWORD);
    tapTab(main, "Továbbiak");
    assertNotNull(findText(main.getWindow().getDecorView(), main.getString(R.string.moremenu_signout_label)));
    findText(main.getWindow().getDecorView(), main.getString(R.string.moremenu_signout_label)).performClick();
    settle();

    assertNull(session());
    // The More menu shows the guest label once the session is gone.
    assertTrue(texts(main.getWindow().getDecorView()).contains(main.getString(R.string.moremenu_guest_label)));
  }

  @Test
  public void refusedRefreshTokenShowsSessionExpiredAndLeadsToSignIn() throws Exception {
    String email = newUser("laszlo.varga@example.com", "Laszlo");
    FragmentActivity main = signedInMain(email, PASSWORD);
    MyAccountFragment account = openMyAccount(main);
    // the password is changed on another device: the backend revokes this device's refresh token
    JsonObject change = new JsonObject();
    change.addProperty("userId", email);
    change.addProperty("password", PASSWORD);
    change.addProperty("newPassword", "Masik#2026-eszkoz");
    assertEquals(204, call("PATCH", "/mabe/api/v2/user/password", change));

    // open still receives the details page; building it leads to the session-expired screen as the
    // next started activity, and the session is dropped.
    open(main, account.getView().findViewById(R.id.my_details_row), SSOWebViewActivity.class);
    Intent expired = nextStarted();
    assertEquals(SessionExpiredActivity.class.getName(), expired.getComponent().getClassName());
    assertNull(session());
    Activity screen = Robolectric.buildActivity(SessionExpiredActivity.class, expired).setup().get();
    settle();
    assertTrue(texts(screen.getWindow().getDecorView()).contains(screen.getString(R.string.sessionerror_title_label)));
    // The screen's primary button starts the entry screen and finishes itself.
    Activity entry = open(screen, screen.findViewById(R.id.primary_button), EntryActivity.class);
    assertTrue(screen.isFinishing());
    assertEquals(entry.getString(R.string.welcome_sessionexpired_label),
        ((TextView) entry.findViewById(R.id.title_text)).getText().toString());
  }

  @Test
  public void socialSignInHandlesNoAccountAndLinksWithPassword() throws Exception {
    // The SDKs report no account here: Facebook's and Google's sign-in screens come back
    // cancelled, Apple's (Firebase) and Twitter's sign-in fail; the entry screen stays, signed out.
    // (The start path first: it reads the country configuration that the social steps show.)
    StartRun.toMainScreen(RuntimeEnvironment.getApplication());
    EntryActivity entry = openEntry();
    // Some of these SDKs start a screen and others fail without starting one; a started screen is
    // answered as cancelled with no data.
    for (int button : new int[] {R.id.facebook_button, R.id.google_button, R.id.apple_button, R.id.twitter_button}) {
      shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
      entry.findViewById(button).performClick();
      settle();
      Intent sdk = nextStarted();
      if (sdk != null) {
        shadowOf(entry).receiveResult(sdk, Activity.RESULT_CANCELED, null);
        settle();
      }
    }
    assertFalse(entry.isFinishing());
    // The loader is hidden again after every failed or cancelled attempt.
    assertEquals(View.GONE, entry.findViewById(R.id.loader).getVisibility());
    assertNull(session());

    // The Google SDK hands back an account whose e-mail has an account here: the entry screen
    // opens the link step, which waits for the password, then links and signs in.
    String email = newUser("zsofia.molnar@example.com", "Zsofia");
    // The e-mail already has an account that is not linked to Google, so the entry screen opens
    // the social sign-in screen at its password step.
    Activity link = googleSignIn(entry, email, "g-id-1001");
    assertEquals(SocialLoginActivity.class, link.getClass());
    assertShown(link.findViewById(R.id.password_layout));
    // Continue is disabled until a password is typed.
    assertFalse("no password, no Continue", link.findViewById(R.id.primary_button).isEnabled());
    assertNotNull(findText(link.findViewById(R.id.primary_button), link.getString(R.string.social_nextstep_button)));
    type(link.findViewById(R.id.password_layout), PASSWORD);
    tapShown(link.findViewById(R.id.primary_button));
    // Completes the link through the entry screen; the session then belongs to the account's
    // e-mail.
    signedInBy(entry, link);
    assertEquals(email, session().getUserId());

    // signed in with Google again, the linked account signs in without a further step
    EntryActivity again = openEntry();
    // Null means no further screen was started: the linked account signs in directly and the entry
    // screen finishes.
    assertNull(googleSignIn(again, email, "g-id-1002"));
    assertTrue(again.isFinishing());
    assertEquals(email, session().getUserId());
    JsonObject account = new JsonObject();
    account.addProperty("socialUid", email);
    account.addProperty("socialNetwork", "MobileGoogle");
    account.addProperty("socialAccessToken", "g-id-1003");
    // The backend's social-user route now answers the account for this Google sign-in, so the link
    // is stored there.
    assertEquals(email, JsonParser.parseString(post("/mabe/api/v2/customer/social-user", account))
        .getAsJsonObject().get("userId").getAsString());
  }

  /** A Google account new here: the e-mail and name steps make an account for it and sign in. */
  @Test
  public void socialEmailStepMakesAccountForSocialAccount() throws Exception {
    // the start path (which reads the country configuration that the e-mail step takes its
    // texts from), then the entry screen's Google sign-in
    StartRun.toMainScreen(RuntimeEnvironment.getApplication());
    EntryActivity entry = openEntry();
    // The Google e-mail has no account, so the social screen asks for an e-mail; the typed e-mail,
    // not the Google one, becomes the account.
    Activity social = googleSignIn(entry, "reka.google@example.com", "g-id-2002");
    assertShown(social.findViewById(R.id.email_layout));
    type(social.findViewById(R.id.email_layout), "reka.fekete@example.com");
    tapShown(social.findViewById(R.id.primary_button));
    type(social.findViewById(R.id.et_username), "Réka");
    // The terms box is a CheckBox inside the combined checkbox view.
    tapShown(findView(social.findViewById(R.id.combined_checkbox), android.widget.CheckBox.class));
    tapShown(social.findViewById(R.id.primary_button));
    signedInBy(entry, social);

    assertEquals("reka.fekete@example.com", session().getUserId());
    assertEquals("Réka", details("reka.fekete@example.com").get("name").getAsString());
  }

  // The rules the jobs rest on.

  /** Registration refuses a malformed e-mail and a weak password; a taken e-mail shows the served error. */
  @Test
  public void registrationRefusesBadEmailWeakPasswordAndTakenEmail() throws Exception {
    Activity registration = open(entry(), R.id.register_button, RegistrationActivity.class);
    // A value that is not an e-mail shows the not-valid error.
    type(registration.findViewById(R.id.email_layout), "nem-email");
    tapContinue(registration);
    assertNotNull(findText(registration.getWindow().getDecorView(),
        registration.getString(R.string.registration_emailerror_label_notvalid)));

    type(registration.findViewById(R.id.email_layout), "anna.kovacs@example.com");
    tapContinue(registration);
    type(registration.findViewById(R.id.password_layout), "abc");
    tapContinue(registration);
    // A weak password keeps the form on the password step: the name field is not in the layout
    // yet, and Continue is disabled.
    assertNull(registration.findViewById(R.id.et_username));
    assertFalse(registration.findViewById(R.id.general_button).isEnabled());
    type(registration.findViewById(R.id.password_layout), "Masodik#2026");
    tapContinue(registration);
    type(registration.findViewById(R.id.et_username), "Anna");
    findView(registration.findViewById(R.id.combined_checkbox), android.widget.CheckBox.class).performClick();
    settle();
    tapContinue(registration);
    // A taken e-mail keeps the screen open with the duplicate error.
    assertFalse(registration.isFinishing());
    assertNotNull(findText(registration.getWindow().getDecorView(),
        registration.getString(R.string.registration_emailerror_label_duplicate)));
    // The existing account keeps its own password; the password typed here does not sign it in.
    assertEquals(400, login("anna.kovacs@example.com", "Masodik#2026"));
  }

  @Test
  public void passwordResetOfUnknownEmailShowsIncorrectEmail() throws Exception {
    Activity reset = open(open(entry(), R.id.login_button, LoginActivity.class),
        R.id.forgot_password_textview, ResetPasswordActivity.class);
    type(reset.findViewById(R.id.email_field), "senki@example.com");
    reset.findViewById(R.id.confirm_button).performClick();
    settle();

    assertNotNull(findText(reset.getWindow().getDecorView(),
        reset.getString(R.string.resetpassword_incorrectemail_label)));
    // After the error the confirm button stays disabled.
    assertFalse(reset.findViewById(R.id.confirm_button).isEnabled());
  }

  /** A new e-mail that another account uses is refused with the used-address error; nothing changes. */
  @Test
  public void changeToTakenEmailShowsUsedError() throws Exception {
    String email = newUser("hajnal.pinter@example.com", "Hajnal");
    FragmentActivity main = signedInMain(email, PASSWORD);
    openMyAccount(main).getView().findViewById(R.id.change_email_row).performClick();
    settle();
    Fragment form = find(main.getSupportFragmentManager(), ChangeEmailFragment.class);
    type(form.getView().findViewById(R.id.email_edittext), "anna.kovacs@example.com");
    type(form.getView().findViewById(R.id.password_edittext), PASSWORD);
    form.getView().findViewById(R.id.submit_button).performClick();
    settle();

    assertNotNull(findText(form.getView(), main.getString(R.string.changeemail_emailusederror_label)));
    // The submit button is disabled after the error, and the session and the old e-mail stay.
    assertFalse(form.getView().findViewById(R.id.submit_button).isEnabled());
    assertNotNull(session());
    assertEquals(200, login(email, PASSWORD));
  }

  /** A wrong password does not deactivate: the error shows, the session and the account stay. */
  @Test
  public void deactivationWithWrongPasswordShowsError() throws Exception {
    String email = newUser("jozsef.horvath@example.com", "Jozsef");
    FragmentActivity main = signedInMain(email, PASSWORD);
    openMyAccount(main).getView().findViewById(R.id.deactivate_row).performClick();
    settle();
    find(main.getSupportFragmentManager(), DeactivateAccountFragment.class).getView()
        .findViewById(R.id.deactivate_button).performClick();
    settle();
    Fragment confirm = find(main.getSupportFragmentManager(), PasswordConfirmationFragment.class);
    type(confirm.getView().findViewById(R.id.password_input), "Rossz#2026");
    confirm.getView().findViewById(R.id.confirm_button).performClick();
    settle();

    assertNotNull(findText(confirm.getView(), main.getString(R.string.passwordconfirmation_passwordwrongerror_label)));
    // The session stays and the account can still sign in.
    assertNotNull(session());
    assertEquals(200, login(email, PASSWORD));
  }

  // Helpers.

  static final String PASSWORD = "Kezdo#2026";

  /** Makes an account through the backend's registration route; answers its e-mail. */
  static String newUser(String email, String name) throws Exception {
    // Body of the backend's registration route; 201 means made, so a second call with the same
    // e-mail fails the assert.
    JsonObject body = new JsonObject();
    body.addProperty("uid", email);
    body.addProperty("password", PASSWORD);
    body.addProperty("communityAccount", name);
    assertEquals(201, call("POST", "/mabe/api/v2/user", body));
    return email;
  }

  /**
   * The valid-signature path to the main screen as a guest, then the More tab's sign-in: entry and
   * login screens, whose results go back to the screens that started them.
   */
  static FragmentActivity signedInMain(String email, String password) throws Exception {
    // The start path to the main screen as a guest.
    FragmentActivity main = (FragmentActivity) StartRun.toMainScreen(RuntimeEnvironment.getApplication());
    tapTab(main, "Továbbiak");
    View signIn = findText(main.getWindow().getDecorView(), main.getString(R.string.moremenu_signin_button));
    // The text view may not take the click itself; walks up to the first parent that has a click
    // listener.
    while (!signIn.hasOnClickListeners()) {
      signIn = (View) signIn.getParent();
    }
    // Each step clears, taps and builds the next screen: More, then entry, then login.
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    signIn.performClick();
    settle();
    Intent entryIntent = nextStarted();
    EntryActivity entry = Robolectric.buildActivity(EntryActivity.class, entryIntent).setup().get();
    settle();
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    entry.findViewById(R.id.login_button).performClick();
    settle();
    Intent loginIntent = nextStarted();
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
    settle();
    type(login.findViewById(R.id.user_id_input), email);
    type(login.findViewById(R.id.password_input), password);
    login.findViewById(R.id.sign_in_button).performClick();
    settle();
    // A successful sign-in finishes the login screen.
    assertTrue(login.isFinishing());
    // The results travel back in reverse order, login to entry and then entry to main, each with
    // the intent that started that screen.
    shadowOf(entry).receiveResult(loginIntent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
    settle();
    assertTrue(entry.isFinishing());
    shadowOf(main).receiveResult(entryIntent, shadowOf(entry).getResultCode(), shadowOf(entry).getResultIntent());
    settle();
    assertNotNull(session());
    return main;
  }

  /** The More tab's "my account" row. */
  static MyAccountFragment openMyAccount(FragmentActivity main) throws Exception {
    tapTab(main, "Továbbiak");
    // The row's text; the tappable view is the item_root under the text's parent.
    View row = findText(main.getWindow().getDecorView(), "Fiókom");
    assertNotNull("the More menu lists my account", row);
    ((View) row.getParent()).findViewById(R.id.item_root).performClick();
    settle();
    MyAccountFragment account = (MyAccountFragment) find(main.getSupportFragmentManager(), MyAccountFragment.class);
    assertNotNull(account);
    return account;
  }

  static void tapTab(FragmentActivity main, String title) throws Exception {
    View tab = findText(main.getWindow().getDecorView(), title);
    // Walks up from the title text to the tab view that handles the tap.
    while (!(tab instanceof NavigationBarTab)) {
      tab = (View) tab.getParent();
    }
    tab.performClick();
    settle();
  }

  static EntryActivity entry() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Prepares the device before the first screen is built; openEntry leaves that out for a device
    // that has already started.
    prepareDevice(app);
    EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
    settle();
    return entry;
  }

  /** The entry screen on a device already started. */
  static EntryActivity openEntry() throws Exception {
    EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
    settle();
    return entry;
  }

  /** Taps the button and builds the screen of the type that the tap starts. */
  static <T extends Activity> T open(Activity from, int button, Class<T> screen) throws Exception {
    return open(from, from.findViewById(button), screen);
  }

  static <T extends Activity> T open(Activity from, View button, Class<T> screen) throws Exception {
    // Clears the queue first, so the intent read after the tap is the one this tap started.
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    button.performClick();
    settle();
    Intent intent = nextStarted();
    assertNotNull(intent);
    // Fails when the tap starts a different screen than the caller expects.
    assertEquals(screen.getName(), intent.getComponent().getClassName());
    T activity = Robolectric.buildActivity(screen, intent).setup().get();
    settle();
    return activity;
  }

  /**
   * Taps the entry screen's Google button and hands the entry screen the Google SDK's result for
   * the account (its e-mail and ID token); answers the social sign-in screen that the entry screen
   * opens, or null when it opens none.
   */
  static Activity googleSignIn(EntryActivity entry, String email, String idToken) throws Exception {
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    tapShown(entry.findViewById(R.id.google_button));
    Intent sdk = nextStarted();
    assertNotNull("the Google sign-in starts", sdk);
    // the account as the SDK keeps it (GoogleSignInAccount's stored JSON form)
    JSONObject stored = new JSONObject().put("id", "g-" + email).put("tokenId", idToken)
        .put("email", email).put("displayName", email).put("expirationTime", "4102444800")
        .put("obfuscatedIdentifier", "g-" + email).put("grantedScopes", new JSONArray().put("email"));
    // The result carries the account under the extra the SDK uses.
    Intent result = new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zab(stored.toString()));
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    shadowOf(entry).receiveResult(sdk, Activity.RESULT_OK, result);
    settle();
    Intent next = nextStarted();
    // Null when the entry screen starts nothing after the result, as for an account that is
    // already linked.
    if (next == null) {
      return null;
    }
    assertEquals(SocialLoginActivity.class.getName(), next.getComponent().getClassName());
    // Kept for signedInBy, which hands the social screen's result back with this same intent.
    socialIntent = next;
    Activity social = Robolectric.buildActivity(SocialLoginActivity.class, next).setup().get();
    settle();
    return social;
  }

  private static Intent socialIntent;

  /** The social sign-in screen ends well; its result goes back to the entry screen, which signs in. */
  static void signedInBy(EntryActivity entry, Activity social) throws Exception {
    assertEquals(Activity.RESULT_OK, shadowOf(social).getResultCode());
    // Uses the intent kept by the last googleSignIn that opened a screen; without that call it is
    // null.
    shadowOf(entry).receiveResult(socialIntent, Activity.RESULT_OK, shadowOf(social).getResultIntent());
    settle();
    assertTrue(entry.isFinishing());
  }

  static Intent nextStarted() {
    // Takes the oldest queued intent off the queue; null when none is left.
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  /** Registration's e-mail, password and name steps, with the terms accepted. */
  static void register(Activity registration, String email, String password, String name) throws Exception {
    // Each step must be on screen before it is filled in; the terms are ticked before the last
    // Continue.
    assertShown(registration.findViewById(R.id.email_layout));
    type(registration.findViewById(R.id.email_layout), email);
    tapContinue(registration);
    assertShown(registration.findViewById(R.id.password_layout));
    type(registration.findViewById(R.id.password_layout), password);
    tapContinue(registration);
    assertShown(registration.findViewById(R.id.et_username));
    type(registration.findViewById(R.id.et_username), name);
    tapShown(findView(registration.findViewById(R.id.combined_checkbox), android.widget.CheckBox.class));
    tapContinue(registration);
  }

  static void tapContinue(Activity registration) throws Exception {
    tapShown(registration.findViewById(R.id.general_button));
  }

  /** Taps the view as a user does: it shows on screen with a size. */
  static void tapShown(View view) throws Exception {
    // Fails unless the view is shown and has a size, then clicks it and waits for the app to
    // settle.
    assertShown(view);
    view.performClick();
    settle();
  }

  static void assertShown(View view) {
    assertNotNull(view);
    // isShown checks visibility up the whole parent chain, and a nonzero size means the view has
    // been laid out.
    assertTrue("shown: " + view, view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
  }

  static void type(View field, String text) {
    // The field may be a layout around the input; findView finds the EditText inside it.
    EditText input = findView(field, EditText.class);
    assertNotNull(input);
    // Focus is taken first, as it is before typing by hand.
    input.requestFocus();
    input.setText(text);
  }

  /** The view showing the text in the app's open dialog fragment, or null. */
  static View findDialogText(FragmentActivity activity, String text) {
    Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("dialog");
    // No dialog, or one whose dialog has not been created yet, gives null.
    if (!(dialog instanceof DialogFragment) || ((DialogFragment) dialog).getDialog() == null) {
      return null;
    }
    return findText(((DialogFragment) dialog).getDialog().getWindow().getDecorView(), text);
  }

  static void tapDialogButton(FragmentActivity activity, String text) throws Exception {
    View button = findDialogText(activity, text);
    assertNotNull("dialog shows " + text, button);
    // Walks up from the text to the view that takes the click.
    while (!button.hasOnClickListeners()) {
      button = (View) button.getParent();
    }
    button.performClick();
    settle();
  }

  /** The session that the app's own (singleton) session store holds. */
  static AuthTokens session() throws Exception {
    Object component = ((GeneratedComponentManager<?>) RuntimeEnvironment.getApplication())
        .generatedComponent();
    // Reads the provider field of the app's generated component by name, so renaming that provider
    // breaks this helper.
    Field field = component.getClass().getDeclaredField("provideLocalDataSourceProvider");
    field.setAccessible(true);
    return ((ProductStore) ((Provider<?>) field.get(component)).get()).getSession();
  }

  // The backend's own routes.

  static String webRoot() {
    // The port BackendRule listens on; the root ends with a slash.
    return "http://127.0.0.1:" + backend.port() + "/";
  }

  static int login(String email, String password) throws Exception {
    JsonObject body = new JsonObject();
    body.addProperty("username", email);
    body.addProperty("password", password);
    // The backend's login route; the tests take 200 as signed in and 400 as refused.
    return call("POST", "/mabe/api/v2/customer/login", body);
  }

  static JsonObject details(String email) throws Exception {
    JsonObject body = new JsonObject();
    body.addProperty("user", email);
    return JsonParser.parseString(post("/mabe/api/v2/user/detail", body)).getAsJsonObject();
  }

  static int call(String method, String path, JsonObject body) throws Exception {
    return send(method, webRoot() + path.substring(1), body).statusCode();
  }

  static String post(String path, JsonObject body) throws Exception {
    return send("POST", webRoot() + path.substring(1), body).body();
  }

  static String get(String url) throws Exception {
    // Takes a full URL, such as the details page's, unlike call and post.
    return send("GET", url, null).body();
  }

  private static HttpResponse<String> send(String method, String url, JsonObject body)
      throws Exception {
    // A null body is sent as an empty one, otherwise as the JSON text.
    HttpRequest request = HttpRequest.newBuilder(URI.create(url))
        .method(method, body == null ? HttpRequest.BodyPublishers.noBody()
            : HttpRequest.BodyPublishers.ofString(body.toString()))
        .build();
    // A new client for each request; send blocks until the whole response body is read.
    return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());
  }
}
