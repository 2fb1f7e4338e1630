package de.lorbevik.business.android.aldi_at_ahead;

import org.junit.ClassRule;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.splash.SplashActivity;
import de.lorbevik.business.android.aldi_hu.R;
import java.util.ArrayList;
import java.util.List;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import java.time.Duration;

/**
 * README's start command (mvn -B -ntp test -Dtest=StartRun): the backend stand-in starts, the
 * launcher activity is launched with the app's own Application, and each screen that it starts is
 * followed; the visible texts of each are printed and a screenshot is written to
 * target/screenshots/. Set -Dstart.activity=CLASS to begin at another screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {
  @ClassRule
  public static final BackendRule backend = new BackendRule();

  @Test
  public void start() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    prepareDevice(app);
    System.out.println("Application: " + app.getClass().getName());
    String first = System.getProperty("start.activity");
    Intent next = first == null || first.isEmpty()
        ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
        : new Intent().setClassName(app, first);
    for (int step = 1; next != null && step <= 8; step++) {
      if (next.getComponent() == null) {
        System.out.println("== Started outside the app: " + next);
        break;
      }
      String name = next.getComponent().getClassName();
      System.out.println("== Screen " + step + ": " + name);
      ActivityController<? extends Activity> c =
          Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), next).setup();
      settle();
      Activity activity = c.get();
      printTexts(activity.getWindow().getDecorView());
      screenshot(activity.getWindow().getDecorView(), step + "_" + name.substring(name.lastIndexOf('.') + 1));
      next = shadowOf(app).getNextStartedActivity();
      if (activity.isFinishing()) System.out.println("(finished)");
    }
  }

  /**
   * Frames come on a clock, so a screen that keeps redrawing (the splash screen held on screen)
   * cannot keep the looper busy forever; the device's network has internet access; the manifest's
   * content providers are created, as the platform does when the app's process starts.
   */
  public static void prepareDevice(Application app) throws Exception {
    for (ProviderInfo provider : app.getPackageManager()
        .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
      Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
          .create(provider);
    }
    ShadowChoreographer.setPaused(true);
    ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
    NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
  }

  /** Lets background work come back to the main thread: a few rounds, bounded in time. */
  public static void settle() throws InterruptedException {
    for (int i = 0; i < 20; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(100);
    }
  }

  /** The valid-signature start path as a guest: language, walkthrough, entry, main screen. */
  public static Activity toMainScreen(Application app) throws Exception {
    StartRun.prepareDevice(app);
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    StartRun.settle();
    shadowOf(app).clearNextStartedActivities();
    splash.splashPresenter.onNetworkStateChanged(true);
    StartRun.settle();
    // language, walkthrough, entry: the splash screen can skip a step whose data comes late, so each
    // started screen's own button is tapped until the main screen starts
    Intent intent;
    while (!(intent = shadowOf(app).getNextStartedActivity()).getComponent().getClassName()
        .equals(MainActivity.class.getName())) {
      Activity screen = Robolectric.buildActivity(
          Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
          .setup().get();
      StartRun.settle();
      View button = null;
      // a cold start can take longer than one settle to show the screen's button
      for (int i = 0; i < 10 && button == null; i++) {
        for (int id : new int[] {R.id.save_button, R.id.start_button, R.id.guest_button}) {
          if (button == null) button = screen.findViewById(id);
        }
        if (button == null) StartRun.settle();
      }
      button.performClick();
      StartRun.settle();
      shadowOf(splash).receiveResult(intent, shadowOf(screen).getResultCode(),
          shadowOf(screen).getResultIntent());
      StartRun.settle();
    }
    Activity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    StartRun.settle();
    return activity;
  }

  /** The first fragment of the type, searched through the child fragment managers. */
  public static Fragment find(FragmentManager manager, Class<?> type) {
    for (Fragment fragment : manager.getFragments()) {
      if (type.isInstance(fragment)) {
        return fragment;
      }
      Fragment inner = find(fragment.getChildFragmentManager(), type);
      if (inner != null) {
        return inner;
      }
    }
    return null;
  }

  /** The first view of the type in the tree. */
  public static <T extends View> T findView(View view, Class<T> type) {
    if (type.isInstance(view)) {
      return type.cast(view);
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        T found = findView(((ViewGroup) view).getChildAt(i), type);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** The first text view in the tree that shows exactly the text. */
  public static View findText(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = findText(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** The texts of the visible text views in the tree, in drawing order. */
  public static List<String> texts(View view) {
    List<String> out = new ArrayList<>();
    collectTexts(view, out);
    return out;
  }

  private static void collectTexts(View view, List<String> out) {
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      out.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collectTexts(((ViewGroup) view).getChildAt(i), out);
      }
    }
  }

  private static void printTexts(View view) {
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      if (text != null && text.length() > 0) System.out.println("  " + text);
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
    }
  }

  private static void screenshot(View root, String name) throws Exception {
    if (root.getWidth() == 0 || root.getHeight() == 0) return;
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File png = new File("target/screenshots/" + name + ".png");
    png.getParentFile().mkdirs();
    try (OutputStream os = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
    }
    System.out.println("  screenshot: " + png);
  }
}
