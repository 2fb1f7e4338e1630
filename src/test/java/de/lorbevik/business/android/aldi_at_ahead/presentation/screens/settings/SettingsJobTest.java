/*
 * Exercises the settings screen under Robolectric against a backend that the class rule shares
 * across the tests. The screen is reached in two ways: from the main screen's More tab through the
 * MoreMenu and StartRun helpers, or by building SettingsActivity directly from an intent. Expected
 * texts are read from the served JSON files by served and servedPage, so the assertions follow
 * those files rather than the app's string resources. Every tap, click or activity rebuild is
 * followed by StartRun.settle before views are checked. Started activities are taken either
 * through MoreMenu.started or from the application shadow's queue of started intents.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;
import app.language.LanguageSelectionFragment;
import app.more.MoreFragment;
import app.more.MoreMenu;
import app.store.StoreSettingsFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import de.lorbevik.business.android.aldi_at_ahead.BackendRule;
import de.lorbevik.business.android.aldi_at_ahead.StartRun;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.StoreLocatorToggleFragment;
import de.lorbevik.business.android.aldi_hu.R;
import java.io.FileReader;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Settings, opened from the More tab: the language row changes the app's language (saving
 * English brings the main screen back with the texts that the backend serves in English); the
 * notification row opens the system's notification settings of the app; the favourite store row
 * opens the store settings; a guest has no newsletter row. The store-locator permission screen
 * (the settings screen asked to redirect to store tracking) keeps the switch's state.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsJobTest {
  @ClassRule
  public static final BackendRule backend = new BackendRule();

  /**
   * The Hungarian label is checked first, so that the later English check shows a change rather
   * than a label that was English from the start.
   */
  @Test
  public void languageChangedInSettingsChangesShownTexts() throws Exception {
    FragmentActivity main = (FragmentActivity) StartRun.toMainScreen(RuntimeEnvironment.getApplication());
    MoreFragment more = MoreMenu.open(main);
    assertNotNull(StartRun.findText(more.getView(), served("hu", "moremenu_guest_label")));
    SettingsActivity settings = openSettings(more);
    MoreMenu.tap(root(settings), served("hu", "settingspreferences_language_label"));
    // The language row must open LanguageSelectionFragment in the settings activity's own fragment
    // manager before English can be picked.
    assertNotNull(StartRun.find(settings.getSupportFragmentManager(), LanguageSelectionFragment.class));

    MoreMenu.tap(root(settings), "English");
    // Picking English only selects it; the save button applies the choice, and settle lets the
    // resulting screen start.
    settings.findViewById(R.id.save_button).performClick();
    StartRun.settle();

    // A newly started MainActivity is expected, and the old main and More views are not reused, so
    // the English texts must come from the fresh screen.
    MainActivity englishMain = MoreMenu.started(MainActivity.class);
    MoreFragment englishMore = MoreMenu.open(englishMain);
    assertNotNull(StartRun.findText(englishMore.getView(), served("en", "moremenu_guest_label")));
    // Checks both directions: the English label is present and the Hungarian one is gone.
    assertNull(StartRun.findText(englishMore.getView(), served("hu", "moremenu_guest_label")));
    SettingsActivity englishSettings = openSettings(englishMore);
    assertNotNull(StartRun.findText(root(englishSettings), served("en", "settingspreferences_screentitle_label")));
    assertNotNull(StartRun.findText(root(englishSettings), served("en", "settingspreferences_language_label")));
  }

  @Test
  public void rowsOpenNotificationAndStoreSettingsAndGuestHasNoNewsletterRow() throws Exception {
    FragmentActivity main = (FragmentActivity) StartRun.toMainScreen(RuntimeEnvironment.getApplication());
    SettingsActivity settings = openSettings(MoreMenu.open(main));
    // the newsletter row is only for a signed-in user
    assertFalse(StartRun.findText(root(settings), served("hu", "permissions_newslink_label")).isShown());

    MoreMenu.tap(root(settings), served("hu", "settingspreferences_notifications_label"));
    // Takes the next intent queued on the application shadow, which must be the one that the
    // notification row started.
    Intent notifications = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, notifications.getAction());
    // The package extra must name this app's package, so the system screen opens this app's
    // notification settings.
    assertEquals(settings.getPackageName(), notifications.getStringExtra(Settings.EXTRA_APP_PACKAGE));

    MoreMenu.tap(root(settings), served("hu", "favoritestore_title_label"));
    // The store settings open as a fragment inside the same settings activity, not as a new
    // activity.
    assertNotNull(StartRun.find(settings.getSupportFragmentManager(), StoreSettingsFragment.class));
  }

  @Test
  public void turnedSettingsKeepOneScreenAndBackLeaves() throws Exception {
    FragmentActivity main = (FragmentActivity) StartRun.toMainScreen(RuntimeEnvironment.getApplication());
    // The row's label comes from the served "settings_preferences" entry, so the tap follows
    // whatever title is served.
    MoreMenu.tap(MoreMenu.open(main).getView(), MoreMenu.served("settings_preferences").get("title").getAsString());
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    // Skips queued intents that name no component until one that does is reached; the loop relies
    // on such an intent being in the queue.
    while (intent.getComponent() == null) {
      intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
    // Building from the same intent gives the new activity the extras that the More tab put in.
    ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
    StartRun.settle();
    // the phone is turned: the screen is made again from its saved state
    Bundle state = new Bundle();
    // Pausing, saving state, stopping and destroying, then calling setup(state) on a new
    // controller, plays the same steps as a screen rotation.
    controller.pause().saveInstanceState(state).stop().destroy();
    SettingsActivity turned = Robolectric.buildActivity(SettingsActivity.class, intent).setup(state).get();
    StartRun.settle();
    // Exactly one back stack entry means the restore did not stack a second settings screen on the
    // restored one.
    assertEquals(1, turned.getSupportFragmentManager().getBackStackEntryCount());
    turned.getOnBackPressedDispatcher().onBackPressed();
    StartRun.settle();
    // A single back press must leave the activity finishing.
    assertTrue(turned.isFinishing());
  }

  @Test
  public void storeLocatorPermissionIsKept() throws Exception {
    // Only prepareDevice runs here, because the screen is built directly from an intent instead of
    // through the main screen.
    StartRun.prepareDevice(RuntimeEnvironment.getApplication());
    SwitchCompat permission = openStoreLocatorPermission();
    assertFalse(permission.isChecked());
    permission.performClick();
    StartRun.settle();
    // A second, newly built activity reads the switch as checked, so the state outlives the
    // activity that changed it.
    assertTrue(openStoreLocatorPermission().isChecked());
  }

  /** The settings screen asked to redirect to store tracking; answers its permission switch. */
  private static SwitchCompat openStoreLocatorPermission() throws Exception {
    // The extra key must match the one SettingsActivity reads; when it is true, the activity opens
    // the store-locator toggle fragment.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)
        .putExtra("REDIRECT_TO_STORE_TRACKING", true);
    SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    StartRun.settle();
    StoreLocatorToggleFragment screen = (StoreLocatorToggleFragment)
        StartRun.find(settings.getSupportFragmentManager(), StoreLocatorToggleFragment.class);
    assertNotNull(screen);
    // The toggle text comes from the "store-locator-toggle" page in pages.json.
    assertNotNull(StartRun.findText(screen.getView(), servedPage("store-locator-toggle")));
    // Returns the first SwitchCompat found in the fragment's view.
    return StartRun.findView(screen.getView(), SwitchCompat.class);
  }

  private static SettingsActivity openSettings(MoreFragment more) throws Exception {
    MoreMenu.tap(more.getView(), MoreMenu.served("settings_preferences").get("title").getAsString());
    return MoreMenu.started(SettingsActivity.class);
  }

  private static View root(FragmentActivity activity) {
    // The decor view is the window's root, so searches from it cover every view in the window.
    return activity.getWindow().getDecorView();
  }

  /** The text that the backend serves in the language for the key. */
  private static String served(String language, String key) throws Exception {
    // The file name is built from the language code, so "hu" reads
    // stubs/backend/data/localizable_hu.json; for a missing key, Gson's get returns null and
    // getAsString then throws a NullPointerException.
    try (FileReader reader = new FileReader("stubs/backend/data/localizable_" + language + ".json")) {
      return JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("page").get(key).getAsString();
    }
  }

  /** The toggle text of the served content page. */
  private static String servedPage(String page) throws Exception {
    try (FileReader reader = new FileReader("stubs/backend/data/pages.json")) {
      JsonObject pages = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("pages");
      // The text is read from pages, then the named page, then its "toggle_text".
      return pages.getAsJsonObject(page).get("toggle_text").getAsString();
    }
  }
}
