/*
 * Checks the sub-pages a product page opens from its rows. subPage opens the page, looks up the
 * row as a public field of the page's binding by its name, taps it and returns the view of the
 * fragment of the expected type. Those texts are then compared with the served product or with the
 * backend's delivery-and-returns document. A last test checks that rows for content a product
 * lacks are hidden.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page;

import static de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.PdpTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.databinding.ProductDetailsBinding;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import de.lorbevik.business.android.aldi_at_ahead.BackendRule;
import de.lorbevik.business.android.aldi_at_ahead.StartRun;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.delivery_returns.DeliveryReturnsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.description.ProductDescriptionFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ingredients.IngredientsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.nutritionandgeneralinfo.NutritionAndGeneralInfoFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.warranty.ProductWarrantyFragment;
import java.util.List;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The product page's sub-pages, each opened from its row with the served product's data:
 * description, nutrition and general information, ingredients, warranty; delivery and returns,
 * which the app reads from the backend on its start (after the signature check), for a product the
 * shop delivers (its delivery and return terms) and for a drop-shipped one (the delivery terms with
 * the delivery time).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductSubPagesJobTest {
  @ClassRule
  public static final BackendRule backend = new BackendRule();

  @Test
  public void subPagesShowTheServedProduct() throws Exception {
    start();
    JsonObject milk = served(MILK);
    // The field named reviewsButton is the row that opens the description; row names are passed as
    // the binding calls them.
    List<String> description = StartRun.texts(subPage(MILK, "reviewsButton", ProductDescriptionFragment.class));
    assertTrue(description.contains(milk.get("name").getAsString()));
    assertTrue(description.contains(milk.get("longDescription").getAsString()));

    List<String> nutrition = StartRun.texts(subPage(MILK, "favoriteButton", NutritionAndGeneralInfoFragment.class));
    for (JsonElement value : milk.getAsJsonObject("nutritionalInformation").getAsJsonArray("values")) {
      assertTrue(nutrition.contains(value.getAsJsonObject().get("title").getAsString()));
    }

    List<String> ingredients = StartRun.texts(subPage(MILK, "ingredientsButton", IngredientsFragment.class));
    // The allergen text is served as HTML, so it is turned into plain text in legacy mode before
    // it is looked for among the shown texts.
    assertTrue(ingredients.contains(HtmlCompat.fromHtml(milk.get("allergenText").getAsString(),
        HtmlCompat.FROM_HTML_MODE_LEGACY).toString()));

    JsonObject kettle = served(KETTLE);
    List<String> warranty = StartRun.texts(subPage(KETTLE, "warrantyButton", ProductWarrantyFragment.class));
    assertTrue(warranty.contains(kettle.getAsJsonArray("warranties").get(0).getAsJsonObject().get("value").getAsString()));
    assertTrue(warranty.contains(kettle.getAsJsonArray("warranties").get(1).getAsJsonObject().get("value").getAsString()));
  }

  @Test
  public void deliveryAndReturnsComeFromTheBackend() throws Exception {
    start();
    // The terms are read from the backend endpoint directly, so the expected values follow the
    // stub data.
    JsonObject terms = get(backend.port(), "mabe/api/v2/deliveryandreturns").getAsJsonObject();

    // Two fragments are named DeliveryReturnsFragment: the milk page shows this fully named one,
    // the drop-shipped apples the imported one.
    List<String> delivered = StartRun.texts(subPage(MILK, "detailsButton",
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.productdeliveryandreturnsnodropship.DeliveryReturnsFragment.class));
    String milkTerms = terms.getAsJsonObject("products").getAsJsonObject("tej").get("name").getAsString();
    String kettleTerms = terms.getAsJsonObject("products").getAsJsonObject("vizforralo").get("name").getAsString();
    assertTrue(delivered.contains(milkTerms));
    // Terms served for another product must not appear on this page.
    assertTrue("only the product's own terms", !delivered.contains(kettleTerms));

    // Joined into one string so each check can match part of a shown text, whereas List.contains
    // above needs a whole text to match.
    String dropShipped = String.join("\n", StartRun.texts(subPage(APPLE, "detailsButton", DeliveryReturnsFragment.class)));
    assertTrue(dropShipped.contains(terms.getAsJsonObject("details").get("deliveryText").getAsString()));
    assertTrue(dropShipped.contains(served(APPLE).get("deliveryTime").getAsString()));
    assertTrue(dropShipped.contains(terms.getAsJsonObject("details").get("returnsText").getAsString()));
  }

  /** A product without ingredients or warranty offers neither row. */
  @Test
  public void rowsWithoutContentAreNotOffered() throws Exception {
    start();
    ProductDetailsBinding binding = binding(open(BREAD));
    assertEquals(View.GONE, binding.ingredientsButton.getVisibility());
    assertEquals(View.GONE, binding.warrantyButton.getVisibility());
    // favoriteButton is the nutrition row, so it is hidden too for a product without that content.
    assertEquals(View.GONE, binding.favoriteButton.getVisibility());
  }

  /** Opens the product page, taps the row (a view of the page's binding) and answers the sub-page's view. */
  private static View subPage(String code, String row, Class<? extends Fragment> type) throws Exception {
    ProductDetailsFragment page = open(code);
    ProductDetailsBinding binding = binding(page);
    // getField finds only a public field of exactly this name and throws NoSuchFieldException for
    // any other row name.
    tap((View) ProductDetailsBinding.class.getField(row).get(binding));
    // shown, from the support helpers, gives the fragment of this type in the page's activity; the
    // texts are read from its view.
    Fragment shown = shown((FragmentActivity) page.requireActivity(), type);
    return shown.getView();
  }
}
