/*
 * Robolectric tests that drive the app's recipe screens against a backend stub started once for
 * the class, and compare what the screens show with the stub's JSON files read straight from
 * stubs/backend/data. Every UI test begins with openLanding, which reaches the main screen, signs
 * in through the entry and login activities, then opens More and its "Receptek" row. openList and
 * openRecipe go on from there into the category list and one recipe's details. Expected values
 * come from data, recipe and servedNames; shown values come from the StartRun text helpers and
 * rowTitles. The last test asks the stub over HTTP through get, with no screen involved.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.more.MoreFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import dagger.hilt.internal.GeneratedComponentManager;
import de.lorbevik.business.android.aldi_at_ahead.BackendRule;
import de.lorbevik.business.android.aldi_at_ahead.StartRun;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes.FavouriteRecipesFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.LoginActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBarTab;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsPageFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.CatalogRecipeListFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes.RecipesFragment;
import de.lorbevik.business.android.aldi_hu.R;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Provider;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Recipes behind the signature check, for the served user signed in: More's "Receptek" row opens
 * the recipe landing page that the backend serves (data/recipelanding.json); its category tile
 * opens the category's recipe list, paged as the backend pages it (data/recipes.json); a row opens
 * the recipe's details with its served ingredients and steps, whose ingredients go to the shopping
 * list; a recipe saved on its details page shows under More's "Kedvenc receptjeim" (looked up by the
 * wish list's recipe search) and leaves it when swiped away.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecipesJobTest {
  /**
   * One stub serves the whole class; its port() is the only link that get needs to reach it.
   */
  @ClassRule
  public static final BackendRule backend = new BackendRule();

  @Test
  public void moreRowOpensServedLandingPage() throws Exception {
    FragmentActivity main = openLanding();
    // The landing page's texts are collected once, and the checks below test only whether each
    // text is present, never its order.
    List<String> shown = StartRun.texts(StartRun.find(main.getSupportFragmentManager(), RecipesFragment.class).requireView());
    JsonObject content = data("recipelanding.json").getAsJsonObject("content");
    // Tiles come in two shapes: one with a title must show that title, and one with recipeCodes is
    // a carousel whose heading and first two recipe names must show. A carousel with fewer than
    // two codes makes get(1) throw.
    for (JsonElement element : content.getAsJsonArray("tiles")) {
      JsonObject tile = element.getAsJsonObject();
      if (tile.has("title")) {
        assertTrue(shown.toString(), shown.contains(tile.get("title").getAsString()));
      }
      if (tile.has("recipeCodes")) {
        assertTrue(shown.toString(), shown.contains(tile.get("heading").getAsString()));
        // the carousel's first recipes, by their served names
        assertTrue(shown.toString(), shown.contains(recipe(tile.getAsJsonArray("recipeCodes").get(0).getAsString()).get("name").getAsString()));
        assertTrue(shown.toString(), shown.contains(recipe(tile.getAsJsonArray("recipeCodes").get(1).getAsString()).get("name").getAsString()));
      }
    }
    // This row is a fixed label, not served data, so it is checked by its literal text.
    assertTrue(shown.contains("Kedvenc receptjeim"));
  }

  /** The list shows the category's first page, pages on reaching its end, and stops at the last. */
  @Test
  public void categoryTileOpensRecipeListThatPages() throws Exception {
    FragmentActivity main = openLanding();
    RecyclerView rows = openList(main);
    List<String> served = servedNames("receptek-foetelek");
    // The first page is expected to hold the first pageSize served names, so the category needs at
    // least pageSize recipes or subList throws.
    int pageSize = data("recipes.json").get("pageSize").getAsInt();
    assertEquals(served.subList(0, pageSize), rowTitles(rows));
    // The count label carries the total, not the page size: with 6 served recipes it must read "6
    // recipes".
    assertTrue(StartRun.texts(rows).contains(served.size() + " recipes"));
    // Each pass scrolls to the current last row and settles, so that reaching the end can load the
    // next page. The later equality shows that the extra passes added no rows once the last page
    // was in, and that nothing was duplicated.
    for (int i = 0; i < 3; i++) {
      rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
      StartRun.settle();
    }
    assertEquals(served, rowTitles(rows));
  }

  @Test
  public void recipeDetailsShowServedIngredientsAndStepsThatGoToShoppingList() throws Exception {
    FragmentActivity main = openLanding();
    // R1001 is found by name among the list's loaded rows, so it must be on the first page.
    RecipeDetailsPageFragment details = openRecipe(main, openList(main), "R1001");
    List<String> shown = StartRun.texts(details.requireView());
    JsonObject recipe = recipe("R1001");
    assertTrue(shown.contains(recipe.get("name").getAsString()));
    List<String> codes = new ArrayList<>();
    for (JsonElement ingredient : recipe.getAsJsonArray("ingredients")) {
      String name = ingredient.getAsJsonObject().get("name").getAsString();
      // A match needs any text, then a space, then the name, so a row such as "2 x name" counts.
      assertTrue(name + " in " + shown, shown.stream().anyMatch(text -> text.endsWith(" " + name)));
      // Only ingredients with a code are expected on the shopping list, kept in the data file's
      // order.
      if (ingredient.getAsJsonObject().has("code")) {
        codes.add(ingredient.getAsJsonObject().get("code").getAsString());
      }
    }
    for (JsonElement step : recipe.getAsJsonArray("steps")) {
      String description = step.getAsJsonObject().get("description").getAsString();
      // Steps are matched by suffix with no space required, so any prefix in front of the
      // description is allowed.
      assertTrue(description, shown.stream().anyMatch(text -> text.endsWith(description)));
    }
    // The list must start empty, or the equality after the tap would also hold stale codes.
    assertTrue(shoppingListCodes().isEmpty());
    // The button is found through its string resource, so the test follows whatever text the app's
    // resources give it.
    click(StartRun.findText(details.requireView(), main.getString(R.string.recipedetail_addalltolist_button)));
    // the ingredients that name a product are on the list; the others have none to add
    assertEquals(codes, shoppingListCodes());
  }

  @Test
  public void savedRecipeShowsUnderMyRecipesAndLeavesWhenSwipedAway() throws Exception {
    FragmentActivity main = openLanding();
    // R1002 must be among the first page's rows, because it is tapped by name there.
    RecipeDetailsPageFragment details = openRecipe(main, openList(main), "R1002");
    click(details.requireView().findViewById(R.id.bookmark_button));
    // The label switching to the "on" string confirms the save before the test leaves the page.
    assertTrue(StartRun.texts(details.requireView()).contains(main.getString(R.string.recipedetail_bookmark_button_on)));
    // Three back presses unwind details, list and landing page in turn, which returns to More so
    // its row can be found.
    for (int i = 0; i < 3; i++) {
      main.getOnBackPressedDispatcher().onBackPressed();
      StartRun.settle();
    }
    click(StartRun.findText(StartRun.find(main.getSupportFragmentManager(), MoreFragment.class).requireView(), "Kedvenc receptjeim"));
    Fragment favourites = StartRun.find(main.getSupportFragmentManager(), FavouriteRecipesFragment.class);
    RecyclerView list = favourites.requireView().findViewById(R.id.results_list);
    assertEquals(List.of(recipe("R1002").get("name").getAsString()), rowTitles(list));

    // findText returns the title's text view; climbing to the list's direct child gives the row,
    // whose getY is relative to the list.
    View row = StartRun.findText(list, recipe("R1002").get("name").getAsString());
    while (row.getParent() != list) row = (View) row.getParent();
    swipeLeft(list, row);
    // rowTitles skips rows that have no adapter position, so the list reads as empty while the
    // removal is still animating.
    assertEquals(List.of(), rowTitles(list));
    // with the last recipe gone the screen says that none is saved
    assertNotNull(StartRun.findText(main.getWindow().getDecorView(), main.getString(R.string.myrecipes_norecipetitle_label)));
  }

  /** The backend's recipe answers: pages of a category, the wish list's look-up, a recipe's products. */
  @Test
  public void backendPagesRecipesAndLooksUpSavedOnes() throws Exception {
    // currentPage counts from zero, so 1 is the second page. Its items sitting at served indexes 4
    // and 5 implies pages of 4.
    JsonObject second = get("product/catalog?catalogCode=receptek-foetelek&currentPage=1");
    assertEquals(2, second.getAsJsonObject("pagination").get("totalPages").getAsInt());
    assertEquals(servedNames("receptek-foetelek").subList(4, 6), names(second));
    // the wish list's look-up answers only the codes it names, in their order; none, none
    assertEquals(List.of("Palacsinta", "Lecs\u00f3 kolb\u00e1sszal"),
        names(get("product/search?currentPage=0&iswishlist=true&query=code%3AR2002%3Acode%3AR1001%3A%3A%3AcontentType%3ARECIPE")));
    assertEquals(List.of(), names(get("product/search?currentPage=0&iswishlist=true&query=%3A%3AcontentType%3ARECIPE")));
    // a shop category still lists its products
    assertFalse(names(get("product/catalog?catalogCode=tejtermekek&currentPage=0")).isEmpty());
    JsonObject details = get("product?product_code=R2002");
    // The recipe's product links sit under relations.ingredientProducts; only the first one's code
    // is checked.
    assertEquals("5998817311123", details.getAsJsonObject("relations").getAsJsonArray("ingredientProducts")
        .get(0).getAsJsonObject().get("code").getAsString());
  }

  /** Signed in, More's "Receptek" row opens the recipes landing page. */
  private static FragmentActivity openLanding() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // main is kept from before sign-in and reused afterwards, since the sign-in activities are
    // built separately.
    FragmentActivity main = (FragmentActivity) StartRun.toMainScreen(app);
    signIn(app);
    // findText returns the label's text view; the climb up to the NavigationBarTab reaches the
    // view that takes the click.
    View tab = StartRun.findText(main.findViewById(R.id.navigation_bar), "Tov\u00e1bbiak");
    while (!(tab instanceof NavigationBarTab)) tab = (View) tab.getParent();
    tab.performClick();
    StartRun.settle();
    click(StartRun.findText(StartRun.find(main.getSupportFragmentManager(), MoreFragment.class).requireView(), "Receptek"));
    assertNotNull(StartRun.find(main.getSupportFragmentManager(), RecipesFragment.class));
    return main;
  }

  /** Taps the landing page's "Főételek" tile; answers the opened list's rows. */
  private static RecyclerView openList(FragmentActivity main) throws Exception {
    // The list opened here is compared with servedNames("receptek-foetelek"), so this tile must
    // open that category.
    click(StartRun.findText(StartRun.find(main.getSupportFragmentManager(), RecipesFragment.class).requireView(),
        "F\u0151\u00e9telek"));
    Fragment list = StartRun.find(main.getSupportFragmentManager(), CatalogRecipeListFragment.class);
    assertNotNull(list);
    // The first RecyclerView inside the list fragment holds the recipe rows.
    return StartRun.findView(list.requireView(), RecyclerView.class);
  }

  private static RecipeDetailsPageFragment openRecipe(FragmentActivity main, RecyclerView rows, String code)
      throws Exception {
    click(StartRun.findText(rows, recipe(code).get("name").getAsString()));
    RecipeDetailsPageFragment details = (RecipeDetailsPageFragment) StartRun.find(main.getSupportFragmentManager(),
        RecipeDetailsPageFragment.class);
    assertNotNull(details);
    return details;
  }

  /** Signs the served user in on the entry screen's login screen. */
  private static void signIn(Application app) throws Exception {
    EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
    StartRun.settle();
    // Intents started before the tap are dropped, so getNextStartedActivity returns the one the
    // login button starts.
    shadowOf(app).clearNextStartedActivities();
    entry.findViewById(R.id.login_button).performClick();
    StartRun.settle();
    Intent intent = shadowOf(app).getNextStartedActivity();
    // Robolectric does not launch the started intent on its own, so LoginActivity is built from it
    // by hand.
    Activity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    StartRun.settle();
    // The credentials are those of the first user in users.json.
    JsonObject user = JsonParser.parseReader(new FileReader("stubs/backend/data/users.json"))
        .getAsJsonArray().get(0).getAsJsonObject();
    StartRun.findView(login.findViewById(R.id.user_id_input), EditText.class).setText(user.get("email").getAsString());
    StartRun.findView(login.findViewById(R.id.password_input), EditText.class).setText(user.get("password").getAsString());
    login.findViewById(R.id.sign_in_button).performClick();
    StartRun.settle();
    // A finishing login activity is taken as the sign-in having been accepted.
    assertTrue(login.isFinishing());
  }

  private static void click(View view) throws Exception {
    assertNotNull(view);
    while (!view.hasOnClickListeners()) view = (View) view.getParent();
    view.performClick();
    StartRun.settle();
  }

  /** A left swipe across the row, as a finger does it. */
  private static void swipeLeft(ViewGroup list, View row) throws Exception {
    // For a 1080 px list the finger goes down at x 972 and moves 86.4 px left every 16 ms. After
    // ten moves it is at 108, and it lifts at 108 at t+200, all at the row's vertical middle.
    long t = SystemClock.uptimeMillis();
    float y = row.getY() + row.getHeight() / 2f;
    float x = list.getWidth() * 0.9f;
    list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
    for (int i = 1; i <= 10; i++) {
      list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x - i * list.getWidth() * 0.08f, y, 0));
    }
    list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x - list.getWidth() * 0.8f, y, 0));
    StartRun.settle();
  }

  /** The recipe titles of the list's rows, every row laid out. */
  private static List<String> rowTitles(RecyclerView rows) throws Exception {
    // A fixed 1080 by 8000 layout lets the RecyclerView place rows beyond the normal screen, so
    // every row fitting in 8000 px is read.
    rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
    rows.layout(0, 0, 1080, 8000);
    List<String> titles = new ArrayList<>();
    for (int i = 0; i < rows.getChildCount(); i++) {
      // Only rows bound through RecipeListItemBinding yield a view model; headers and other rows
      // give null and are skipped.
      Object item = androidx.databinding.DataBindingUtil.getBinding(rows.getChildAt(i)) instanceof app.databinding.RecipeListItemBinding
          ? ((app.databinding.RecipeListItemBinding) androidx.databinding.DataBindingUtil.getBinding(rows.getChildAt(i))).getViewModel()
          : null;
      // a row leaving (its removal still animating) has no adapter position
      if (item != null && rows.getChildAdapterPosition(rows.getChildAt(i)) != RecyclerView.NO_POSITION) {
        titles.add(((de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.PlaceholderListingItem) item).getTitle());
      }
    }
    return titles;
  }

  /** The product codes on the app's shopping list (its list store, a singleton of the app). */
  private static List<String> shoppingListCodes() throws Exception {
    // The application's generated component is searched for a Provider field whose type argument
    // is WishlistRepository or a subtype. The first match is the store read, and an AssertionError
    // follows if none matches.
    Object component = ((GeneratedComponentManager<?>) RuntimeEnvironment.getApplication()).generatedComponent();
    for (Field field : component.getClass().getDeclaredFields()) {
      Type type = field.getGenericType();
      if (Provider.class.isAssignableFrom(field.getType()) && type instanceof ParameterizedType
          && ((ParameterizedType) type).getActualTypeArguments()[0] instanceof Class
          && repository.WishlistRepository.class.isAssignableFrom((Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0])) {
        field.setAccessible(true);
        repository.WishlistRepository store = (repository.WishlistRepository) ((Provider<?>) field.get(component)).get();
        List<String> codes = new ArrayList<>();
        // blockingGet waits for the store's answer, so the codes are complete when returned.
        for (ProductItem item : store.getProductsForStore("PRODUCT", false).blockingGet()) {
          codes.add(item.getCode());
        }
        return codes;
      }
    }
    throw new AssertionError("no list store");
  }

  private static JsonObject data(String file) throws Exception {
    // The path is relative to the working directory, and the file is parsed anew on every call.
    try (FileReader reader = new FileReader("stubs/backend/data/" + file)) {
      return JsonParser.parseReader(reader).getAsJsonObject();
    }
  }

  private static JsonObject recipe(String code) throws Exception {
    // A code missing from recipes.json fails the test with that code as the message.
    for (JsonElement recipe : data("recipes.json").getAsJsonArray("recipes")) {
      if (code.equals(recipe.getAsJsonObject().get("code").getAsString())) {
        return recipe.getAsJsonObject();
      }
    }
    throw new AssertionError(code);
  }

  /** The names of the category's recipes in the data file's order. */
  private static List<String> servedNames(String category) throws Exception {
    List<String> names = new ArrayList<>();
    // Names keep the file's order; an unknown category gives an empty list.
    for (JsonElement recipe : data("recipes.json").getAsJsonArray("recipes")) {
      if (category.equals(recipe.getAsJsonObject().get("category").getAsString())) {
        names.add(recipe.getAsJsonObject().get("name").getAsString());
      }
    }
    return names;
  }

  private static JsonObject get(String path) throws Exception {
    // Every request goes under /mabe/api/v2/ on the loopback address at the rule's port.
    URL url = new URL("http://127.0.0.1:" + backend.port() + "/mabe/api/v2/" + path);
    // Decoding as UTF-8 keeps accented names such as "Lecsó kolbással" equal to the expected
    // strings.
    try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
      return JsonParser.parseReader(reader).getAsJsonObject();
    }
  }

  private static List<String> names(JsonObject page) {
    List<String> names = new ArrayList<>();
    // Names are read in the page's products order, so comparisons also check ordering.
    for (JsonElement product : page.getAsJsonArray("products")) {
      names.add(product.getAsJsonObject().get("name").getAsString());
    }
    return names;
  }
}
