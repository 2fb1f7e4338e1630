/*
 * Opens the debug screen in Robolectric from the main screen, through the More menu's debug row,
 * and checks what it shows against the backend that the class rule runs. The first test reads the
 * endpoint row and flips the health-check switch. It then picks the spinner's third entry and
 * reads back the JSON file and the preferences that this choice writes or clears. The second test
 * swaps the JVM's default time zone for its run. Every row check goes through shown, which binds
 * each list position itself instead of reading the laid-out children.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.Spinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.DebugItemBinding;
import app.more.MoreFragment;
import app.more.MoreMenu;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import de.lorbevik.business.android.aldi_at_ahead.BackendRule;
import de.lorbevik.business.android.aldi_at_ahead.StartRun;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The debug screen from the More tab's debug row: it lists the backend address in use (this
 * machine's backend stand-in); its switch turns the shop health check off; choosing another
 * environment saves that environment's settings (pointing at the same backend) and drops the kept
 * consent data.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DebugScreenJobTest {
  /**
   * One backend serves every test in the class, and its port is part of the expected endpoint.
   */
  @ClassRule
  public static final BackendRule backend = new BackendRule();

  @Test
  public void debugScreenShowsBackendAndSwitchesHealthCheckAndEnvironment() throws Exception {
    FragmentActivity main = (FragmentActivity) StartRun.toMainScreen(RuntimeEnvironment.getApplication());
    MoreFragment more = MoreMenu.open(main);
    MoreMenu.tap(more.getView(), MoreMenu.served("debug").get("title").getAsString());
    DebugInformationFragment debug = (DebugInformationFragment)
        StartRun.find(more.getParentFragment().getChildFragmentManager(), DebugInformationFragment.class);
    assertNotNull(debug);
    // Built from the rule's port, so port 8080 gives :8080 before /mabe/api/v2/; the same value is
    // expected in the row and in the saved config.
    String endpoint = "http://127.0.0.1:" + backend.port() + "/mabe/api/v2/";
    assertEquals(endpoint, shown(debug).get("BACKEND ENDPOINT"));
    assertNotNull(StartRun.findText(debug.getView(), endpoint));

    assertEquals("true", shown(debug).get("HYBRIS HEALTHY"));
    // settle lets the click's work finish before shown binds the rows again, so the second read
    // sees the switched value.
    StartRun.findView(debug.getView(), SwitchCompat.class).performClick();
    StartRun.settle();
    assertEquals("false", shown(debug).get("HYBRIS HEALTHY"));

    Spinner environments = StartRun.findView(debug.getView(), Spinner.class);
    // Index 2 is the third entry, and its label is what the saved BUILD_TYPE must equal.
    environments.setSelection(2);
    StartRun.settle();
    // Reading throws if the selection wrote no file, which fails the test.
    File saved = new File(RuntimeEnvironment.getApplication().getFilesDir(), "environment_config.json");
    JsonObject config = JsonParser.parseString(
        new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    assertEquals(environments.getItemAtPosition(2), config.get("BUILD_TYPE").getAsString());
    assertEquals(endpoint, config.get("BASE_URL").getAsString());
    assertTrue(RuntimeEnvironment.getApplication()
        .getSharedPreferences("ot_standin_consent", Context.MODE_PRIVATE).getAll().isEmpty());
  }

  /** The compile date is the build's instant in UTC, also on a device set to Budapest's zone. */
  @Test
  public void compileDateIsUtcOnADeviceInAnotherZone() throws Exception {
    TimeZone zone = TimeZone.getDefault();
    // The zone is set before the screen is built, so any zone-dependent formatting runs under it.
    TimeZone.setDefault(TimeZone.getTimeZone("Europe/Budapest"));
    try {
      FragmentActivity main = (FragmentActivity) StartRun.toMainScreen(RuntimeEnvironment.getApplication());
      MoreFragment more = MoreMenu.open(main);
      MoreMenu.tap(more.getView(), MoreMenu.served("debug").get("title").getAsString());
      DebugInformationFragment debug = (DebugInformationFragment)
          StartRun.find(more.getParentFragment().getChildFragmentManager(), DebugInformationFragment.class);
      // The trailing Z marks UTC, so the shown value must not shift with the default zone.
      assertEquals("2024-09-12T13:04:33Z", shown(debug).get("COMPILE DATE"));
    } finally {
      // Restoring the zone in finally keeps the change out of later tests in the same JVM, even
      // when the assertion fails.
      TimeZone.setDefault(zone);
    }
  }

  /** The rows of the debug list, each bound as the list binds it: label to value. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private static Map<String, String> shown(DebugInformationFragment debug) {
    RecyclerView list = StartRun.findView(debug.getView(), RecyclerView.class);
    RecyclerView.Adapter adapter = list.getAdapter();
    Map<String, String> rows = new LinkedHashMap<>();
    for (int i = 0; i < adapter.getItemCount(); i++) {
      // A holder is created and bound for every adapter position, so rows that were never laid out
      // are read too.
      RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
      adapter.bindViewHolder(holder, i);
      DebugItemBinding row = DataBindingUtil.getBinding(holder.itemView);
      // Forces data binding to write the row's texts now rather than on a later frame.
      row.executePendingBindings();
      // The first child holds the label and the second holds the value. A repeated label keeps the
      // later row's value, while the linked map keeps list order.
      rows.put(((android.widget.TextView) ((android.view.ViewGroup) holder.itemView).getChildAt(0)).getText().toString(),
          ((android.widget.TextView) ((android.view.ViewGroup) holder.itemView).getChildAt(1)).getText().toString());
    }
    return rows;
  }
}
