/*
 * Signs the served user in through the More tab and opens the newsletter permission screen from
 * settings, reaching its sections through their data binding. The first test flips the newsletter
 * switch, reads the stored consent straight from the stub backend over HTTP, and then reopens the
 * screen through a new settings activity. The second test opens the combined switch screen and
 * re-creates the settings activity from saved state. The newsletter preference code is read from
 * the same configuration file that the backend serves.
 */
package app.newsletter.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import app.more.MoreFragment;
import app.more.MoreMenu;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import databinding.FragmentPermissionNewsBinding;
import de.lorbevik.business.android.aldi_at_ahead.BackendRule;
import de.lorbevik.business.android.aldi_at_ahead.StartRun;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.CombinedToggleFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.SettingsActivity;
import de.lorbevik.business.android.aldi_hu.R;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Newsletter permissions: a user who signed in from the More tab finds the newsletter row in
 * settings; its screen shows the sections that the served configuration enables, and the
 * newsletter switched on is kept by the backend (PATCH user) for the user and shows on when the
 * screen opens again, direct marketing and the combined switch still off.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsletterPermissionJobTest {
  @ClassRule
  public static final BackendRule backend = new BackendRule();

  @Test
  public void newsletterSwitchedOnIsKeptByBackendAndShownOnReopen() throws Exception {
    JsonObject user = MoreMenu.servedUser();
    FragmentActivity main = (FragmentActivity) StartRun.toMainScreen(RuntimeEnvironment.getApplication());
    MoreFragment more = MoreMenu.open(main);
    MoreMenu.signIn(main, more, user.get("email").getAsString(), user.get("password").getAsString());

    FragmentPermissionNewsBinding permissions = openPermissions(more);
    assertEquals(View.VISIBLE, permissions.newsletter.getRoot().getVisibility());
    assertEquals(View.VISIBLE, permissions.directMarketing.getRoot().getVisibility());
    // The served user must start with the newsletter off; the click flips it on, and the rest of
    // the test checks that the new value was sent and kept.
    assertFalse(permissions.newsletter.toggle.isChecked());
    permissions.newsletter.toggle.performClick();
    StartRun.settle();

    // Asks the backend directly, not the app, so the check passes only if the switch's change
    // reached the server.
    JsonObject kept = consents(user.get("email").getAsString());
    assertTrue(kept.get(newsletterCode()).getAsBoolean());
    // A fresh SettingsActivity is started through the More tab, so the switch states shown here
    // come from a new load and not from the previous screen's views.
    FragmentPermissionNewsBinding reopened = openPermissions(more);
    assertTrue(reopened.newsletter.toggle.isChecked());
    assertFalse(reopened.directMarketing.toggle.isChecked());
    assertEquals(View.VISIBLE, reopened.newsletterAndDirectMarketing.getRoot().getVisibility());
    assertFalse(reopened.newsletterAndDirectMarketing.toggle.isChecked());
  }

  /**
   * The combined newsletter and direct-marketing switch screen, opened from its row, is shown again
   * when the settings screen is re-created (a rotation), as the platform re-creates its fragments.
   */
  @Test
  public void combinedSwitchScreenIsShownAgainAfterRotation() throws Exception {
    JsonObject user = MoreMenu.servedUser();
    FragmentActivity main = (FragmentActivity) StartRun.toMainScreen(RuntimeEnvironment.getApplication());
    MoreFragment more = MoreMenu.open(main);
    MoreMenu.signIn(main, more, user.get("email").getAsString(), user.get("password").getAsString());
    MoreMenu.tap(more.getView(), MoreMenu.served("settings_preferences").get("title").getAsString());
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    // Intents without a component are skipped, as in MoreMenu.started; the activity is built here
    // by hand to keep its controller for the lifecycle steps below.
    while (intent != null && intent.getComponent() == null) {
      intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
    assertNotNull(intent);
    ActivityController<SettingsActivity> settings =
        Robolectric.buildActivity(SettingsActivity.class, intent).setup();
    StartRun.settle();
    MoreMenu.tap(settings.get().getWindow().getDecorView(),
        settings.get().getString(R.string.permissions_newslink_label));
    NewsPermissionFragment screen = (NewsPermissionFragment)
        StartRun.find(settings.get().getSupportFragmentManager(), NewsPermissionFragment.class);
    FragmentPermissionNewsBinding permissions =
        DataBindingUtil.getBinding((View) screen.getView().findViewById(R.id.newsletter).getParent());
    // Tapping the combined section's text, not its toggle, is what opens CombinedToggleFragment.
    permissions.newsletterAndDirectMarketing.filterText.performClick();
    StartRun.settle();
    assertNotNull(StartRun.find(settings.get().getSupportFragmentManager(), CombinedToggleFragment.class));

    Bundle state = new Bundle();
    // Pause, saving state into the bundle, stop and destroy mimic the platform tearing down the
    // activity for a configuration change.
    settings.pause().saveInstanceState(state).stop().destroy();
    // The same intent plus the saved bundle lets the fragment manager restore its fragments, which
    // is what the assertion below relies on.
    SettingsActivity rotated = Robolectric.buildActivity(SettingsActivity.class, intent).setup(state).get();
    StartRun.settle();
    assertNotNull("the combined switch screen is shown again",
        StartRun.find(rotated.getSupportFragmentManager(), CombinedToggleFragment.class));
  }

  /** More, settings, the newsletter row; answers the permission screen's binding. */
  private static FragmentPermissionNewsBinding openPermissions(MoreFragment more) throws Exception {
    MoreMenu.tap(more.getView(), MoreMenu.served("settings_preferences").get("title").getAsString());
    SettingsActivity settings = MoreMenu.started(SettingsActivity.class);
    MoreMenu.tap(settings.getWindow().getDecorView(), settings.getString(R.string.permissions_newslink_label));
    NewsPermissionFragment screen = (NewsPermissionFragment)
        StartRun.find(settings.getSupportFragmentManager(), NewsPermissionFragment.class);
    assertNotNull(screen);
    // the loaded settings are shown, no longer covered by the loading overlay
    assertEquals(View.GONE, screen.getMainBinding().overlayBackground.getVisibility());
    View sections = (View) screen.getView().findViewById(R.id.newsletter).getParent();
    return DataBindingUtil.getBinding(sections);
  }

  /** The user's consents as the backend's user details give them: preference code to consent. */
  private static JsonObject consents(String email) throws Exception {
    // The stub backend listens on loopback at the port the class rule reports.
    HttpURLConnection detail = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.port()
        + "/mabe/api/v2/user/detail").openConnection();
    detail.setRequestMethod("POST");
    detail.setDoOutput(true);
    detail.getOutputStream().write(("{\"user\":\"" + email + "\"}").getBytes(StandardCharsets.UTF_8));
    // Checks the status first, so a failed request fails here rather than on reading the body.
    assertEquals(200, detail.getResponseCode());
    JsonObject consents = new JsonObject();
    try (InputStreamReader reader = new InputStreamReader(detail.getInputStream(), StandardCharsets.UTF_8)) {
      for (JsonElement entry : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("preferences")) {
        // Each preference's id becomes a key mapped to its consented value; a repeated id replaces
        // the earlier entry.
        consents.add(entry.getAsJsonObject().get("id").getAsString(), entry.getAsJsonObject().get("consented"));
      }
    }
    return consents;
  }

  /** The served newsletter configuration's newsletter preference code. */
  private static String newsletterCode() throws Exception {
    try (FileReader reader = new FileReader("stubs/backend/data/appconfiguration.json")) {
      // Reads configurationGolive, not the configurationRuntime section that MoreMenu uses for
      // navigation; get(0) throws if the items array is empty.
      return JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("jcr:content")
          .getAsJsonObject("configurationGolive").getAsJsonObject("newsletter")
          .getAsJsonArray("items").get(0).getAsJsonObject().get("code").getAsString();
    }
  }
}
