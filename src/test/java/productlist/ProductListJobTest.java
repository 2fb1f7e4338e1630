/*
 * Drives the app under Robolectric and checks the catalog's product list against the data file the
 * backend serves. Each test reaches the main screen with StartRun.toMainScreen, moves on by
 * tapping shown texts, and reads the list through rowCodes, which scrolls so that later pages
 * load. The expected codes come from served and servedProducts, which read products.json in file
 * order. The app starts some screens for a result (filter, facet, price slider, sort); the test
 * builds each one by hand from the intent Robolectric recorded and passes its result back with
 * receiveResult. The fields app and main are set when a test opens the main screen, and
 * filterIntent links openFilter to the done that follows it.
 */
package productlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.ProductListItemBinding;
import category.ui.CategoryFragment;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import de.lorbevik.business.android.aldi_at_ahead.BackendRule;
import de.lorbevik.business.android.aldi_at_ahead.StartRun;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home.HomeJobTest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsFragment;
import de.lorbevik.business.android.aldi_hu.R;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The catalog's jobs behind the check, from the home page's category tile "Tejtermékek": the
 * category shows its served subcategories; a subcategory's product list counts its products, loads
 * the next page at the end of the list, adds to the basket, saves a favourite and opens a product;
 * the filter screen (brand, price slider, rating, stock) and the sort screen reload the list with
 * the chosen values, and what the rows show is what the backend's catalog gives for them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductListJobTest {
  /**
   * As a class rule it wraps the run of the whole class rather than each test, and post() sends
   * its requests to this rule's port.
   */
  @ClassRule
  public static final BackendRule backend = new BackendRule();

  /**
   * Set by openCategory or by a test that opens the main screen itself; shownList, openFilter and
   * done all need them set first.
   */
  private Application app;
  private FragmentActivity main;

  @Test
  public void categoryTileShowsSubcategoriesAndOpensOnesList() throws Exception {
    Fragment category = openCategory();
    // The category screen's texts in display order: its title first, then its subcategories as the
    // backend serves them.
    assertEquals(List.of("Tejtermékek", "Tej", "Sajt", "Joghurt"), StartRun.texts(category.getView()));
    tap(category.getView(), "Sajt");
    // Expected: the codes of the products.json entries whose subcategory is sajt, in file order.
    // Because rowCodes reads every page, this checks order and paging together.
    assertEquals(served(p -> "sajt".equals(text(p, "subcategory"))), rowCodes(shownList()));
  }

  /** A content tile opens its category's list directly, without the category screen. */
  @Test
  public void contentTileOpensListOfItsCategory() throws Exception {
    // This test skips openCategory, so it sets app and main itself, which shownList below needs.
    app = RuntimeEnvironment.getApplication();
    main = (FragmentActivity) StartRun.toMainScreen(app);
    tap(main.getWindow().getDecorView(), "Friss pékáru minden nap");
    assertEquals(served(p -> "pekaru".equals(text(p, "category"))), rowCodes(shownList()));
  }

  @Test
  public void listCountsProductsAndLoadsTheNextPageAtItsEnd() throws Exception {
    RecyclerView rows = openJoghurt();
    List<String> joghurt = served(p -> "joghurt".equals(text(p, "subcategory")));
    // The header counts all served joghurt products, not just the loaded page: with 37 in the file
    // it must read "37 products".
    assertTrue(StartRun.texts(rows).contains(joghurt.size() + " products"));
    // This runs before rowCodes, which scrolls to the end and so loads further pages. Right after
    // opening, the adapter holds the header at position 0 plus 20 products.
    assertEquals("the header and a first page of 20", 21, rows.getAdapter().getItemCount());
    assertEquals(joghurt, rowCodes(rows));
  }

  @Test
  public void rowAddsToBasketSavesFavouriteAndOpensTheProduct() throws Exception {
    RecyclerView rows = openJoghurt();
    // Position 1 is the first product, since position 0 is the header.
    ProductListItemBinding first = row(rows, 1);
    String code = first.getProduct().getCode();
    // The row's price text must equal what HomeJobTest.shownPrice makes of the same product's
    // served data.
    assertEquals(HomeJobTest.shownPrice(servedProducts(p -> code.equals(text(p, "code"))).get(0)),
        ((TextView) first.getRoot().findViewById(R.id.product_price)).getText().toString());
    HomeJobTest.tapShown(first.basketButton.findViewById(R.id.add_button));
    JsonArray entries = new JsonArray();
    // A POST to /carts without isAnonymous lists the user's carts, and userId anonymous gives the
    // guest carts. Their entries are pooled because the test does not know which cart the app
    // created.
    for (JsonElement cart : post("mabe/api/v2/carts", "{\"userId\":\"anonymous\"}").getAsJsonArray("carts")) {
      entries.addAll(cart.getAsJsonObject().getAsJsonArray("entries"));
    }
    // A single entry holding the tapped product with quantity 1 shows that one tap adds one unit.
    assertEquals(1, entries.size());
    assertEquals(code, entries.get(0).getAsJsonObject().getAsJsonObject("product").get("code").getAsString());
    assertEquals(1, entries.get(0).getAsJsonObject().get("quantity").getAsInt());

    ProductListItemBinding second = row(rows, 2);
    // On this row, quantityUpButton is expected to mark the product saved. row is called again
    // because the tap may rebind the row, and the fresh binding must show quantityDownButton.
    HomeJobTest.tapShown(second.quantityUpButton);
    assertTrue(second.getProduct().isSaved());
    assertEquals(View.VISIBLE, row(rows, 2).quantityDownButton.getVisibility());

    // Clicking the row opens its product: the details page found among main's fragments must show
    // the same name.
    row(rows, 1).getRoot().performClick();
    StartRun.settle();
    Fragment details = StartRun.find(main.getSupportFragmentManager(), ProductDetailsFragment.class);
    assertNotNull("the product's details page is open", details);
    assertEquals(first.getProduct().getName(),
        ((TextView) details.getView().findViewById(R.id.pdp_section_title)).getText().toString());
  }

  @Test
  public void filterByBrandAndPriceRangeShowsOnlyMatchingProducts() throws Exception {
    RecyclerView rows = openJoghurt();
    Activity filter = openFilter();
    chooseOption(filter, "Márka", "Hajnal");
    choosePriceRange(filter, 200, 700);
    // The chosen values appear under their facet headings: Hajnal under Márka, and the range as
    // 200-700 under Ár.
    assertEquals(List.of("Filters", "Márka", "Hajnal", "Ár", "200-700", "Értékelés", "Készlet", "Done", "Clear"),
        StartRun.texts(filter.getWindow().getDecorView()));
    done(filter);

    // Both bounds are inclusive, so a product priced exactly 200 or 700 is expected in the list.
    List<String> matching = served(p -> "joghurt".equals(text(p, "subcategory"))
        && "Hajnal".equals(text(p, "brand")) && price(p) >= 200 && price(p) <= 700);
    // Exactly four products must match, so the comparison below checks a real narrowing rather
    // than an empty or unchanged list.
    assertEquals(4, matching.size());
    assertEquals(matching, rowCodes(rows));
    // Two facets were set, brand and price, and the badge on the main screen is expected to read
    // 2.
    assertEquals("2", ((TextView) main.findViewById(R.id.filter_count)).getText().toString());
  }

  /** The rating screen and the stock (radio) screen narrow the list as the brand screen does. */
  @Test
  public void filterByRatingAndStockShowsOnlyMatchingProducts() throws Exception {
    RecyclerView rows = openJoghurt();
    Activity filter = openFilter();
    chooseOption(filter, "Értékelés", "★★★★☆");
    chooseOption(filter, "Készlet", "Készleten");
    done(filter);

    // Four filled stars are expected to keep products rated 4 or more, and the stock option those
    // with stockLevel 50 or more, both within joghurt.
    List<String> matching = served(p -> "joghurt".equals(text(p, "subcategory"))
        && p.get("rating").getAsDouble() >= 4 && p.get("stockLevel").getAsInt() >= 50);
    assertEquals(matching, rowCodes(rows));
  }

  /** Nothing matches: the list says so; clearing the filters brings back the whole list. */
  @Test
  public void filterWithoutMatchesShowsEmptyStateAndClearingRestoresTheList() throws Exception {
    RecyclerView rows = openJoghurt();
    Activity filter = openFilter();
    chooseOption(filter, "Márka", "Hajnal");
    // Hajnal together with this range is expected to match no joghurt, leaving only the header
    // row.
    choosePriceRange(filter, 150, 220);
    done(filter);
    assertEquals("no product rows, only the header", 1, rows.getAdapter().getItemCount());
    assertTrue(StartRun.texts(main.getWindow().getDecorView()).contains("No products found"));

    // A second openFilter clears the started-activity queue and replaces filterIntent, so done
    // returns this new filter screen's result.
    filter = openFilter();
    // Clear is tapped and settled before done, so the cleared state is what goes back to the list.
    filter.findViewById(R.id.clear_button).performClick();
    StartRun.settle();
    done(filter);
    assertEquals(served(p -> "joghurt".equals(text(p, "subcategory"))), rowCodes(rows));
  }

  @Test
  public void sortByPriceOrdersTheList() throws Exception {
    RecyclerView rows = openJoghurt();
    main.findViewById(R.id.sort_button).performClick();
    StartRun.settle();
    // The sort screen is the next activity the app started. It is built from that intent so that
    // its result can go back to main under the same intent.
    Intent started = shadowOf(app).getNextStartedActivity();
    Activity sorting = start(started);
    assertEquals(List.of("Sort", "Relevancia", "Ár szerint növekvő", "Ár szerint csökkenő", "Név szerint (A–Z)"),
        StartRun.texts(sorting.getWindow().getDecorView()));
    tap(sorting.getWindow().getDecorView(), "Ár szerint növekvő");
    // The sort screen was built on its own, so its result code and intent are handed to main here.
    // settle then lets the list reload in the new order.
    shadowOf(main).receiveResult(started, shadowOf(sorting).getResultCode(), shadowOf(sorting).getResultIntent());
    StartRun.settle();

    List<JsonObject> joghurt = servedProducts(p -> "joghurt".equals(text(p, "subcategory")));
    // List.sort is stable, so products of equal price keep file order. The list must order such
    // ties the same way for the test to pass.
    joghurt.sort(Comparator.comparingLong(ProductListJobTest::price));
    assertEquals(joghurt.stream().map(p -> text(p, "code")).collect(Collectors.toList()), rowCodes(rows));
  }

  // Screens

  private Fragment openCategory() throws Exception {
    // Starts the app at the main screen, taps the Tejtermékek tile, and fails unless a
    // CategoryFragment is then among main's fragments.
    app = RuntimeEnvironment.getApplication();
    main = (FragmentActivity) StartRun.toMainScreen(app);
    tap(main.getWindow().getDecorView(), "Tejtermékek");
    Fragment category = StartRun.find(main.getSupportFragmentManager(), CategoryFragment.class);
    assertNotNull("the category screen is open", category);
    return category;
  }

  private RecyclerView openJoghurt() throws Exception {
    // Goes through the category screen, so it also sets app and main.
    tap(openCategory().getView(), "Joghurt");
    return shownList();
  }

  private RecyclerView shownList() {
    // Looks up CatalogProductListFragment among main's fragments; its product_list RecyclerView
    // holds the header at position 0 and the product rows after it.
    Fragment list = StartRun.find(main.getSupportFragmentManager(), CatalogProductListFragment.class);
    assertNotNull("the product list is open", list);
    return list.getView().findViewById(R.id.product_list);
  }

  private Activity openFilter() throws Exception {
    // Drops activities left over from earlier navigation, so the next started activity popped is
    // the filter screen.
    shadowOf(app).clearNextStartedActivities();
    main.findViewById(R.id.filter_button).performClick();
    StartRun.settle();
    // Kept in a field because done must return the filter's result under this same intent.
    filterIntent = shadowOf(app).getNextStartedActivity();
    return start(filterIntent);
  }

  /**
   * Written by openFilter and read by done, so each done must follow the openFilter of the screen
   * it closes.
   */
  private Intent filterIntent;

  private void done(Activity filter) throws Exception {
    // The first settle lets the filter screen set its result; the second lets main reload the list
    // from it.
    filter.findViewById(R.id.done_button).performClick();
    StartRun.settle();
    shadowOf(main).receiveResult(filterIntent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
    StartRun.settle();
  }

  /** On the filter screen: opens the facet's screen, taps the option, applies. */
  private void chooseOption(Activity filter, String facet, String option) throws Exception {
    tap(filter.getWindow().getDecorView(), facet);
    Intent started = shadowOf(app).getNextStartedActivity();
    Activity screen = start(started);
    tap(screen.getWindow().getDecorView(), option);
    screen.findViewById(R.id.apply_button).performClick();
    StartRun.settle();
    // The facet screen's result goes back to the filter screen, not to main; done later carries
    // the whole choice to main.
    shadowOf(filter).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    StartRun.settle();
  }

  /** On the filter screen: opens the price slider, moves its thumbs to min and max, applies. */
  private void choosePriceRange(Activity filter, int min, int max) throws Exception {
    tap(filter.getWindow().getDecorView(), "Ár");
    Intent started = shadowOf(app).getNextStartedActivity();
    Activity slider = start(started);
    CrystalRangeSeekbar bar = slider.findViewById(R.id.range_seekbar);
    // Moves the thumbs in code; the assertion below checks that the screen's Min and Max labels
    // follow them.
    bar.setMinStartValue(min).setMaxStartValue(max).apply();
    StartRun.settle();
    assertEquals(List.of("Ár", "Min", String.valueOf(min), "Max", String.valueOf(max), "Apply", "Clear"),
        StartRun.texts(slider.getWindow().getDecorView()));
    slider.findViewById(R.id.apply_button).performClick();
    StartRun.settle();
    shadowOf(filter).receiveResult(started, shadowOf(slider).getResultCode(), shadowOf(slider).getResultIntent());
    StartRun.settle();
  }

  private static Activity start(Intent intent) throws Exception {
    assertNotNull("a screen was started", intent);
    // The intent must be explicit, because the activity class is loaded by the name in its
    // component. setup() takes it through create, start and resume, so its views exist before the
    // test taps them.
    Activity screen = Robolectric.buildActivity(
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    StartRun.settle();
    return screen;
  }

  /** Taps the clickable view that holds the text. */
  private static void tap(View root, String text) throws Exception {
    // The text often sits in a label inside a clickable tile, so the loop climbs the parents until
    // one has a click listener.
    View view = StartRun.findText(root, text);
    assertNotNull("shown: " + text, view);
    while (!view.hasOnClickListeners()) {
      view = (View) view.getParent();
    }
    view.performClick();
    StartRun.settle();
  }

  private static ProductListItemBinding row(RecyclerView rows, int position) {
    // Scrolling and then idling the main looper for 50 ms lets the RecyclerView lay out and bind
    // the holder at that position before it is read.
    rows.scrollToPosition(position);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    return (ProductListItemBinding) DataBindingUtil.getBinding(
        rows.findViewHolderForAdapterPosition(position).itemView);
  }

  /**
   * The product codes of the list's rows, scrolled through as a user does; the end of a page
   * brings the next one.
   */
  private static List<String> rowCodes(RecyclerView rows) throws Exception {
    // Keyed by adapter position, so a row seen in several passes is stored once and the TreeMap
    // returns the codes in list order. Children with another binding type, such as the header, are
    // skipped.
    Map<Integer, String> codes = new TreeMap<>();
    // The bound is read again on every pass. When the last position brings the next page, the
    // count grows; with a page of 15 it goes from 21 to 36, and the loop runs on to position 35.
    for (int position = 0; position < rows.getAdapter().getItemCount(); position++) {
      rows.scrollToPosition(position);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      for (int i = 0; i < rows.getChildCount(); i++) {
        ViewDataBinding binding = DataBindingUtil.getBinding(rows.getChildAt(i));
        if (binding instanceof ProductListItemBinding) {
          codes.put(rows.getChildAdapterPosition(rows.getChildAt(i)),
              ((ProductListItemBinding) binding).getProduct().getCode());
        }
      }
      // Settling only at the current last row gives the next-page request time to answer before
      // the bound is checked again.
      if (position == rows.getAdapter().getItemCount() - 1) {
        StartRun.settle();
      }
    }
    return new ArrayList<>(codes.values());
  }

  // Served data

  private static List<String> served(Predicate<JsonObject> filter) throws Exception {
    return servedProducts(filter).stream().map(p -> text(p, "code")).collect(Collectors.toList());
  }

  /** The data file's products that pass the filter, in file order. */
  private static List<JsonObject> servedProducts(Predicate<JsonObject> filter) throws Exception {
    List<JsonObject> products = new ArrayList<>();
    // The path is taken relative to the working directory, and the expectations hold only while
    // this file is the catalog the backend serves.
    try (FileReader reader = new FileReader("stubs/backend/data/products.json")) {
      for (JsonElement element : JsonParser.parseReader(reader).getAsJsonArray()) {
        if (filter.test(element.getAsJsonObject())) {
          products.add(element.getAsJsonObject());
        }
      }
    }
    return products;
  }

  private static String text(JsonObject product, String name) {
    // A missing field gives an empty string, so a predicate comparing it with a literal is false
    // rather than throwing.
    return product.has(name) ? product.get(name).getAsString() : "";
  }

  private static long price(JsonObject product) {
    // Reads prices as whole numbers; they serve the inclusive range checks and the sort key.
    return product.get("price").getAsLong();
  }

  private static JsonObject post(String path, String body) throws Exception {
    // Plain HTTP to the backend rule's loopback port. Any status other than 200 fails the test
    // before the body is read, and the body must be a JSON object.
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
      return JsonParser.parseReader(in).getAsJsonObject();
    }
  }
}
