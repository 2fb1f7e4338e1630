// Backend stand-in for the shop API's product search (also used for the wish list's product
// look-up): filters, sorts and pages the catalog.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * GET /mabe/api/v2/product/search?sort=S&amp;currentPage=P&amp;query=Q[&amp;iswishlist=B].
 * <p>Q is "text:key:value:key:value…"; empty parts are skipped. Keys: code (one or more product
 * codes; a product matches any of them), contentType (PRODUCT, or RECIPE, which the catalog has
 * none of), category and onSaleDate (yyyy-MM-dd: the products whose sale starts that day). Other words are free text, matched against name, marketing name and
 * description, all words needed. With iswishlist=true the codes are the wish list's products: no
 * codes, no products; the answer keeps the order the codes were given in unless a sort is asked
 * for.
 * <p>S: relevance (default, also for unknown codes), name-asc, name-desc, price-asc, price-desc;
 * P from 0, 20 a page.
 * Answer: {id, description, url, pagination: {currentPage, pageSize, totalPages, totalResults,
 * sort}, sorts: [{code, name, selected}], facets: [], products: [product...]}.
 */
public class ProductSearchHandler implements HttpHandler {
  static final String PATH = "/mabe/api/v2/product/search";
  static final int PAGE_SIZE = 20;
  static final List<String> SORTS =
      List.of("relevance", "name-asc", "name-desc", "price-asc", "price-desc");

  private final Catalog catalog;

  ProductSearchHandler(Catalog catalog) {
    this.catalog = catalog;
  }

  @Override
  public void handle(HttpExchange exchange) throws IOException {
    Json.serve(exchange, () -> {
      if (RecipesHandler.served(exchange)) {
        return;
      }
      String path = exchange.getRequestURI().getPath();
      if (!path.equals(PATH)) {
        throw Json.notFound(path);
      }
      if (!exchange.getRequestMethod().equals("GET")) {
        throw Json.methodNotAllowed("GET");
      }
      BackendServer.sendJson(exchange, 200, search(BackendServer.query(exchange)));
    });
  }

  JsonObject search(Map<String, String> params) {
    String sort = params.get("sort");
    boolean sortAsked = sort != null && !sort.isEmpty();
    if (!sortAsked) {
      sort = "relevance";
    }
    if (!SORTS.contains(sort)) {
      // An unknown sort code gets the default order.
      sort = "relevance";
      sortAsked = false;
    }
    int page = 0;
    String pageText = params.get("currentPage");
    if (pageText != null && !pageText.isEmpty()) {
      try {
        page = Integer.parseInt(pageText);
      } catch (NumberFormatException e) {
        page = -1;
      }
      if (page < 0) {
        throw new Json.Failure(400, "ValidationError", "currentPage must be a number >= 0");
      }
    }
    String wishlist = params.getOrDefault("iswishlist", "false");
    if (!wishlist.equals("true") && !wishlist.equals("false")) {
      throw new Json.Failure(400, "ValidationError", "iswishlist must be true or false");
    }
    String query = params.getOrDefault("query", "");

    Set<String> codes = new LinkedHashSet<>();
    Set<String> contentTypes = new LinkedHashSet<>();
    Set<String> categories = new LinkedHashSet<>();
    Set<String> onSaleDates = new LinkedHashSet<>();
    List<String> words = new ArrayList<>();
    String[] parts = query.split(":", -1);
    for (int i = 0; i < parts.length; i++) {
      String part = parts[i].trim();
      boolean hasValue = i + 1 < parts.length && !parts[i + 1].trim().isEmpty();
      if (part.isEmpty()) {
        continue;
      } else if (part.equals("code") && hasValue) {
        codes.add(parts[++i].trim());
      } else if (part.equals("contentType") && hasValue) {
        contentTypes.add(parts[++i].trim().toUpperCase(Locale.ROOT));
      } else if (part.equals("category") && hasValue) {
        categories.add(parts[++i].trim());
      } else if (part.equals("onSaleDate") && hasValue) {
        onSaleDates.add(parts[++i].trim());
      } else if (i == 0 || !SORTS.contains(part)) {
        for (String word : part.toLowerCase(Locale.ROOT).split("\\s+")) {
          if (!word.isEmpty()) {
            words.add(word);
          }
        }
      }
    }

    List<Catalog.Item> found = new ArrayList<>();
    for (Catalog.Item item : catalog.all()) {
      if (wishlist.equals("true") && codes.isEmpty()) {
        break;
      }
      if (!contentTypes.isEmpty() && !contentTypes.contains("PRODUCT")) {
        continue;
      }
      if (!codes.isEmpty() && !codes.contains(item.code)) {
        continue;
      }
      if (!categories.isEmpty() && !categories.contains(item.category)) {
        continue;
      }
      if (!onSaleDates.isEmpty() && !onSaleDates.contains(item.onSaleDate)) {
        continue;
      }
      String text = (item.name + " " + item.marketingName + " " + item.longDescription)
          .toLowerCase(Locale.ROOT);
      if (words.stream().allMatch(text::contains)) {
        found.add(item);
      }
    }
    if (wishlist.equals("true") && !sortAsked) {
      List<String> order = new ArrayList<>(codes);
      found.sort(Comparator.comparingInt(item -> order.indexOf(item.code)));
    } else {
      Comparator<Catalog.Item> order = comparator(sort);
      if (order != null) {
        found.sort(order);
      }
    }

    int total = found.size();
    int pages = (total + PAGE_SIZE - 1) / PAGE_SIZE;
    JsonArray products = new JsonArray();
    for (int i = page * PAGE_SIZE; i < total && i < (page + 1) * PAGE_SIZE; i++) {
      JsonObject product = Catalog.cartProduct(found.get(i));
      product.addProperty("url", "/p/" + found.get(i).code);
      products.add(product);
    }
    JsonObject pagination = new JsonObject();
    pagination.addProperty("currentPage", page);
    pagination.addProperty("pageSize", PAGE_SIZE);
    pagination.addProperty("totalPages", pages);
    pagination.addProperty("totalResults", total);
    pagination.addProperty("sort", sort);
    JsonArray sorts = new JsonArray();
    for (String code : SORTS) {
      JsonObject option = new JsonObject();
      option.addProperty("code", code);
      option.addProperty("name", code);
      option.addProperty("selected", code.equals(sort));
      sorts.add(option);
    }
    JsonObject answer = new JsonObject();
    answer.addProperty("id", wishlist.equals("true") ? "wishlist" : "search");
    answer.addProperty("description", query);
    answer.addProperty("url", "/search?q=" + query);
    answer.add("pagination", pagination);
    answer.add("sorts", sorts);
    answer.add("facets", new JsonArray());
    answer.add("products", products);
    return answer;
  }

  private static Comparator<Catalog.Item> comparator(String sort) {
    switch (sort) {
      case "name-asc":
        return Comparator.comparing(item -> item.name.toLowerCase(Locale.ROOT));
      case "name-desc":
        return Comparator.comparing((Catalog.Item item) -> item.name.toLowerCase(Locale.ROOT))
            .reversed();
      case "price-asc":
        return Comparator.comparingLong(item -> item.price);
      case "price-desc":
        return Comparator.comparingLong((Catalog.Item item) -> item.price).reversed();
      default:
        return null;
    }
  }
}
