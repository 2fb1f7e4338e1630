package app.infoscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import app.databinding.FragmentInfoScreenBinding;
import app.more.MoreFragment;
import app.more.MoreMenu;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import de.lorbevik.business.android.aldi_at_ahead.BackendRule;
import de.lorbevik.business.android.aldi_at_ahead.StartRun;
import java.io.FileReader;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The legal page: the More tab's legal row opens the information screen with the page that the
 * content service serves (title and text, stubs/backend/data/pages.json "legal"); when the service
 * cannot be reached later, the screen shows the copy kept from the last load.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LegalPageJobTest {
  @ClassRule
  public static final BackendRule backend = new BackendRule();

  @Test
  public void legalRowShowsServedPage() throws Exception {
    FragmentActivity main = (FragmentActivity) StartRun.toMainScreen(RuntimeEnvironment.getApplication());
    assertShowsServedPage(openLegal(MoreMenu.open(main)));
  }

  @Test
  public void keptCopyIsShownWhenServiceCannotBeReached() throws Exception {
    FragmentActivity main = (FragmentActivity) StartRun.toMainScreen(RuntimeEnvironment.getApplication());
    MoreFragment more = MoreMenu.open(main);
    openLegal(more);
    main.getOnBackPressedDispatcher().onBackPressed();
    StartRun.settle();
    String address = System.getProperty("backend.url");
    System.setProperty("backend.url", "http://127.0.0.1:9/");
    try {
      assertShowsServedPage(openLegal(more));
    } finally {
      System.setProperty("backend.url", address);
    }
  }

  private static InfoScreenFragment openLegal(MoreFragment more) throws Exception {
    MoreMenu.tap(more.getView(), MoreMenu.served("legal").get("title").getAsString());
    InfoScreenFragment legal = (InfoScreenFragment)
        StartRun.find(more.getParentFragment().getChildFragmentManager(), InfoScreenFragment.class);
    assertNotNull(legal);
    assertTrue(legal.isVisible());
    return legal;
  }

  /** The screen's toolbar shows the served title, its text the served (HTML) text. */
  private static void assertShowsServedPage(InfoScreenFragment legal) throws Exception {
    JsonObject page;
    try (FileReader reader = new FileReader("stubs/backend/data/pages.json")) {
      page = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("pages").getAsJsonObject("legal");
    }
    assertNotNull(StartRun.findText(legal.getView(), page.get("title").getAsString()));
    FragmentInfoScreenBinding content = androidx.databinding.DataBindingUtil.getBinding(
        (android.view.View) legal.getView().findViewById(de.lorbevik.business.android.aldi_hu.R.id.copy_text).getParent());
    String copyText = page.get("copyText").getAsString();
    assertEquals(copyText, content.copyText.getContentDescription().toString());
    // shown as formatted text: the first paragraph's words, without the markup
    String firstParagraph = copyText.replaceAll("<[^>]+>", "\n").trim().split("\n")[0];
    assertTrue(content.copyText.getText().toString().startsWith(firstParagraph));
  }
}
