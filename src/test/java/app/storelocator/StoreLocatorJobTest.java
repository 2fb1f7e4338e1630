package app.storelocator;

import org.junit.ClassRule;
import de.lorbevik.business.android.aldi_at_ahead.BackendRule;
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
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.LandingFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.SearchActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType;
import de.lorbevik.business.android.aldi_at_ahead.utils.OneTrustManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import de.lorbevik.business.android.aldi_hu.R;
import java.io.FileReader;
import java.util.Calendar;
import java.util.Locale;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The store locator behind the signature check: the main screen opens the store locator for a
 * searched town (as the search screen does once the town is resolved to a position), and the list
 * shows the stores that the backend stand-in serves around it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreLocatorJobTest {
  @ClassRule
  public static final BackendRule backend = new BackendRule();

  /**
   * Opens the store locator for Budapest's position on the main screen's tab, as the search screen
   * does once the searched town is resolved, and lays out every row of its store list.
   */
  private static View openStoreList() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    prepareDevice(app);
    FragmentActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    settle();
    LandingFragment landing = null;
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
    // The list sheet lays out the rows that fit; a tall list lays out every row.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 5000);
    return list;
  }

  @Test
  public void searchedTownListsServedStores() throws Exception {
    View list = openStoreList();
    List<String> texts = new ArrayList<>();
    texts(list, texts);
    String all = String.join("\n", texts);
    // The stores within the radius (each row: the store type with the street, open state, hours,
    // postal code and town) around Budapest, nearest first; Gy\u0151r and Debrecen are too far.
    int kobanyai = texts.indexOf("Shop, K\u0151b\u00e1nyai \u00fat 31.");
    int vaci = texts.indexOf("Shop, V\u00e1ci \u00fat 120.");
    int budaors = texts.indexOf("Shop, Szabads\u00e1g \u00fat 45.");
    assertTrue(all, kobanyai >= 0 && kobanyai < vaci && vaci < budaors);
    assertTrue(all, texts.contains("1138 Budapest") && texts.contains("2040 Buda\u00f6rs"));
    assertFalse(all, all.contains("Gy\u0151r") || all.contains("Debrecen"));
    // Today's opening: while the store is open, open until today's closing time.
    String[] hours = hoursToday("hu-1001");
    java.time.LocalTime now = java.time.LocalTime.now();
    boolean open = now.isAfter(java.time.LocalTime.parse(hours[0])) && now.isBefore(java.time.LocalTime.parse(hours[1]));
    assertEquals(open ? "Open" : "Closed", texts.get(vaci + 1));
    if (open) {
      assertEquals("Until " + hours[1], texts.get(vaci + 2));
    }
  }

  /** Today's opening and closing time of the store in the served data (its "HH:mm-HH:mm" hours). */
  private static String[] hoursToday(String id) throws Exception {
    String day = Calendar.getInstance().getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.ENGLISH);
    try (FileReader reader = new FileReader("stubs/backend/data/stores.json")) {
      for (JsonElement store : JsonParser.parseReader(reader).getAsJsonArray()) {
        if (id.equals(store.getAsJsonObject().get("id").getAsString())) {
          return store.getAsJsonObject().getAsJsonObject("hours").get(day).getAsString().split("-");
        }
      }
    }
    throw new AssertionError(id);
  }

  /** Tapping a row (below the list's header) opens that store's details: its address and comment. */
  @Test
  public void tappedRowOpensThatStoresDetails() throws Exception {
    View list = openStoreList();
    View row = null;
    for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
      List<String> rowTexts = new ArrayList<>();
      texts(((ViewGroup) list).getChildAt(i), rowTexts);
      if (rowTexts.contains("Shop, V\u00e1ci \u00fat 120.")) row = ((ViewGroup) list).getChildAt(i);
    }
    assertNotNull(row);
    row.performClick();
    settle();
    View root = list.getRootView();
    List<String> details = new ArrayList<>();
    texts(root.findViewById(R.id.store_details_layout), details);
    String all = String.join("\n", details);
    assertTrue(all, details.contains("Shop, V\u00e1ci \u00fat 120."));
    assertTrue(all, details.contains("Parkol\u00e1s a bolt m\u00f6g\u00f6tti udvarban."));
    // Today's hours (the served "HH:mm-HH:mm" of today) and the store's phone number.
    String[] hours = hoursToday("hu-1001");
    assertTrue(all, details.contains("Opening hours") && details.contains(hours[0] + " - " + hours[1]));
    assertTrue(all, details.contains("+36 1 555 1001"));
  }

  /**
   * The search screen's store tab, as the More tab's store search opens it for a new user: it
   * offers consent (the privacy settings button, beside the page saying the search is not
   * enabled); once the user allows all in the preference center that the button opens, the app
   * keeps running and the empty field shows the tab's start section ("Near my current location").
   * A typed and then cleared query leaves the tab on that start section, not on a blank page.
   */
  @Test
  public void storeTabOffersConsentThenShowsStartSectionAlsoWhenQueryCleared() throws Exception {
    Activity search = consentedStoreTab();
    assertEquals("Near my current location", shownText(search, R.id.near_me_button));

    SearchView field = search.findViewById(R.id.search_view);
    field.setQuery("Bu", false);
    settle();
    field.setQuery("", false);
    settle();
    assertEquals("Near my current location", shownText(search, R.id.near_me_button));
  }

  /**
   * The main screen's search (the screen that the store locator entry opens), after the main screen
   * is recreated from its saved state: a typed term still reaches the tab that is shown.
   */
  @Test
  public void searchTabAnswersTypedTermAfterRecreation() throws Exception {
    prepareDevice(RuntimeEnvironment.getApplication());
    ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
    settle();
    for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
      if (f instanceof LandingFragment && f.isVisible()) {
        ((LandingFragment) f).onFragmentOpened(PerformSearchFragment.Companion.newInstance(
            ContentType.PRODUCT, true, "", false, "", false, "", false, ""), "PerformSearchFragment");
      }
    }
    settle();
    Bundle state = new Bundle();
    main.pause().stop().saveInstanceState(state).destroy();
    Activity recreated = Robolectric.buildActivity(MainActivity.class).setup(state).get();
    settle();
    ((SearchView) shownView(recreated.getWindow().getDecorView(), R.id.search_view)).setQuery("sajt", false);
    settle();
    View list = shownView(recreated.getWindow().getDecorView(), R.id.suggestions_list);
    assertTrue(list != null && ((RecyclerView) list).getAdapter().getItemCount() > 0);
  }

  /** Opens the store search as a new user, taps the consent button and allows all. */
  private static Activity consentedStoreTab() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    prepareDevice(app);
    // The main screen runs first, as in the app; it starts the consent SDK's listeners.
    Robolectric.buildActivity(MainActivity.class).setup();
    settle();
    Intent intent = SearchActivity.Companion.newIntent(app, ContentType.STORE, "", false, null, false, "", false, "");
    ActivityController<SearchActivity> screen = Robolectric.buildActivity(SearchActivity.class, intent).setup();
    Activity search = screen.get();
    settle();
    View notEnabled = shown(search.getWindow().getDecorView(), "The store search is not enabled: give your consent above to search stores.");
    assertNotNull(notEnabled);
    View consent = shownView(search.getWindow().getDecorView(), R.id.preference_center_button);
    assertNotNull(consent);
    assertTrue(texts(consent).contains("Privacy settings"));
    consent.performClick();
    settle();
    // What the consent SDK's preference center saves when the user taps its "Allow all"; then
    // the search screen is in front again. The app keeps running: no background thread throws
    // (the app's crash reporter would end the app).
    List<Throwable> thrown = new CopyOnWriteArrayList<>();
    Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
    Thread.setDefaultUncaughtExceptionHandler((thread, error) -> thrown.add(error));
    try {
      OneTrustManager.getOneTrustSdk(app).simulateUserChoice("Preference Center - Allow All");
      settle();
      screen.pause().resume();
      settle();
    } finally {
      Thread.setDefaultUncaughtExceptionHandler(previous);
    }
    assertEquals(new ArrayList<Throwable>(), thrown);
    assertNull(shownView(search.getWindow().getDecorView(), R.id.preference_center_button));
    return search;
  }

  /** The text of the shown view with the id (a button's label), or null if none is shown. */
  private static String shownText(Activity activity, int id) {
    View view = shownView(activity.getWindow().getDecorView(), id);
    return view == null ? null : String.join("", texts(view));
  }

  private static List<String> texts(View view) {
    List<String> out = new ArrayList<>();
    texts(view, out);
    return out;
  }

  /** The first view with the id that is shown with a size on screen. */
  private static View shownView(View view, int id) {
    if (view.getId() == id && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0) return view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = shownView(((ViewGroup) view).getChildAt(i), id);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** The first text view shown with a size on screen that shows exactly the text. */
  private static View shown(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
        && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0) return view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = shown(((ViewGroup) view).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  private static void texts(View view, List<String> out) {
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      out.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        texts(((ViewGroup) view).getChildAt(i), out);
      }
    }
  }

}
