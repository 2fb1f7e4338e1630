package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list;

import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.MyListJobTest.addFromSearch;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.MyListJobTest.openList;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.MyListJobTest.restart;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.MyListJobTest.rows;
import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home.HomeJobTest.tapShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.ProductListItemBinding;
import app.more.MoreFragment;
import app.more.MoreMenu;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import de.lorbevik.business.android.aldi_at_ahead.BackendRule;
import de.lorbevik.business.android.aldi_at_ahead.StartRun;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBarTab;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsFragment;
import de.lorbevik.business.android.aldi_hu.R;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.ClassRule;
import productlist.CatalogProductListFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The wish list's and shopping list's jobs behind the check: a favourite saved from a product
 * row and from a product page shows under More's "Kedvencek" and is kept by the backend; an
 * e-mail sign-in puts the guest's list lines and basket into the user's, without doubles; the
 * remove icon clears the ticked-off lines; the list tab counts the lines left to shop; the shared
 * list carries the backend's short links.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WishListJobTest {
  /**
   * This single backend serves the whole class, and call reads its port from here.
   */
  @ClassRule
  public static final BackendRule backend = new BackendRule();

  /**
   * These are the product names as rows() reports them for the "tej" and "alma" searches.
   */
  static final String TEJ = "Tej 2,8% 1 l";
  static final String ALMA = "Alma Golden 1 kg";

  @Test
  public void favouritesFromRowAndPageShowInWishListKeptByBackend() throws Exception {
    // The user is created on the backend with the shared PASSWORD before the app signs in with it.
    String email = newUser("eva.toth@example.com");
    FragmentActivity main = (FragmentActivity) StartRun.toMainScreen(RuntimeEnvironment.getApplication());
    MoreMenu.signIn(main, MoreMenu.open(main), email, PASSWORD);
    RecyclerView rows = openJoghurt(main);
    // row scrolls the position into view and waits before reading its binding, which is needed
    // because rows further down may not be bound yet.
    ProductListItemBinding first = row(rows, 1);
    String firstName = first.getProduct().getName();
    // On this row, the up button saves the favourite; the down button further below removes it
    // again.
    first.quantityUpButton.performClick();
    StartRun.settle();
    ProductListItemBinding second = row(rows, 2);
    String secondCode = second.getProduct().getCode();
    String secondName = second.getProduct().getName();
    // Tapping the row itself opens the product page, where the second favourite is saved.
    second.getRoot().performClick();
    StartRun.settle();
    Fragment page = StartRun.find(main.getSupportFragmentManager(), ProductDetailsFragment.class);
    assertNotNull("the product page is open", page);
    // On the product page, this is the view the test taps to save the favourite.
    page.getView().findViewById(R.id.pdp_seller_label).performClick();
    StartRun.settle();
    // Going back returns from the product page before the backend and the wish list are checked.
    main.getOnBackPressedDispatcher().onBackPressed();
    StartRun.settle();
    // The backend keeps the codes in the order they were saved: first the row's product, then the
    // page's.
    assertEquals(List.of(first.getProduct().getCode(), secondCode), listed(email, "PRODUCT"));
    assertEquals(List.of(firstName, secondName), rows(openWishList(main)));
    main.getOnBackPressedDispatcher().onBackPressed();
    StartRun.settle();

    // the row's heart again: the first product leaves the wish list
    MoreMenu.tap(main.findViewById(R.id.navigation_bar), "Főoldal");
    // The same rows view from before is used again after tapping the home tab, so the product list
    // is expected to still stand there.
    row(rows, 1).quantityDownButton.performClick();
    StartRun.settle();
    // After removal, the backend's PRODUCT list holds only the product saved from the page.
    assertEquals(List.of(secondCode), listed(email, "PRODUCT"));
    assertEquals(List.of(secondName), rows(openWishList(main)));
  }

  /**
   * A guest stars two rows: both stand under Kedvencek, each message counts the list against its
   * maximum, and the rows show no discontinued, sold-out or data-sheet label for products in stock.
   */
  @Test
  public void guestFavouritesFromTwoRowsBothStandInWishList() throws Exception {
    FragmentActivity main = (FragmentActivity) StartRun.toMainScreen(RuntimeEnvironment.getApplication());
    RecyclerView rows = openJoghurt(main);
    List<String> names = new ArrayList<>();
    // Positions 1 and 2 are the two rows starred by the guest.
    for (int position = 1; position <= 2; position++) {
      ProductListItemBinding row = row(rows, position);
      // Each name is inserted at the front, so after the loop the list reads second then first,
      // which matches the wish list showing the newest first.
      names.add(0, row.getProduct().getName());
      tapShown(row.quantityUpButton);
    }
    // the second of the list's served maximum
    assertEquals(main.getString(R.string.guest_wishlist_snackbar_added, "2", "60"),
        row(rows, 2).snackbar.getText().toString());
    // A guest opens the wish list without signing in, so these favourites live only on the device.
    MyListFragment wishes = openWishList(main);
    assertEquals("both, the newest first", names, rows(wishes));
    List<String> shown = StartRun.texts(wishes.getView());
    // None of the three label texts may appear anywhere in the wish list screen's texts.
    for (int label : new int[] {R.string.carousel_discontinued_label, R.string.soldout_label,
        R.string.productdetail_energylabeldatasheet_label}) {
      // The failure message includes every shown text to help find which label leaked in.
      assertFalse(shown + "", shown.contains(main.getString(label)));
    }
  }

  @Test
  public void guestLinesAndBasketStandInUsersAfterEmailSignIn() throws Exception {
    FragmentActivity main = (FragmentActivity) StartRun.toMainScreen(RuntimeEnvironment.getApplication());
    MyListFragment list = openList(main);
    addFromSearch(main, list, "tej", TEJ);
    addFromSearch(main, list, "Kávé", "Kávé");
    addFromSearch(main, list, "alma", ALMA);
    // The expected screen order is Kávé, then alma, then tej, which differs from the order they
    // were added.
    assertEquals(List.of("Kávé", ALMA, TEJ), rows(list));
    // Position 1 is the alma line; after the merge it must still show as ticked off.
    tick(list, 1);
    RecyclerView rows = openJoghurt(main);
    ProductListItemBinding row = row(rows, 1);
    String joghurt = row.getProduct().getCode();
    // The joghurt goes into the guest's basket; after sign-in it has to be found in the user's
    // cart.
    row.basketButton.findViewById(R.id.add_button).performClick();
    StartRun.settle();

    // the served user has the coffee on her list, and the milk among her favourites
    JsonObject user = MoreMenu.servedUser();
    // The backend supplies this user's e-mail address and password, so no new user is created
    // here.
    String email = user.get("email").getAsString();
    // Just before sign-in, the user's PRODUCT list is replaced with a single code, so the merge
    // meets an entry the guest also has.
    keep(email, "PRODUCT", "{\"entries\":[{\"code\":\"5998817311123\"}]}");
    MoreMenu.signIn(main, MoreMenu.open(main), email, user.get("password").getAsString());
    // The code kept beforehand appears only once, followed by the guest's other product, so the
    // merge adds no doubles.
    assertEquals(List.of("5998817311123", "5998817340031"), listed(email, "PRODUCT"));
    // Kávé appears only once in the FREETEXT list, even though both the guest and the user had it.
    assertEquals(List.of("Kávé"), listed(email, "FREETEXT"));
    assertEquals(List.of(joghurt), cartCodes(email));
    // The ticked-off state of the guest's alma line survives the merge.
    assertEquals(List.of("Kávé", TEJ, ALMA + " ✓"), rows(openList(main)));

    // the lines went to the user: signed out, the device's guest list is empty
    MoreFragment more = MoreMenu.open(main);
    // Signing out through More's sign-out row leaves the device with the guest state.
    MoreMenu.tap(more.getView(), more.getString(R.string.moremenu_signout_label));
    // After a restart, the guest list is empty, which shows the lines moved to the user instead of
    // being copied.
    assertEquals(List.of(), rows(openList(restart(main))));
  }

  /** A wrong password signs nobody in: the guest's lines stay the guest's, nothing is merged. */
  @Test
  public void wrongPasswordMergesNothing() throws Exception {
    FragmentActivity main = (FragmentActivity) StartRun.toMainScreen(RuntimeEnvironment.getApplication());
    addFromSearch(main, openList(main), "alma", ALMA);
    String email = newUser("jozsef.nagy@example.com");
    // The password differs from the one newUser set, so the sign-in fails.
    MoreMenu.signIn(main, MoreMenu.open(main), email, "Rossz#2026");
    // Because the sign-in failed, the user's backend list stays empty.
    assertEquals(List.of(), listed(email, "PRODUCT"));
    // The line is still on the device's guest list.
    assertEquals(List.of(ALMA), rows(openList(main)));
  }

  @Test
  public void clearActionRemovesTickedLinesAndTabCountsTheRest() throws Exception {
    FragmentActivity main = (FragmentActivity) StartRun.toMainScreen(RuntimeEnvironment.getApplication());
    MyListFragment list = openList(main);
    addFromSearch(main, list, "tej", TEJ);
    addFromSearch(main, list, "Kenyér", "Kenyér");
    addFromSearch(main, list, "alma", ALMA);
    // back from the search, the list shows what it added; the tab counts the lines
    assertEquals(List.of("Kenyér", ALMA, TEJ), rows(list));
    // The tab counter shows "3", one for each line.
    assertEquals("3", tabCount(main));

    // Positions 0 and 1 are Kenyér and the alma line.
    tick(list, 0);
    tick(list, 1);
    assertEquals(List.of("Kenyér ✓", ALMA + " ✓", TEJ), rows(list));
    // The counter counts only lines not yet ticked off: three lines minus two ticked gives "1".
    assertEquals("1", tabCount(main));
    // This icon opens the remove sheet; which buttons it offers depends on whether any line is
    // ticked.
    list.getView().findViewById(R.id.second_right_icon).performClick();
    StartRun.settle();
    // The sheet's button is found and tapped by its label text.
    MoreMenu.tap(sheet(list), list.getString(R.string.mylist_removesheet_ticked_button));
    assertEquals(List.of(TEJ), rows(list));

    main = restart(main);
    // The counter is read straight after the restart, before the list tab is opened.
    assertEquals("1", tabCount(main));
    assertEquals(List.of(TEJ), rows(openList(main)));
  }

  /** With nothing ticked off, the remove icon asks to clear the whole list, and clears it. */
  @Test
  public void clearActionWithoutTickedLinesClearsTheWholeList() throws Exception {
    FragmentActivity main = (FragmentActivity) StartRun.toMainScreen(RuntimeEnvironment.getApplication());
    MyListFragment list = openList(main);
    addFromSearch(main, list, "Kenyér", "Kenyér");
    list.getView().findViewById(R.id.second_right_icon).performClick();
    StartRun.settle();
    View sheet = sheet(list);
    // With nothing ticked, the sheet shows exactly these three texts, in this order, and no button
    // for ticked lines.
    assertEquals(List.of(list.getString(R.string.mylist_removesheet_confirm_label),
        list.getString(R.string.mylist_removesheet_clear_button),
        list.getString(R.string.mylist_removesheet_cancel_button)), StartRun.texts(sheet));
    MoreMenu.tap(sheet, list.getString(R.string.mylist_removesheet_clear_button));
    assertEquals(List.of(), rows(list));
    // The cleared list stays empty after a restart.
    assertEquals(List.of(), rows(openList(restart(main))));
  }

  @Test
  public void sharedListCarriesServedShortLinks() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    FragmentActivity main = (FragmentActivity) StartRun.toMainScreen(app);
    MyListFragment list = openList(main);
    addFromSearch(main, list, "tej", TEJ);
    addFromSearch(main, list, "Kenyér", "Kenyér");
    // The queue is cleared first so that the next started activity is the share chooser.
    shadowOf(app).clearNextStartedActivities();
    list.getView().findViewById(R.id.right_icon).performClick();
    StartRun.settle();

    Intent chooser = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // The chooser wraps a pick intent, which in turn wraps the send intent, so two levels of
    // EXTRA_INTENT have to be unpacked.
    Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    Intent share = pick.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    // The expected link is requested from the backend with the same body for the milk code, so the
    // test relies on the backend returning the same short URL for it every time.
    String link = call("POST", "mabe/api/v2/product/shorturls", "{\"productList\":[\"5998817311123\"]}")
        .getAsJsonArray().get(0).getAsJsonObject().get("shortUrl").getAsString();
    // The expected text is the label, then each line as "- name". A product line is followed by
    // its link on the next line; a free-text line gets no link.
    assertEquals(main.getString(R.string.sharing_wishlist_label) + "\n- " + TEJ + "\n" + link + "\n- Kenyér\n",
        share.getStringExtra(Intent.EXTRA_TEXT));
  }

  // Screens

  static RecyclerView openJoghurt(FragmentActivity main) throws Exception {
    // The joghurt list is reached by tapping texts: first the home tab, then the category, then
    // the subcategory.
    MoreMenu.tap(main.findViewById(R.id.navigation_bar), "Főoldal");
    MoreMenu.tap(main.getWindow().getDecorView(), "Tejtermékek");
    MoreMenu.tap(main.getWindow().getDecorView(), "Joghurt");
    Fragment list = StartRun.find(main.getSupportFragmentManager(), CatalogProductListFragment.class);
    assertNotNull("the product list is open", list);
    // The helper returns the product list's RecyclerView, whose rows row() reads.
    return list.getView().findViewById(R.id.product_list);
  }

  static ProductListItemBinding row(RecyclerView rows, int position) {
    // After scrolling, the main looper idles for 50 ms so the view holder at the position gets
    // laid out and bound.
    rows.scrollToPosition(position);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    // The item view's data binding gives access to the product and the row's buttons.
    return (ProductListItemBinding) DataBindingUtil.getBinding(
        rows.findViewHolderForAdapterPosition(position).itemView);
  }

  /** More's "Kedvencek" row: the wish list. */
  static MyListFragment openWishList(FragmentActivity main) throws Exception {
    MoreFragment more = MoreMenu.open(main);
    MoreMenu.tap(more.getView(), "Kedvencek");
    List<Fragment> shown = new ArrayList<>();
    // The shopping list and the wish list are both MyListFragment, so every shown one is
    // collected.
    shown(main.getSupportFragmentManager(), MyListFragment.class, shown);
    assertTrue("the wish list is open", !shown.isEmpty());
    // The last match in traversal order is taken to be the wish list opened from More.
    return (MyListFragment) shown.get(shown.size() - 1);
  }

  /** The fragments of the type whose views are on screen, in the order they were added. */
  static void shown(FragmentManager manager, Class<?> type, List<Fragment> out) {
    for (Fragment fragment : manager.getFragments()) {
      // A fragment whose view is null is skipped here, but its children are still searched.
      if (type.isInstance(fragment) && fragment.getView() != null && fragment.getView().isShown()) {
        out.add(fragment);
      }
      // The search goes into the children of every fragment, whether or not that fragment matched.
      shown(fragment.getChildFragmentManager(), type, out);
    }
  }

  static void tick(MyListFragment list, int position) throws Exception {
    RecyclerView shown = list.getView().findViewById(R.id.list_recycler_view);
    // Scrolling and settling first ensures the view holder at the position exists before it is
    // read.
    shown.scrollToPosition(position);
    StartRun.settle();
    View row = shown.findViewHolderForAdapterPosition(position).itemView;
    // A free-text line has free_text_checkbox; a product line has check_box instead.
    View box = row.findViewById(R.id.free_text_checkbox);
    (box != null ? box : row.findViewById(R.id.check_box)).performClick();
    StartRun.settle();
  }

  /** The remove sheet that the list shows. */
  static View sheet(MyListFragment list) {
    // The sheet is looked up by its tag in the list fragment's child manager, not in the
    // activity's manager.
    Fragment sheet = list.getChildFragmentManager().findFragmentByTag("RemoveSheetFragment");
    assertNotNull("the remove sheet is open", sheet);
    return sheet.getView();
  }

  /** The counter on the shopping list's tab, or "" when it shows none. */
  static String tabCount(FragmentActivity main) {
    // The tab is found by its label text, then the search climbs up to the NavigationBarTab that
    // holds the counter.
    View tab = StartRun.findText(main.findViewById(R.id.navigation_bar), "Bevásárlólista");
    while (!(tab instanceof NavigationBarTab)) {
      tab = (View) tab.getParent();
    }
    TextView counter = tab.findViewById(R.id.basket_counter);
    // A counter that is not visible gives "", whatever text it still holds.
    return counter.getVisibility() == View.VISIBLE ? counter.getText().toString() : "";
  }

  // The backend

  static final String PASSWORD = "Kezdo#2026";

  /**
   * The e-mail address is returned, so the call can be used directly where the address is needed.
   */
  static String newUser(String email) throws Exception {
    call("POST", "mabe/api/v2/user",
        "{\"uid\":\"" + email + "\",\"password\":\"" + PASSWORD + "\",\"communityAccount\":\"Teszt\"}");
    return email;
  }

  /** The keys (product codes or texts) of the user's list of the type, as the backend keeps it. */
  static List<String> listed(String email, String type) throws Exception {
    List<String> keys = new ArrayList<>();
    // The user's wishlists are fetched in one call, and only those whose "type" matches are read.
    for (JsonElement list : call("GET", "mabe/api/v2/wishlists?userId=" + email, null).getAsJsonArray()) {
      if (type.equals(list.getAsJsonObject().get("type").getAsString())) {
        for (JsonElement entry : list.getAsJsonObject().getAsJsonArray("entries")) {
          // Each entry's "id" is its key: a product code for PRODUCT, or the text for FREETEXT.
          keys.add(entry.getAsJsonObject().get("id").getAsString());
        }
      }
    }
    return keys;
  }

  /** Replaces the entries of the user's list of the type on the backend. */
  static void keep(String email, String type, String entries) throws Exception {
    // The list of the type is found by its "type" field, and then its id builds the PUT path.
    for (JsonElement list : call("GET", "mabe/api/v2/wishlists?userId=" + email, null).getAsJsonArray()) {
      if (type.equals(list.getAsJsonObject().get("type").getAsString())) {
        // The PUT body replaces that list's entries on the backend.
        call("PUT", "mabe/api/v2/wishlists/" + list.getAsJsonObject().get("id").getAsString()
            + "?userId=" + email, entries);
      }
    }
  }

  /** The product codes in the user's carts. */
  static List<String> cartCodes(String email) throws Exception {
    List<String> codes = new ArrayList<>();
    // The carts are read with a POST that carries the userId, and the reply holds a "carts" array.
    JsonArray carts = call("POST", "mabe/api/v2/carts", "{\"userId\":\"" + email + "\"}")
        .getAsJsonObject().getAsJsonArray("carts");
    for (JsonElement cart : carts) {
      for (JsonElement entry : cart.getAsJsonObject().getAsJsonArray("entries")) {
        // Each entry's product code is collected across all carts, in reply order.
        codes.add(entry.getAsJsonObject().getAsJsonObject("product").get("code").getAsString());
      }
    }
    return codes;
  }

  static JsonElement call(String method, String path, String body) throws Exception {
    // Every helper call goes to the loopback address on the rule's port.
    HttpURLConnection http = (HttpURLConnection)
        new URL("http://127.0.0.1:" + backend.port() + "/" + path).openConnection();
    http.setRequestMethod(method);
    // GET calls pass a null body, so they send no output and no content type.
    if (body != null) {
      http.setDoOutput(true);
      http.setRequestProperty("Content-Type", "application/json");
      try (OutputStream out = http.getOutputStream()) {
        out.write(body.getBytes(StandardCharsets.UTF_8));
      }
    }
    // Any status of 300 or above fails the test, with the method, path and status in the message.
    assertTrue(method + " " + path + ": " + http.getResponseCode(), http.getResponseCode() < 300);
    try (InputStreamReader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
      // The reply is parsed as a general JSON element, and each caller reads it as an array or an
      // object as it needs.
      return JsonParser.parseReader(in);
    }
  }
}
