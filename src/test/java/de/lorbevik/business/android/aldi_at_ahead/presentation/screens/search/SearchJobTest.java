/*
 * Drives the search screen under Robolectric and compares what it shows with names read straight
 * from the served product file, with one BackendRule shared by every test of the class through the
 * class rule. Each test builds a fresh screen through openSearch, sets the query on the
 * SearchView, and calls settle before reading any view. It then reads either the suggestion
 * adapter's current list or the visible product name texts. The expected list comes from
 * servedNamesMatching, so the assertions hold only if the screen keeps the file's order and
 * spelling of the names.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search;

import org.junit.ClassRule;
import de.lorbevik.business.android.aldi_at_ahead.BackendRule;
import static de.lorbevik.business.android.aldi_at_ahead.StartRun.prepareDevice;
import static de.lorbevik.business.android.aldi_at_ahead.StartRun.settle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType;
import de.lorbevik.business.android.aldi_hu.R;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import searchmodel.SearchSuggestion;

/**
 * Searching products: the search screen, started as the main screen's search button starts it,
 * suggests the served products that match the typed term and, once the term is submitted, lists
 * the products that the backend stand-in's product search serves for it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchJobTest {
  /**
   * Kept lowercase because servedNamesMatching lowercases the product name but not the term, so an
   * uppercase letter here would match nothing; shortTermSuggestsNothing uses its first two
   * characters, "sa".
   */
  private static final String TERM = "sajt";
  /**
   * A JUnit class rule wraps the whole class, so both tests share this one BackendRule instance.
   */
  @ClassRule
  public static final BackendRule backend = new BackendRule();

  /**
   * One expected list is checked twice, first against the suggestions after typing and then
   * against the product rows after submitting, so content and order must agree both times.
   */
  @Test
  public void typedTermSuggestsAndSubmittedTermListsServedProducts() throws Exception {
    Activity activity = openSearch();
    List<String> expected = servedNamesMatching(TERM);
    // Without this check, an empty match set would let both comparisons pass on two empty lists.
    assertFalse(expected.isEmpty());

    SearchView searchView = activity.findViewById(R.id.search_view);
    searchView.setQuery(TERM, false);
    settle();
    assertEquals(expected, productSuggestions(activity));

    searchView.setQuery(TERM, true);
    settle();
    List<String> shown = new ArrayList<>();
    // Starts from the decor view, so every product_name in the window counts, but texts stops at
    // views that are not shown.
    texts(activity.getWindow().getDecorView(), R.id.product_name, shown);
    assertEquals(expected, shown);
  }

  /** Fewer than three typed characters ask for no suggestions, though served products match them. */
  @Test
  public void shortTermSuggestsNothing() throws Exception {
    Activity activity = openSearch();
    String shortTerm = TERM.substring(0, 2);
    // Makes sure the empty result below comes from the term's length and not from a lack of
    // matching products.
    assertFalse(servedNamesMatching(shortTerm).isEmpty());

    ((SearchView) activity.findViewById(R.id.search_view)).setQuery(shortTerm, false);
    settle();
    // List equality compares elements, so any suggestion at all fails this check.
    assertEquals(new ArrayList<String>(), productSuggestions(activity));
  }

  /** Starts the search screen as MainActivity.openSearch does: the tab's type, no term, no product. */
  private static Activity openSearch() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    prepareDevice(app);
    Intent intent = SearchActivity.createIntent(app, ContentType.PRODUCT, "", false, "", false, "", false, "");
    // ActivityController.setup runs the activity through create, start, resume and visible before
    // settle lets pending work finish.
    Activity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    settle();
    return activity;
  }

  /** The suggestions that the product tab (the first of the tabs) holds. */
  private static List<String> productSuggestions(Activity activity) {
    List<String> names = new ArrayList<>();
    // Collects every RecyclerView with this id in the window in depth-first order and takes the
    // first; if none is found, get(0) throws IndexOutOfBoundsException.
    RecyclerView list = lists(activity.getWindow().getDecorView(), R.id.suggestions_list, new ArrayList<>()).get(0);
    // getCurrentList gives the list last submitted to the ListAdapter, and each item must be a
    // SearchSuggestion or the cast fails.
    for (Object suggestion : ((ListAdapter<?, ?>) list.getAdapter()).getCurrentList()) {
      names.add(((SearchSuggestion) suggestion).getName());
    }
    return names;
  }

  /** The names of the served catalog's products whose name holds the term. */
  private static List<String> servedNamesMatching(String term) throws Exception {
    List<String> names = new ArrayList<>();
    // The path is relative to the test run's working directory.
    try (FileReader reader = new FileReader("stubs/backend/data/products.json")) {
      for (JsonElement product : JsonParser.parseReader(reader).getAsJsonArray()) {
        String name = product.getAsJsonObject().get("name").getAsString();
        // Locale.ROOT keeps the lowercasing independent of the device locale; a name such as "X
        // Sajt" becomes "x sajt" and matches "sajt".
        if (name.toLowerCase(Locale.ROOT).contains(term)) {
          names.add(name);
        }
      }
    }
    return names;
  }

  /**
   * Pre-order walk that adds matches to out and returns that same list, so a caller can pass a new
   * list and index the result directly.
   */
  private static List<RecyclerView> lists(View view, int id, List<RecyclerView> out) {
    if (view instanceof RecyclerView && view.getId() == id) {
      out.add((RecyclerView) view);
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        lists(((ViewGroup) view).getChildAt(i), id, out);
      }
    }
    return out;
  }

  private static void texts(View view, int id, List<String> out) {
    // Returning here skips the whole subtree of a hidden view, so rows inside hidden containers
    // are never collected.
    if (!view.isShown()) return;
    if (view instanceof TextView && view.getId() == id) {
      out.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        texts(((ViewGroup) view).getChildAt(i), id, out);
      }
    }
  }

}
