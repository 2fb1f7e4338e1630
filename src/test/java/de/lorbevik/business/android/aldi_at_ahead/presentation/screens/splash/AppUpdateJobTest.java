package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import de.lorbevik.business.android.aldi_at_ahead.BackendRule;
import de.lorbevik.business.android.aldi_at_ahead.ServedConfigurationRule;
import de.lorbevik.business.android.aldi_at_ahead.StartRun;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.activities.LanguageActivity;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.RuleChain;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The forced update: the served configuration's minimum Android version (forceUpdate) is above
 * the app's, so the splash screen, behind the check, asks the Play store's update manager (the
 * library's own fake here) and starts the immediate update flow instead of going on; when the store
 * has no update to offer, the start goes on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppUpdateJobTest {
  private static final BackendRule backend = new BackendRule();

  @ClassRule
  public static final RuleChain rules = RuleChain
      .outerRule(new ServedConfigurationRule("{\"forceUpdate\": {\"forcedUpdateAndroid\": \"4.5.0\","
          + " \"softUpdateAndroid\": \"\", \"softUpdateIos\": \"\", \"forcedUpdateIos\": \"\"}}"))
      .around(backend);

  @Test
  public void minimumVersionAboveTheAppsShowsTheUpdatePrompt() throws Exception {
    FakeAppUpdateManager store = startWithStore(true);
    assertTrue("the immediate update flow is shown", store.isImmediateFlowVisible());
    assertNull("the start waits for the update",
        shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity());
  }

  /** A store without an update for the app lets the start go on to the language screen. */
  @Test
  public void noUpdateInTheStoreLetsTheStartGoOn() throws Exception {
    FakeAppUpdateManager store = startWithStore(false);
    assertFalse(store.isImmediateFlowVisible());
    Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
  }

  /** The splash screen behind the check, with the store's update manager offering an update or not. */
  private static FakeAppUpdateManager startWithStore(boolean updateAvailable) throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    StartRun.prepareDevice(app);
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    StartRun.settle();
    shadowOf(app).clearNextStartedActivities();
    FakeAppUpdateManager store = new FakeAppUpdateManager(splash);
    if (updateAvailable) {
      store.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
    }
    splash.mUpdateManager = store;
    splash.splashPresenter.onNetworkStateChanged(true);
    StartRun.settle();
    return store;
  }
}
