package productlist;

import org.junit.ClassRule;
import de.lorbevik.business.android.aldi_at_ahead.BackendRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.ProductListItemBinding;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import de.lorbevik.business.android.aldi_at_ahead.StartRun;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Browsing a category: on the home page that the backend serves, a tap on the category tile
 * "Tejtermékek" looks the category up and opens its product list, whose rows are the served
 * products of that category, in the served order, and none of another category; the content tile
 * of "pekaru" opens that category's list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductListJobTest {
  @ClassRule
  public static final BackendRule backend = new BackendRule();

  @Test
  public void categoryTileOpensListOfThatCategorysProducts() throws Exception {
    assertEquals(servedCodes("tejtermekek"), openedList("Tejtermékek"));
  }

  /** A content tile opens its category's list directly, without the category look-up. */
  @Test
  public void contentTileOpensListOfItsCategorysProducts() throws Exception {
    assertEquals(servedCodes("pekaru"), openedList("Friss pékáru minden nap"));
  }

  /** Taps the home tile that shows the text; answers the product codes of the list's rows. */
  private static List<String> openedList(String tileText) throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    FragmentActivity main = (FragmentActivity) StartRun.toMainScreen(app);
    View tile = StartRun.findText(main.getWindow().getDecorView(), tileText);
    assertNotNull("home page shows the tile", tile);
    while (!tile.hasOnClickListeners()) {
      tile = (View) tile.getParent();
    }
    tile.performClick();
    StartRun.settle();

    Fragment list = StartRun.find(main.getSupportFragmentManager(), CatalogProductListFragment.class);
    assertNotNull("the category's product list is open", list);
    RecyclerView rows = StartRun.findView(list.getView(), RecyclerView.class);
    List<String> shown = new ArrayList<>();
    for (int i = 0; i < rows.getChildCount(); i++) {
      ViewDataBinding binding = DataBindingUtil.getBinding(rows.getChildAt(i));
      if (binding instanceof ProductListItemBinding) {
        shown.add(((ProductListItemBinding) binding).getProduct().getCode());
      }
    }
    return shown;
  }

  /** The codes of the data file's products of the category, in file order. */
  private static List<String> servedCodes(String category) throws Exception {
    List<String> codes = new ArrayList<>();
    try (FileReader reader = new FileReader("stubs/backend/data/products.json")) {
      for (JsonElement element : JsonParser.parseReader(reader).getAsJsonArray()) {
        JsonObject product = element.getAsJsonObject();
        if (category.equals(product.get("category").getAsString())) {
          codes.add(product.get("code").getAsString());
        }
      }
    }
    return codes;
  }
}
