/*
 * Drives the app's first launch through screens that are built by hand, and checks the mapping of
 * configuration read from the served data. splashPastLanguage and finishWith make up the chain:
 * each pops the next started intent, asserts which screen it targets, builds that screen, taps one
 * button and passes the screen's result back to the splash. Because of this, the screens must be
 * finished in the order the splash starts them. The expected tab titles and walkthrough titles are
 * read from appconfiguration.json, so the tests follow the served data. The third test needs no
 * activity: it maps a copy of that configuration without its go-live section.
 */
package de.lorbevik.business.android.aldi_at_ahead;

import org.junit.ClassRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;
import app.config.ConfigurationEntity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntryMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.ListMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration.AnalyticsScreenDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration.AppConfigurationMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration.MultiLanguageEntryMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration.MultiLanguageMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBarTab;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.activities.LanguageActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash.SplashActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough.WalkthroughActivity;
import de.lorbevik.business.android.aldi_hu.R;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;
import configuration.ConfigurationModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAccessibilityManager;

/**
 * The start path behind the signature check: the splash screen's valid-signature path leads a new
 * user through language selection, the walkthrough and the entry screen (as a guest) to the main
 * screen, whose tab bar shows the tabs that the backend's configuration serves.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartPathTest {
  /**
   * Each test here reaches the backend through backend.url, which this rule sets for the whole
   * class.
   */
  @ClassRule
  public static final BackendRule backend = new BackendRule();

  @Test
  public void validSignatureLeadsToMainScreenWithServedTabs() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Language, walkthrough, entry: each finishWith asserts that the splash started exactly that
    // screen after the previous result.
    SplashActivity splash = splashPastLanguage(app);
    finishWith(splash, WalkthroughActivity.class, R.id.start_button);
    finishWith(splash, EntryActivity.class, R.id.guest_button);

    // Once the entry screen's guest result is handed back, the next queued intent must be the one
    // for the main screen.
    Intent main = shadowOf(app).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
    StartRun.settle();
    List<String> labels = new ArrayList<>();
    // Every non-empty text in the bar is collected in depth-first order. Any extra text besides
    // the tab titles would therefore make the equality below fail.
    texts(activity.findViewById(R.id.navigation_bar), labels);
    assertEquals(servedTabs(), labels);
    // the first tab is the one shown, though the More tab is prepared first
    assertEquals(0, activity.mainPresenter.findSelectedTabIndex());
    // tapping the second tab shows it and marks it in the bar
    TextView second = label(activity.findViewById(R.id.navigation_bar), labels.get(1));
    // The test clicks the enclosing NavigationBarTab, found by walking up the parents from the
    // label, not the label itself.
    View tab = second;
    while (!(tab instanceof NavigationBarTab)) tab = (View) tab.getParent();
    tab.performClick();
    StartRun.settle();
    // After the click, the presenter's index and the selected state of both labels must agree on
    // the second tab.
    assertEquals(1, activity.mainPresenter.findSelectedTabIndex());
    assertTrue(second.isSelected());
    assertFalse(label(activity.findViewById(R.id.navigation_bar), labels.get(0)).isSelected());
  }

  /** With a screen reader on, the walkthrough's focus event names the step shown, not the one beside it. */
  @Test
  public void walkthroughFocusEventNamesShownStep() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    SplashActivity splash = splashPastLanguage(app);

    // Accessibility is switched on before the walkthrough is built, so the shadow manager records
    // the events it sends from its first layout on.
    ShadowAccessibilityManager accessibility = shadowOf(app.getSystemService(AccessibilityManager.class));
    accessibility.setEnabled(true);
    Robolectric.buildActivity(WalkthroughActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    StartRun.settle();
    List<String> announced = new ArrayList<>();
    // Only accessibility-focus events count; other event types sent while the screen opens are
    // ignored.
    for (AccessibilityEvent event : accessibility.getSentAccessibilityEvents()) {
      if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
        announced.add(event.getText().toString());
      }
    }
    List<String> steps = new ArrayList<>();
    // The expected titles are the page_title values of the served walkthrough array, in order.
    try (FileReader reader = new FileReader("stubs/backend/data/appconfiguration.json")) {
      for (JsonElement step : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("jcr:content")
          .getAsJsonObject("configurationRuntime").getAsJsonArray("walkthrough")) {
        steps.add(step.getAsJsonObject().get("page_title").getAsString());
      }
    }
    // There must be exactly one announcement. It must contain the first title and not the second,
    // which needs at least two served steps.
    assertEquals(1, announced.size());
    assertTrue(announced.get(0), announced.get(0).contains(steps.get(0)));
    assertFalse(announced.get(0).contains(steps.get(1)));
  }

  /** A served configuration without its go-live section maps with every go-live flag false. */
  @Test
  public void configurationWithoutGoLiveSectionMapsGoLiveFlagsFalse() throws Exception {
    JsonObject page;
    try (FileReader reader = new FileReader("stubs/backend/data/appconfiguration.json")) {
      page = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("jcr:content");
    }
    // Only the go-live section is dropped; the rest of the served page is mapped unchanged.
    page.remove("configurationGolive");
    // Gson turns the edited JSON into a ConfigurationEntity, and a freshly built
    // AppConfigurationMapper maps it to the model.
    ConfigurationModel model = new AppConfigurationMapper(new EntryMapper(), new AnalyticsScreenDataMapper(),
        new MultiLanguageMapper(new MultiLanguageEntryMapper()), new ListMapper())
        .map(new Gson().fromJson(page, ConfigurationEntity.class));
    // Each go-live flag is checked at once, so any single true flag fails the test.
    assertFalse(model.isShopLive() || model.isWishlistLive() || model.getRecipesLive()
        || model.getCouponsLive() || model.getLeafletLive());
  }

  /** Starts the splash screen on a prepared device, online, and saves the language it asks for. */
  private static SplashActivity splashPastLanguage(Application app) throws Exception {
    StartRun.prepareDevice(app);
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    StartRun.settle();
    // Intents queued while the splash starts up are discarded, so the next intent in the queue is
    // the one caused by the network change below.
    shadowOf(app).clearNextStartedActivities();
    // Reporting the network as available moves the splash on to start the language screen.
    splash.splashPresenter.onNetworkStateChanged(true);
    StartRun.settle();
    finishWith(splash, LanguageActivity.class, R.id.save_button);
    return splash;
  }

  /** Opens the screen that the splash started, taps the button and hands its result back. */
  private static void finishWith(SplashActivity splash, Class<? extends Activity> screen, int button)
      throws Exception {
    // The intent is taken from the application's queue of started activities.
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertNotNull(intent);
    assertEquals(screen.getName(), intent.getComponent().getClassName());
    Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
    StartRun.settle();
    activity.findViewById(button).performClick();
    StartRun.settle();
    // The same intent is passed back, together with the result code and data the screen set when
    // its button was tapped, so the splash receives that screen's result.
    shadowOf(splash).receiveResult(intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
    StartRun.settle();
  }

  /**
   * Returns the first TextView in depth-first order whose text equals the given text exactly, or
   * null when there is none.
   */
  private static TextView label(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return (TextView) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        TextView found = label(((ViewGroup) view).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  /**
   * Unlike a helper that skips views which are not visible, this one also collects texts from
   * hidden views.
   */
  private static void texts(View view, List<String> out) {
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      out.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        texts(((ViewGroup) view).getChildAt(i), out);
      }
    }
  }

  /** The titles of the navigation entries of type "tab" in the served configuration. */
  private static List<String> servedTabs() throws Exception {
    List<String> tabs = new ArrayList<>();
    try (FileReader reader = new FileReader("stubs/backend/data/appconfiguration.json")) {
      for (JsonElement entry : JsonParser.parseReader(reader).getAsJsonObject()
          .getAsJsonObject("jcr:content").getAsJsonObject("configurationRuntime")
          .getAsJsonArray("navigation")) {
        // Only entries of type "tab" are kept, in the order they appear in the served array; other
        // navigation entries are skipped.
        if ("tab".equals(entry.getAsJsonObject().get("type").getAsString())) {
          tabs.add(entry.getAsJsonObject().get("title").getAsString());
        }
      }
    }
    return tabs;
  }
}
