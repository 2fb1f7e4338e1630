// Backend stand-in for the shop API's category look-up (categories) and category product list
// (product/catalog): the categories of data/categories.json, their products from the catalog,
// sorted and paged as the product search does.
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
 * lastModified, name, url, subcategories: []} for a known C (the categories are flat), 404 else.
 * <p>GET /mabe/api/v2/product/catalog?catalogCode=C&amp;sort&amp;currentPage[&amp;onSaleDate=D]
 * [&amp;query=Q] answers the product search's page shape for the products of category C (404 for
 * an unknown C); with D only the products whose sale starts on D (yyyy-MM-dd). Q and sort work as
 * in the product search.
 */
public class CategoriesHandler implements HttpHandler {
  static final String CATEGORIES = "/mabe/api/v2/categories";
  static final String CATALOG = "/mabe/api/v2/product/catalog";

  private final Map<String, String> names = new LinkedHashMap<>();
  private final ProductSearchHandler search;
  private final OffersHandler offers;

  CategoriesHandler(Path dataDir, Catalog catalog) throws IOException {
    for (JsonElement element : Catalog.read(dataDir, "categories.json").getAsJsonArray()) {
      JsonObject category = element.getAsJsonObject();
      names.put(category.get("id").getAsString(), category.get("name").getAsString());
    }
    this.search = new ProductSearchHandler(catalog);
    this.offers = new OffersHandler(dataDir, catalog);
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
    category.add("subcategories", new JsonArray());
    return category;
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
