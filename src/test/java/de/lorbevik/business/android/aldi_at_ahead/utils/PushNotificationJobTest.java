/*
 * Drives the app's push service directly with message data maps, then inspects what it posted
 * through Robolectric's notification manager shadow and fires the notification's pending intent to
 * see which screen opens. Each test first brings the app to its main screen, then calls receive,
 * then looks the notification up by id with notification(id). Started activities are cleared
 * before each tap so the recorded start is the tap's own. Links and the image address are built
 * from the backend.url system property, and expected product data comes from the stub
 * products.json file.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import de.lorbevik.business.android.aldi_at_ahead.BackendRule;
import de.lorbevik.business.android.aldi_at_ahead.StartRun;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsFragment;
import de.lorbevik.business.android.aldi_hu.R;
import java.io.FileReader;
import java.util.Map;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Push messages, as the messaging service hands them to PushNotificationService: a message shows
 * its notification (title, text, the served image) on the app's channel, and its tap opens the
 * main screen on the message's link, here the linked product's details page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushNotificationJobTest {
  @ClassRule
  public static final BackendRule backend = new BackendRule();

  @Test
  public void messageShowsNotificationWhoseTapOpensTheLinkedProduct() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    StartRun.toMainScreen(app);
    // The first stub product: its code goes into the link's path and its name is what the details
    // page must show as its title.
    JsonObject product = servedProduct(0);
    String web = System.getProperty("backend.url");
    String image = web + "content/push-offer.png";
    // The message id travels as the string "42" in the data map, yet the posted notification is
    // found under the int id 42, so the service parses "_mId" into the notification id.
    receive(Map.of("_mId", "42", "_dId", "offer-7", "title", "Friss tej", "_msg", "Ma akciós!",
        "deepLink", web + "hu/p.tej." + product.get("code").getAsString() + ".html",
        "imageURL", image, "previewImageURL", image));

    Notification notification = notification(42);
    assertEquals("Friss tej", notification.extras.getString(Notification.EXTRA_TITLE));
    assertEquals("Ma akciós!", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    assertNotNull("the served image is the large icon", notification.getLargeIcon());
    // The template extra names the style class, so this checks that a message carrying an image is
    // shown in big-picture style.
    assertEquals("android.app.Notification$BigPictureStyle",
        notification.extras.getString(Notification.EXTRA_TEMPLATE));
    NotificationChannel channel = app.getSystemService(NotificationManager.class)
        .getNotificationChannel(notification.getChannelId());
    assertEquals(app.getString(R.string.default_notification_channel_name), channel.getName());
    assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
    // Masking with FLAG_AUTO_CANCEL isolates that one bit; other flags set on the notification do
    // not affect the comparison.
    assertEquals(Notification.FLAG_AUTO_CANCEL, notification.flags & Notification.FLAG_AUTO_CANCEL);

    // the tap starts the main screen on the link, which shows the product
    shadowOf(app).clearNextStartedActivities();
    notification.contentIntent.send();
    Intent tap = shadowOf(app).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
    // Robolectric only records the started intent, so the test builds MainActivity from it by hand
    // to see what the link opens.
    FragmentActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
    StartRun.settle();
    ProductDetailsFragment details = (ProductDetailsFragment) StartRun.find(
        main.getSupportFragmentManager(), ProductDetailsFragment.class);
    assertNotNull("the linked product's page is open", details);
    assertEquals(product.get("name").getAsString(),
        ((TextView) details.requireView().findViewById(R.id.pdp_section_title)).getText().toString());
  }

  /**
   * "uri" stands in for a missing "deepLink", a message without images keeps its text expandable,
   * and its tap (the message has no "_dId") opens the linked basket; a message without an id or a
   * link still shows, under id 1, opening the plain main screen.
   */
  @Test
  public void uriTextOnlyAndBareMessages() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    StartRun.toMainScreen(app);
    String link = System.getProperty("backend.url") + "hu/checkout/cart.html";
    receive(Map.of("_mId", "5", "title", "Kosár", "_msg", "Várja a kosara.", "uri", link));
    Notification text = notification(5);
    assertEquals("Várja a kosara.", text.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
    assertNull(text.getLargeIcon());
    // getSavedIntent reads the intent inside the pending intent without sending it; its data is
    // the "uri" value, because this message has no "deepLink".
    assertEquals(Uri.parse(link), shadowOf(text.contentIntent).getSavedIntent().getData());
    shadowOf(app).clearNextStartedActivities();
    text.contentIntent.send();
    FragmentActivity main = Robolectric.buildActivity(MainActivity.class,
        shadowOf(app).getNextStartedActivity()).setup().get();
    StartRun.settle();
    assertNotNull("the linked basket is open",
        StartRun.find(main.getSupportFragmentManager(), BasketFragment.class));

    receive(Map.of("title", "Hírek", "_msg", "Új ajánlatok"));
    // notification(1) fails with its own assertion if nothing was posted under id 1, so this line
    // also proves the fallback id.
    Intent bare = shadowOf(notification(1).contentIntent).getSavedIntent();
    assertEquals(MainActivity.class.getName(), bare.getComponent().getClassName());
    assertNull(bare.getData());
  }

  /** Two messages without a link: a tap on the older one opens that message, not the newer one. */
  @Test
  public void olderNotificationOpensItsOwnMessage() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    StartRun.toMainScreen(app);
    receive(Map.of("_mId", "7", "_dId", "offer-7", "title", "Tej", "_msg", "Ma akciós!"));
    receive(Map.of("_mId", "8", "_dId", "offer-8", "title", "Kenyér", "_msg", "Holnap akciós!"));
    shadowOf(app).clearNextStartedActivities();
    // Tapping the older notification after the newer one was posted shows that the two pending
    // intents stay apart; if the second replaced the first, the extras would read offer-8 and 8.
    notification(7).contentIntent.send();
    Intent tap = shadowOf(app).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
    assertEquals("offer-7", tap.getStringExtra("_dId"));
    // The id arrives as the string "7" but the tap intent carries it as an int extra; a missing
    // extra would read as the default 0 and fail.
    assertEquals(7, tap.getIntExtra("_mId", 0));
  }

  /** Hands the message to the app's push service, as the messaging service does. */
  private static void receive(Map<String, String> data) {
    // A fresh service per message, created through Robolectric's controller so its onCreate runs
    // before onMessageReceived.
    PushNotificationService service =
        Robolectric.buildService(PushNotificationService.class).create().get();
    service.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").setData(data).build());
  }

  private static Notification notification(int id) {
    NotificationManager manager = RuntimeEnvironment.getApplication()
        .getSystemService(NotificationManager.class);
    // Returns null when no notification is posted under that id, which the next line turns into a
    // failure naming the id.
    Notification notification = shadowOf(manager).getNotification(id);
    assertNotNull("notification " + id + " is shown", notification);
    return notification;
  }

  private static JsonObject servedProduct(int index) throws Exception {
    // The path is relative to the working directory the tests run in; an index past the array's
    // end throws instead of returning null.
    try (FileReader reader = new FileReader("stubs/backend/data/products.json")) {
      return JsonParser.parseReader(reader).getAsJsonArray().get(index).getAsJsonObject();
    }
  }
}
