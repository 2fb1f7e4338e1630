package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.checkout.requestemail;

import org.junit.ClassRule;
import de.lorbevik.business.android.aldi_at_ahead.BackendRule;
import de.lorbevik.business.android.aldi_at_ahead.StartRun;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketJobTest;
import static de.lorbevik.business.android.aldi_at_ahead.StartRun.settle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import androidx.fragment.app.FragmentActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.checkout.CheckoutWebViewActivity;
import de.lorbevik.business.android.aldi_hu.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

/**
 * Checkout as a guest: the basket's checkout button asks to sign in or go on as a guest; a guest
 * gives a valid e-mail address, the cart is reserved and the checkout page opens in the web view
 * at the configured guest checkout URL, filled with the address and the reserved cart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CheckoutJobTest {
  @ClassRule
  public static final BackendRule backend = new BackendRule();

  private static final String EMAIL = "vendeg@example.hu";

  @Test
  public void guestWithValidEmailReachesCheckoutPageOfTheReservedCart() throws Exception {
    // The device has a web view, as phones do.
    ShadowWebView.setCurrentWebViewPackage(new PackageInfo());
    FragmentActivity main = (FragmentActivity) StartRun.toMainScreen(RuntimeEnvironment.getApplication());
    BasketJobTest.openList(main, "Tejtermékek", "Tej");
    BasketJobTest.addFromList(main, "Tej 2,8% 1 l");
    View basket = BasketJobTest.openBasket(main);
    BasketJobTest.tap(basket.findViewById(R.id.checkout_button));

    // The sign-in screen, left as a guest.
    Activity entry = answer(main, EntryActivity.class, activity -> activity.findViewById(R.id.guest_button).performClick());
    assertEquals(Boolean.FALSE, shadowOf(entry).getResultIntent().getExtras().get("result_logged_in"));
    // The guest's e-mail address.
    answer(main, CheckoutRequestEmailActivity.class, activity -> {
      type(activity, EMAIL);
      activity.findViewById(R.id.confirm_button).performClick();
    });

    ShadowActivity.IntentForResult checkout = shadowOf(main).getNextStartedActivityForResult();
    assertEquals(CheckoutWebViewActivity.class.getName(), checkout.intent.getComponent().getClassName());
    Activity web = Robolectric.buildActivity(CheckoutWebViewActivity.class, checkout.intent).setup().get();
    settle();
    String cart = BasketJobTest.guestCart().get("guid").getAsString();
    String root = "http://127.0.0.1:" + backend.port() + "/";
    assertEquals(root + "checkout/checkout-page?email=" + EMAIL + "&cart=" + cart,
        shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
  }

  /** An address that is not an e-mail address is refused with the screen's message. */
  @Test
  public void invalidEmailIsRefused() throws Exception {
    CheckoutRequestEmailActivity screen = Robolectric.buildActivity(CheckoutRequestEmailActivity.class,
        CheckoutRequestEmailActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    settle();
    type(screen, "vendeg.example.hu");
    screen.findViewById(R.id.confirm_button).performClick();
    settle();
    assertFalse(screen.isFinishing());
    assertNotNull(StartRun.findText(screen.getWindow().getDecorView(),
        screen.getString(R.string.guestemailaddress_incorrectemail_label)));
    assertFalse(screen.findViewById(R.id.confirm_button).isEnabled());
  }

  interface Step {
    void run(Activity activity) throws Exception;
  }

  /**
   * Opens the screen that the main screen started for a result, does the step there and hands
   * its result back; answers the screen.
   */
  private static Activity answer(FragmentActivity main, Class<? extends Activity> screen, Step step)
      throws Exception {
    ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
    assertNotNull(started);
    assertEquals(screen.getName(), started.intent.getComponent().getClassName());
    Activity activity = Robolectric.buildActivity(screen, started.intent).setup().get();
    settle();
    step.run(activity);
    settle();
    Intent result = shadowOf(activity).getResultIntent();
    shadowOf(main).receiveResult(started.intent, shadowOf(activity).getResultCode(), result);
    settle();
    return activity;
  }

  private static void type(Activity screen, String text) {
    EditText input = StartRun.findView(screen.findViewById(R.id.email_field), EditText.class);
    input.requestFocus();
    input.setText(text);
  }
}
