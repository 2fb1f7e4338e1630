/*
 * Builds the main screen without a backend-driven search, pushes the store locator for a fixed
 * position onto the landing fragment and lays its list out at a fixed size, so rows can be found
 * by their shown text. The tests open a store's details from its row and check the address, the
 * directions intent and the favourite button. Each favourite state is then read from a newly built
 * SettingsActivity, so the saved favourite has to outlast the screen that set it. The last test
 * starts settings directly and follows its store search.
 */
package app.storelocator;

import org.junit.ClassRule;
import de.lorbevik.business.android.aldi_at_ahead.BackendRule;
import de.lorbevik.business.android.aldi_at_ahead.StartRun;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchFragment;
import androidx.appcompat.widget.SearchView;
import static de.lorbevik.business.android.aldi_at_ahead.StartRun.findText;
import static de.lorbevik.business.android.aldi_at_ahead.StartRun.prepareDevice;
import static de.lorbevik.business.android.aldi_at_ahead.StartRun.settle;
import static de.lorbevik.business.android.aldi_at_ahead.StartRun.texts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.LandingFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.SettingsActivity;
import de.lorbevik.business.android.aldi_hu.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * A store of the locator's list for a searched town: its details sheet writes the address as the
 * list does, the directions button hands the route to the maps app, and the store saved as
 * favourite from the details is the one the settings' favourite store row shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FavouriteStoreJobTest {
  /**
   * Street and town are matched exactly against shown texts, both in the list row and in the
   * details and settings rows.
   */
  private static final String STREET = "Shop, V\u00e1ci \u00fat 120.";
  private static final String TOWN = "1138 Budapest";
  @ClassRule
  public static final BackendRule backend = new BackendRule();

  @Test
  public void detailsWriteAddressAsListAndDirectionsOpenMapsRoute() throws Exception {
    FragmentActivity main = openMain();
    View list = openStoreList(main);
    View row = row(list, STREET);
    assertTrue(texts(row).contains(TOWN));
    row.performClick();
    settle();
    View details = list.getRootView().findViewById(R.id.store_details_layout);
    List<String> shown = texts(details);
    assertTrue(String.join("\n", shown), shown.contains(STREET) && shown.contains(TOWN));

    ShadowPackageManager packages = shadowOf(main.getPackageManager());
    ComponentName maps = new ComponentName("com.example.maps", "com.example.maps.RouteActivity");
    packages.addActivityIfNotPresent(maps);
    IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
    filter.addCategory(Intent.CATEGORY_DEFAULT);
    filter.addDataScheme("http");
    packages.addIntentFilterForActivity(maps, filter);
    View directions = details.findViewById(R.id.directions_button);
    assertTrue(texts(directions).contains("Directions"));
    directions.performClick();
    settle();
    // Read from the main activity's shadow, since the details sheet belongs to that activity.
    Intent route = shadowOf(main).getNextStartedActivity();
    assertNotNull(route);
    assertEquals(Intent.ACTION_VIEW, route.getAction());
    // The route's destination is the store's own position, not the searched position passed in
    // openStoreList, and its label is written as a literal because its spacing differs from
    // STREET.
    assertEquals("http://maps.google.com/maps?daddr=47.5399,19.0664 (Shop,V\u00e1ci \u00fat 120., 1138 Budapest)"
        + "&travelmode=driving", route.getData().toString());
  }

  @Test
  public void storeSavedAsFavouriteShowsInSettingsStoreRow() throws Exception {
    FragmentActivity main = openMain();
    View list = openStoreList(main);
    row(list, STREET).performClick();
    settle();
    // The details sheet is found from the list's root view, as it is not a child of the list
    // itself.
    View favourite = list.getRootView().findViewById(R.id.store_details_layout).findViewById(R.id.favourite_button);
    assertTrue(texts(favourite).contains("Set as favourite store"));
    favourite.performClick();
    settle();
    // The button's label flips to the remove text once the store is saved.
    assertTrue(texts(favourite).contains("Remove favourite store"));

    // The settings screen is built anew, so it shows only what was saved outside the main
    // activity.
    List<String> store = settingsStoreRow();
    assertTrue(String.join("\n", store), store.contains(STREET) && store.contains(TOWN));
    // The settings row offers removal of the saved favourite, the same label as the details
    // button.
    assertTrue(String.join("\n", store), store.contains("Remove favourite store"));
  }

  /** A second tap removes the favourite again: the settings' store row then shows no store. */
  @Test
  public void favouriteTappedTwiceIsRemovedFromSettings() throws Exception {
    FragmentActivity main = openMain();
    View list = openStoreList(main);
    row(list, STREET).performClick();
    settle();
    View favourite = list.getRootView().findViewById(R.id.store_details_layout).findViewById(R.id.favourite_button);
    favourite.performClick();
    settle();
    // The second tap toggles the favourite back off, and the label returns to the set text.
    favourite.performClick();
    settle();
    assertTrue(texts(favourite).contains("Set as favourite store"));

    List<String> store = settingsStoreRow();
    // Both address lines must be absent, so a settings row that kept only the town would also
    // fail.
    assertTrue(String.join("\n", store), !store.contains(STREET) && !store.contains(TOWN));
  }

  /**
   * With no favourite store, Settings' favourite store offers "Search store": its tap opens the
   * store search (the search screen on its store tab).
   */
  @Test
  public void settingsSearchStoreOpensStoreSearch() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // The device is prepared here because settings is built directly, without going through
    // openMain.
    prepareDevice(app);
    FragmentActivity settings = Robolectric.buildActivity(SettingsActivity.class, SettingsActivity.Companion.createIntent(app))
        .setup().get();
    settle();
    settings.findViewById(R.id.favourite_store_row).performClick();
    settle();
    View searchStore = findText(settings.getWindow().getDecorView(), "Search store");
    assertNotNull(searchStore);
    // Requires a laid-out, visible view, not just one present in the hierarchy.
    assertTrue(searchStore.isShown() && searchStore.getWidth() > 0);
    // The text view may not be clickable itself, so the climb stops at the first ancestor with a
    // click listener.
    while (!searchStore.hasOnClickListeners()) {
      searchStore = (View) searchStore.getParent();
    }
    searchStore.performClick();
    settle();
    Fragment search = StartRun.find(settings.getSupportFragmentManager(), PerformSearchFragment.class);
    assertNotNull(search);
    assertTrue(search.requireView().isShown());
    // The store-specific query hint shows that the search opened on its store tab.
    assertEquals("Search stores", ((SearchView) search.requireView().findViewById(R.id.search_view)).getQueryHint().toString());
  }

  /** Opens the settings as the More tab does and taps the favourite store row; its texts. */
  private static List<String> settingsStoreRow() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Activity settings = Robolectric.buildActivity(SettingsActivity.class, SettingsActivity.Companion.createIntent(app))
        .setup().get();
    settle();
    View row = settings.findViewById(R.id.favourite_store_row);
    assertNotNull(row);
    row.performClick();
    settle();
    // Returns every text of the whole window, button labels included, which is why callers can
    // check for the remove label.
    return texts(settings.getWindow().getDecorView());
  }

  private static FragmentActivity openMain() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    prepareDevice(app);
    // MainActivity is built with no intent after the device has been prepared.
    FragmentActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    settle();
    return activity;
  }

  /**
   * Opens the store locator for Budapest's position on the main screen's tab, as the search screen
   * does once the searched town is resolved, and lays out every row of its store list.
   */
  static View openStoreList(FragmentActivity activity) throws Exception {
    LandingFragment landing = null;
    // Takes the last visible LandingFragment; null fails the assertion below.
    for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
      if (f instanceof LandingFragment && f.isVisible()) landing = (LandingFragment) f;
    }
    assertNotNull(landing);
    landing.onFragmentOpened(
        StoreLocatorFragment.Companion.newSearchInstance("Budapest", 47.4979, 19.0402, "", false, "", false, null),
        "StoresFragment");
    settle();
    View list = landing.getChildFragmentManager().findFragmentByTag("StoreLocatorFragment")
        .requireView().findViewById(R.id.stores_list);
    // A RecyclerView only has children for rows it has laid out; an exact 1080 by 5000 pixel size
    // gives it room for many rows at once.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 5000);
    return list;
  }

  /** The list's row that shows the text. */
  static View row(View list, String text) {
    // Only attached children are scanned, so a row laid out beyond the 5000 pixel height is not
    // found.
    for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
      View row = ((ViewGroup) list).getChildAt(i);
      if (findText(row, text) != null) {
        return row;
      }
    }
    // Fails the test with the missing text rather than returning null.
    throw new AssertionError("no row shows " + text);
  }
}
