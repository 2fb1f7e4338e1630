package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import de.lorbevik.business.android.aldi_at_ahead.BackendRule;
import de.lorbevik.business.android.aldi_at_ahead.StartRun;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBarTab;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search.MyListSearchFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsFragment;
import de.lorbevik.business.android.aldi_hu.R;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import mylist.ItemModel;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The shopping list of a guest: behind the check, the list tab's search adds two served products
 * (typed, then tapped among the served suggestions) and a free-text line (the typed text itself);
 * the list shows them; a line is ticked off and another removed; the list file on the device
 * keeps what the list shows, so the list stands again when the app starts anew.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyListJobTest {
  @ClassRule
  public static final BackendRule backend = new BackendRule();

  @Test
  public void guestListKeepsAddedCheckedAndRemovedLinesAcrossRestart() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    FragmentActivity main = (FragmentActivity) StartRun.toMainScreen(app);
    MyListFragment list = openList(main);
    addFromSearch(main, list, "tej", "Tej 2,8% 1 l");
    addFromSearch(main, list, "alma", "Alma Golden 1 kg");
    // the search button opens the search too; spaces only offer nothing to add; a word typed a key
    // at a time shows in the typed-text row as it grows, and its tap adds the whole word
    MyListSearchFragment search = openSearch(main, list.getView().findViewById(R.id.search_button));
    EditText field = StartRun.findView(search.getView(), EditText.class);
    field.setText("   ");
    StartRun.settle();
    assertEquals(0, StartRun.findView(search.getView(), RecyclerView.class).getAdapter().getItemCount());
    field.setText("");
    String typed = "";
    for (char key : "Mosogatószer".toCharArray()) {
      field.append(String.valueOf(key));
      typed += key;
      for (int i = 0; i < 50 && !shows(search, typed); i++) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        Thread.sleep(5);
      }
      assertTrue("the typed-text row shows " + typed, shows(search, typed));
    }
    StartRun.settle();
    tapSuggestion(main, search, "Mosogatószer");
    // the lines are in the list file on the device: the next start of the app shows them
    assertTrue(new java.io.File(app.getFilesDir(), "my_shopping_list_combined.json").length() > 0);
    main = restart(main);
    list = openList(main);
    assertEquals(List.of("Mosogatószer", "Alma Golden 1 kg", "Tej 2,8% 1 l"), rows(list));

    // the free-text line is ticked off, the milk is swiped away
    RecyclerView shown = list.getView().findViewById(R.id.list_recycler_view);
    shown.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.free_text_checkbox).performClick();
    StartRun.settle();
    shown.scrollToPosition(2);
    StartRun.settle();
    list.onItemSwiped(shown.findViewHolderForAdapterPosition(2), ItemTouchHelper.LEFT, 2);
    StartRun.settle();
    assertEquals(List.of("Mosogatószer ✓", "Alma Golden 1 kg"), rows(list));

    main = restart(main);
    assertEquals(List.of("Mosogatószer ✓", "Alma Golden 1 kg"), rows(openList(main)));
  }

  @Test
  public void typedEntryIsRenamedInTheEditBar() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    FragmentActivity main = (FragmentActivity) StartRun.toMainScreen(app);
    MyListFragment list = openList(main);
    addFromSearch(main, list, "Mosogatószer", "Mosogatószer");
    assertEquals(List.of("Mosogatószer"), rows(list));
    // no edit field and no length counter show until a typed entry is tapped
    View bar = list.getView().findViewById(R.id.bottom_edit_bar);
    EditText field = list.getView().findViewById(R.id.delivery_time_text);
    assertFalse("no edit field shows", shown(field));
    assertFalse("no counter shows", StartRun.texts(list.getView()).contains("/60"));

    // the typed entry's tap shows the bar with its text and the counter (60 less its length)
    RecyclerView shown = list.getView().findViewById(R.id.list_recycler_view);
    View name = StartRun.findText(shown, "Mosogatószer");
    assertTrue(shown(name));
    name.performClick();
    StartRun.settle();
    assertTrue("the edit bar shows", shown(bar) && shown(field));
    assertEquals("Mosogatószer", field.getText().toString());
    assertTrue(shown(StartRun.findText(bar, "/60")) && shown(StartRun.findText(bar, "48")));

    // typed on, the counter follows; Done renames the entry and hides the bar
    field.getText().append(" 2 db");
    assertTrue(shown(StartRun.findText(bar, "43")));
    field.onEditorAction(EditorInfo.IME_ACTION_DONE);
    StartRun.settle();
    assertFalse("the edit bar is hidden", shown(bar));
    assertFalse(StartRun.texts(list.getView()).contains("/60"));
    assertTrue(shown(StartRun.findText(shown, "Mosogatószer 2 db")));
    assertEquals(List.of("Mosogatószer 2 db"), rows(list));
    // the new name is kept: the next start shows it
    assertEquals(List.of("Mosogatószer 2 db"), rows(openList(restart(main))));
  }

  /** A product line's tap opens the product's page; the line stays on the list. */
  @Test
  public void productLineTapOpensTheProduct() throws Exception {
    FragmentActivity main = (FragmentActivity) StartRun.toMainScreen(RuntimeEnvironment.getApplication());
    MyListFragment list = openList(main);
    addFromSearch(main, list, "tej", "Tej 2,8% 1 l");
    View line = StartRun.findText(list.getView().findViewById(R.id.list_recycler_view), "Tej 2,8% 1 l");
    while (!line.hasOnClickListeners()) line = (View) line.getParent();
    assertTrue(shown(line));
    line.performClick();
    StartRun.settle();
    ProductDetailsFragment page =
        (ProductDetailsFragment) StartRun.find(main.getSupportFragmentManager(), ProductDetailsFragment.class);
    assertNotNull("the product's page is open", page);
    assertEquals("Tej 2,8% 1 l",
        ((android.widget.TextView) page.getView().findViewById(R.id.pdp_section_title)).getText().toString());
    assertEquals(List.of("Tej 2,8% 1 l"), rows(list));
  }

  /** Shown as a user sees it: on screen, with a size. */
  static boolean shown(View view) {
    return view != null && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
  }

  /** The app starts anew on its main screen (the start path was gone through before). */
  static FragmentActivity restart(FragmentActivity main) throws Exception {
    main.finish();
    FragmentActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
    StartRun.settle();
    return again;
  }

  static MyListFragment openList(FragmentActivity main) throws Exception {
    View tab = StartRun.findText(main.getWindow().getDecorView(), "Bevásárlólista");
    while (!(tab instanceof NavigationBarTab)) tab = (View) tab.getParent();
    tab.performClick();
    StartRun.settle();
    return (MyListFragment) StartRun.find(main.getSupportFragmentManager(), MyListFragment.class);
  }

  /** Opens the list's search ("Add an item"), types the term and taps the suggestion that shows the text. */
  static void addFromSearch(FragmentActivity main, MyListFragment list, String term, String row)
      throws Exception {
    MyListSearchFragment search = openSearch(main, list.getView().findViewById(R.id.search_suggestion));
    StartRun.findView(search.getView(), EditText.class).setText(term);
    StartRun.settle();
    tapSuggestion(main, search, row);
  }

  /** Taps the list tab's shown entry into its search; the search opens. */
  static MyListSearchFragment openSearch(FragmentActivity main, View entry) throws Exception {
    assertTrue(entry.isShown() && entry.getWidth() > 0 && entry.getHeight() > 0);
    entry.performClick();
    StartRun.settle();
    MyListSearchFragment search =
        (MyListSearchFragment) StartRun.find(main.getSupportFragmentManager(), MyListSearchFragment.class);
    assertNotNull("the list's search opens", search);
    return search;
  }

  /** Whether the search's suggestions show a row with exactly the text. */
  static boolean shows(MyListSearchFragment search, String text) {
    View row = StartRun.findText(StartRun.findView(search.getView(), RecyclerView.class), text);
    return row != null && row.isShown();
  }

  /** Taps the suggestion that shows the text, then goes back to the list. */
  static void tapSuggestion(FragmentActivity main, MyListSearchFragment search, String row)
      throws Exception {
    View suggestion = StartRun.findText(
        StartRun.findView(search.getView(), RecyclerView.class), row);
    assertNotNull("the search suggests " + row, suggestion);
    assertTrue(suggestion.isShown());
    while (!suggestion.hasOnClickListeners()) suggestion = (View) suggestion.getParent();
    suggestion.performClick();
    StartRun.settle();
    main.getOnBackPressedDispatcher().onBackPressed();
    StartRun.settle();
  }

  /** The names of the list's rows: the product's name or the free text, in list order. */
  static List<String> rows(MyListFragment list) {
    List<String> names = new ArrayList<>();
    MyListAdapter adapter = (MyListAdapter) ((RecyclerView)
        list.getView().findViewById(R.id.list_recycler_view)).getAdapter();
    for (ItemModel item : adapter.getProducts()) {
      names.add(item.getProduct() != null ? item.getProduct().getName() + (item.isTickedOff() ? " ✓" : "")
          : item.getFreeTextValue() + (item.isTickedOff() ? " ✓" : ""));
    }
    return names;
  }
}
