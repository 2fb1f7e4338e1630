/*
 * Follows a product's find-store button through to the store list and checks each nearby store's
 * stock line against the served data. The product link opens the main screen on the product
 * details page. The button's click queues a started intent for SearchActivity, which the test
 * builds itself. PerformSearchFragment.navigateToStores is then called with Budapest's position
 * and the product code. After the list is laid out, each of three store rows must show the label
 * that stockLabel derives from that store's served stock level. The backend class rule runs once
 * around all of it, and CODE is the one value every step shares.
 */
package app.storelocator;

import org.junit.ClassRule;
import de.lorbevik.business.android.aldi_at_ahead.BackendRule;
import static de.lorbevik.business.android.aldi_at_ahead.StartRun.find;
import static de.lorbevik.business.android.aldi_at_ahead.StartRun.prepareDevice;
import static de.lorbevik.business.android.aldi_at_ahead.StartRun.settle;
import static de.lorbevik.business.android.aldi_at_ahead.StartRun.texts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.SearchActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchFragment;
import de.lorbevik.business.android.aldi_hu.R;
import java.io.FileReader;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import searchmodel.SearchLocation;

/**
 * A product's stock in the stores: the product details page's find-store button opens the store
 * search for that product (a stock check), and the stores around the searched town list the
 * product's stock that the backend serves for each of them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreStockJobTest {
  /**
   * The same product code goes into the link, into navigateToStores and, as the member name, into
   * each store's "stock" object in stores.json.
   */
  private static final String CODE = "5998817311123";
  /**
   * Before any test this starts the backend on a free loopback port and sets backend.url to it;
   * after the class it stops the backend.
   */
  @ClassRule
  public static final BackendRule backend = new BackendRule();

  @Test
  public void storeAvailabilityListsTheProductsStockInNearbyStores() throws Exception {
    FragmentActivity main = openProductLink(CODE);
    View page = productDetails(main).requireView();
    // The page's find-store button.
    View findStore = page.findViewById(R.id.pdp_cancel_button);
    // performClick would fire even on a hidden view, so this check is what proves the page
    // actually offers the button.
    assertEquals(View.VISIBLE, findStore.getVisibility());
    findStore.performClick();
    settle();
    // getNextStartedActivity removes intents from the queue in order. The loop drops any started
    // intent that has no component or targets another class, and ends with null once the queue is
    // empty.
    Intent search = shadowOf(main).getNextStartedActivity();
    while (search != null && (search.getComponent() == null
        || !SearchActivity.class.getName().equals(search.getComponent().getClassName()))) {
      search = shadowOf(main).getNextStartedActivity();
    }
    assertNotNull("the store search is started", search);

    // Robolectric does not start activities by itself, so the captured intent, with the product it
    // carries, is used to build the search screen.
    FragmentActivity stores = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
    settle();
    PerformSearchFragment perform =
        (PerformSearchFragment) find(stores.getSupportFragmentManager(), PerformSearchFragment.class);
    assertNotNull(perform);
    // As the store search does once the typed town is resolved to its position.
    perform.navigateToStores(new SearchLocation(19.0402, 47.4979, "Budapest"), "Budapest", CODE);
    settle();

    // An exact 1080 by 5000 size makes the list tall enough to lay out all three rows, not only
    // those that fit a normal screen.
    View list = stores.findViewById(R.id.stores_list);
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 5000);
    for (String[] store : new String[][] {
        {"hu-1001", "Shop, V\u00e1ci \u00fat 120."},
        {"hu-1002", "Shop, K\u0151b\u00e1nyai \u00fat 31."},
        {"hu-1003", "Shop, Szabads\u00e1g \u00fat 45."}}) {
      // The row is located by its street line, so the checks do not depend on the order of the
      // rows.
      List<String> row = texts(FavouriteStoreJobTest.row(list, store[1]));
      // The expected label is computed from stores.json, so changing the served stock changes the
      // expectation with it.
      assertTrue(String.join("\n", row), row.contains(stockLabel(servedStock(store[0]))));
    }
  }

  /** The stock line's label for the served stock level (low: 5 or fewer). */
  private static String stockLabel(int level) {
    // Worked levels: 0 gives "Sold out", 3 or 5 give "Low in stock", 6 gives "In stock".
    return level == 0 ? "Sold out" : level <= 5 ? "Low in stock" : "In stock";
  }

  /**
   * The file path is resolved against the working directory. If the store has no entry for CODE,
   * this returns 0, which stockLabel turns into "Sold out". An unknown store id ends in an
   * AssertionError that names the id.
   */
  private static int servedStock(String storeId) throws Exception {
    try (FileReader reader = new FileReader("stubs/backend/data/stores.json")) {
      for (JsonElement element : JsonParser.parseReader(reader).getAsJsonArray()) {
        JsonObject store = element.getAsJsonObject();
        if (storeId.equals(store.get("id").getAsString())) {
          JsonElement level = store.getAsJsonObject("stock").get(CODE);
          return level == null ? 0 : level.getAsInt();
        }
      }
    }
    throw new AssertionError(storeId);
  }

  /** Opens a product link in the main screen, as a link from outside the app does. */
  private static FragmentActivity openProductLink(String code) throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    prepareDevice(app);
    // An ACTION_VIEW intent whose data path ends in "p.product." + code + ".html" reaches
    // MainActivity the way a link from outside the app would.
    Intent link = new Intent(app, MainActivity.class).setAction(Intent.ACTION_VIEW)
        .setData(Uri.parse("https://shop.example/hu/p.product." + code + ".html"));
    FragmentActivity activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
    settle();
    return activity;
  }

  /**
   * The assertion message names the page, so the test fails here rather than on a null view later.
   */
  private static Fragment productDetails(FragmentActivity activity) {
    Fragment page = find(activity.getSupportFragmentManager(), ProductDetailsFragment.class);
    assertNotNull("a product details page is shown", page);
    return page;
  }
}
