package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page;

import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.PdpTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.LoginActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.SearchActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductItemViewModel;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.Robolectric;
import app.databinding.ProductDetailsBinding;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import de.lorbevik.business.android.aldi_at_ahead.BackendRule;
import de.lorbevik.business.android.aldi_at_ahead.StartRun;
import de.lorbevik.business.android.aldi_hu.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The product details page, opened by a product link: it shows the served product (name, price,
 * gallery, labels, its sections); the favourite and the availability notification stick when the
 * page is opened again (the notification, which needs a logged-in user, is kept by the backend);
 * the basket counter stops at the
 * maximum order quantity with its message.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductDetailsPageJobTest {
  @ClassRule
  public static final BackendRule backend = new BackendRule();

  @Test
  public void pageShowsServedNamePriceGalleryLabelsAndSections() throws Exception {
    start();
    JsonObject served = served(MILK);
    ProductDetailsFragment page = open(MILK);
    ProductDetailsBinding binding = binding(page);

    assertEquals(served.get("name").getAsString(), text(binding.sectionTitle));
    assertEquals(served.get("marketingName").getAsString(), text(binding.subtitleLabel));
    assertEquals("359 Ft", text(binding.priceLabel));
    List<String> images = new ArrayList<>();
    for (JsonElement image : served.getAsJsonArray("images")) {
      images.add("http://127.0.0.1:" + backend.port() + image.getAsJsonObject().get("value").getAsString());
    }
    assertEquals(images.size(), binding.galleryPager.getAdapter().getCount());
    assertEquals(images, shownImages(binding));
    assertEquals(View.VISIBLE, binding.relatedList.getVisibility());
    assertEquals(strings(served.get("labels")).size(), binding.relatedList.getAdapter().getItemCount());
    for (View row : new View[] {binding.reviewsButton, binding.favoriteButton, binding.ingredientsButton,
        binding.detailsButton}) {
      assertEquals(View.VISIBLE, row.getVisibility());
    }
    assertEquals("no warranty served", View.GONE, binding.warrantyButton.getVisibility());
    // the related products of the served product in the recommendations carousel
    assertEquals(View.VISIBLE, binding.relatedCarousel.getVisibility());
    RecyclerView cards = StartRun.findView(binding.relatedCarousel, RecyclerView.class);
    List<String> related = new ArrayList<>();
    for (Object card : ((ListAdapter<?, ?>) cards.getAdapter()).getCurrentList()) {
      related.add(((ProductItemViewModel) card).getCode());
    }
    assertEquals(strings(served.get("related")), related);
    // the store availability: the find-store button searches the stores for this product
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    tap(binding.cancelButton);
    Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
    assertTrue(String.valueOf(search.getExtras()).contains(MILK));
  }

  /**
   * The picker shows the served variants; Add waits for a choice; a choice shows its price and Add
   * puts that variant into the basket.
   */
  @Test
  public void variantChoiceShowsItsPriceAndAddPutsItIntoTheBasket() throws Exception {
    start();
    JsonArray variants = served(BREAD).getAsJsonArray("variants");
    ProductDetailsBinding binding = binding(open(BREAD));
    onScreen(binding.progressSpinner);
    assertEquals(variants.size(), binding.progressSpinner.getAdapter().getCount());
    assertFalse("no variant chosen yet", binding.addToCartButton.isEnabled());

    binding.progressSpinner.setSelection(1);
    StartRun.settle();

    JsonObject chosen = variants.get(1).getAsJsonObject();
    assertEquals(chosen.getAsJsonObject("price").get("priceLabel").getAsString(), text(binding.priceLabel));
    onScreen(binding.addToCartButton);
    tap(binding.addToCartButton);
    assertEquals(1, cartQuantity(chosen.get("name").getAsString()));
    assertEquals(0, cartQuantity(BREAD));
  }

  @Test
  public void favouriteIsKeptWhenThePageIsOpenedAgain() throws Exception {
    start();
    ProductDetailsBinding binding = binding(open(CHEESE));
    assertEquals("Save", text(binding.sellerLabel));

    tap(binding.sellerLabel);
    assertEquals("Saved", text(binding.sellerLabel));

    assertEquals("Saved", text(binding(open(CHEESE)).sellerLabel));
  }

  /**
   * A sold-out product sold in stores offers the in-store notification to a logged-in user; the
   * backend keeps it for the device's push token.
   */
  @Test
  public void storeNotificationIsKeptByTheBackendAndShownAgain() throws Exception {
    start();
    logIn();
    ProductDetailsBinding binding = binding(open(KETTLE));
    assertEquals(View.VISIBLE, binding.ingredientSection.getRoot().getVisibility());
    assertFalse(binding.ingredientSection.toggleSwitch.isChecked());
    String token = registerForPush(RuntimeEnvironment.getApplication());
    try {
      tap(binding.ingredientSection.toggleSwitch);

      JsonArray reminders = reminders(token);
      assertEquals(1, reminders.size());
      assertEquals(KETTLE, reminders.get(0).getAsJsonObject().get("productCode").getAsString());
      assertEquals("STORE", reminders.get(0).getAsJsonObject().get("channel").getAsString());
      assertTrue(binding(open(KETTLE)).ingredientSection.toggleSwitch.isChecked());
    } finally {
      unregisterForPush();
    }
  }

  /** A guest who switches a notification on is asked to log in first. */
  @Test
  public void guestIsAskedToLogInForANotification() throws Exception {
    start();
    ProductDetailsBinding binding = binding(open(KETTLE));
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

    tap(binding.ingredientSection.toggleSwitch);

    Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(EntryActivity.class.getName(), next.getComponent().getClassName());
  }

  /**
   * The basket counter: after Add, −, the count and + (at least 16 dp wide, its whole icon shown) show side by side;
   * + and − (at least 16x16 dp) change the basket by one step; at the maximum order quantity it
   * says so and + adds no more; the page opened again shows the basket's quantity.
   */
  @Test
  public void counterStepsWithinItsLimitsAndShowsTheBasketQuantityAgain() throws Exception {
    start();
    int max = served(CHEESE).get("maxOrderQuantity").getAsInt();
    ProductDetailsBinding binding = binding(open(CHEESE));
    String message = RuntimeEnvironment.getApplication().getString(R.string.maxorderquantity_description_label);
    View plus = binding.bigBasketButton.findViewById(R.id.add_button);
    onScreen(plus);
    tap(plus);
    View minus = binding.bigBasketButton.findViewById(R.id.remove_button);
    View count = binding.bigBasketButton.findViewById(R.id.counter_input);
    float dp = minus.getResources().getDisplayMetrics().density;
    onScreen(minus);
    onScreen(count);
    onScreen(plus);
    assertTrue("+ is at least 16 dp wide", plus.getWidth() >= 16 * dp);
    ImageView icon = plus.findViewById(R.id.image);
    onScreen(icon);
    icon.requestRectangleOnScreen(new Rect(0, 0, icon.getWidth(), icon.getHeight()), true); // scrolled to it
    StartRun.settle();
    Rect shown = new Rect();
    assertTrue("+ shows its whole icon", icon.getDrawable() != null && icon.getGlobalVisibleRect(shown)
        && shown.width() == icon.getWidth() && shown.height() == icon.getHeight());
    assertTrue("−, the count and + side by side", left(minus) + minus.getWidth() <= left(count)
        && left(count) + count.getWidth() <= left(plus));
    tap(plus);
    assertEquals("2", text(count));
    assertEquals(2, cartQuantity(CHEESE));
    assertTrue("minus is 16x16 dp", minus.getWidth() >= 16 * dp && minus.getHeight() >= 16 * dp);
    tap(minus);
    assertEquals(1, cartQuantity(CHEESE));
    assertEquals("1", text(binding.bigBasketButton.findViewById(R.id.counter_input)));
    for (int i = 1; i < max; i++) {
      onScreen(plus);
      tap(plus);
      assertEquals(String.valueOf(i + 1), text(count));
    }
    assertEquals(max, cartQuantity(CHEESE));
    assertTrue(StartRun.texts(binding.warningContainer).toString().contains(message));

    tap(plus);
    assertEquals(max, cartQuantity(CHEESE));
    View counter = binding(open(CHEESE)).bigBasketButton.findViewById(R.id.counter_input);
    assertEquals(String.valueOf(max), text(counter));
    onScreen(counter);
  }

  /** The view is shown on screen with a size, as a user sees it. */
  private static void onScreen(View view) {
    assertTrue("shown", view.isShown());
    assertTrue("has a size", view.getWidth() > 0 && view.getHeight() > 0);
  }

  /** The view's left edge on the screen. */
  private static int left(View view) {
    int[] location = new int[2];
    view.getLocationOnScreen(location);
    return location[0];
  }

  /** The quantity of the product in the guest baskets the backend keeps. */
  private static int cartQuantity(String code) throws Exception {
    int quantity = 0;
    JsonElement carts = post(backend.port(), "mabe/api/v2/carts", "{\"userId\":\"anonymous\"}");
    for (JsonElement cart : carts.getAsJsonObject().getAsJsonArray("carts")) {
      for (JsonElement entry : cart.getAsJsonObject().getAsJsonArray("entries")) {
        if (code.equals(entry.getAsJsonObject().getAsJsonObject("product").get("code").getAsString())) {
          quantity += entry.getAsJsonObject().get("quantity").getAsInt();
        }
      }
    }
    return quantity;
  }

  /** The reminders the backend keeps for the push token, once the app has sent them (bounded wait). */
  private static JsonArray reminders(String token) throws Exception {
    JsonArray reminders = new JsonArray();
    for (int i = 0; i < 10 && reminders.size() == 0; i++) {
      StartRun.settle();
      reminders = get(backend.port(), "mabe/api/v2/reminders?pushToken=" + token).getAsJsonArray();
    }
    return reminders;
  }

  /** Logs the served user in through the entry and login screens. */
  private static void logIn() throws Exception {
    JsonObject user = servedUser();
    Application app = RuntimeEnvironment.getApplication();
    StartRun.prepareDevice(app);
    EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
    StartRun.settle();
    shadowOf(app).clearNextStartedActivities();
    entry.findViewById(R.id.login_button).performClick();
    StartRun.settle();
    Intent intent = shadowOf(app).getNextStartedActivity();
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    StartRun.settle();
    type(login.findViewById(R.id.user_id_input), user.get("email").getAsString());
    type(login.findViewById(R.id.password_input), user.get("password").getAsString());
    login.findViewById(R.id.sign_in_button).performClick();
    StartRun.settle();
    assertTrue("logged in", login.isFinishing());
  }

  private static JsonObject servedUser() throws Exception {
    try (java.io.FileReader reader = new java.io.FileReader("stubs/backend/data/users.json")) {
      return com.google.gson.JsonParser.parseReader(reader).getAsJsonArray().get(0).getAsJsonObject();
    }
  }

  private static void type(View field, String text) {
    EditText input = StartRun.findView(field, EditText.class);
    input.requestFocus();
    input.setText(text);
  }

  private static List<String> shownImages(ProductDetailsBinding binding) throws Exception {
    java.lang.reflect.Field field = binding.galleryPager.getAdapter().getClass().getDeclaredField("imageUrls");
    field.setAccessible(true);
    @SuppressWarnings("unchecked")
    List<String> urls = (List<String>) field.get(binding.galleryPager.getAdapter());
    return urls;
  }
}
