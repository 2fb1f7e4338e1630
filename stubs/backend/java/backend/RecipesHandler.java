// Backend stand-in for the recipes: the content service's recipe landing page
// (recipe-landing-screen.infinity, data/recipelanding.json) and the shop API's answers about the
// recipes of data/recipes.json: a recipe category's list (product/catalog), one recipe (product)
// and the recipe search, which the wish list uses to look up its saved recipes (product/search).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * GET /mabe/api/v2/recipe-landing-screen.infinity answers {content: {firstGenericTile,
 * secondGenericTile, tiles}} from data/recipelanding.json; a tile with recipeCodes (a carousel)
 * gets "items" instead: each recipe as a carousel item of type "recipe". A code that
 * data/recipes.json lacks stops the server at start.
 * <p>The shop API's routes answer for recipes before their own handlers ({@link #served}):
 * <ul>
 * <li>product/catalog?catalogCode=C&amp;currentPage=P[&amp;query=Q] for a recipe category C: the
 * category's recipes in file order, pageSize (data/recipes.json) a page, in the product search's
 * page shape; words of Q narrow the recipes down by name and description.
 * <li>product?product_code=R for a recipe R: the recipe (keys of the app's CatalogItemEntity) with
 * its ingredients, its steps, and the catalog products of its ingredients as ingredientProducts.
 * <li>product/search?query=Q[&amp;iswishlist=B] where Q asks for contentType:RECIPE: the recipes
 * whose code Q names (code:R…) and whose name or description hold Q's words; with iswishlist=true
 * the codes are the wish list's recipes (no codes, no recipes) and keep their order.
 * </ul>
 */
public class RecipesHandler implements HttpHandler {
  static final String LANDING = "/mabe/api/v2/recipe-landing-screen.infinity";
  static final String CATALOG = "/mabe/api/v2/product/catalog";
  static final String PRODUCT = "/mabe/api/v2/product";
  static final String SEARCH = "/mabe/api/v2/product/search";

  /** The handler of the running server, which the shop API's handlers ask first. */
  private static volatile RecipesHandler current;

  private final Catalog catalog;
  private final JsonObject landing;
  private final int pageSize;
  private final Map<String, String> categories = new LinkedHashMap<>();
  private final Map<String, JsonObject> recipes = new LinkedHashMap<>();

  RecipesHandler(Path dataDir, Catalog catalog) throws IOException {
    this.catalog = catalog;
    JsonObject data = Catalog.read(dataDir, "recipes.json").getAsJsonObject();
    this.pageSize = data.get("pageSize").getAsInt();
    for (JsonElement element : data.getAsJsonArray("categories")) {
      JsonObject category = element.getAsJsonObject();
      categories.put(category.get("id").getAsString(), category.get("name").getAsString());
    }
    for (JsonElement element : data.getAsJsonArray("recipes")) {
      JsonObject recipe = element.getAsJsonObject();
      recipes.put(recipe.get("code").getAsString(), recipe);
    }
    this.landing = Catalog.read(dataDir, "recipelanding.json").getAsJsonObject();
    for (JsonElement tile : landing.getAsJsonObject("content").getAsJsonArray("tiles")) {
      JsonElement codes = tile.getAsJsonObject().get("recipeCodes");
      if (codes != null) {
        for (JsonElement code : codes.getAsJsonArray()) {
          if (!recipes.containsKey(code.getAsString())) {
            throw new IOException("recipelanding.json names unknown recipe " + code.getAsString());
          }
        }
      }
    }
  }

  /** Serves the landing page and makes the recipes known to the shop API's handlers. */
  static void register(HttpServer server, Path dataDir, Catalog catalog) throws IOException {
    RecipesHandler handler = new RecipesHandler(dataDir, catalog);
    server.createContext(LANDING, handler);
    current = handler;
  }

  @Override
  public void handle(HttpExchange exchange) throws IOException {
    Json.serve(exchange, () -> {
      String path = exchange.getRequestURI().getPath();
      if (!path.equals(LANDING)) {
        throw Json.notFound(path);
      }
      if (!exchange.getRequestMethod().equals("GET")) {
        throw Json.methodNotAllowed("GET");
      }
      BackendServer.sendJson(exchange, 200, landing());
    });
  }

  /**
   * Answers the exchange when it asks a shop API route about recipes; false (nothing sent) when
   * it is not about recipes, so that the route's own handler answers.
   */
  static boolean served(HttpExchange exchange) throws IOException {
    RecipesHandler handler = current;
    if (handler == null || !exchange.getRequestMethod().equals("GET")) {
      return false;
    }
    String path = exchange.getRequestURI().getPath();
    Map<String, String> params = BackendServer.query(exchange);
    JsonObject answer = null;
    if (path.equals(CATALOG) && handler.categories.containsKey(params.get("catalogCode"))) {
      answer = handler.list(params);
    } else if (path.equals(PRODUCT) && handler.recipes.containsKey(params.get("product_code"))) {
      answer = handler.details(handler.recipes.get(params.get("product_code")));
    } else if (path.equals(SEARCH) && asksForRecipes(params.getOrDefault("query", ""))) {
      answer = handler.search(params);
    }
    if (answer == null) {
      return false;
    }
    BackendServer.sendJson(exchange, 200, answer);
    return true;
  }

  private JsonObject landing() {
    JsonObject content = landing.getAsJsonObject("content").deepCopy();
    JsonArray tiles = new JsonArray();
    for (JsonElement element : content.getAsJsonArray("tiles")) {
      JsonObject tile = element.getAsJsonObject();
      JsonElement codes = tile.remove("recipeCodes");
      if (codes != null) {
        JsonArray items = new JsonArray();
        for (JsonElement code : codes.getAsJsonArray()) {
          items.add(item(recipes.get(code.getAsString())));
        }
        tile.add("items", items);
      }
      tiles.add(tile);
    }
    content.add("tiles", tiles);
    JsonObject answer = new JsonObject();
    answer.add("content", content);
    return answer;
  }

  /** One page of a recipe category. */
  private JsonObject list(Map<String, String> params) {
    String category = params.get("catalogCode");
    List<String> words = words(params.getOrDefault("query", ""));
    List<JsonObject> found = new ArrayList<>();
    for (JsonObject recipe : recipes.values()) {
      if (category.equals(recipe.get("category").getAsString()) && matches(recipe, words)) {
        found.add(recipe);
      }
    }
    return page(found, page(params), category, categories.get(category));
  }

  /** The recipe search: codes (all of them for the wish list), then words. */
  private JsonObject search(Map<String, String> params) {
    boolean wishlist = "true".equals(params.get("iswishlist"));
    Set<String> codes = new LinkedHashSet<>();
    List<String> words = new ArrayList<>();
    String[] parts = params.getOrDefault("query", "").split(":", -1);
    for (int i = 0; i < parts.length; i++) {
      String part = parts[i].trim();
      if (part.isEmpty()) {
        continue;
      }
      if ((part.equals("code") || part.equals("contentType")) && i + 1 < parts.length) {
        if (part.equals("code") && !parts[i + 1].trim().isEmpty()) {
          codes.add(parts[i + 1].trim());
        }
        i++;
      } else {
        words.addAll(words(part));
      }
    }
    List<JsonObject> found = new ArrayList<>();
    if (wishlist) {
      for (String code : codes) {
        JsonObject recipe = recipes.get(code);
        if (recipe != null && matches(recipe, words)) {
          found.add(recipe);
        }
      }
    } else {
      for (JsonObject recipe : recipes.values()) {
        if ((codes.isEmpty() || codes.contains(recipe.get("code").getAsString()))
            && matches(recipe, words)) {
          found.add(recipe);
        }
      }
    }
    return page(found, page(params), wishlist ? "wishlist" : "search",
        params.getOrDefault("query", ""));
  }

  private static boolean asksForRecipes(String query) {
    String[] parts = query.split(":", -1);
    for (int i = 0; i + 1 < parts.length; i++) {
      if (parts[i].trim().equals("contentType")
          && parts[i + 1].trim().equalsIgnoreCase("RECIPE")) {
        return true;
      }
    }
    return false;
  }

  private static int page(Map<String, String> params) {
    String text = params.get("currentPage");
    if (text == null || text.isEmpty()) {
      return 0;
    }
    try {
      int page = Integer.parseInt(text);
      if (page >= 0) {
        return page;
      }
    } catch (NumberFormatException e) {
      // answered below
    }
    throw new Json.Failure(400, "ValidationError", "currentPage must be a number >= 0");
  }

  private static List<String> words(String text) {
    List<String> words = new ArrayList<>();
    for (String word : text.toLowerCase(Locale.ROOT).split("\\s+")) {
      if (!word.isEmpty()) {
        words.add(word);
      }
    }
    return words;
  }

  private static boolean matches(JsonObject recipe, List<String> words) {
    String text = (recipe.get("name").getAsString() + " " + recipe.get("description").getAsString())
        .toLowerCase(Locale.ROOT);
    return words.stream().allMatch(text::contains);
  }

  /** The product search's page shape over the recipes found. */
  private JsonObject page(List<JsonObject> found, int page, String id, String description) {
    int total = found.size();
    int pages = (total + pageSize - 1) / pageSize;
    JsonArray products = new JsonArray();
    for (int i = page * pageSize; i < total && i < (page + 1) * pageSize; i++) {
      products.add(item(found.get(i)));
    }
    JsonObject pagination = new JsonObject();
    pagination.addProperty("currentPage", page);
    pagination.addProperty("pageSize", pageSize);
    pagination.addProperty("totalPages", pages);
    pagination.addProperty("totalResults", total);
    pagination.addProperty("sort", "newest");
    JsonArray sorts = new JsonArray();
    JsonObject sort = new JsonObject();
    sort.addProperty("code", "newest");
    sort.addProperty("name", "newest");
    sort.addProperty("selected", true);
    sorts.add(sort);
    JsonObject answer = new JsonObject();
    answer.addProperty("id", id);
    answer.addProperty("description", description);
    answer.addProperty("url", "/r/" + id);
    answer.add("pagination", pagination);
    answer.add("sorts", sorts);
    answer.add("facets", new JsonArray());
    answer.add("products", products);
    return answer;
  }

  /** A recipe as a list or carousel item (keys of the app's ItemModel). */
  private static JsonObject item(JsonObject recipe) {
    JsonObject item = new JsonObject();
    item.addProperty("type", "recipe");
    item.addProperty("code", recipe.get("code").getAsString());
    item.addProperty("contentType", "RECIPE");
    item.addProperty("productType", "RECIPE");
    item.addProperty("title", recipe.get("name").getAsString());
    item.addProperty("name", recipe.get("name").getAsString());
    item.addProperty("imageUrl", recipe.get("image").getAsString());
    item.addProperty("url", "/r/" + recipe.get("code").getAsString());
    item.addProperty("category", recipe.get("category").getAsString());
    item.addProperty("averageRating", recipe.get("averageRating").getAsDouble());
    item.addProperty("ratingCount", recipe.get("reviewCount").getAsInt());
    item.addProperty("cookingTime", recipe.get("cookingTime").getAsString());
    item.addProperty("totalTime", recipe.get("totalTime").getAsString());
    item.addProperty("servings", recipe.get("servings").getAsString());
    item.addProperty("difficulty", recipe.get("difficulty").getAsString());
    return item;
  }

  /** One recipe (keys of the app's CatalogItemEntity). */
  private JsonObject details(JsonObject recipe) {
    String code = recipe.get("code").getAsString();
    JsonObject details = new JsonObject();
    details.addProperty("code", code);
    details.addProperty("name", recipe.get("name").getAsString());
    details.addProperty("description", recipe.get("description").getAsString());
    details.addProperty("longDescription", recipe.get("description").getAsString());
    details.addProperty("productType", "RECIPE");
    details.addProperty("url", "/r/" + code);
    details.addProperty("averageRating", recipe.get("averageRating").getAsDouble());
    details.addProperty("reviewCount", recipe.get("reviewCount").getAsInt());
    details.addProperty("preparationTime", recipe.get("preparationTime").getAsInt());
    details.addProperty("cookingTime", recipe.get("cookingTime").getAsInt());
    details.addProperty("totalTime", recipe.get("totalTime").getAsInt());
    details.addProperty("difficulty", recipe.get("difficulty").getAsString());
    details.addProperty("servings", recipe.get("servings").getAsString());
    JsonArray images = new JsonArray();
    JsonObject image = new JsonObject();
    image.addProperty("code", code);
    image.addProperty("name", recipe.get("name").getAsString());
    image.addProperty("position", 0);
    image.addProperty("type", "image");
    image.addProperty("value", recipe.get("image").getAsString());
    images.add(image);
    details.add("images", images);
    JsonArray ingredients = new JsonArray();
    JsonArray ingredientProducts = new JsonArray();
    int position = 0;
    for (JsonElement element : recipe.getAsJsonArray("ingredients")) {
      JsonObject ingredient = element.getAsJsonObject().deepCopy();
      ingredient.addProperty("position", position++);
      ingredients.add(ingredient);
      Catalog.Item product = catalog.get(Json.text(ingredient, "code"));
      if (product != null) {
        ingredientProducts.add(HomeScreenHandler.item(product));
      }
    }
    details.add("ingredients", ingredients);
    JsonArray steps = new JsonArray();
    position = 0;
    for (JsonElement element : recipe.getAsJsonArray("steps")) {
      JsonObject step = element.getAsJsonObject().deepCopy();
      step.addProperty("position", position++);
      steps.add(step);
    }
    details.add("steps", steps);
    JsonObject relations = new JsonObject();
    relations.add("ingredientProducts", ingredientProducts);
    details.add("relations", relations);
    return details;
  }
}
