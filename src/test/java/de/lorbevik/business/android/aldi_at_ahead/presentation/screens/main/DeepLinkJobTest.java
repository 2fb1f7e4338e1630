package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.test.platform.app.InstrumentationRegistry;
import de.lorbevik.business.android.aldi_at_ahead.BackendRule;
import de.lorbevik.business.android.aldi_at_ahead.StartRun;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main.RedeemVoucherActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home.HomeFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.MyListFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick.PreiskickFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsPageFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.CatalogRecipeListFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes.RecipesFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.SearchActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.SettingsActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.ShopFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType;
import de.lorbevik.business.android.aldi_hu.R;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import productlist.CatalogProductListFragment;

/**
 * Links opened in the running main screen (as the system hands them to it, through onNewIntent):
 * each page type that DeepLinkParser knows opens its screen, in its tab, in the More tab or as a
 * screen of its own; a link the app does not know lands on the home tab with a warning.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeepLinkJobTest {
  /**
   * A class rule runs once around the whole class, so every test here shares one backend.
   */
  @ClassRule
  public static final BackendRule backend = new BackendRule();

  @Test
  public void pageLinksOpenTheirScreensInTheTabs() throws Exception {
    // The cast is needed because the fragment checks read the support fragment manager, which only
    // a FragmentActivity has.
    FragmentActivity main = (FragmentActivity) StartRun.toMainScreen(RuntimeEnvironment.getApplication());
    String web = System.getProperty("backend.url");
    // All the links go one after another to the same activity, so each one opens on top of
    // whatever screen the previous link left.
    assertShown(main, web + "hu/p.tej.5998817311123.html", ProductDetailsFragment.class);
    assertShown(main, web + "hu/r.gulyasleves.R1001.html", RecipeDetailsPageFragment.class);
    assertShown(main, "app://plp?catalogCode=tejtermekek&catalogName=Tejtermékek",
        CatalogProductListFragment.class);
    assertShown(main, "app://rlp?catalogCode=levesek&catalogName=Levesek", CatalogRecipeListFragment.class);
    assertShown(main, web + "hu/specialbuy/Preiskick.html?catalogCode=preiskick&catalogName=Árzuhanás",
        PreiskickFragment.class);
    // From here on, the links switch between the main screen's top-level pages, such as shop,
    // list, basket and recipes.
    assertShown(main, web + "shoplandingscreen.html", ShopFragment.class);
    assertShown(main, web + "hu/shoppingList.html", MyListFragment.class);
    assertShown(main, web + "hu/checkout/cart.html", BasketFragment.class);
    assertShown(main, web + "hu/receptek.html", RecipesFragment.class);
    // This second path also has to lead to MyListFragment, just like the shopping list link above.
    assertShown(main, web + "hu/my-profile/my-list.html", MyListFragment.class);
    // The home link comes last, so the tab sequence ends back on HomeFragment.
    assertShown(main, web + "homescreen.html", HomeFragment.class);
  }

  @Test
  public void pageLinksStartTheirScreens() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    FragmentActivity main = (FragmentActivity) StartRun.toMainScreen(app);
    String web = System.getProperty("backend.url");
    // assertStarted returns the intent so its extras can be checked: the query "search=tej"
    // becomes the extra "tej".
    Intent search = assertStarted(main, web + "hu/search.html?search=tej", SearchActivity.class);
    assertEquals("tej", search.getStringExtra("search_term"));
    assertEquals(ContentType.PRODUCT, search.getSerializableExtra("ARGUMENT_SCREEN_TAG"));
    // The store finder's storeId uses the same extra as a search term, with ContentType.STORE, so
    // one SearchActivity handles both kinds of link.
    Intent stores = assertStarted(main, web + "hu/store-finder.html?storeId=1001", SearchActivity.class);
    assertEquals("1001", stores.getStringExtra("search_term"));
    assertEquals(ContentType.STORE, stores.getSerializableExtra("ARGUMENT_SCREEN_TAG"));
    // a guest signs in first for the profile and the saved recipes
    assertStarted(main, web + "hu/my-profile.html", EntryActivity.class);
    assertStarted(main, web + "hu/my-profile/my-recipe.html", EntryActivity.class);
    // Unlike the two profile links above, the settings link starts SettingsActivity directly.
    assertStarted(main, web + "hu/my-profile/my-settings.html", SettingsActivity.class);
    // The fragment anchor "#anchorPinForm" is part of the link that must still start the voucher
    // screen.
    assertStarted(main, web + "hu/dropship.html#anchorPinForm", RedeemVoucherActivity.class);
  }

  /** A link the parser does not know shows the home tab and its warning. */
  @Test
  public void unknownLinkLandsOnHomeWithAWarning() throws Exception {
    FragmentActivity main = (FragmentActivity) StartRun.toMainScreen(RuntimeEnvironment.getApplication());
    String web = System.getProperty("backend.url");
    // The basket is opened first, so if home is shown afterwards, the unknown link really switched
    // tabs rather than leaving the starting screen in place.
    assertShown(main, web + "hu/checkout/cart.html", BasketFragment.class);
    assertShown(main, web + "hu/nincs-ilyen-oldal.html", HomeFragment.class);
    // The warning is found by its string resource text anywhere in the window's view tree.
    assertNotNull("the home tab warns of the link",
        StartRun.findText(main.getWindow().getDecorView(), main.getString(R.string.url_not_valid)));
  }

  /** Hands the link to the running main screen, as the system does. */
  private static void open(FragmentActivity main, String link) throws Exception {
    // The explicit class targets MainActivity, as a view link aimed at the app would.
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(main, MainActivity.class);
    // Handing the intent to the existing instance, instead of starting a new activity, copies how
    // a running screen receives a link.
    InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, intent);
    // The checks in the callers run only after this settle returns.
    StartRun.settle();
  }

  private static void assertShown(FragmentActivity main, String link, Class<? extends Fragment> screen)
      throws Exception {
    open(main, link);
    // The search starts at the activity's manager and goes down into child managers, so fragments
    // nested inside a tab are found as well.
    assertNotNull(link + " shows " + screen.getSimpleName(), shown(main.getSupportFragmentManager(), screen));
  }

  private static Intent assertStarted(FragmentActivity main, String link, Class<?> screen) throws Exception {
    // Clearing the queue first stops an activity started by an earlier link from being taken for
    // this link's result.
    shadowOf(main.getApplication()).clearNextStartedActivities();
    open(main, link);
    Intent started = shadowOf(main.getApplication()).getNextStartedActivity();
    assertNotNull(link + " starts a screen", started);
    // The link is the failure message, and the check compares the started component's class name
    // with the expected screen.
    assertEquals(link, screen.getName(), started.getComponent().getClassName());
    return started;
  }

  /** A visible fragment of the type, searched through the child fragment managers. */
  private static Fragment shown(FragmentManager manager, Class<?> type) {
    for (Fragment fragment : manager.getFragments()) {
      // A fragment that is not visible is skipped together with all its children, so a hidden
      // tab's fragments never match.
      if (!fragment.isVisible()) {
        continue;
      }
      if (type.isInstance(fragment)) {
        return fragment;
      }
      // The search is depth-first, and the first match in manager order wins. A visible fragment
      // of the type is returned before its own children are looked at.
      Fragment inner = shown(fragment.getChildFragmentManager(), type);
      if (inner != null) {
        return inner;
      }
    }
    // When no visible fragment of the type exists, the result is null, which assertShown turns
    // into a failure.
    return null;
  }
}
