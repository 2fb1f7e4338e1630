/*
 * Robolectric tests of the product details page opened from a product link. Each test compares the
 * page with a product from products.json, read from the working directory, and the first also
 * checks the carts the backend answers with. openProductLink starts MainActivity with a VIEW
 * intent for the product URL, lets it settle, and finds the visible details fragment among the
 * child fragments of the activity's top-level fragments. The first test taps add-to-cart and
 * collects entries over every cart the anonymous POST returns; the second checks that a product
 * with zero stock hides the button.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page;

import org.junit.ClassRule;
import de.lorbevik.business.android.aldi_at_ahead.BackendRule;
import static de.lorbevik.business.android.aldi_at_ahead.StartRun.prepareDevice;
import static de.lorbevik.business.android.aldi_at_ahead.StartRun.settle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;


import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_hu.R;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * A product link (/…/p.name.code.html) opened in the main screen leads through the home tab to the
 * product details page, which shows the served product; tapping add-to-basket puts the product
 * into the guest cart that the backend keeps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductDetailsJobTest {
  /**
   * One backend for the class; post builds its URLs from this rule's port.
   */
  @ClassRule
  public static final BackendRule backend = new BackendRule();

  @Test
  public void productLinkShowsServedProductAndAddsItToTheCart() throws Exception {
    // Index 0 of the data file; the test depends on that product being in stock, because it
    // expects the add-to-cart button to be visible.
    JsonObject served = servedProduct(0);
    String code = served.get("code").getAsString();
    // The page is compared with the data file, not with an answer fetched from the backend.
    View page = openProductLink(code);
    assertEquals(served.get("name").getAsString(),
        ((TextView) page.findViewById(R.id.pdp_section_title)).getText().toString());

    View add = page.findViewById(R.id.pdp_add_to_cart_button);
    assertEquals(View.VISIBLE, add.getVisibility());
    // The tap only starts the cart request; settle lets it reach the backend before the carts are
    // read.
    add.performClick();
    settle();

    // Entries are gathered across all the carts returned, so exactly one entry must exist over
    // every cart, not just in one of them.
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
    // Guards the fixture: if product 4 had stock, the GONE check below would test the wrong case.
    assertEquals(0, served.get("stockLevel").getAsInt());
    View page = openProductLink(served.get("code").getAsString());
    assertEquals(served.get("name").getAsString(),
        ((TextView) page.findViewById(R.id.pdp_section_title)).getText().toString());
    // GONE, not INVISIBLE, so the button takes no space in the layout.
    assertEquals(View.GONE, page.findViewById(R.id.pdp_add_to_cart_button).getVisibility());
  }

  /** Opens a product link in the main screen, as a link from outside the app does. */
  private static View openProductLink(String code) throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    prepareDevice(app);
    // An explicit component plus the VIEW action and a URL, so MainActivity gets the link as its
    // launch intent.
    Intent link = new Intent(app, MainActivity.class).setAction(Intent.ACTION_VIEW)
        .setData(Uri.parse("https://shop.example/hu/p.product." + code + ".html"));
    // setup() takes the activity through create, start and resume so that its fragments are
    // attached before settle.
    FragmentActivity activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
    settle();
    // getView is null for a fragment that has no view, which the assertion turns into a failure.
    View page = productDetails(activity).getView();
    assertNotNull(page);
    return page;
  }


  private static Fragment productDetails(FragmentActivity activity) {
    // Searches one level down: the child fragments of each top-level fragment, such as a tab. A
    // details page added straight to the activity, or nested deeper, is not found. isVisible skips
    // pages that are added but hidden.
    for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
      for (Fragment shown : tab.getChildFragmentManager().getFragments()) {
        if (shown instanceof ProductDetailsFragment && shown.isVisible()) {
          return shown;
        }
      }
    }
    // Reached when no child fragment matches, and it fails the test with this message.
    throw new AssertionError("no product details page is shown");
  }

  private static JsonObject servedProduct(int index) throws Exception {
    try (FileReader reader = new FileReader("stubs/backend/data/products.json")) {
      // Throws IndexOutOfBoundsException if the file has fewer products than the index asks for.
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
    // A status other than 200 fails the test before the body is read.
    assertEquals(200, http.getResponseCode());
    try (InputStreamReader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
      JsonElement answer = JsonParser.parseReader(in);
      // The answer must be a JSON object; an array or a primitive makes getAsJsonObject throw
      // IllegalStateException.
      return answer.getAsJsonObject();
    }
  }
}
