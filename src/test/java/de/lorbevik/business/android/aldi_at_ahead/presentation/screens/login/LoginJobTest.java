/*
 * Exercises login and registration in Robolectric. openFromEntry builds the entry screen, taps one
 * of its buttons, captures the intent that the tap starts and builds the started screen from it.
 * Fields are filled through type, which finds the first EditText inside a layout depth-first. Each
 * click is followed by settle, so the app's work completes before the asserts run. Outcomes are
 * checked on the screen's result or error view, and also against the class rule's backend over
 * HTTP, using the token or credentials the app used. The app's session is read by reflection from
 * its generated component.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login;

import org.junit.ClassRule;
import de.lorbevik.business.android.aldi_at_ahead.BackendRule;
import static de.lorbevik.business.android.aldi_at_ahead.StartRun.prepareDevice;
import static de.lorbevik.business.android.aldi_at_ahead.StartRun.settle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import app.contract.ProductStore;
import auth.model.AuthTokens;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import dagger.hilt.internal.GeneratedComponentManager;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.RegistrationActivity;
import de.lorbevik.business.android.aldi_hu.R;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import javax.inject.Provider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * E-mail login: the entry screen's login button opens the login screen; typing a user that the
 * backend serves (stubs/backend/data/users.json) and tapping sign in logs the app in (the screen
 * closes with RESULT_OK and the app's session holds tokens that the backend issued for that user);
 * a wrong password shows the app's e-mail/password error and leaves the app logged out. The entry
 * screen's register button opens registration: e-mail, password and name with the terms accepted
 * create the account, which the backend's login then accepts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginJobTest {
  @ClassRule
  public static final BackendRule backend = new BackendRule();

  @Test
  public void servedUserLogsIn() throws Exception {
    // The first entry of users.json supplies both the e-mail and the password.
    JsonObject user = servedUser();
    LoginActivity login = openLogin();
    signIn(login, user.get("email").getAsString(), user.get("password").getAsString());

    assertTrue(login.isFinishing());
    // shadowOf exposes the result code that the activity set before finishing.
    assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    AuthTokens session = session();
    assertNotNull(session);
    // The session's user id is the typed e-mail itself.
    assertEquals(user.get("email").getAsString(), session.getUserId());
    // the stored refresh token is one that the backend issued: it renews the session
    HttpURLConnection refresh = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.port()
        + "/mabe/api/v2/refresh-token/" + session.getRefreshToken()).openConnection();
    refresh.setRequestMethod("POST");
    assertEquals(200, refresh.getResponseCode());
  }

  @Test
  public void wrongPasswordShowsErrorAndStaysLoggedOut() throws Exception {
    JsonObject user = servedUser();
    LoginActivity login = openLogin();
    // Appending one character makes the password differ from the served one while the e-mail stays
    // valid.
    signIn(login, user.get("email").getAsString(), user.get("password").getAsString() + "x");

    assertFalse(login.isFinishing());
    TextView error = login.findViewById(R.id.login_error_view);
    assertEquals(View.VISIBLE, error.getVisibility());
    assertEquals(login.getString(R.string.login_emailpassworderror_label), error.getText().toString());
    // After the refused attempt, the sign-in button is expected to be disabled.
    assertFalse(login.findViewById(R.id.sign_in_button).isEnabled());
    // A null session shows that the failed attempt stored nothing.
    assertNull(session());
  }

  @Test
  public void registrationAddsUserWhoCanLogIn() throws Exception {
    String email = "peter.nagy@example.com";
    String password = "Tavasz#2026";
    // The steps follow the screen's order: e-mail, then password, then name with the combined
    // checkbox ticked. Each continue must find the button enabled.
    Activity registration = openFromEntry(R.id.register_button, RegistrationActivity.class);
    type(registration.findViewById(R.id.email_layout), email);
    tapContinue(registration);
    type(registration.findViewById(R.id.password_layout), password);
    tapContinue(registration);
    type(registration.findViewById(R.id.et_username), "Peter");
    // The checkbox sits somewhere inside the combined_checkbox layout, so it is searched for; if
    // none is found, the call ends in a NullPointerException.
    checkBox(registration.findViewById(R.id.combined_checkbox)).performClick();
    settle();
    tapContinue(registration);

    assertTrue(registration.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(registration).getResultCode());
    // The result intent carries the registered e-mail under this extra key.
    assertEquals(email, shadowOf(registration).getResultIntent()
        .getStringExtra("extra_registration_confirmation_email_tag"));
    // the backend now knows the user: its login accepts the new e-mail and password
    HttpURLConnection login = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.port()
        + "/mabe/api/v2/customer/login").openConnection();
    login.setRequestMethod("POST");
    login.setDoOutput(true);
    // The body sends the new credentials under the username and password keys; a 200 means the
    // backend accepts them.
    JsonObject body = new JsonObject();
    body.addProperty("username", email);
    body.addProperty("password", password);
    login.getOutputStream().write(body.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    assertEquals(200, login.getResponseCode());
  }

  private static void tapContinue(Activity registration) throws Exception {
    View button = registration.findViewById(R.id.general_button);
    // Asserting that the button is enabled makes a step the screen did not accept fail at this
    // point instead of later.
    assertTrue(button.isEnabled());
    button.performClick();
    settle();
  }

  private static android.widget.CheckBox checkBox(View view) {
    // Searches depth-first: the view itself, then each child in order. The first CheckBox found is
    // returned, or null if there is none.
    if (view instanceof android.widget.CheckBox) {
      return (android.widget.CheckBox) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        android.widget.CheckBox found = checkBox(((ViewGroup) view).getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** The entry screen's login button starts the login screen, which is then built. */
  private static LoginActivity openLogin() throws Exception {
    return openFromEntry(R.id.login_button, LoginActivity.class);
  }

  /** Taps the entry screen's button and builds the screen that it starts. */
  private static <T extends Activity> T openFromEntry(int button, Class<T> screen) throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    prepareDevice(app);
    EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
    settle();
    // Clearing first means getNextStartedActivity returns the screen that this tap started, not
    // one queued while the entry screen was set up.
    shadowOf(app).clearNextStartedActivities();
    entry.findViewById(button).performClick();
    settle();
    android.content.Intent intent = shadowOf(app).getNextStartedActivity();
    assertNotNull(intent);
    // The started intent must target the requested class, so a button that opens another screen
    // fails here.
    assertEquals(screen.getName(), intent.getComponent().getClassName());
    // Building from the captured intent passes on any extras that the entry screen put into it.
    T activity = Robolectric.buildActivity(screen, intent).setup().get();
    settle();
    return activity;
  }

  private static void signIn(LoginActivity login, String email, String password) throws Exception {
    type(login.findViewById(R.id.user_id_input), email);
    type(login.findViewById(R.id.password_input), password);
    login.findViewById(R.id.sign_in_button).performClick();
    settle();
  }

  private static void type(View field, String text) {
    EditText input = editText(field);
    assertNotNull(input);
    // Focus comes before the text, the same order that a user's typing produces.
    input.requestFocus();
    input.setText(text);
  }

  private static EditText editText(View view) {
    // Uses the same depth-first search as checkBox, returning the first EditText.
    if (view instanceof EditText) {
      return (EditText) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        EditText found = editText(((ViewGroup) view).getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** The session that the app's own (singleton) session store holds. */
  private static AuthTokens session() throws Exception {
    Object component = ((GeneratedComponentManager<?>) RuntimeEnvironment.getApplication())
        .generatedComponent();
    // The field name ties this code to the generated component; if the field is missing,
    // getDeclaredField throws NoSuchFieldException and the test errors.
    Field field = component.getClass().getDeclaredField("provideLocalDataSourceProvider");
    field.setAccessible(true);
    // The provider's object is cast to ProductStore and asked for its session, and the
    // failed-login test expects null there.
    return ((ProductStore) ((Provider<?>) field.get(component)).get()).getSession();
  }


  private static JsonObject servedUser() throws Exception {
    try (FileReader reader = new FileReader("stubs/backend/data/users.json")) {
      JsonArray users = JsonParser.parseReader(reader).getAsJsonArray();
      // Only the first user is used; an empty array throws IndexOutOfBoundsException.
      return users.get(0).getAsJsonObject();
    }
  }
}
