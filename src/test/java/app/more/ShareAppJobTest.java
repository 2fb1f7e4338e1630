/*
 * Drives a guest's main screen to the More tab, taps the share row and inspects the intent the app
 * starts. Both the tab and the row are found by their shown text, then clicked through a clickable
 * ancestor. Intents queued before the tap are cleared, so the next started intent is the chooser.
 * Its title and its wrapped send intent are compared with the app's string resources.
 */
package app.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import de.lorbevik.business.android.aldi_at_ahead.BackendRule;
import de.lorbevik.business.android.aldi_at_ahead.StartRun;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBarTab;
import de.lorbevik.business.android.aldi_hu.R;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Sharing the app: behind the check, the More tab's served share row opens the system's chooser
 * over the plain-text share intent with the app's share texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareAppJobTest {
  @ClassRule
  public static final BackendRule backend = new BackendRule();

  @Test
  public void shareRowFiresShareIntent() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Activity main = StartRun.toMainScreen(app);
    // The literal tab title is matched as shown; the climb then reaches the NavigationBarTab that
    // owns the click.
    View tab = StartRun.findText(main.getWindow().getDecorView(), "Továbbiak");
    while (!(tab instanceof NavigationBarTab)) tab = (View) tab.getParent();
    tab.performClick();
    StartRun.settle();
    // Startup can queue started intents of its own; clearing them makes the intent read after the
    // tap the one the share row started.
    shadowOf(app).clearNextStartedActivities();
    View row = StartRun.findText(main.getWindow().getDecorView(), "Az alkalmazás megosztása");
    assertNotNull("the More tab shows the served share row", row);
    while (row.findViewById(R.id.item_root) == null) row = (View) row.getParent();
    row.findViewById(R.id.item_root).performClick();
    StartRun.settle();

    Intent chooser = shadowOf(app).getNextStartedActivity();
    assertNotNull("the share row starts the chooser", chooser);
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    assertEquals(app.getString(R.string.sharing_appchooser_label),
        chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertEquals("text/plain", share.getType());
    assertEquals(app.getString(R.string.sharing_appsubject_label),
        share.getStringExtra(Intent.EXTRA_SUBJECT));
    // The text extra is the share label followed by a newline, so the expected value appends one;
    // the More menu test trims instead.
    assertEquals(app.getString(R.string.sharing_app_label) + "\n",
        share.getStringExtra(Intent.EXTRA_TEXT));
  }
}
