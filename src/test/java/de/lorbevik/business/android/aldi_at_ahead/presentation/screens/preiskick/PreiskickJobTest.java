/*
 * Robolectric tests of the price-kick offers list against the class-wide backend. openPage
 * delivers a deep-link intent to the already running main screen and returns the page's
 * RecyclerView. row scrolls a position into view and returns its product-tile binding. The first
 * test compares each tile's name and price with the backend's category JSON, taps add on the first
 * product row, and then reads the last anonymous cart back from the backend. request is the one
 * HTTP helper: it asserts status 200 and parses the body as a JSON object.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import app.databinding.ProductTileBinding;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import databinding.ViewListProductPriceBinding;
import de.lorbevik.business.android.aldi_at_ahead.BackendRule;
import de.lorbevik.business.android.aldi_at_ahead.StartRun;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_hu.R;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The price-kick offers page behind the check, opened by the app's price-kick deep link: it lists
 * the served offers with their prices, and a row's add button puts its offer into the backend's
 * cart; a link to an offer category that the shop does not have shows the server error.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreiskickJobTest {
  /**
   * One backend for every test in the class; request builds its URLs from this rule's port.
   */
  @ClassRule
  public static final BackendRule backend = new BackendRule();

  /**
   * Set by each openPage call and read by the error test to search the main window's texts.
   */
  private Activity main;

  @Test
  public void pageListsServedOffersAndOneGoesToTheBasket() throws Exception {
    RecyclerView rows = openPage("preiskick");
    List<String> served = new ArrayList<>();
    List<String> codes = new ArrayList<>();
    // The expected rows come from the backend's answer for the category, each one as name, a space
    // and the formatted price, the same shape that is built from the tiles below.
    for (JsonElement element : get("mabe/api/v2/categories?categoryId=preiskick").getAsJsonArray("products")) {
      JsonObject product = element.getAsJsonObject();
      served.add(product.get("name").getAsString() + " "
          + product.getAsJsonObject("price").get("formattedValue").getAsString());
      codes.add(product.get("code").getAsString());
    }
    // Pins the fixture: with three served products, the adapter must hold four items for the lists
    // to match.
    assertEquals(3, served.size());
    List<String> shown = new ArrayList<>();
    // Starts at 1 because position 0 is not one of the served products. Positions 1 to count - 1
    // are compared, in order, with the served list.
    for (int position = 1; position < rows.getAdapter().getItemCount(); position++) {
      ProductTileBinding row = row(rows, position);
      shown.add(row.discountText.getText() + " "
          + ((ViewListProductPriceBinding) row.quantityView).preiskickPriceText.getText());
    }
    assertEquals(served, shown);

    // Row 1 is the first product, so its code is codes.get(0).
    row(rows, 1).basketButton.findViewById(R.id.add_button).performClick();
    StartRun.settle();
    // Read after settle so that the cart request the tap started has reached the backend.
    JsonArray entries = guestCart().getAsJsonArray("entries");
    assertEquals(1, entries.size());
    assertEquals(codes.get(0), entries.get(0).getAsJsonObject().getAsJsonObject("product").get("code").getAsString());
    assertEquals(1, entries.get(0).getAsJsonObject().get("quantity").getAsInt());
    // The tile's own counter must show the new quantity of 1.
    assertEquals("1", ((TextView) row(rows, 1).basketButton.findViewById(R.id.counter)).getText().toString());
  }

  @Test
  public void unknownOfferCategoryShowsTheServerError() throws Exception {
    RecyclerView rows = openPage("nincs-ilyen");
    // With the category failing, no rows are laid out.
    assertEquals(0, rows.getChildCount());
    // The error title is searched among all texts in the main window's view tree, not only in the
    // page's view.
    assertTrue(StartRun.texts(main.getWindow().getDecorView())
        .contains(main.getString(R.string.servererror_title_label)));
  }

  /** Opens the page of the offer category as the app's price-kick deep link does. */
  private RecyclerView openPage(String catalogCode) throws Exception {
    main = StartRun.toMainScreen(RuntimeEnvironment.getApplication());
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(
        "https://shop.example/hu/specialbuy/Preiskick.html?catalogCode=" + catalogCode + "&catalogName=Árzuhanás"));
    link.setClass(main, MainActivity.class);
    // The link goes to the main activity that is already started, through onNewIntent, as a link
    // arriving while the app runs; setClass names MainActivity as its target.
    InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, link);
    StartRun.settle();
    PreiskickFragment page = (PreiskickFragment) StartRun.find(
        ((FragmentActivity) main).getSupportFragmentManager(), PreiskickFragment.class);
    assertNotNull("the price-kick page is open", page);
    return page.requireView().findViewById(R.id.recycler_view);
  }

  /** The product row at the position, scrolled to as a user does. */
  private static ProductTileBinding row(RecyclerView rows, int position) throws Exception {
    // Scroll first, then settle, so the holder for the position is laid out;
    // findViewHolderForAdapterPosition gives null for a position that is not laid out, and the
    // next line would then throw.
    rows.scrollToPosition(position);
    StartRun.settle();
    ViewDataBinding binding = DataBindingUtil.getBinding(rows.findViewHolderForAdapterPosition(position).itemView);
    assertTrue("a product row at " + position, binding instanceof ProductTileBinding);
    return (ProductTileBinding) binding;
  }

  // The backend's side.

  private static JsonObject guestCart() throws Exception {
    // The anonymous-user POST answers with a list of carts, and the last one is taken as the guest
    // cart; an empty list makes get(-1) throw.
    JsonArray carts = request("POST", "mabe/api/v2/carts", "{\"userId\":\"anonymous\"}").getAsJsonArray("carts");
    return carts.get(carts.size() - 1).getAsJsonObject();
  }

  private static JsonObject get(String path) throws Exception {
    return request("GET", path, null);
  }

  private static JsonObject request(String method, String path, String body) throws Exception {
    // Requests go to the backend rule's port on loopback.
    HttpURLConnection http = (HttpURLConnection)
        new URL("http://127.0.0.1:" + backend.port() + "/" + path).openConnection();
    http.setRequestMethod(method);
    // Only a request with a body turns on output and sets the JSON content type; get passes null.
    if (body != null) {
      http.setDoOutput(true);
      http.setRequestProperty("Content-Type", "application/json");
      try (OutputStream out = http.getOutputStream()) {
        out.write(body.getBytes(StandardCharsets.UTF_8));
      }
    }
    // Any status other than 200 fails the test before the body is read.
    assertEquals(200, http.getResponseCode());
    try (InputStreamReader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
      // The answer must be a JSON object; an array or a primitive makes getAsJsonObject throw
      // IllegalStateException.
      return JsonParser.parseReader(in).getAsJsonObject();
    }
  }
}
