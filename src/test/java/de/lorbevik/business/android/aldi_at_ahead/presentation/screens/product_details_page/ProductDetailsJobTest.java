package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import backend.BackendServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import de.lorbevik.business.android.aldi_at_ahead.TestKeyStore;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_hu.R;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * A product link (/…/p.name.code.html) opened in the main screen leads through the home tab to the
 * product details page, which shows the served product; tapping add-to-basket puts the product
 * into the guest cart that the backend keeps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductDetailsJobTest {
  private static BackendServer backend;

  @BeforeClass
  public static void startBackend() throws Exception {
    TestKeyStore.install();
    backend = BackendServer.start(0);
    System.setProperty("backend.url", "http://127.0.0.1:" + backend.port() + "/");
  }

  @AfterClass
  public static void stopBackend() {
    backend.stop();
  }

  @Test
  public void productLinkShowsServedProductAndAddsItToTheCart() throws Exception {
    JsonObject served = servedProduct(0);
    String code = served.get("code").getAsString();
    View page = openProductLink(code);
    assertEquals(served.get("name").getAsString(),
        ((TextView) page.findViewById(R.id.pdp_section_title)).getText().toString());

    View add = page.findViewById(R.id.pdp_add_to_cart_button);
    assertEquals(View.VISIBLE, add.getVisibility());
    add.performClick();
    settle();

    JsonArray entries = new JsonArray();
    for (JsonElement cart : post("mabe/api/v2/carts", "{\"userId\":\"anonymous\"}").getAsJsonArray("carts")) {
      entries.addAll(cart.getAsJsonObject().getAsJsonArray("entries"));
    }
    assertEquals(1, entries.size());
    JsonObject entry = entries.get(0).getAsJsonObject();
    assertEquals(code, entry.getAsJsonObject("product").get("code").getAsString());
    assertEquals(1, entry.get("quantity").getAsInt());
  }

  /** A product that the shop has no stock of opens, but offers no add-to-basket button. */
  @Test
  public void soldOutProductHasNoAddToBasketButton() throws Exception {
    JsonObject served = servedProduct(4);
    assertEquals(0, served.get("stockLevel").getAsInt());
    View page = openProductLink(served.get("code").getAsString());
    assertEquals(served.get("name").getAsString(),
        ((TextView) page.findViewById(R.id.pdp_section_title)).getText().toString());
    assertEquals(View.GONE, page.findViewById(R.id.pdp_add_to_cart_button).getVisibility());
  }

  /** Opens a product link in the main screen, as a link from outside the app does. */
  private static View openProductLink(String code) throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    prepareDevice(app);
    Intent link = new Intent(app, MainActivity.class).setAction(Intent.ACTION_VIEW)
        .setData(Uri.parse("https://shop.example/hu/p.product." + code + ".html"));
    FragmentActivity activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
    settle();
    View page = productDetails(activity).getView();
    assertNotNull(page);
    return page;
  }

  /** As StartRun: the manifest's providers, frames on a clock, a network with internet access. */
  private static void prepareDevice(Application app) throws Exception {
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

  /** Lets background work come back to the main thread, as StartRun.settle. */
  private static void settle() throws InterruptedException {
    for (int i = 0; i < 20; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(100);
    }
  }

  private static Fragment productDetails(FragmentActivity activity) {
    for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
      for (Fragment shown : tab.getChildFragmentManager().getFragments()) {
        if (shown instanceof ProductDetailsFragment && shown.isVisible()) {
          return shown;
        }
      }
    }
    throw new AssertionError("no product details page is shown");
  }

  private static JsonObject servedProduct(int index) throws Exception {
    try (FileReader reader = new FileReader("stubs/backend/data/products.json")) {
      return JsonParser.parseReader(reader).getAsJsonArray().get(index).getAsJsonObject();
    }
  }

  private static JsonObject post(String path, String body) throws Exception {
    HttpURLConnection http = (HttpURLConnection)
        new URL("http://127.0.0.1:" + backend.port() + "/" + path).openConnection();
    http.setRequestMethod("POST");
    http.setDoOutput(true);
    http.setRequestProperty("Content-Type", "application/json");
    try (OutputStream out = http.getOutputStream()) {
      out.write(body.getBytes(StandardCharsets.UTF_8));
    }
    assertEquals(200, http.getResponseCode());
    try (InputStreamReader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
      JsonElement answer = JsonParser.parseReader(in);
      return answer.getAsJsonObject();
    }
  }
}
