/*
 * Exercises the product page's media entry points against the stub backend. Each test opens a
 * product page through the shared support helpers and taps a view on it; started then catches the
 * intent that tap starts and builds that activity, whose contents are checked against the served
 * product JSON. Image paths in the served data are relative, so the backend's local address is put
 * in front before comparing. The 360° check compares centre-pixel colours of the shown frame with
 * frames read straight from the backend. The YouTube test sets the process-wide consent before
 * each page opening.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page;

import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.PdpTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import app.databinding.ProductDetailsBinding;
import com.google.gson.JsonObject;
import de.lorbevik.business.android.aldi_at_ahead.BackendRule;
import de.lorbevik.business.android.aldi_at_ahead.StartRun;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageListViewerActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.ProductVideoActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.YoutubeVideoActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.threesixtyimage.ThreeSixtyImageActivity;
import de.lorbevik.business.android.aldi_at_ahead.utils.OneTrustManager;
import de.lorbevik.business.android.aldi_hu.R;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The product page's media: a tap on the gallery opens the image pager at that image; the 360°
 * button opens the 360° view of the served frames, which a drag turns; the video button plays the
 * served video (media3), a YouTube video in the YouTube player once the user consented.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductMediaJobTest {
  /**
   * One stub backend serves every test of the class; its port is read at run time, so URLs are
   * built from it.
   */
  @ClassRule
  public static final BackendRule backend = new BackendRule();

  @Test
  public void galleryTapOpensTheImagePager() throws Exception {
    start();
    ProductDetailsBinding binding = binding(open(MILK));
    int count = served(MILK).getAsJsonArray("images").size();
    // The first page the pager has laid out; tapping its image opens the viewer at the first
    // image, which is why the label reads 1 / count.
    View image = binding.galleryPager.getChildAt(0).findViewById(R.id.image);

    ImageListViewerActivity pager = started(image, ImageListViewerActivity.class);

    ViewPager pages = pager.findViewById(R.id.image_viewer_pager);
    TextView label = pager.findViewById(R.id.image_viewer_page_label);
    assertEquals(count, pages.getAdapter().getCount());
    assertEquals("1 / " + count, label.getText().toString());
    // The label counts from one, so page index 1 reads 2 / count; with fewer than two served
    // images the pager could not move and the next check would fail.
    pages.setCurrentItem(1);
    StartRun.settle();
    assertEquals("2 / " + count, label.getText().toString());
  }

  @Test
  public void threeSixtyViewTurnsThroughTheServedFrames() throws Exception {
    start();
    JsonObject threeSixty = served(KETTLE).getAsJsonObject("threeSixty");
    List<String> frames = new ArrayList<>();
    // Each frame URL joins host, prefix, item path and suffix in served order; the intent extra
    // must equal this list exactly, order included.
    threeSixty.getAsJsonArray("items").forEach(item -> frames.add("http://127.0.0.1:" + backend.port()
        + threeSixty.get("prefix").getAsString() + item.getAsJsonObject().get("path").getAsString()
        + threeSixty.get("suffix").getAsString()));
    ProductDetailsBinding binding = binding(open(KETTLE));

    // countLabel is the view on this page whose tap starts the 360° screen.
    ThreeSixtyImageActivity view = started(binding.countLabel, ThreeSixtyImageActivity.class);

    assertEquals(frames, view.getIntent().getStringArrayListExtra("EXTRA_THREE_SIXTY_MODEL"));
    ImageView image = view.findViewById(R.id.product_image_360);
    assertEquals(colour(frames.get(0)), shownColour(image));
    // The drag covers 20 dp in pixels plus one pixel, e.g. 21 px at density 1.0, and the next
    // assertion expects the view to have moved exactly one frame on.
    dragLeft(image, 20 * view.getResources().getDisplayMetrics().density + 1);
    assertEquals(colour(frames.get(1)), shownColour(image));
  }

  @Test
  public void videoButtonPlaysTheServedVideo() throws Exception {
    start();
    String url = "http://127.0.0.1:" + backend.port()
        + served(KETTLE).getAsJsonArray("assets").get(0).getAsJsonObject().get("url").getAsString();
    ProductDetailsBinding binding = binding(open(KETTLE));

    ProductVideoActivity video = started(binding.deliveryLabel, ProductVideoActivity.class);

    // The player view is searched for in the whole window; a player must already be attached to it
    // once setup has run.
    androidx.media3.ui.PlayerView player = StartRun.findView(video.getWindow().getDecorView(), androidx.media3.ui.PlayerView.class);
    assertNotNull(player.getPlayer());
    assertEquals(url, player.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
  }

  /** A YouTube video needs the user's consent: without it a dialog asks for it; with it, the YouTube player plays it. */
  @Test
  public void youTubeVideoPlaysOnceTheUserConsented() throws Exception {
    start();
    String videoUrl = served(BREAD).getAsJsonArray("assets").get(0).getAsJsonObject().get("url").getAsString();
    Application app = RuntimeEnvironment.getApplication();
    // The consent manager is one for the process: an earlier run's choice is withdrawn.
    OneTrustManager.getOneTrustSdk(app).saveConsent("Banner - Reject All");
    ProductDetailsBinding binding = binding(open(BREAD));
    shadowOf(app).clearNextStartedActivities();
    tap(binding.deliveryLabel);
    // Without consent the tap starts no activity; a dialog asking for consent is the only result.
    assertEquals(null, shadowOf(app).getNextStartedActivity());
    assertNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());

    OneTrustManager.getOneTrustSdk(app).saveConsent("Banner - Allow All");
    YoutubeVideoActivity video = started(binding(open(BREAD)).deliveryLabel, YoutubeVideoActivity.class);

    assertEquals(videoUrl, video.getIntent().getStringExtra("EXTRA_PRODUCT_VIDEO_URL"));
    // Everything after the first v= is taken as the id, so a query parameter after it would become
    // part of the id.
    String id = videoUrl.substring(videoUrl.indexOf("v=") + 2);
    android.webkit.WebView web = video.findViewById(R.id.web_view);
    // Passes either when the web view loaded HTML containing the id or when the native player view
    // is visible; a hidden web view counts as an empty string.
    String loaded = web.getVisibility() == View.VISIBLE ? shadowOf(web).getLastLoadDataWithBaseURL().data : "";
    assertTrue(loaded.contains(id) || video.findViewById(R.id.youtube_player_view).getVisibility() == View.VISIBLE);
  }

  /** Taps the view; the screen it starts is built and answered. */
  private static <T extends Activity> T started(View view, Class<T> type) throws Exception {
    // Clearing the queue first makes the next started intent the one this tap caused, not one left
    // over from opening the page.
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).clearNextStartedActivities();
    tap(view);
    Intent intent = shadowOf(app).getNextStartedActivity();
    assertNotNull(type.getSimpleName() + " is started", intent);
    assertEquals(type.getName(), intent.getComponent().getClassName());
    T activity = Robolectric.buildActivity(type, intent).setup().get();
    StartRun.settle();
    return activity;
  }

  private static void dragLeft(View view, float distance) throws InterruptedException {
    long now = SystemClock.uptimeMillis();
    // The gesture starts distance pixels right of the centre and moves back to the centre at a
    // fixed height of 10 px, 50 ms after the down event.
    float x = view.getWidth() / 2f + distance;
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x - distance, 10, 0));
    StartRun.settle();
  }

  /** The colour in the middle of the picture the view shows. */
  private static int shownColour(ImageView image) {
    // The cast throws ClassCastException if the view shows any drawable other than a
    // BitmapDrawable.
    Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
    // The mask drops the alpha byte so only RGB is compared: 0xFF336699 becomes 0x336699.
    return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) & 0xffffff;
  }

  /** The colour of the picture the backend serves at the url. */
  private static int colour(String url) throws Exception {
    try (InputStream in = new URL(url).openStream()) {
      Bitmap bitmap = BitmapFactory.decodeStream(in);
      return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) & 0xffffff;
    }
  }
}
