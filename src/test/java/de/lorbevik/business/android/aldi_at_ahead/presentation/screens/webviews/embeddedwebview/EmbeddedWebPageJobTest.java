/*
 * Opens embedded web pages from the More tab under Robolectric and checks them against the class's
 * backend over real HTTP: each loaded address must answer 200, and its body must hold the page
 * text from pages.json. The rule chain serves a configuration whose navigation is the served one
 * plus an orders row built by navigationWithOrders. The configuration rule is outside the backend
 * rule. assertShowsServedPage is the shared step: it taps a row by its served title, finds the
 * EmbeddedWebViewFragment through the More fragment's parent, and returns its WebView. Tests then
 * drive that WebView's clients directly with hand-built request and file chooser objects. Each
 * test calls MoreMenu.withWebView before reaching the main screen.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import androidx.fragment.app.FragmentActivity;
import app.more.MoreFragment;
import app.more.MoreMenu;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import de.lorbevik.business.android.aldi_at_ahead.BackendRule;
import de.lorbevik.business.android.aldi_at_ahead.ServedConfigurationRule;
import de.lorbevik.business.android.aldi_at_ahead.StartRun;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.ShopFragment;
import de.lorbevik.business.android.aldi_hu.R;
import java.io.FileReader;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.RuleChain;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Embedded web pages of the More tab: the help row and the link-to-web row open the web view
 * screen on the page that the configuration names, on this machine's backend, which serves it
 * (stubs/backend/data/pages.json "web"); the screen's title is the configured one. A link in the
 * page that is not a web address (a phone number) is handed to another app. Once a page is
 * closed, the tab bar shows again and opens another tab. Signed in, an orders row (added to the
 * served navigation) whose address has a query of its own opens it with the user's handshake.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EmbeddedWebPageJobTest {
  /**
   * Not a rule by itself; it runs through the chain below, and assertShowsServedPage reads its
   * port.
   */
  private static final BackendRule backend = new BackendRule();

  /**
   * The outer rule is applied first and removed last, with the backend inside it;
   * navigationWithOrders runs during static initialisation, before either rule.
   */
  @ClassRule
  public static final RuleChain rules = RuleChain
      .outerRule(new ServedConfigurationRule("{\"navigation\": " + navigationWithOrders() + "}"))
      .around(backend);

  @Test
  public void helpAndWebRowsShowServedPages() throws Exception {
    MoreMenu.withWebView();
    FragmentActivity main = (FragmentActivity) StartRun.toMainScreen(RuntimeEnvironment.getApplication());
    MoreFragment more = MoreMenu.open(main);
    // The row id and the pages.json "web" key differ per row: "help" reads "help", while
    // "link_to_web" reads "about".
    assertShowsServedPage(more, "help", "help");
    // Back closes the page, so the same MoreFragment's view can take the next tap.
    main.getOnBackPressedDispatcher().onBackPressed();
    StartRun.settle();
    assertShowsServedPage(more, "link_to_web", "about");
    main.getOnBackPressedDispatcher().onBackPressed();
    StartRun.settle();
    // closed, the page gives the tab bar back: another tab opens from it
    View bar = main.findViewById(R.id.bottom_area);
    // Requires the bar to be both shown and laid out with a nonzero height, so a bar that is
    // visible but collapsed fails.
    assertTrue("the tab bar shows", bar.isShown() && bar.getHeight() > 0);
    MoreMenu.tap(bar, MoreMenu.served("shop").get("title").getAsString());
    assertTrue(StartRun.find(main.getSupportFragmentManager(), ShopFragment.class).isVisible());
  }

  @Test
  public void linkThatIsNoWebAddressOpensInAnotherApp() throws Exception {
    MoreMenu.withWebView();
    FragmentActivity main = (FragmentActivity) StartRun.toMainScreen(RuntimeEnvironment.getApplication());
    WebView page = assertShowsServedPage(MoreMenu.open(main), "help", "help");
    Uri phone = Uri.parse("tel:+3610000000");
    // True means the web view does not load the tel: address itself; the queued intent must then
    // be ACTION_VIEW carrying the same Uri.
    assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, request(phone)));
    Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, dial.getAction());
    assertEquals(phone, dial.getData());
  }

  @Test
  public void ordersPageWithAQueryGetsTheHandshakeAsAParameter() throws Exception {
    MoreMenu.withWebView();
    FragmentActivity main = (FragmentActivity) StartRun.toMainScreen(RuntimeEnvironment.getApplication());
    MoreFragment more = MoreMenu.open(main);
    JsonObject user = MoreMenu.servedUser();
    MoreMenu.signIn(main, more, user.get("email").getAsString(), user.get("password").getAsString());
    // The title that navigationWithOrders gives the orders row.
    MoreMenu.tap(more.getView(), "Rendeléseim");
    EmbeddedWebViewFragment screen = (EmbeddedWebViewFragment)
        StartRun.find(more.getParentFragment().getChildFragmentManager(), EmbeddedWebViewFragment.class);
    assertNotNull(screen);
    Uri loaded = Uri.parse(shadowOf(StartRun.findView(screen.getView(), WebView.class)).getLastLoadedUrl());
    // The loaded address keeps the row's own lang=hu and must also carry mobile=true; these two
    // parameters are the only ones checked by name.
    assertEquals("hu", loaded.getQueryParameter("lang"));
    assertEquals("true", loaded.getQueryParameter("mobile"));
    // The backend must answer the full address, extra parameters included, with 200.
    assertEquals(200, ((HttpURLConnection) new URL(loaded.toString()).openConnection()).getResponseCode());
  }

  @Test
  public void photoTakenFromThePagesFileInputIsTheOneThePageGets() throws Exception {
    MoreMenu.withWebView();
    Application app = RuntimeEnvironment.getApplication();
    FragmentActivity main = (FragmentActivity) StartRun.toMainScreen(app);
    // Both permissions are granted before the page asks, so the chooser can be opened without a
    // permission prompt.
    shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
    ResolveInfo camera = new ResolveInfo();
    camera.activityInfo = new ActivityInfo();
    camera.activityInfo.packageName = "com.example.camera";
    camera.activityInfo.name = "com.example.camera.Capture";
    // Registers an activity that resolves MediaStore.ACTION_IMAGE_CAPTURE, so the package manager
    // reports a camera app.
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    WebView page = assertShowsServedPage(MoreMenu.open(main), "help", "help");
    // A one-element array, because the lambda can only capture effectively final locals but still
    // needs to store the callback's value.
    Uri[][] received = new Uri[1][];
    // The page's file input asks for an image.
    shadowOf(page).getWebChromeClient().onShowFileChooser(page, value -> received[0] = value, imageInput());
    ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
    assertNotNull("the file chooser opens", chooser);
    Intent capture = null;
    // Scans EXTRA_INITIAL_INTENTS for an image-capture intent; if several match, the last one is
    // kept.
    for (Parcelable offered : chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)) {
      if (MediaStore.ACTION_IMAGE_CAPTURE.equals(((Intent) offered).getAction())) capture = (Intent) offered;
    }
    assertNotNull("the chooser offers the camera", capture);
    // The camera writes its photo where it is told and answers OK with no data.
    Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    // The result answers the chooser with RESULT_OK and null data, so the only source for the
    // photo is the EXTRA_OUTPUT address read just before.
    shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, null);
    StartRun.settle();
    assertNotNull("the page gets an answer", received[0]);
    assertEquals("the page gets the place the camera wrote to", received[0][0], photo);
  }

  /** What a page's {@code <input type="file" accept="image/*">} hands the chrome client. */
  private static WebChromeClient.FileChooserParams imageInput() {
    return new WebChromeClient.FileChooserParams() {
      @Override public int getMode() { return MODE_OPEN; }
      @Override public String[] getAcceptTypes() { return new String[] {"image/*"}; }
      @Override public boolean isCaptureEnabled() { return false; }
      @Override public CharSequence getTitle() { return null; }
      @Override public String getFilenameHint() { return null; }
      @Override public Intent createIntent() {
        return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
      }
    };
  }

  /** The served navigation and, last, an orders row on the account page with a query of its own. */
  private static String navigationWithOrders() {
    try {
      JsonArray navigation = new JsonArray();
      // Copies the served entries in order, so the orders row appended below comes last.
      MoreMenu.servedNavigation().forEach(navigation::add);
      // deepCopy keeps the id, title and url edits off the help entry object.
      JsonObject orders = MoreMenu.served("help").deepCopy();
      orders.addProperty("id", "my_orders");
      orders.addProperty("title", "Rendeléseim");
      orders.addProperty("url", "${backend}/account/details?lang=hu");
      navigation.add(orders);
      return navigation.toString();
    } catch (Exception e) {
      // Checked exceptions from the helpers are wrapped, because this runs inside a static field
      // initialiser.
      throw new IllegalStateException(e);
    }
  }

  /** Taps the entry's row; its web view loads the configured page, which the backend serves. */
  private static WebView assertShowsServedPage(MoreFragment more, String id, String page) throws Exception {
    JsonObject entry = MoreMenu.served(id);
    MoreMenu.tap(more.getView(), entry.get("title").getAsString());
    EmbeddedWebViewFragment screen = (EmbeddedWebViewFragment)
        StartRun.find(more.getParentFragment().getChildFragmentManager(), EmbeddedWebViewFragment.class);
    assertNotNull(screen);
    assertNotNull(StartRun.findText(screen.getView(),
        entry.getAsJsonObject("webviewOptions").get("webviewTitle").getAsString()));
    WebView web = StartRun.findView(screen.getView(), WebView.class);
    String loaded = shadowOf(web).getLastLoadedUrl();
    assertEquals(entry.get("url").getAsString().replace("${backend}", "http://127.0.0.1:" + backend.port()), loaded);
    HttpURLConnection connection = (HttpURLConnection) new URL(loaded).openConnection();
    assertEquals(200, connection.getResponseCode());
    String html;
    try (InputStream in = connection.getInputStream()) {
      // The whole body is read and decoded as UTF-8 before the containment check.
      html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
    try (FileReader reader = new FileReader("stubs/backend/data/pages.json")) {
      // The expected text is read from pages.json: "web", then the page key, then "body"; the HTML
      // only needs to contain it.
      String body = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("web")
          .getAsJsonObject(page).get("body").getAsString();
      assertTrue(html.contains(body));
    }
    return web;
  }

  private static WebResourceRequest request(Uri url) {
    // A main-frame GET with a gesture, no redirect and empty headers; only getUrl varies between
    // calls.
    return new WebResourceRequest() {
      @Override public Uri getUrl() { return url; }
      @Override public boolean isForMainFrame() { return true; }
      @Override public boolean isRedirect() { return false; }
      @Override public boolean hasGesture() { return true; }
      @Override public String getMethod() { return "GET"; }
      @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
    };
  }
}
