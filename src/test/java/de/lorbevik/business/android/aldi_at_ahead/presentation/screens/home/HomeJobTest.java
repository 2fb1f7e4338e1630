/*
 * Drives the home tab in Robolectric on a tall w411dp-h1600dp screen and compares what it shows
 * with JSON files under stubs/backend/data; every helper call reads these files afresh. Each test
 * starts at the main screen and finds the home fragment's view. It then taps through the screen
 * with tap, which climbs to the nearest parent that has a click listener, or with tapShown, which
 * first asserts that the view is on screen with a size. Both helpers settle after the click. The
 * cart check skips the UI and posts to the class rule's backend through post. The public static
 * helpers can also be called from outside this class.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home;

import org.junit.ClassRule;
import de.lorbevik.business.android.aldi_at_ahead.BackendRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.MainScreenBindingBase;
import app.databinding.ProductListItemBinding;
import category.ui.CategoryFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import de.lorbevik.business.android.aldi_at_ahead.StartRun;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBarTab;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsFragment;
import de.lorbevik.business.android.aldi_hu.R;
import java.io.FileReader;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import productlist.CatalogProductListFragment;

/**
 * The home tab behind the check: it shows the home page that the backend serves (greeting,
 * highlighted tile, category and content tiles, the product carousel filled from the catalog) and
 * no offline message on a connected network; a tap on the category tile shows that category's
 * subcategories, one of which opens its product list; a tap on a carousel card opens its product's
 * details, and the card's basket button puts the product into the guest cart that the backend keeps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1600dp")
public class HomeJobTest {
  /**
   * A single backend serves all three tests, so state it keeps, such as the guest cart, lasts
   * across them.
   */
  @ClassRule
  public static final BackendRule backend = new BackendRule();

  @Test
  public void homeTabShowsServedPageAndCategoryTileOpensItsList() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    FragmentActivity main = (FragmentActivity) StartRun.toMainScreen(app);
    JsonObject page = served("homescreen.json").getAsJsonObject("homeContent");
    View home = StartRun.find(main.getSupportFragmentManager(), HomeFragment.class).getView();
    List<String> shown = StartRun.texts(home);
    assertFalse("no loader over the shown tabs", screen(main).overlayLogo.isShown());

    // between the served greeting times (at night) the greeting is the main title
    boolean greeted = shown.contains(page.getAsJsonObject("greeting").get("mainTitle").getAsString() + "!");
    for (JsonElement time : page.getAsJsonObject("greeting").getAsJsonArray("greetingTimes")) {
      greeted |= shown.contains(time.getAsJsonObject().get("label").getAsString() + "!");
    }
    assertTrue("a served greeting: " + shown, greeted);
    JsonObject highlighted = page.getAsJsonObject("highlightedTile");
    assertTrue(shown.contains(highlighted.get("highlightedTheme").getAsString()));
    assertTrue(shown.contains(highlighted.get("ctaButtonText").getAsString()));
    // These checks rely on file order: tiles 0 and 1 are titled tiles, and tile 2 is the carousel,
    // whose first product's catalog name must appear.
    JsonArray tiles = page.getAsJsonArray("tiles");
    assertTrue(shown.contains(tiles.get(0).getAsJsonObject().get("title").getAsString()));
    assertTrue(shown.contains(tiles.get(1).getAsJsonObject().get("title").getAsString()));
    JsonObject carousel = tiles.get(2).getAsJsonObject();
    assertTrue(shown.contains(carousel.get("heading").getAsString()));
    assertTrue(shown.contains(product(carousel.getAsJsonArray("productCodes").get(0).getAsString())
        .get("name").getAsString()));
    List<String> all = StartRun.texts(main.getWindow().getDecorView());
    // Each label is looked up through both the application and the activity, and neither text may
    // appear anywhere in the window.
    for (int label : new int[] {R.string.no_internet_label, R.string.online_banner_label}) {
      assertFalse(all.contains(app.getString(label)));
      assertFalse(all.contains(main.getString(label)));
    }

    tap(StartRun.findText(home, tiles.get(0).getAsJsonObject().get("title").getAsString()));
    Fragment category = StartRun.find(main.getSupportFragmentManager(), CategoryFragment.class);
    assertNotNull("the category's subcategories are shown", category);
    // The literal Tej is the subcategory label as shown on screen; its products are matched below
    // by the lowercase key tej.
    tap(StartRun.findText(category.getView(), "Tej"));
    Fragment list = StartRun.find(main.getSupportFragmentManager(), CatalogProductListFragment.class);
    assertNotNull("the subcategory's product list is open", list);
    List<String> tej = new ArrayList<>();
    for (JsonElement product : catalog()) {
      // Comparing JsonPrimitive objects instead of calling getAsString means a product without a
      // subcategory field is skipped rather than throwing, since equals with null is false.
      if (new JsonPrimitive("tej").equals(product.getAsJsonObject().get("subcategory"))) {
        tej.add(product.getAsJsonObject().get("code").getAsString());
      }
    }
    // Order matters: the list must show exactly the matching catalog codes, in file order.
    assertEquals(tej, rows(list));

    // each tap on a tab leaves no loader over the main screen
    for (String title : new String[] {"Webshop", "Főoldal"}) {
      View tab = StartRun.findText(screen(main).navigationBar, title);
      while (!(tab instanceof NavigationBarTab)) tab = (View) tab.getParent();
      tapShown(tab);
      assertFalse("no loader after a tap on " + title, screen(main).overlayLogo.isShown());
    }
  }

  /** A tap on a carousel card opens its product's details page. */
  @Test
  public void carouselCardOpensItsProductsDetails() throws Exception {
    FragmentActivity main = (FragmentActivity) StartRun.toMainScreen(RuntimeEnvironment.getApplication());
    JsonObject product = product(carouselCodes().get(0).getAsString());
    View home = StartRun.find(main.getSupportFragmentManager(), HomeFragment.class).getView();
    // tap climbs from the name text to the card, which is the first parent with a click listener.
    tap(StartRun.findText(home, product.get("name").getAsString()));
    Fragment details = StartRun.find(main.getSupportFragmentManager(), ProductDetailsFragment.class);
    assertNotNull("the product's details page is open", details);
    assertEquals(product.get("name").getAsString(),
        ((TextView) details.getView().findViewById(R.id.pdp_section_title)).getText().toString());
  }

  /** A carousel card shows its product's served price; its basket button adds one to the guest cart. */
  @Test
  public void carouselCardShowsPriceAndItsBasketButtonAddsToTheCart() throws Exception {
    FragmentActivity main = (FragmentActivity) StartRun.toMainScreen(RuntimeEnvironment.getApplication());
    String code = carouselCodes().get(0).getAsString();
    View home = StartRun.find(main.getSupportFragmentManager(), HomeFragment.class).getView();
    View card = StartRun.findText(home, product(code).get("name").getAsString());
    // Climbs until a view contains an add_button; that view is the card holding both the price and
    // the basket button.
    while (card.findViewById(R.id.add_button) == null) {
      card = (View) card.getParent();
    }
    TextView price = card.findViewById(R.id.price_view);
    assertTrue(price.isShown());
    assertEquals(shownPrice(product(code)), price.getText().toString());
    // The add_button id is found on a wrapper, and the view carrying that id within the wrapper's
    // first child is the one tapped.
    tapShown(((ViewGroup) card.findViewById(R.id.add_button)).getChildAt(0).findViewById(R.id.add_button));

    JsonArray entries = new JsonArray();
    // Asks the backend for the anonymous user's carts and joins the entries of all of them, so the
    // count covers every cart.
    for (JsonElement cart : post("mabe/api/v2/carts", "{\"userId\":\"anonymous\"}").getAsJsonArray("carts")) {
      entries.addAll(cart.getAsJsonObject().getAsJsonArray("entries"));
    }
    // Exactly one entry with quantity 1 means the tap added one item, once.
    assertEquals(1, entries.size());
    JsonObject entry = entries.get(0).getAsJsonObject();
    assertEquals(code, entry.getAsJsonObject("product").get("code").getAsString());
    assertEquals(1, entry.get("quantity").getAsInt());
  }

  /** The main screen's own views (activity_new_main), its loader among them, not a fragment's. */
  private static MainScreenBindingBase screen(FragmentActivity main) {
    // The activity's content frame has the layout root as its first child, and that root carries
    // the main screen binding.
    return DataBindingUtil.getBinding(((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
  }

  /** Taps the view as a user does: it must show on screen, with a size. */
  public static void tapShown(View view) throws Exception {
    assertNotNull(view);
    assertTrue("shown with a size: " + view,
        view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
    view.performClick();
    StartRun.settle();
  }

  /** The price that the app shows for a served product: the grouped amount, then the currency. */
  public static String shownPrice(JsonObject product) {
    // Locale.ROOT groups thousands with commas, which are then turned into spaces. A price of
    // 12990 becomes "12,990 Ft" and then "12 990 Ft", while 499 stays "499 Ft".
    return String.format(java.util.Locale.ROOT, "%,d Ft", product.get("price").getAsLong()).replace(',', ' ');
  }

  /** Taps the view, or the nearest of its parents that takes taps. */
  public static void tap(View view) throws Exception {
    assertNotNull(view);
    // The loop goes up from the given view until it reaches a view with a listener, and that view
    // is the one clicked.
    while (!view.hasOnClickListeners()) {
      view = (View) view.getParent();
    }
    view.performClick();
    StartRun.settle();
  }

  private static JsonArray carouselCodes() throws Exception {
    for (JsonElement tile : served("homescreen.json").getAsJsonObject("homeContent").getAsJsonArray("tiles")) {
      // The first tile with a productCodes array is taken as the carousel; if there is none, the
      // test fails with an AssertionError.
      if (tile.getAsJsonObject().has("productCodes")) {
        return tile.getAsJsonObject().getAsJsonArray("productCodes");
      }
    }
    throw new AssertionError("the home page has a carousel");
  }

  public static JsonObject served(String file) throws Exception {
    // The path is relative to the working directory that the test runs in.
    try (FileReader reader = new FileReader("stubs/backend/data/" + file)) {
      return JsonParser.parseReader(reader).getAsJsonObject();
    }
  }

  /** The product codes of a product list's rows, in their order. */
  public static List<String> rows(Fragment list) {
    RecyclerView rows = StartRun.findView(list.getView(), RecyclerView.class);
    List<String> shown = new ArrayList<>();
    // Only attached children are read, so rows outside the laid-out area are not counted; children
    // of other binding types are skipped.
    for (int i = 0; i < rows.getChildCount(); i++) {
      ViewDataBinding binding = DataBindingUtil.getBinding(rows.getChildAt(i));
      if (binding instanceof ProductListItemBinding) {
        shown.add(((ProductListItemBinding) binding).getProduct().getCode());
      }
    }
    return shown;
  }

  /** The codes of the served products of the category, in file order. */
  public static List<String> codesOf(String category) throws Exception {
    List<String> codes = new ArrayList<>();
    for (JsonElement product : catalog()) {
      // Matching is exact and keeps catalog order.
      if (category.equals(product.getAsJsonObject().get("category").getAsString())) {
        codes.add(product.getAsJsonObject().get("code").getAsString());
      }
    }
    return codes;
  }

  public static JsonArray catalog() throws Exception {
    try (FileReader reader = new FileReader("stubs/backend/data/products.json")) {
      return JsonParser.parseReader(reader).getAsJsonArray();
    }
  }

  public static JsonObject product(String code) throws Exception {
    // Scans a fresh read of the catalog; the first matching code wins, and an unknown code fails
    // the test.
    for (JsonElement element : catalog()) {
      if (code.equals(element.getAsJsonObject().get("code").getAsString())) {
        return element.getAsJsonObject();
      }
    }
    throw new AssertionError("no product " + code);
  }

  static JsonObject post(String path, String body) throws Exception {
    // The URL joins the rule's port and the given path with a slash, so the path must not start
    // with one.
    HttpURLConnection http = (HttpURLConnection)
        new URL("http://127.0.0.1:" + backend.port() + "/" + path).openConnection();
    http.setRequestMethod("POST");
    http.setDoOutput(true);
    http.setRequestProperty("Content-Type", "application/json");
    try (OutputStream out = http.getOutputStream()) {
      out.write(body.getBytes(StandardCharsets.UTF_8));
    }
    // A status other than 200 fails here, before the body is read.
    assertEquals(200, http.getResponseCode());
    try (InputStreamReader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
      return JsonParser.parseReader(in).getAsJsonObject();
    }
  }
}
