package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main;

import org.junit.ClassRule;
import de.lorbevik.business.android.aldi_at_ahead.BackendRule;
import de.lorbevik.business.android.aldi_at_ahead.StartRun;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketJobTest;
import static de.lorbevik.business.android.aldi_at_ahead.StartRun.settle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;
import android.widget.TextView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import de.lorbevik.business.android.aldi_hu.R;
import java.io.FileReader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Redeeming a voucher PIN as a guest, on the screen that the More menu's voucher row opens: a
 * valid PIN puts the voucher's product into the guest's cart and the confirmation shows that
 * product with its served price; a PIN the backend does not know, or one already redeemed, is
 * refused with the screen's message and leaves the cart as it was.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RedeemVoucherJobTest {
  @ClassRule
  public static final BackendRule backend = new BackendRule();

  @Test
  public void validPinPutsItsProductIntoTheCartAndIsConfirmed() throws Exception {
    JsonObject voucher = servedVoucher("valid");
    RedeemVoucherActivity screen = openVoucherScreen();
    redeem(screen, voucher.get("pin").getAsString());

    JsonObject product = servedProduct(voucher.get("product").getAsString());
    assertEquals(product.get("name").getAsString(), label(screen, R.id.product_name_label));
    JsonObject entry = lastEntry();
    assertEquals(voucher.get("pin").getAsString(), entry.get("PINcode").getAsString());
    assertEquals(product.get("code").getAsString(), entry.getAsJsonObject("product").get("code").getAsString());
    assertEquals(entry.getAsJsonObject("basePrice").get("formattedValue").getAsString(),
        label(screen, R.id.product_price_label));

    // The confirmed screen closes on the button.
    screen.findViewById(R.id.action_button).performClick();
    settle();
    assertTrue(screen.isFinishing());
  }

  /** An unknown PIN and a redeemed one get their own messages; the cart stays empty. */
  @Test
  public void unknownAndRedeemedPinsAreRefused() throws Exception {
    RedeemVoucherActivity screen = openVoucherScreen();
    redeem(screen, "4711000099999999");
    assertNotNull(StartRun.findText(screen.getWindow().getDecorView(),
        screen.getString(R.string.redeemdropship_errorinvalidpin_label)));
    assertFalse(screen.findViewById(R.id.action_button).isEnabled());

    redeem(screen, servedVoucher("redeemed").get("pin").getAsString());
    assertNotNull(StartRun.findText(screen.getWindow().getDecorView(),
        screen.getString(R.string.label_pin_already_redeemed_error_message)));
    assertEquals(0, BasketJobTest.guestCart().getAsJsonArray("entries").size());
  }

  /** Behind the check as a guest (who has a cart), the voucher screen as the More row starts it. */
  private static RedeemVoucherActivity openVoucherScreen() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    StartRun.toMainScreen(app);
    RedeemVoucherActivity screen = Robolectric.buildActivity(RedeemVoucherActivity.class,
        RedeemVoucherActivity.createIntent(app, false)).setup().get();
    settle();
    return screen;
  }

  /** Types the PIN into the entry field (focusing it enables the button) and taps the button. */
  private static void redeem(RedeemVoucherActivity screen, String pin) throws Exception {
    EditText input = StartRun.findView(screen.findViewById(R.id.pin_input), EditText.class);
    input.requestFocus();
    input.setText(pin);
    settle();
    screen.findViewById(R.id.action_button).performClick();
    settle();
  }

  private static String label(RedeemVoucherActivity screen, int id) {
    return ((TextView) screen.findViewById(id)).getText().toString();
  }

  private static JsonObject lastEntry() throws Exception {
    JsonArray entries = BasketJobTest.guestCart().getAsJsonArray("entries");
    assertEquals(1, entries.size());
    return entries.get(0).getAsJsonObject();
  }

  private static JsonObject servedVoucher(String status) throws Exception {
    try (FileReader reader = new FileReader("stubs/backend/data/pinvouchers.json")) {
      for (JsonElement voucher : JsonParser.parseReader(reader).getAsJsonArray()) {
        if (status.equals(voucher.getAsJsonObject().get("status").getAsString())) {
          return voucher.getAsJsonObject();
        }
      }
    }
    throw new AssertionError("no " + status + " voucher");
  }

  private static JsonObject servedProduct(String code) throws Exception {
    try (FileReader reader = new FileReader("stubs/backend/data/products.json")) {
      for (JsonElement product : JsonParser.parseReader(reader).getAsJsonArray()) {
        if (code.equals(product.getAsJsonObject().get("code").getAsString())) {
          return product.getAsJsonObject();
        }
      }
    }
    throw new AssertionError("no served product " + code);
  }
}
