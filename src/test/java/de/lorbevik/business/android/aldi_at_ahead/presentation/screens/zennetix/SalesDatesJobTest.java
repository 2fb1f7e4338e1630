package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.zennetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import category.ui.CategoryFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import de.lorbevik.business.android.aldi_at_ahead.BackendRule;
import de.lorbevik.business.android.aldi_at_ahead.StartRun;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home.HomeJobTest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.zennetix.categories.ZenneTixCategoriesFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.zennetix.salesdates.ZenneTixSalesDatesFragment;
import de.lorbevik.business.android.aldi_hu.R;
import java.io.FileReader;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import productlist.CatalogProductListFragment;

/**
 * The sales dates of the special buys, opened behind the check by the app's special-buys deep link:
 * the served dates up to today stand under "on sale now", the later ones under "coming soon"; a date
 * opens the products on sale from that day, titled with the date's name. The categories tab lists the
 * served themes; a theme opens its category, titled with the theme's name, and its products.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SalesDatesJobTest {
  @ClassRule
  public static final BackendRule backend = new BackendRule();

  @Test
  public void servedDatesStandOnSaleAndComingSoon() throws Exception {
    Activity main = StartRun.toMainScreen(RuntimeEnvironment.getApplication());
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/de/specialbuy.html"));
    link.setClass(main, MainActivity.class);
    InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, link);
    StartRun.settle();

    ZenneTixSalesDatesFragment dates = (ZenneTixSalesDatesFragment) StartRun.find(
        ((FragmentActivity) main).getSupportFragmentManager(), ZenneTixSalesDatesFragment.class);
    assertNotNull("the special buys show their sales dates", dates);
    // the list lies below the tabs: "on sale now" is not drawn over the tab labels
    Rect tabs = shownRect(main.findViewById(R.id.zennetix_tabs));
    assertTrue("the list starts below the tabs", shownRect(main.findViewById(R.id.zennetix_viewpager)).top >= tabs.bottom);
    assertFalse("the tab label is not overlapped", Rect.intersects(shownRect(StartRun.findText(
        main.getWindow().getDecorView(), main.getString(R.string.zennetix_onsalenow_label))), shownRect(
        StartRun.findText(main.getWindow().getDecorView(), main.getString(R.string.zennetix_saledates_tab)))));
    RecyclerView rows = StartRun.findView(dates.requireView(), RecyclerView.class);
    rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
    rows.layout(0, 0, 1080, 20000);

    List<String> onSale = new ArrayList<>();
    List<String> comingSoon = new ArrayList<>();
    View firstDate = null;
    boolean pastHeader = false;
    for (int i = 0; i < rows.getChildCount(); i++) {
      View row = rows.getChildAt(i);
      int type = rows.getAdapter().getItemViewType(rows.getChildAdapterPosition(row));
      if (type == 2) {
        pastHeader = true;
      } else if (type == 3) {
        (pastHeader ? comingSoon : onSale).add(StartRun.texts(row).get(0));
        firstDate = firstDate == null ? row : firstDate;
      }
    }
    assertEquals(servedDays(true), onSale);
    assertEquals(servedDays(false), comingSoon);

    // the first date opens the products whose sale starts that day, titled with the date's name
    HomeJobTest.tap(firstDate);
    Fragment dateList = StartRun.find(((FragmentActivity) main).getSupportFragmentManager(),
        CatalogProductListFragment.class);
    assertNotNull("the sales date's products are shown", dateList);
    JsonObject date = salesDates().get(0).getAsJsonObject();
    assertEquals(servedCodes("onSaleDate", date.get("date").getAsString()), HomeJobTest.rows(dateList));
    assertEquals(date.get("name").getAsString(), main.getTitle().toString());
    ((FragmentActivity) main).getOnBackPressedDispatcher().onBackPressed();
    StartRun.settle();

    // the second tab lists the served themes
    View tab = StartRun.findText(main.getWindow().getDecorView(),
        main.getString(R.string.zennetix_categories_tab));
    while (!tab.isClickable()) tab = (View) tab.getParent();
    tab.performClick();
    StartRun.settle();
    ZenneTixCategoriesFragment categories = (ZenneTixCategoriesFragment) StartRun.find(
        ((FragmentActivity) main).getSupportFragmentManager(), ZenneTixCategoriesFragment.class);
    assertNotNull("the special buys show their categories", categories);
    assertEquals(servedThemes(), StartRun.texts(
        StartRun.findView(categories.requireView(), RecyclerView.class)));

    // a theme opens its category, titled with the theme's name, whose subcategory lists its products
    String theme = servedThemes().get(0);
    HomeJobTest.tap(StartRun.findText(categories.requireView(), theme));
    Fragment category = StartRun.find(((FragmentActivity) main).getSupportFragmentManager(),
        CategoryFragment.class);
    assertNotNull("the theme's category is shown", category);
    assertEquals(List.of(theme, "Konyhai eszközök"), StartRun.texts(category.requireView()));
    HomeJobTest.tap(StartRun.findText(category.requireView(), "Konyhai eszközök"));
    Fragment themeList = StartRun.find(((FragmentActivity) main).getSupportFragmentManager(),
        CatalogProductListFragment.class);
    assertEquals(servedCodes("subcategory", "konyhai-eszkozok"), HomeJobTest.rows(themeList));
  }

  /** The view's rect on screen; it must show, with a size. */
  private static Rect shownRect(View view) {
    Rect rect = new Rect();
    assertTrue("shown with a size: " + view, view.isShown() && view.getGlobalVisibleRect(rect));
    return rect;
  }

  private static JsonArray salesDates() throws Exception {
    try (FileReader reader = new FileReader("stubs/backend/data/offers.json")) {
      return JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("salesDates");
    }
  }

  /** The codes of the catalog's products whose field has the value, in catalog order. */
  private static List<String> servedCodes(String field, String value) throws Exception {
    List<String> codes = new ArrayList<>();
    try (FileReader reader = new FileReader("stubs/backend/data/products.json")) {
      for (JsonElement product : JsonParser.parseReader(reader).getAsJsonArray()) {
        if (new JsonPrimitive(value).equals(product.getAsJsonObject().get(field))) {
          codes.add(product.getAsJsonObject().get("code").getAsString());
        }
      }
    }
    return codes;
  }

  /** The names of the data file's themes, in file order. */
  private static List<String> servedThemes() throws Exception {
    List<String> names = new ArrayList<>();
    try (FileReader reader = new FileReader("stubs/backend/data/offers.json")) {
      for (JsonElement theme : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("themes")) {
        names.add(theme.getAsJsonObject().get("name").getAsString());
      }
    }
    return names;
  }

  /** The days of month of the data file's sales dates up to today (true) or after it (false). */
  private static List<String> servedDays(boolean onSale) throws Exception {
    LocalDate today = LocalDate.now(ZoneId.of("Europe/Budapest"));
    List<String> names = new ArrayList<>();
    try (FileReader reader = new FileReader("stubs/backend/data/offers.json")) {
      JsonObject offers = JsonParser.parseReader(reader).getAsJsonObject();
      for (JsonElement element : offers.getAsJsonArray("salesDates")) {
        JsonObject date = element.getAsJsonObject();
        LocalDate day = LocalDate.parse(date.get("date").getAsString());
        if (day.isAfter(today) != onSale) {
          names.add(Integer.toString(day.getDayOfMonth()));
        }
      }
    }
    return names;
  }
}
