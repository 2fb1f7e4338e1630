package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search;

import org.junit.ClassRule;
import de.lorbevik.business.android.aldi_at_ahead.BackendRule;
import static de.lorbevik.business.android.aldi_at_ahead.StartRun.find;
import static de.lorbevik.business.android.aldi_at_ahead.StartRun.findText;
import static de.lorbevik.business.android.aldi_at_ahead.StartRun.prepareDevice;
import static de.lorbevik.business.android.aldi_at_ahead.StartRun.settle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType;
import de.lorbevik.business.android.aldi_hu.R;
import java.io.File;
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
import searchhistory.SearchHistoryFragment;

/**
 * The search screen's suggestions and recent searches, as the main screen's search button opens
 * it: a typed term shows the served suggestions as rows on screen and a tap on one searches it; a
 * submitted search is kept and shown under the recent searches when the search screen opens again,
 * and in the search history that the recent searches' "Show all" opens, whose clear button removes it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchHistoryJobTest {
  private static final String TERM = "sajt";
  @ClassRule
  public static final BackendRule backend = new BackendRule();

  @Test
  public void typedTermShowsServedSuggestionsAndTapSearchesIt() throws Exception {
    Activity activity = openSearch();
    List<String> served = servedNamesMatching(TERM);
    ((SearchView) activity.findViewById(R.id.search_view)).setQuery(TERM, false);
    settle();

    RecyclerView list = productTabList(activity, R.id.suggestions_list);
    assertTrue(list.isShown());
    List<View> rows = shownRows(list);
    List<String> shown = new ArrayList<>();
    for (View row : rows) {
      assertTrue(row.getHeight() > 0);
      shown.add(((TextView) row).getText().toString());
    }
    assertEquals(served, shown);

    rows.get(0).performClick();
    settle();
    assertEquals(List.of(served.get(0)), productNames(activity));
  }

  @Test
  public void submittedSearchShowsUnderRecentSearchesAndSearchesAgain() throws Exception {
    Activity first = openSearch();
    assertNull(shownText(first, TERM));
    ((SearchView) first.findViewById(R.id.search_view)).setQuery(TERM, true);
    settle();
    assertEquals(servedNamesMatching(TERM), productNames(first));
    first.finish();

    Activity again = openSearch();
    View row = findText(productTabList(again, R.id.recent_search_list), TERM);
    assertNotNull(row);
    assertTrue(row.isShown());

    row.performClick();
    settle();
    assertEquals(servedNamesMatching(TERM), productNames(again));
  }

  /**
   * The tab's "Show all" opens the search history with the search made; its clear button removes
   * the stored searches (the file is gone), the history shows none and the tab hides its list.
   */
  @Test
  public void searchShowsInHistoryAndClearEmptiesIt() throws Exception {
    Activity again = searchedThenReopened();
    SearchHistoryFragment history = openHistory(again);
    RecyclerView list = history.requireView().findViewById(R.id.search_history_list);
    assertEquals(1, list.getChildCount());
    assertEquals(TERM, ((TextView) list.getChildAt(0)).getText().toString());
    File stored = new File(again.getFilesDir(), "recent_searches_0.json");
    assertTrue(stored.exists());

    history.requireView().findViewById(R.id.search_history_clear_button).performClick();
    settle();
    assertFalse(stored.exists());
    assertEquals(0, list.getChildCount());
    assertTrue(history.requireView().findViewById(R.id.search_history_empty).isShown());
    assertFalse(productTabList(again, R.id.recent_search_list).isShown());
  }

  /** A tap on a history row closes the history and searches the term again. */
  @Test
  public void historyRowSearchesAgain() throws Exception {
    Activity again = searchedThenReopened();
    SearchHistoryFragment history = openHistory(again);
    RecyclerView list = history.requireView().findViewById(R.id.search_history_list);
    list.getChildAt(0).performClick();
    settle();
    assertFalse(history.isAdded());
    assertEquals(servedNamesMatching(TERM), productNames(again));
  }

  /** Submits the term on the search screen, closes it and opens it again. */
  private static Activity searchedThenReopened() throws Exception {
    Activity first = openSearch();
    ((SearchView) first.findViewById(R.id.search_view)).setQuery(TERM, true);
    settle();
    first.finish();
    return openSearch();
  }

  /** Taps the product tab's "Show all" beside the recent searches; the history sheet it opens. */
  private static SearchHistoryFragment openHistory(Activity activity) throws Exception {
    View showAll = productTabList(activity, R.id.recent_search_show_all);
    assertTrue(showAll.isShown());
    showAll.performClick();
    settle();
    return (SearchHistoryFragment) find(((FragmentActivity) activity).getSupportFragmentManager(), SearchHistoryFragment.class);
  }

  /** Shortened to two characters, the term no longer suggests: the tab shows no suggestions. */
  @Test
  public void termShortenedBelowThreeCharactersHidesSuggestions() throws Exception {
    Activity activity = openSearch();
    SearchView searchView = activity.findViewById(R.id.search_view);
    searchView.setQuery(TERM, false);
    settle();
    assertTrue(productTabList(activity, R.id.suggestions_list).isShown());
    searchView.setQuery(TERM.substring(0, 2), false);
    settle();
    assertFalse(productTabList(activity, R.id.suggestions_list).isShown());
  }

  /** Starts the search screen as MainActivity.openSearch does: the tab's type, no term, no product. */
  private static Activity openSearch() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    prepareDevice(app);
    Intent intent = SearchActivity.createIntent(app, ContentType.PRODUCT, "", false, "", false, "", false, "");
    Activity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    settle();
    return activity;
  }

  /** The view with this id in the product tab, the first of the search tabs. */
  @SuppressWarnings("unchecked")
  private static <T extends View> T productTabList(Activity activity, int id) {
    List<View> found = new ArrayList<>();
    collect(activity.getWindow().getDecorView(), id, found);
    return (T) found.get(0);
  }

  private static List<View> shownRows(RecyclerView list) {
    List<View> rows = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      if (list.getChildAt(i).isShown()) {
        rows.add(list.getChildAt(i));
      }
    }
    return rows;
  }

  /** The names of the product rows that the shown product list holds. */
  private static List<String> productNames(Activity activity) {
    List<View> names = new ArrayList<>();
    collect(activity.getWindow().getDecorView(), R.id.product_name, names);
    List<String> shown = new ArrayList<>();
    for (View name : names) {
      if (name.isShown()) {
        shown.add(((TextView) name).getText().toString());
      }
    }
    return shown;
  }

  /** The text view on screen that shows exactly the text; null if none is shown. */
  private static View shownText(Activity activity, String text) {
    List<View> all = new ArrayList<>();
    collect(activity.getWindow().getDecorView(), 0, all);
    for (View view : all) {
      if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
        return view;
      }
    }
    return null;
  }

  /** The views with this id (every view for 0), in drawing order. */
  private static void collect(View view, int id, List<View> out) {
    if (id == 0 || view.getId() == id) {
      out.add(view);
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collect(((ViewGroup) view).getChildAt(i), id, out);
      }
    }
  }

  /** The names of the served catalog's products whose name holds the term. */
  private static List<String> servedNamesMatching(String term) throws Exception {
    List<String> names = new ArrayList<>();
    try (FileReader reader = new FileReader("stubs/backend/data/products.json")) {
      for (JsonElement product : JsonParser.parseReader(reader).getAsJsonArray()) {
        String name = product.getAsJsonObject().get("name").getAsString();
        if (name.toLowerCase(Locale.ROOT).contains(term)) {
          names.add(name);
        }
      }
    }
    return names;
  }
}
