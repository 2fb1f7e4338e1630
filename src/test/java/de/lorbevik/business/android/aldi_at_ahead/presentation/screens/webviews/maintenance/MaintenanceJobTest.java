package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.WebView;
import androidx.lifecycle.ProcessLifecycleOwner;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import de.lorbevik.business.android.aldi_at_ahead.AldiApplication;
import de.lorbevik.business.android.aldi_at_ahead.BackendRule;
import de.lorbevik.business.android.aldi_at_ahead.StartRun;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_hu.R;
import java.util.Collections;
import java.util.Map;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

/**
 * The maintenance check: when the app comes to the foreground, its screen reads the remote
 * configuration's maintenance flag and page (firebase-config; here set through the library's
 * defaults, on top of the app's own remote_config_defaults) and, with the flag set, leaves the app
 * for the maintenance page that the backend serves.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MaintenanceJobTest {
  @ClassRule
  public static final BackendRule backend = new BackendRule();

  @After
  public void clearDefaults() throws Exception {
    await(FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.emptyMap()));
  }

  @Test
  public void maintenanceFlagOpensTheMaintenancePage() throws Exception {
    String page = System.getProperty("backend.url") + "content/maintenance.html";
    MainActivity main = comeToForeground(Map.of("isMaintenance", true, "maintenanceUrl", page));

    Intent started = shadowOf(main.getApplication()).getNextStartedActivity();
    assertEquals(MaintenanceWebViewActivity.class.getName(), started.getComponent().getClassName());
    assertTrue("the app's screens are left", main.isFinishing());
    MaintenanceWebViewActivity screen =
        Robolectric.buildActivity(MaintenanceWebViewActivity.class, started).setup().get();
    WebView web = screen.findViewById(R.id.web_view);
    assertEquals(page, shadowOf(web).getLastLoadedUrl());
  }

  /** The app's own defaults, and a flag without a valid page, keep the app running. */
  @Test
  public void noFlagOrNoPageKeepsTheApp() throws Exception {
    MainActivity main = comeToForeground(Collections.emptyMap());
    assertNull(shadowOf(main.getApplication()).getNextStartedActivity());
    assertFalse(main.isFinishing());

    main = comeToForeground(Map.of("isMaintenance", true, "maintenanceUrl", "karbantartas"));
    assertNull(shadowOf(main.getApplication()).getNextStartedActivity());
    assertFalse(main.isFinishing());
  }

  /**
   * Behind the check, the main screen; the app goes to the background and comes back. The given
   * values are set as the remote configuration's defaults once the app has set its own.
   */
  private static MainActivity comeToForeground(Map<String, Object> values) throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    StartRun.prepareDevice(app);
    ShadowWebView.setCurrentWebViewPackage(new PackageInfo());
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    StartRun.settle();
    shadowOf(app).clearNextStartedActivities();
    FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
    await(config.setDefaultsAsync(Collections.emptyMap()));

    ((AldiApplication) app).getProcessObserver().onStart(ProcessLifecycleOwner.get());
    for (int i = 0; i < 100 && !config.getKeysByPrefix("").contains("isMaintenanceNonProd"); i++) {
      Thread.sleep(20);
    }
    if (!values.isEmpty()) {
      await(config.setDefaultsAsync(values));
    }
    StartRun.settle();
    return main;
  }

  /** Waits for a task that completes off the main thread. */
  private static void await(Task<?> task) throws InterruptedException {
    for (int i = 0; i < 250 && !task.isComplete(); i++) {
      Thread.sleep(20);
    }
    assertTrue(task.isComplete());
  }
}
