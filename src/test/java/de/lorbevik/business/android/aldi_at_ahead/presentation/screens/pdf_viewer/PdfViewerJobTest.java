package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Button;
import android.widget.ImageView;
import androidx.fragment.app.FragmentActivity;
import de.lorbevik.business.android.aldi_at_ahead.BackendRule;
import de.lorbevik.business.android.aldi_at_ahead.StartRun;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.pdf_renderer.PdfRendererFragment;
import de.lorbevik.business.android.aldi_hu.R;
import java.io.File;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The brochure viewer, opened behind the check with the intent the app's screens build for a
 * served PDF: the file is downloaded and kept, its first page shown (the served PDF's page 1 is a
 * red square, page 2 a blue one), "next" shows the second page; a brochure the backend lacks shows
 * no page and leaves both buttons off.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class})
public class PdfViewerJobTest {
  @ClassRule
  public static final BackendRule backend = new BackendRule();

  @Test
  public void servedBrochureShowsFirstThenSecondPage() throws Exception {
    PdfRendererFragment viewer = openViewer("weekly-offers.pdf");
    Button previous = viewer.requireView().findViewById(R.id.previous_button);
    Button next = viewer.requireView().findViewById(R.id.next_button);
    assertEquals(Color.RED, centre(viewer));
    assertFalse(previous.isEnabled());
    assertTrue(next.isEnabled());
    assertTrue(new File(viewer.requireContext().getFilesDir(), "weekly-offers.pdf").isFile());

    next.performClick();
    StartRun.settle();
    assertEquals(Color.BLUE, centre(viewer));
    assertTrue(previous.isEnabled());
    assertFalse(next.isEnabled());
  }

  @Test
  public void missingBrochureShowsNoPage() throws Exception {
    PdfRendererFragment viewer = openViewer("no-such-brochure.pdf");
    ImageView page = viewer.requireView().findViewById(R.id.pdf_image);
    assertNull(page.getDrawable());
    assertFalse(viewer.requireView().findViewById(R.id.previous_button).isEnabled());
    assertFalse(viewer.requireView().findViewById(R.id.next_button).isEnabled());
    assertFalse(new File(viewer.requireContext().getFilesDir(), "no-such-brochure.pdf").exists());
  }

  /** From the main screen, the viewer for the served document of that name. */
  private static PdfRendererFragment openViewer(String name) throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Activity main = StartRun.toMainScreen(app);
    String url = System.getProperty("backend.url") + "brochures/" + name;
    FragmentActivity screen = Robolectric.buildActivity(PdfViewerActivity.class,
        PdfViewerActivity.createIntent(main, url, "Heti ajánlatok")).setup().get();
    StartRun.settle();
    PdfRendererFragment viewer = (PdfRendererFragment) StartRun.find(
        screen.getSupportFragmentManager(), PdfRendererFragment.class);
    assertNotNull("the viewer shows the renderer", viewer);
    return viewer;
  }

  /** The colour at the middle of the shown page. */
  private static int centre(PdfRendererFragment viewer) {
    ImageView page = viewer.requireView().findViewById(R.id.pdf_image);
    Bitmap bitmap = ((BitmapDrawable) page.getDrawable()).getBitmap();
    return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) | 0xFF000000;
  }
}
