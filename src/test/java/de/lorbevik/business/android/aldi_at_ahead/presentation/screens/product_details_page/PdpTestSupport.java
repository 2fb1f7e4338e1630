package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.databinding.ProductDetailsBinding;
import androidx.databinding.DataBindingUtil;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import de.lorbevik.business.android.aldi_at_ahead.StartRun;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opening product pages as a link does, and reading what the backend serves and keeps. */
final class PdpTestSupport {
  static final String MILK = "5998817311123";
  static final String BREAD = "5998817320019";
  static final String CHEESE = "5998817330025";
  static final String APPLE = "5998817340031";
  static final String KETTLE = "5998817350047";

  private PdpTestSupport() {
  }

  /** The app starts behind the signature check (as StartRun.toMainScreen): it reads the served configuration. */
  static void start() throws Exception {
    StartRun.toMainScreen(RuntimeEnvironment.getApplication());
  }

  /** A product link (/hu/p.name.code.html) opened in the main screen: the product page is shown. */
  static ProductDetailsFragment open(String code) throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    StartRun.prepareDevice(app);
    Intent link = new Intent(app, MainActivity.class).setAction(Intent.ACTION_VIEW)
        .setData(Uri.parse("https://shop.example/hu/p.product." + code + ".html"));
    FragmentActivity activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
    StartRun.settle();
    return page(activity);
  }

  /** The product details page shown in the activity. */
  static ProductDetailsFragment page(FragmentActivity activity) {
    Fragment page = StartRun.find(activity.getSupportFragmentManager(), ProductDetailsFragment.class);
    assertNotNull("a product details page is shown", page);
    return (ProductDetailsFragment) page;
  }

  static ProductDetailsBinding binding(Fragment page) {
    return binding(page.getView(), ProductDetailsBinding.class);
  }

  /** The data binding of the type found in the view tree (the screen's content under its frame). */
  static <T extends androidx.databinding.ViewDataBinding> T binding(View view, Class<T> type) {
    androidx.databinding.ViewDataBinding binding = DataBindingUtil.getBinding(view);
    if (type.isInstance(binding)) {
      return type.cast(binding);
    }
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        T found = binding(group.getChildAt(i), type);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** Taps the view and lets the app work. */
  static void tap(View view) throws InterruptedException {
    assertEquals("the tapped view is shown", View.VISIBLE, view.getVisibility());
    view.performClick();
    StartRun.settle();
  }

  /** The fragment of the type now shown in the activity. */
  static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
    Fragment fragment = StartRun.find(activity.getSupportFragmentManager(), type);
    assertNotNull(type.getSimpleName() + " is shown", fragment);
    return type.cast(fragment);
  }

  static String text(View view) {
    return ((TextView) view).getText().toString();
  }

  /**
   * The device holds a push messaging token, as it does once Play services registered the app
   * for push messages: the token is in Firebase Messaging's token store.
   */
  static String registerForPush(Application app) throws Exception {
    FirebaseOptions options = FirebaseApp.getInstance().getOptions();
    String sender = options.getGcmSenderId() != null
        ? options.getGcmSenderId() : options.getApplicationId().split(":")[1];
    PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
    String token = "push-token-" + Long.toHexString(System.nanoTime());
    JsonObject stored = new JsonObject();
    stored.addProperty("token", token);
    stored.addProperty("appVersion", String.valueOf(info.versionCode));
    stored.addProperty("timestamp", System.currentTimeMillis());
    pushTokenStore().edit().putString("|T|" + sender + "|*", stored.toString()).commit();
    // Firebase Messaging hands it out (a request still running from the app's start ends first).
    for (int i = 0; i < 10; i++) {
      com.google.android.gms.tasks.Task<String> current =
          com.google.firebase.messaging.FirebaseMessaging.getInstance().getToken();
      StartRun.settle();
      if (current.isComplete() && current.isSuccessful() && token.equals(current.getResult())) {
        break;
      }
    }
    return token;
  }

  /** The device has no push messaging token (again). */
  static void unregisterForPush() throws Exception {
    pushTokenStore().edit().clear().commit();
  }

  /**
   * Firebase Messaging's token store: the SDK keeps it for the whole process (a static), bound to
   * the preferences of the context it was first asked with.
   */
  private static SharedPreferences pushTokenStore() throws Exception {
    java.lang.reflect.Method getStore = com.google.firebase.messaging.FirebaseMessaging.class
        .getDeclaredMethod("getStore", android.content.Context.class);
    getStore.setAccessible(true);
    Object store = getStore.invoke(null, FirebaseApp.getInstance().getApplicationContext());
    java.lang.reflect.Field preferences = store.getClass().getDeclaredField("store");
    preferences.setAccessible(true);
    return (SharedPreferences) preferences.get(store);
  }

  /** The product of the data file, with its details page data merged in. */
  static JsonObject served(String code) throws Exception {
    JsonObject product = null;
    try (FileReader reader = new FileReader("stubs/backend/data/products.json")) {
      for (JsonElement element : JsonParser.parseReader(reader).getAsJsonArray()) {
        if (code.equals(element.getAsJsonObject().get("code").getAsString())) {
          product = element.getAsJsonObject();
        }
      }
    }
    try (FileReader reader = new FileReader("stubs/backend/data/productdetails.json")) {
      JsonObject details = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject(code);
      if (details != null) {
        for (java.util.Map.Entry<String, JsonElement> entry : details.entrySet()) {
          product.add(entry.getKey(), entry.getValue());
        }
      }
    }
    return product;
  }

  static List<String> strings(JsonElement array) {
    List<String> out = new ArrayList<>();
    array.getAsJsonArray().forEach(element -> out.add(element.getAsString()));
    return out;
  }

  /** A GET of the backend; the answer as JSON. */
  static JsonElement get(int port, String path) throws Exception {
    HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/" + path).openConnection();
    assertEquals(200, http.getResponseCode());
    try (InputStreamReader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
      return JsonParser.parseReader(in);
    }
  }

  /** A POST with a JSON body; the answer as JSON. */
  static JsonElement post(int port, String path, String body) throws Exception {
    HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/" + path).openConnection();
    http.setRequestMethod("POST");
    http.setDoOutput(true);
    http.setRequestProperty("Content-Type", "application/json");
    try (OutputStream out = http.getOutputStream()) {
      out.write(body.getBytes(StandardCharsets.UTF_8));
    }
    assertEquals(200, http.getResponseCode());
    try (InputStreamReader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
      return JsonParser.parseReader(in);
    }
  }

  /** A request with a JSON body; the status. */
  static int send(int port, String method, String path, String body) throws Exception {
    HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/" + path).openConnection();
    http.setRequestMethod(method);
    http.setDoOutput(true);
    http.setRequestProperty("Content-Type", "application/json");
    try (OutputStream out = http.getOutputStream()) {
      out.write(body.getBytes(StandardCharsets.UTF_8));
    }
    return http.getResponseCode();
  }
}
