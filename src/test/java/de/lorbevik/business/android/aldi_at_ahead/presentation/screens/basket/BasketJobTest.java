/*
 * Drives the main screen with the user's taps under Robolectric and checks the basket against the
 * cart that the backend keeps, fetched over HTTP. The user steps (openList, addFromList,
 * addFromDetails, openBasket, tap) each end with settle, so the next step finds views that the
 * background work has already produced. The backend helpers post JSON to the address in the
 * backend.url property, and servedProduct reads the same stub product data file. The public
 * helpers are reused by other screens' tests.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket;

import org.junit.ClassRule;
import de.lorbevik.business.android.aldi_at_ahead.BackendRule;
import de.lorbevik.business.android.aldi_at_ahead.StartRun;
import static de.lorbevik.business.android.aldi_at_ahead.StartRun.settle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBarTab;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsFragment;
import de.lorbevik.business.android.aldi_hu.R;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import productlist.CatalogProductListFragment;

/**
 * The basket as a guest: products added from a category's list and from a product's details page
 * show in the basket tab with the prices the backend serves; stepping a line's quantity and
 * removing it change the cart that the backend keeps; the basket then shows its empty state.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BasketJobTest {
  /**
   * A single backend serves every test in the class.
   */
  @ClassRule
  public static final BackendRule backend = new BackendRule();

  @Test
  public void productsAddedFromListAndDetailsShowInBasketWithServedPrices() throws Exception {
    // Each test starts again from the splash screen and reaches the main screen as a guest.
    FragmentActivity main = (FragmentActivity) StartRun.toMainScreen(RuntimeEnvironment.getApplication());
    // The texts are tapped in order, first the category tile and then the subcategory tile.
    openList(main, "Tejtermékek", "Joghurt");
    addFromList(main, "Joghurt natúr 150 g");
    addFromDetails(main, "Joghurt eper 150 g");

    // The basket lines are compared with the cart entries as whole lists, so the basket must show
    // its lines in the backend's entry order with the backend's formatted prices.
    List<List<String>> lines = basketLines(openBasket(main));
    List<List<String>> served = new ArrayList<>();
    JsonObject cart = guestCart();
    for (JsonElement element : cart.getAsJsonArray("entries")) {
      JsonObject entry = element.getAsJsonObject();
      served.add(List.of(entry.getAsJsonObject("product").get("name").getAsString(),
          formatted(entry, "basePrice"), String.valueOf(entry.get("quantity").getAsInt()),
          formatted(entry, "totalPrice")));
    }
    // Two products, each added once, give two entries.
    assertEquals(2, served.size());
    assertEquals(served, lines);
    // The total is found as a text view that shows the label resource filled with the cart's
    // formatted totalPriceWithTax.
    assertNotNull(StartRun.findText(main.getWindow().getDecorView(),
        main.getString(R.string.basket_totalprice_label, formatted(cart, "totalPriceWithTax"))));
    // the tab bar's badge counts the units
    assertEquals(List.of("Kosár", String.valueOf(cart.get("totalUnitCount").getAsInt())),
        StartRun.texts(basketTab(main)));
  }

  @Test
  public void quantityChangeAndRemovalAreKeptByTheCart() throws Exception {
    FragmentActivity main = (FragmentActivity) StartRun.toMainScreen(RuntimeEnvironment.getApplication());
    openList(main, "Tejtermékek", "Tej");
    addFromList(main, "Tej 2,8% 1 l");
    View basket = openBasket(main);

    // One tap on the add button takes the quantity from 1 to 2, both in the backend's entry and in
    // the line's counter, which is the third shown field.
    tap(line(basket, 0).findViewById(R.id.add_button));
    assertEquals(2, guestCart().getAsJsonArray("entries").get(0).getAsJsonObject().get("quantity").getAsInt());
    assertEquals("2", basketLines(basket).get(0).get(2));

    tap(line(basket, 0).findViewById(R.id.remove_button));
    tap(line(basket, 0).findViewById(R.id.remove_button));
    assertEquals(0, guestCart().getAsJsonArray("entries").size());
    assertNotNull("the empty state is shown",
        StartRun.findText(main.getWindow().getDecorView(), main.getString(R.string.basket_emptycart_label)));
  }

  /** Stepping up to the product's maximum order quantity shows the maximum-quantity message. */
  @Test
  public void steppingToTheMaximumShowsTheMaximumQuantityMessage() throws Exception {
    FragmentActivity main = (FragmentActivity) StartRun.toMainScreen(RuntimeEnvironment.getApplication());
    openList(main, "Tejtermékek", "Sajt");
    addFromList(main, "Trappista sajt 500 g");
    View basket = openBasket(main);
    // The maximum comes from the stub product data. Adding from the list already set the quantity
    // to 1, so max − 1 taps reach it; for example, a max of 5 takes 4 taps and ends at quantity 5.
    int max = servedProduct("Trappista sajt 500 g").get("maxOrderQuantity").getAsInt();
    for (int quantity = 1; quantity < max; quantity++) {
      tap(line(basket, 0).findViewById(R.id.add_button));
    }
    TextView bar = line(basket, 0).findViewById(R.id.error_text);
    assertEquals(View.VISIBLE, bar.getVisibility());
    assertEquals(main.getString(R.string.label_maxstockerror_label), bar.getText().toString());
    assertEquals(max, guestCart().getAsJsonArray("entries").get(0).getAsJsonObject().get("quantity").getAsInt());
  }

  // Steps of the user.

  /** Taps the tile, then each subcategory in turn, down to the product list. */
  public static void openList(FragmentActivity main, String... tileTexts) throws Exception {
    for (String tileText : tileTexts) {
      View tile = StartRun.findText(main.getWindow().getDecorView(), tileText);
      // The text's own view may not hold the click listener, so the nearest ancestor that does is
      // tapped.
      while (!tile.hasOnClickListeners()) {
        tile = (View) tile.getParent();
      }
      tile.performClick();
      // The next tile text only exists once this tap's screen has settled.
      settle();
    }
  }

  /** Taps the add button of the list's row that shows the product. */
  public static void addFromList(FragmentActivity main, String name) throws Exception {
    tap(row(main, name).findViewById(R.id.add_button));
  }

  /** Taps the list's row of the product, then the details page's add-to-basket button. */
  public static void addFromDetails(FragmentActivity main, String name) throws Exception {
    // Tapping the row itself, not its add button, opens the product's details page.
    tap(row(main, name));
    Fragment details = StartRun.find(main.getSupportFragmentManager(), ProductDetailsFragment.class);
    assertNotNull("the product's details page is open", details);
    tap(details.getView().findViewById(R.id.pdp_add_to_cart_button));
  }

  /** Taps the basket tab; answers the basket's view. */
  public static View openBasket(FragmentActivity main) throws Exception {
    basketTab(main).performClick();
    settle();
    Fragment basket = StartRun.find(main.getSupportFragmentManager(), BasketFragment.class);
    assertNotNull("the basket is open", basket);
    return basket.getView();
  }

  /** The tab bar's basket tab (its served title). */
  private static View basketTab(FragmentActivity main) {
    // Only the navigation bar is searched, so the same text elsewhere on screen does not match.
    // The walk climbs to the whole tab, whose texts hold both the title and the badge.
    View tab = StartRun.findText(main.findViewById(R.id.navigation_bar), "Kosár");
    while (!(tab instanceof NavigationBarTab)) {
      tab = (View) tab.getParent();
    }
    return tab;
  }

  public static void tap(View view) throws Exception {
    // A missing view fails as an assertion rather than as a NullPointerException.
    assertNotNull(view);
    view.performClick();
    settle();
  }

  private static View row(FragmentActivity main, String name) {
    Fragment list = StartRun.find(main.getSupportFragmentManager(), CatalogProductListFragment.class);
    // Only rows currently laid out as children are searched; a product with no laid-out row ends
    // in the AssertionError below.
    RecyclerView rows = StartRun.findView(list.getView(), RecyclerView.class);
    for (int i = 0; i < rows.getChildCount(); i++) {
      if (StartRun.findText(rows.getChildAt(i), name) != null) {
        return rows.getChildAt(i);
      }
    }
    throw new AssertionError("no row shows " + name);
  }

  private static View line(View basket, int index) {
    // The index counts laid-out row views, not adapter positions.
    return ((RecyclerView) basket.findViewById(R.id.product_recycler_view)).getChildAt(index);
  }

  /** Each basket line's name, unit price, quantity and total, as shown. */
  private static List<List<String>> basketLines(View basket) {
    RecyclerView lines = basket.findViewById(R.id.product_recycler_view);
    List<List<String>> shown = new ArrayList<>();
    for (int i = 0; i < lines.getChildCount(); i++) {
      List<String> texts = StartRun.texts(lines.getChildAt(i));
      // The quantity is read by id, because the number of texts between the price and the total
      // can vary.
      String quantity = ((TextView) lines.getChildAt(i).findViewById(R.id.counter)).getText().toString();
      // name, unit price, ..., quantity, "+", total
      shown.add(List.of(texts.get(0), texts.get(1), quantity, texts.get(texts.size() - 1)));
    }
    return shown;
  }

  // The backend's side.

  /** The guest's cart as the backend keeps it: the newest guest cart (each test starts anew). */
  public static JsonObject guestCart() throws Exception {
    // The response lists the guest carts, and the last one is taken as the newest.
    JsonArray carts = post("mabe/api/v2/carts", "{\"userId\":\"anonymous\"}").getAsJsonArray("carts");
    return carts.get(carts.size() - 1).getAsJsonObject();
  }

  private static String formatted(JsonObject owner, String price) {
    // The price is a nested object, and only its formattedValue string is compared with the
    // screen.
    return owner.getAsJsonObject(price).get("formattedValue").getAsString();
  }

  private static JsonObject servedProduct(String name) throws Exception {
    // The path is relative to the working directory; the first product whose name matches exactly
    // is returned.
    try (java.io.FileReader reader = new java.io.FileReader("stubs/backend/data/products.json")) {
      for (JsonElement product : JsonParser.parseReader(reader).getAsJsonArray()) {
        if (name.equals(product.getAsJsonObject().get("name").getAsString())) {
          return product.getAsJsonObject();
        }
      }
    }
    throw new AssertionError("no served product " + name);
  }

  public static JsonObject post(String path, String body) throws Exception {
    HttpURLConnection http = (HttpURLConnection)
        new URL(System.getProperty("backend.url") + path).openConnection();
    http.setRequestMethod("POST");
    http.setDoOutput(true);
    http.setRequestProperty("Content-Type", "application/json");
    try (OutputStream out = http.getOutputStream()) {
      out.write(body.getBytes(StandardCharsets.UTF_8));
    }
    // Any status of 300 or more fails here, before the body is read.
    assertTrue(http.getResponseCode() < 300);
    try (InputStreamReader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
      // The body has to be a JSON object; any other JSON value fails the conversion.
      return JsonParser.parseReader(in).getAsJsonObject();
    }
  }
}
