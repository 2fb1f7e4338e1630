/*
 * Under Robolectric, replaces PdfRenderer and its Page with PDFBox. The renderer's constructor
 * loads the descriptor's whole content into a PDDocument. openPage builds a real Page through its
 * constructor, so the page shadow's constructor runs: it reaches the owning renderer's shadow
 * through Shadow.extract to check the index and the open-page flag and to read the page's media
 * box. render draws the page into an AWT image and copies its ARGB ints into the Android bitmap.
 * Page.close clears the flag so another page can open, and the renderer's close releases the
 * document.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stands in for the platform's PDF renderer, whose native part (pdfium) Robolectric's android-all
 * lacks: PDFBox reads the document and draws a page into the bitmap, scaled to fill it when no
 * transform is given. One page may be open at a time; a file that is no PDF fails as on a device.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
  /**
   * The real renderer, passed to the Page constructor so that the page shadow can find this
   * shadow's document and flag.
   */
  @RealObject private PdfRenderer real;
  private PDDocument document;
  /**
   * Shared with ShadowPage: a page's constructor sets it and that page's close clears it.
   */
  private boolean pageOpen;

  @Implementation
  protected void __constructor__(ParcelFileDescriptor input) throws IOException {
    try {
      // The file is read fully into a byte array before parsing, so PDFBox parses bytes rather
      // than the descriptor itself.
      document = Loader.loadPDF(new FileInputStream(input.getFileDescriptor()).readAllBytes());
    } catch (IOException e) {
      // A parse failure is rethrown with this message, and the PDFBox exception is kept as the
      // cause.
      throw new IOException("file not in PDF format or corrupted", e);
    }
  }

  @Implementation
  protected int getPageCount() {
    return document.getNumberOfPages();
  }

  @Implementation
  protected PdfRenderer.Page openPage(int index) {
    // The page is built by calling Page's own constructor reflectively, so the index and open-page
    // checks run in ShadowPage's constructor and not here.
    return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
        ClassParameter.from(PdfRenderer.class, real), ClassParameter.from(int.class, index));
  }

  @Implementation
  protected void close() {
    try {
      // close declares no checked exception, so a PDFBox IOException is rethrown unchecked.
      document.close();
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The page shadow of {@link PdfRenderer.Page}. */
  @Implements(PdfRenderer.Page.class)
  public static class ShadowPage {
    /**
     * Shadow of the owning renderer; this page reads its document and sets or clears its pageOpen
     * flag.
     */
    private ShadowPdfRenderer renderer;
    private int index;
    /**
     * The page's media box in PDF points; getWidth and getHeight cut it to int, so 595.3 points
     * gives 595.
     */
    private PDRectangle box;

    @Implementation
    protected void __constructor__(PdfRenderer owner, int index) {
      renderer = Shadow.extract(owner);
      // Valid indexes run from 0 to pageCount - 1; for a two-page document, index 2 is rejected.
      if (index < 0 || index >= renderer.document.getNumberOfPages()) {
        throw new IllegalArgumentException("Invalid page index");
      }
      // The index is checked first, so a bad index on a renderer that already has a page open gets
      // IllegalArgumentException, not IllegalStateException.
      if (renderer.pageOpen) {
        throw new IllegalStateException("Current page not closed");
      }
      renderer.pageOpen = true;
      this.index = index;
      this.box = renderer.document.getPage(index).getMediaBox();
    }

    @Implementation
    protected int getIndex() {
      return index;
    }

    @Implementation
    protected int getWidth() {
      return (int) box.getWidth();
    }

    @Implementation
    protected int getHeight() {
      return (int) box.getHeight();
    }

    @Implementation
    protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
      int width = destination.getWidth();
      int height = destination.getHeight();
      BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
      Graphics2D graphics = image.createGraphics();
      try {
        // Each axis is scaled separately, bitmap size over box size. A 200×100 bitmap and a
        // 100×100-point page give scales 2 and 1, so the page is stretched to fill the bitmap. The
        // clip, transform and mode arguments are not used.
        new PDFRenderer(renderer.document).renderPageToGraphics(
            index, graphics, width / box.getWidth(), height / box.getHeight());
      } catch (IOException e) {
        throw new IllegalStateException(e);
      } finally {
        // In finally, so the graphics context is released even when rendering throws.
        graphics.dispose();
      }
      // getRGB gives packed ARGB ints row by row with a stride of width, the layout setPixels
      // expects, so every pixel of the bitmap is overwritten.
      destination.setPixels(image.getRGB(0, 0, width, height, null, 0, width), 0, width, 0, 0,
          width, height);
    }

    @Implementation
    protected void close() {
      // Clears the shared flag so the renderer accepts the next openPage.
      renderer.pageOpen = false;
    }
  }
}
