package app.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.MoreItemBinding;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import de.lorbevik.business.android.aldi_at_ahead.StartRun;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.LoginActivity;
import de.lorbevik.business.android.aldi_hu.R;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;
import navigation.MoreItem;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A user's steps through the main screen's More tab, shared by the job tests of its rows. */
public final class MoreMenu {
  private MoreMenu() {
  }

  /** Taps the More tab (its served title) in the main screen's tab bar; answers the More screen. */
  public static MoreFragment open(FragmentActivity main) throws Exception {
    tap(main.findViewById(R.id.navigation_bar), served("more").get("title").getAsString());
    MoreFragment more = (MoreFragment) StartRun.find(main.getSupportFragmentManager(), MoreFragment.class);
    assertNotNull("the More tab is shown", more);
    return more;
  }

  /** Taps the view that shows the text (through its nearest clickable parent) and lets it settle. */
  public static void tap(View root, String text) throws Exception {
    View view = StartRun.findText(root, text);
    assertNotNull("shows " + text, view);
    while (!view.hasOnClickListeners()) {
      view = (View) view.getParent();
    }
    view.performClick();
    StartRun.settle();
  }

  /** The rows that the More screen lists, in order. */
  public static List<MoreItem> rows(MoreFragment more) {
    RecyclerView list = StartRun.findView(more.getView(), RecyclerView.class);
    List<MoreItem> rows = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      ViewDataBinding binding = DataBindingUtil.getBinding(list.getChildAt(i));
      if (binding instanceof MoreItemBinding) {
        rows.add((MoreItem) ((MoreItemBinding) binding).getModel());
      }
    }
    return rows;
  }

  /** The served navigation entry with the id. */
  public static JsonObject served(String id) throws Exception {
    for (JsonObject entry : servedNavigation()) {
      if (id.equals(entry.get("id").getAsString())) {
        return entry;
      }
    }
    throw new AssertionError("no served entry " + id);
  }

  /** The navigation entries of stubs/backend/data/appconfiguration.json, in order. */
  public static List<JsonObject> servedNavigation() throws Exception {
    List<JsonObject> entries = new ArrayList<>();
    try (FileReader reader = new FileReader("stubs/backend/data/appconfiguration.json")) {
      for (JsonElement entry : JsonParser.parseReader(reader).getAsJsonObject()
          .getAsJsonObject("jcr:content").getAsJsonObject("configurationRuntime")
          .getAsJsonArray("navigation")) {
        entries.add(entry.getAsJsonObject());
      }
    }
    return entries;
  }

  /** The activity that the app started last, built and shown; asserts its class. */
  public static <T extends Activity> T started(Class<T> type) throws Exception {
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    while (intent != null && intent.getComponent() == null) {
      // the platform's permission request that the main screen makes on its first resume
      intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
    assertNotNull("a screen was started", intent);
    assertEquals(type.getName(), intent.getComponent().getClassName());
    T activity = Robolectric.buildActivity(type, intent).setup().get();
    StartRun.settle();
    return activity;
  }

  /**
   * Signs the user in from the More screen's header, as a guest does: the entry screen, its login
   * button, the login screen; each result goes back to the screen that asked for it.
   */
  public static void signIn(FragmentActivity main, MoreFragment more, String email, String password)
      throws Exception {
    tap(more.getView(), more.getString(R.string.moremenu_signin_button));
    Intent entryIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    EntryActivity entry = Robolectric.buildActivity(EntryActivity.class, entryIntent).setup().get();
    StartRun.settle();
    entry.findViewById(R.id.login_button).performClick();
    StartRun.settle();
    Intent loginIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
    StartRun.settle();
    type(login.findViewById(R.id.user_id_input), email);
    type(login.findViewById(R.id.password_input), password);
    login.findViewById(R.id.sign_in_button).performClick();
    StartRun.settle();
    shadowOf(entry).receiveResult(loginIntent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
    StartRun.settle();
    shadowOf(main).receiveResult(entryIntent, shadowOf(entry).getResultCode(), shadowOf(entry).getResultIntent());
    StartRun.settle();
  }

  /** The first user of stubs/backend/data/users.json. */
  public static JsonObject servedUser() throws Exception {
    try (FileReader reader = new FileReader("stubs/backend/data/users.json")) {
      return JsonParser.parseReader(reader).getAsJsonArray().get(0).getAsJsonObject();
    }
  }

  private static void type(View field, String text) {
    EditText input = field instanceof EditText ? (EditText) field : StartRun.findView(field, EditText.class);
    assertNotNull(input);
    input.requestFocus();
    input.setText(text);
  }

  /** The device has a system WebView, as a phone has (the app checks before embedding a page). */
  public static void withWebView() {
    android.content.pm.PackageInfo webView = new android.content.pm.PackageInfo();
    webView.packageName = "com.google.android.webview";
    org.robolectric.shadows.ShadowWebView.setCurrentWebViewPackage(webView);
  }
}
