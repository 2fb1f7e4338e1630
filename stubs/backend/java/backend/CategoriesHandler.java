// Backend stand-in for the shop API's category look-up (categories) and category product list
// (product/catalog): the category tree of data/categories.json, a category's products from the
// catalog, filtered by the chosen facets, sorted and paged as the product search does.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * GET /mabe/api/v2/categories?catalogId&amp;catalogVersionId&amp;categoryId=C answers {type, id,
 * lastModified, name, url, subcategories: [{id, name, subcategories: [...]}]} for a known C, a
 * category or a subcategory at any depth, 404 else.
 * <p>GET /mabe/api/v2/product/catalog?catalogCode=C&amp;sort&amp;currentPage[&amp;onSaleDate=D]
 * [&amp;query=Q] answers the product search's page shape for the products of category C (404 for
 * an unknown C): its own products and those of its subcategories; with D only the products whose
 * sale starts on D (yyyy-MM-dd). Q (text and facets) and sort work as in the product search.
 * For a sales date's code (specialbuy-yyyy-MM-dd, see OffersHandler) the products are those whose
 * sale starts on that day, the description the sales date's name.
 */
public class CategoriesHandler implements HttpHandler {
  static final String CATEGORIES = "/mabe/api/v2/categories";
  static final String CATALOG = "/mabe/api/v2/product/catalog";

  private final Map<String, String> names = new LinkedHashMap<>();
  /** The subcategories of each category, by id, as the data file nests them. */
  private final Map<String, JsonArray> children = new LinkedHashMap<>();
  private final ProductSearchHandler search;
  private final OffersHandler offers;

  CategoriesHandler(Path dataDir, Catalog catalog) throws IOException {
    add(Catalog.read(dataDir, "categories.json").getAsJsonArray());
    this.search = new ProductSearchHandler(catalog);
    this.offers = new OffersHandler(dataDir, catalog);
  }

  private void add(JsonArray categories) {
    for (JsonElement element : categories) {
      JsonObject category = element.getAsJsonObject();
      String id = category.get("id").getAsString();
      names.put(id, category.get("name").getAsString());
      JsonArray subcategories = category.has("subcategories")
          ? category.getAsJsonArray("subcategories") : new JsonArray();
      children.put(id, subcategories);
      add(subcategories);
    }
  }

  /** {id, name, subcategories} of each subcategory, down the whole tree. */
  private JsonArray subcategories(String id) {
    JsonArray answer = new JsonArray();
    for (JsonElement element : children.get(id)) {
      String child = element.getAsJsonObject().get("id").getAsString();
      JsonObject subcategory = new JsonObject();
      subcategory.addProperty("id", child);
      subcategory.addProperty("name", names.get(child));
      subcategory.add("subcategories", subcategories(child));
      answer.add(subcategory);
    }
    return answer;
  }

  @Override
  public void handle(HttpExchange exchange) throws IOException {
    Json.serve(exchange, () -> {
      if (RecipesHandler.served(exchange)) {
        return;
      }
      String path = exchange.getRequestURI().getPath();
      if (!path.equals(CATEGORIES) && !path.equals(CATALOG)) {
        throw Json.notFound(path);
      }
      if (!exchange.getRequestMethod().equals("GET")) {
        throw Json.methodNotAllowed("GET");
      }
      Map<String, String> params = BackendServer.query(exchange);
      String id = params.get(path.equals(CATEGORIES) ? "categoryId" : "catalogCode");
      if (path.equals(CATEGORIES) && offers.serves(id)) {
        BackendServer.sendJson(exchange, 200, offers.category(id));
        return;
      }
      JsonObject salesDate = path.equals(CATALOG) ? offers.salesDate(id) : null;
      if (salesDate != null) {
        BackendServer.sendJson(exchange, 200, salesDateProducts(id, salesDate, params));
        return;
      }
      if (id == null || !names.containsKey(id)) {
        throw new Json.Failure(404, "UnknownIdentifierError", "No category " + id);
      }
      BackendServer.sendJson(exchange, 200,
          path.equals(CATEGORIES) ? category(id) : products(id, params));
    });
  }

  private JsonObject category(String id) {
    JsonObject category = new JsonObject();
    category.addProperty("type", "category");
    category.addProperty("id", id);
    category.addProperty("lastModified", "2026-12-01T00:00:00Z");
    category.addProperty("name", names.get(id));
    category.addProperty("url", "/c/" + id);
    category.add("subcategories", subcategories(id));
    return category;
  }

  /** The products of a sales date: those whose sale starts on its day. */
  private JsonObject salesDateProducts(String id, JsonObject salesDate, Map<String, String> params) {
    Map<String, String> searchParams = new LinkedHashMap<>(params);
    searchParams.put("query", params.getOrDefault("query", "") + ":onSaleDate:"
        + salesDate.get("date").getAsString());
    JsonObject answer = search.search(searchParams);
    answer.addProperty("id", id);
    answer.addProperty("description", salesDate.get("name").getAsString());
    answer.addProperty("url", "/c/" + id);
    return answer;
  }

  private JsonObject products(String id, Map<String, String> params) {
    Map<String, String> searchParams = new LinkedHashMap<>(params);
    String query = params.getOrDefault("query", "");
    searchParams.put("query", query + ":category:" + id);
    String onSaleDate = params.get("onSaleDate");
    if (onSaleDate != null && !onSaleDate.isEmpty()) {
      searchParams.put("query", searchParams.get("query") + ":onSaleDate:" + onSaleDate);
    }
    JsonObject answer = search.search(searchParams);
    answer.addProperty("id", id);
    answer.addProperty("description", names.get(id));
    answer.addProperty("url", "/c/" + id);
    return answer;
  }
}
