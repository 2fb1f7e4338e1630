package app.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.infoscreen.InfoScreenFragment;
import app.storelocator.StoreLocatorFragment;
import com.google.gson.JsonObject;
import de.lorbevik.business.android.aldi_at_ahead.BackendRule;
import de.lorbevik.business.android.aldi_at_ahead.StartRun;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation.DebugInformationFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main.RedeemVoucherActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.MyListFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.SettingsActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.EmbeddedWebViewFragment;
import de.lorbevik.business.android.aldi_hu.R;
import java.util.ArrayList;
import java.util.List;
import navigation.MoreItem;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The More tab behind the signature check, for a guest: it lists the "more" entries that the
 * backend's configuration serves, less my account (a guest has none), and each row opens what the
 * code gives it: the wish list, settings, the legal page, store locator, voucher, sharing, the
 * help and web pages, the debug screen; my recipes and the header's sign-in ask the guest to sign
 * in. Signed in (from the header, through the entry and login screens), the menu also lists my
 * account.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoreMenuJobTest {
  @ClassRule
  public static final BackendRule backend = new BackendRule();

  @Test
  public void guestSeesServedRowsAndEachOpensItsScreen() throws Exception {
    MoreMenu.withWebView();
    FragmentActivity main = (FragmentActivity) StartRun.toMainScreen(RuntimeEnvironment.getApplication());
    MoreFragment more = MoreMenu.open(main);
    List<String> served = new ArrayList<>();
    for (JsonObject entry : MoreMenu.servedNavigation()) {
      if (entry.get("type").getAsString().equals("more") && !entry.get("id").getAsString().equals("my_account")) {
        served.add(entry.get("title").getAsString());
      }
    }
    List<String> shown = new ArrayList<>();
    for (MoreItem row : MoreMenu.rows(more)) {
      shown.add(row.getLabel());
    }
    assertEquals(served, shown);

    assertOpens(main, "my_wishlist", MyListFragment.class);
    assertStarts(main, "settings_preferences", SettingsActivity.class);
    assertOpens(main, "legal", InfoScreenFragment.class);
    assertStarts(main, "my_recipes", EntryActivity.class);
    assertOpens(main, "store_locator", StoreLocatorFragment.class);
    assertStarts(main, "dropship_voucher", RedeemVoucherActivity.class);
    assertOpens(main, "help", EmbeddedWebViewFragment.class);
    assertOpens(main, "link_to_web", EmbeddedWebViewFragment.class);
    assertOpens(main, "debug", DebugInformationFragment.class);

    MoreMenu.tap(more.getView(), MoreMenu.served("share_app").get("title").getAsString());
    Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(main.getString(R.string.sharing_appsubject_label), share.getStringExtra(Intent.EXTRA_SUBJECT));
    assertEquals(main.getString(R.string.sharing_app_label), share.getStringExtra(Intent.EXTRA_TEXT).trim());

    // a guest's header offers sign-in, which goes to the entry screen
    MoreMenu.tap(more.getView(), main.getString(R.string.moremenu_signin_button));
    assertStarted(EntryActivity.class);
  }

  @Test
  public void signedInUsersMenuAlsoListsMyAccount() throws Exception {
    JsonObject user = MoreMenu.servedUser();
    FragmentActivity main = (FragmentActivity) StartRun.toMainScreen(RuntimeEnvironment.getApplication());
    MoreFragment more = MoreMenu.open(main);
    MoreMenu.signIn(main, more, user.get("email").getAsString(), user.get("password").getAsString());
    List<String> served = new ArrayList<>();
    for (JsonObject entry : MoreMenu.servedNavigation()) {
      if (entry.get("type").getAsString().equals("more")) {
        served.add(entry.get("title").getAsString());
      }
    }
    List<String> shown = new ArrayList<>();
    for (MoreItem row : MoreMenu.rows(more)) {
      shown.add(row.getLabel());
    }
    assertEquals(served, shown);
  }

  /** Taps the served entry's row; its screen is pushed in the More tab; back returns to the menu. */
  private static void assertOpens(FragmentActivity main, String id, Class<? extends Fragment> screen)
      throws Exception {
    MoreFragment more = (MoreFragment) StartRun.find(main.getSupportFragmentManager(), MoreFragment.class);
    MoreMenu.tap(more.getView(), MoreMenu.served(id).get("title").getAsString());
    Fragment opened = StartRun.find(more.getParentFragment().getChildFragmentManager(), screen);
    assertNotNull(id + " opens " + screen.getSimpleName(), opened);
    assertTrue(opened.isVisible());
    main.getOnBackPressedDispatcher().onBackPressed();
    StartRun.settle();
    assertTrue(more.isVisible());
  }

  /** Taps the served entry's row; it starts the screen. */
  private static void assertStarts(FragmentActivity main, String id, Class<? extends Activity> screen)
      throws Exception {
    MoreFragment more = (MoreFragment) StartRun.find(main.getSupportFragmentManager(), MoreFragment.class);
    MoreMenu.tap(more.getView(), MoreMenu.served(id).get("title").getAsString());
    assertStarted(screen);
  }

  private static void assertStarted(Class<? extends Activity> screen) {
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    while (started != null && started.getComponent() == null) {
      // the platform's permission request that the main screen makes on its first resume
      started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
    assertNotNull(screen.getSimpleName() + " started", started);
    assertEquals(screen.getName(), started.getComponent().getClassName());
  }
}
