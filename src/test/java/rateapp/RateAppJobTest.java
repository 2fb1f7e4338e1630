/*
 * Checks when the rate-app prompt shows, once end to end through a shared product and once
 * directly on RateAppUtil.decide. The rule chain puts the served configuration in place around the
 * backend. The end-to-end test writes a counting Reviews wrapper into ReviewManagerProvider's
 * private static instance field by reflection, and dropReviewManager clears that field after each
 * test. Sharing twice on the same details page must launch exactly one review flow.
 */
package rateapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;
import app.config.RateAppData;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.testing.FakeReviewManager;
import de.lorbevik.business.android.aldi_at_ahead.BackendRule;
import de.lorbevik.business.android.aldi_at_ahead.ServedConfigurationRule;
import de.lorbevik.business.android.aldi_at_ahead.StartRun;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsFragment;
import de.lorbevik.business.android.aldi_hu.R;
import java.lang.reflect.Field;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.RuleChain;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import review.ReviewManagerProvider;

/**
 * The rate-app prompt: with the served configuration's rate-app data enabled (no wait after the
 * first use, 90 days between prompts), a product shared from its details page brings up the Play
 * in-app review (the library's own fake manager stands in for the store); sharing again within
 * the 90 days does not.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RateAppJobTest {
  /**
   * Not a class rule by itself; it runs inside the chain below.
   */
  private static final BackendRule backend = new BackendRule();

  /**
   * outerRule wraps the rules inside it, so the served configuration is set up before the backend
   * starts and torn down after it stops.
   */
  @ClassRule
  public static final RuleChain rules = RuleChain
      .outerRule(new ServedConfigurationRule(
          "{\"rateapp\": {\"enabled\": true, \"daysAfterFirstUse\": 0, \"daysBetweenPrompts\": 90}}"))
      .around(backend);

  @After
  public void dropReviewManager() throws Exception {
    // The field is static, so the receiver is null. Clearing it keeps the counting wrapper from
    // reaching later tests.
    reviewManager().set(null, null);
  }

  @Test
  public void sharingAProductPromptsForARatingOnce() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    FragmentActivity main = (FragmentActivity) StartRun.toMainScreen(app);
    Reviews reviews = new Reviews(app);
    // Written after the main screen is up and before any share, so the prompt goes through the
    // counter.
    reviewManager().set(null, reviews);
    // A product link on the backend's URL, delivered to the running MainActivity as a new intent,
    // opens that product's details page without tapping through the catalog.
    Intent link = new Intent(Intent.ACTION_VIEW,
        Uri.parse(System.getProperty("backend.url") + "hu/p.tej.5998817311123.html"))
        .setClass(main, MainActivity.class);
    InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, link);
    StartRun.settle();
    Fragment details = StartRun.find(main.getSupportFragmentManager(), ProductDetailsFragment.class);
    assertNotNull(details);

    // daysAfterFirstUse is 0, so the first share may prompt at once; the second share falls within
    // the 90 days after that prompt.
    share(main, details);
    assertEquals("the in-app review is launched", 1, reviews.launched);
    share(main, details);
    assertEquals("not again within the days between prompts", 1, reviews.launched);
  }

  /** The configuration decides: off, too soon after the first use, too soon after the last prompt. */
  @Test
  public void configurationDecidesWhenThePromptMayShow() {
    RateAppUtil util = new RateAppUtil();
    long day = RateAppUtil.DAY_MS;
    long now = System.currentTimeMillis();
    // The constructor arguments are enabled, days after first use, and days between prompts.
    // decide takes the data, the last prompt time, the first use time and now, with null where no
    // such time exists.
    RateAppData on = new RateAppData(true, 7, 90);
    assertEquals(RateAppUtil.RateAppResult.DO_NOT_DISPLAY,
        util.decide(new RateAppData(false, 0, 0), null, null, now));
    // A first use 3 days ago is under the 7 days needed, so there is no prompt; at 8 days it may
    // show.
    assertEquals(RateAppUtil.RateAppResult.DO_NOT_DISPLAY, util.decide(on, null, now - 3 * day, now));
    assertEquals(RateAppUtil.RateAppResult.DISPLAY_RATE_APP_DIALOG,
        util.decide(on, null, now - 8 * day, now));
    // A prompt 30 days ago blocks the next one for 90 days, even though first use was 100 days
    // ago; at 91 days it shows again.
    assertEquals(RateAppUtil.RateAppResult.DO_NOT_DISPLAY,
        util.decide(on, now - 30 * day, now - 100 * day, now));
    assertEquals(RateAppUtil.RateAppResult.DISPLAY_RATE_APP_DIALOG,
        util.decide(on, now - 91 * day, now - 100 * day, now));
  }

  /** Taps the page's share icon and returns from the chooser with the product shared. */
  private static void share(FragmentActivity main, Fragment details) throws Exception {
    // right_icon is the page's share icon, and tapping it opens a chooser for a result.
    details.requireView().findViewById(R.id.right_icon).performClick();
    StartRun.settle();
    ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
    assertNotNull("the share chooser opens", chooser);
    assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
    // Answers the chooser with RESULT_OK and no data, as after a completed share.
    shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, null);
    StartRun.settle();
  }

  /** The process's review manager, which ReviewManagerProvider hands out. */
  private static Field reviewManager() throws Exception {
    // setAccessible lets the test both read and write this private static field.
    Field field = ReviewManagerProvider.class.getDeclaredField("instance");
    field.setAccessible(true);
    return field;
  }

  /** The library's fake review manager, counting the review flows it launches. */
  private static final class Reviews implements ReviewManager {
    /**
     * Performs the actual review flow; the wrapper only adds the count.
     */
    private final FakeReviewManager store;
    int launched;

    Reviews(Context context) {
      store = new FakeReviewManager(context);
    }

    @Override
    public Task<ReviewInfo> requestReviewFlow() {
      return store.requestReviewFlow();
    }

    @Override
    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
      // Counted before delegating, so a launch counts even if the returned task later fails.
      launched++;
      return store.launchReviewFlow(activity, info);
    }
  }
}
