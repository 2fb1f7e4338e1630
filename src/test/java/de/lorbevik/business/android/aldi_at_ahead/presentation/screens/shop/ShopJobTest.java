/*
 * Drives the Webshop tab of the main screen under Robolectric on a tall 411 by 1600 dp screen,
 * with a backend that the class rule shares. Expected values come from the served JSON through
 * helpers shared with HomeJobTest (served, catalog, product, codesOf, rows, tap), and
 * StartRun.texts gathers the shown texts that the assertions search. openWebshop is the common
 * entry: it clicks the tab, settles, and returns the ShopFragment's view. The last test reaches
 * the special buys through a view link delivered to a running MainActivity, then rebuilds that
 * activity from its saved state.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop;

import org.junit.ClassRule;
import de.lorbevik.business.android.aldi_at_ahead.BackendRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home.HomeJobTest.catalog;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home.HomeJobTest.codesOf;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home.HomeJobTest.product;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home.HomeJobTest.rows;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home.HomeJobTest.served;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home.HomeJobTest.tap;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import de.lorbevik.business.android.aldi_at_ahead.StartRun;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBarTab;
import de.lorbevik.business.android.aldi_hu.R;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import productlist.CatalogProductListFragment;

/**
 * The Webshop tab behind the check: it shows the shop landing page that the backend serves (the
 * hero tile, a category tile for each category that lists products, the product carousel filled
 * from the catalog) and no offline message on a connected network; a tap on a category tile opens
 * that category's product list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1600dp")
public class ShopJobTest {
  @ClassRule
  public static final BackendRule backend = new BackendRule();

  @Test
  public void webshopTabShowsServedPageAndCategoryTileOpensItsList() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    FragmentActivity main = (FragmentActivity) StartRun.toMainScreen(app);
    View shop = openWebshop(main);
    // The "content" object of shoplanding.json is the source of every expected landing-page text
    // below.
    JsonObject page = served("shoplanding.json").getAsJsonObject("content");
    // Collected once, after the tab settles; every presence check below searches this snapshot.
    List<String> shown = StartRun.texts(shop);

    JsonObject hero = page.getAsJsonObject("relaunchTile");
    assertTrue(shown.contains(hero.get("copyOverlay").getAsString()));
    assertTrue(shown.contains(hero.get("ctaLabel").getAsString()));
    // Holds each category that at least one catalog product names, which decides whether a
    // category tile may show.
    Set<String> listed = new HashSet<>();
    for (JsonElement product : catalog()) {
      listed.add(product.getAsJsonObject().get("category").getAsString());
    }
    // A tile with productCodes is a carousel: its heading and the name of the product at index 1
    // must show, which needs at least two codes. For any other tile, being shown must equal having
    // products in its hybrisId category, and the tile's title is the failure message.
    for (JsonElement element : page.getAsJsonArray("tiles")) {
      JsonObject tile = element.getAsJsonObject();
      if (tile.has("productCodes")) {
        assertTrue(shown.contains(tile.get("heading").getAsString()));
        assertTrue(shown.contains(product(tile.getAsJsonArray("productCodes").get(1).getAsString()).get("name").getAsString()));
      } else {
        // a category without products in the catalog gets no tile
        assertEquals(tile.get("title").getAsString(), listed.contains(tile.get("hybrisId").getAsString()),
            shown.contains(tile.get("title").getAsString()));
      }
    }
    List<String> all = StartRun.texts(main.getWindow().getDecorView());
    // Each label is looked up through both the application and the activity, and neither text may
    // show while the network is connected.
    for (int label : new int[] {R.string.no_internet_label, R.string.online_banner_label}) {
      assertFalse(all.contains(app.getString(label)));
      assertFalse(all.contains(main.getString(label)));
    }

    // Taps the tile titled "Pékáru"; the open list's rows must equal codesOf("pekaru") in order.
    tap(StartRun.findText(shop, "Pékáru"));
    Fragment list = StartRun.find(main.getSupportFragmentManager(), CatalogProductListFragment.class);
    assertNotNull("the category's product list is open", list);
    assertEquals(codesOf("pekaru"), rows(list));
  }

  /** On a device without a network the Webshop tab does show the offline message. */
  @Test
  public void webshopTabShowsOfflineMessageWithoutNetwork() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    FragmentActivity main = (FragmentActivity) StartRun.toMainScreen(app);
    // The start runs connected; only afterwards are the active network's capabilities replaced by
    // an empty set, so it reports no internet capability when the tab opens.
    ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
    shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(),
        ShadowNetworkCapabilities.newInstance());
    openWebshop(main);
    List<String> all = StartRun.texts(main.getWindow().getDecorView());
    // The shown texts are the failure message, so a failing run lists what was shown instead.
    assertTrue(all.toString(), all.contains(app.getString(R.string.no_internet_label))
        || all.contains(main.getString(R.string.no_internet_label)));
  }

  /** A carousel card offers its basket button only for a product that is in stock. */
  @Test
  public void carouselOffersBasketButtonOnlyForProductsInStock() throws Exception {
    FragmentActivity main = (FragmentActivity) StartRun.toMainScreen(RuntimeEnvironment.getApplication());
    View shop = openWebshop(main);
    // Records the stock flag of each product whose card was found; a size of 2 at the end proves
    // both an in-stock and a sold-out card were checked.
    Set<Boolean> seen = new HashSet<>();
    for (JsonElement product : catalog()) {
      View card = StartRun.findText(shop, product.getAsJsonObject().get("name").getAsString());
      // Products that have no visible name on the landing page are skipped.
      if (card == null) {
        continue;
      }
      seen.add(product.getAsJsonObject().get("stockLevel").getAsInt() > 0);
      // Climbs from the name text to the first ancestor that holds an add_button, and that
      // ancestor is taken as the card.
      while (card.findViewById(R.id.add_button) == null) {
        card = (View) card.getParent();
      }
      // The button must be visible exactly when stockLevel is above zero; so with a stockLevel of
      // 0, GONE and INVISIBLE both pass as not offered.
      assertEquals(product.getAsJsonObject().get("stockLevel").getAsInt() > 0,
          card.findViewById(R.id.add_button).getVisibility() == View.VISIBLE);
    }
    assertEquals("cards in stock and sold out were shown", 2, seen.size());
  }

  /**
   * The special buys (which the shop's special-buys tile opens, here by the app's special-buys link),
   * after the main screen is recreated from its saved state: the sales dates tab still lists the
   * served dates.
   */
  @Test
  public void specialBuysListTheirDatesAfterRecreation() throws Exception {
    StartRun.toMainScreen(RuntimeEnvironment.getApplication());
    // The activity is built through a controller so that it can later be paused, saved and
    // destroyed.
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    StartRun.settle();
    // The link is made explicit for MainActivity and delivered through onNewIntent to the running
    // activity, not as a new start.
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/de/specialbuy.html"));
    link.setClass(controller.get(), MainActivity.class);
    InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(controller.get(), link);
    StartRun.settle();
    // The on-sale-now label shows that the sales dates list is open.
    assertTrue("the special buys list their dates", StartRun.texts(controller.get().getWindow().getDecorView())
        .contains(controller.get().getString(R.string.zennetix_onsalenow_label)));
    Bundle state = new Bundle();
    // State is saved after stop, and the Bundle then feeds setup(state) on a fresh MainActivity,
    // which must list the dates again.
    controller.pause().stop().saveInstanceState(state).destroy();
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup(state).get();
    StartRun.settle();
    List<String> shown = StartRun.texts(main.getWindow().getDecorView());
    assertTrue("the special buys list their dates after a recreation: " + shown,
        shown.contains(main.getString(R.string.zennetix_onsalenow_label)));
  }

  /** Taps the Webshop tab; answers the shop screen's view. */
  private static View openWebshop(FragmentActivity main) throws Exception {
    // Finds the "Webshop" label in the navigation bar and climbs to its enclosing
    // NavigationBarTab, so the click goes to the tab rather than to the label text.
    View tab = StartRun.findText(main.findViewById(R.id.navigation_bar), "Webshop");
    while (!(tab instanceof NavigationBarTab)) {
      tab = (View) tab.getParent();
    }
    tab.performClick();
    StartRun.settle();
    Fragment shop = StartRun.find(main.getSupportFragmentManager(), ShopFragment.class);
    assertNotNull(shop);
    return shop.getView();
  }
}
