// Backend stand-in for the shop API's product search (also used for the wish list's product
// look-up): filters, sorts and pages the catalog.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * GET /mabe/api/v2/product/search?sort=S&amp;currentPage=P&amp;query=Q[&amp;iswishlist=B].
 * <p>Q is "text:key:value:key:value…"; empty parts are skipped. Keys: code (one or more product
 * codes; a product matches any of them), contentType (PRODUCT, or RECIPE, which the catalog has
 * none of), category (the product's category or subcategory) and onSaleDate (yyyy-MM-dd: the
 * products whose sale starts that day); the facets brand (a brand code, any of them), price
 * (a range "min-max" in HUF, both ends included), rating (2, 4, 6, 8 or 10: at least that many
 * half-stars; "all" for any) and stock (inStock, lowStock, outOfStock, any of them). Other words
 * are free text, matched against name, marketing name and description, all words needed. With iswishlist=true the codes are the wish list's products: no
 * codes, no products; the answer keeps the order the codes were given in unless a sort is asked
 * for.
 * <p>S: relevance (default, also for unknown codes), name-asc, name-desc, price-asc, price-desc;
 * P from 0, 20 a page.
 * Answer: {id, description, url, pagination: {currentPage, pageSize, totalPages, totalResults,
 * sort}, sorts: [{code, name, selected}], facets: [{code, name, type, values: [{code, count,
 * name, selected}]}], products: [product...]}. The facets (brand checkbox, price range, rating,
 * stock radio) are counted over the products that the other facets' choices leave; a facet that
 * no product has is left out, and so are all of them when nothing is found.
 */
public class ProductSearchHandler implements HttpHandler {
  static final String PATH = "/mabe/api/v2/product/search";
  static final int PAGE_SIZE = 20;
  static final List<String> SORTS =
      List.of("relevance", "name-asc", "name-desc", "price-asc", "price-desc");
  static final List<String> SORT_NAMES = List.of("Relevancia", "Név szerint (A–Z)",
      "Név szerint (Z–A)", "Ár szerint növekvő", "Ár szerint csökkenő");
  /** The facet codes that a query can choose values of. */
  static final List<String> FACETS = List.of("brand", "price", "rating", "stock");
  static final List<String> RATINGS = List.of("all", "2", "4", "6", "8", "10");
  static final Map<String, String> STOCK_NAMES = Map.of(
      "inStock", "Készleten", "lowStock", "Kevés készleten", "outOfStock", "Elfogyott");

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
    Map<String, Set<String>> chosen = new LinkedHashMap<>();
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
      } else if (FACETS.contains(part) && hasValue) {
        chosen.computeIfAbsent(part, key -> new LinkedHashSet<>()).add(parts[++i].trim());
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
      if (!categories.isEmpty()
          && categories.stream().noneMatch(category -> Catalog.inCategory(item, category))) {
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
    JsonArray facets = facets(found, chosen);
    found.removeIf(item -> !matches(item, chosen, null));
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
      product.addProperty("averageRating", found.get(i).rating);
      // What the app's listing rows read as "can be bought now" (its pickupOnly flag).
      product.addProperty("pickupOnly", true);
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
      option.addProperty("name", SORT_NAMES.get(SORTS.indexOf(code)));
      option.addProperty("selected", code.equals(sort));
      sorts.add(option);
    }
    JsonObject answer = new JsonObject();
    answer.addProperty("id", wishlist.equals("true") ? "wishlist" : "search");
    answer.addProperty("description", query);
    answer.addProperty("url", "/search?q=" + query);
    answer.add("pagination", pagination);
    answer.add("sorts", sorts);
    answer.add("facets", facets);
    answer.add("products", products);
    return answer;
  }

  /**
   * The product passes the chosen values of every facet but skipped (null: of every facet). A
   * price that is not "min-max" or a rating that is not a number is a 400.
   */
  private static boolean matches(Catalog.Item item, Map<String, Set<String>> chosen, String skipped) {
    for (Map.Entry<String, Set<String>> facet : chosen.entrySet()) {
      if (facet.getKey().equals(skipped)) {
        continue;
      }
      boolean any = false;
      for (String value : facet.getValue()) {
        any |= matches(item, facet.getKey(), value);
      }
      if (!any) {
        return false;
      }
    }
    return true;
  }

  private static boolean matches(Catalog.Item item, String facet, String value) {
    switch (facet) {
      case "brand":
        return !item.brand.isEmpty() && brandCode(item.brand).equals(value);
      case "price":
        String[] range = value.split("-", -1);
        try {
          return range.length == 2 && item.price >= Long.parseLong(range[0].trim())
              && item.price <= Long.parseLong(range[1].trim());
        } catch (NumberFormatException e) {
          throw new Json.Failure(400, "ValidationError", "price must be min-max: " + value);
        }
      case "rating":
        if (value.equalsIgnoreCase("all")) {
          return true;
        }
        try {
          return item.rating * 2 >= Integer.parseInt(value);
        } catch (NumberFormatException e) {
          throw new Json.Failure(400, "ValidationError", "rating must be a number: " + value);
        }
      default:
        return Catalog.stockStatus(item).equals(value);
    }
  }

  /** "Rétmező" gives "retmezo": no accents, lower case, other signs as "-". */
  static String brandCode(String brand) {
    return Normalizer.normalize(brand, Normalizer.Form.NFD).replaceAll("\\p{M}", "")
        .toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-");
  }

  /** The facets of the products found, each counted over what the other facets leave. */
  private static JsonArray facets(List<Catalog.Item> found, Map<String, Set<String>> chosen) {
    JsonArray facets = new JsonArray();
    if (found.stream().noneMatch(item -> matches(item, chosen, null))) {
      return facets;
    }
    for (String code : FACETS) {
      Set<String> picked = chosen.getOrDefault(code, Set.of());
      List<Catalog.Item> items = new ArrayList<>();
      for (Catalog.Item item : found) {
        if (matches(item, chosen, code)) {
          items.add(item);
        }
      }
      Map<String, String> names = new LinkedHashMap<>();
      Map<String, Integer> counts = new LinkedHashMap<>();
      String type = "checkbox";
      String name;
      switch (code) {
        case "brand":
          name = "Márka";
          items.stream().map(item -> item.brand).filter(brand -> !brand.isEmpty()).sorted()
              .forEach(brand -> names.put(brandCode(brand), brand));
          break;
        case "price":
          name = "Ár";
          type = "range";
          long min = items.stream().mapToLong(item -> item.price).min().orElse(0);
          long max = items.stream().mapToLong(item -> item.price).max().orElse(0);
          names.put(Long.toString(min), Catalog.format(min));
          names.put(Long.toString(max), Catalog.format(max));
          break;
        case "rating":
          name = "Értékelés";
          type = "ratingreview";
          if (items.stream().anyMatch(item -> item.rating > 0)) {
            RATINGS.forEach(rating -> names.put(rating, rating.equals("all")
                ? "Összes" : Integer.parseInt(rating) / 2 + " csillagtól"));
          }
          break;
        default:
          name = "Készlet";
          type = "radio";
          for (String status : List.of("inStock", "lowStock", "outOfStock")) {
            if (items.stream().anyMatch(item -> Catalog.stockStatus(item).equals(status))) {
              names.put(status, STOCK_NAMES.get(status));
            }
          }
      }
      JsonArray values = new JsonArray();
      for (Map.Entry<String, String> option : names.entrySet()) {
        JsonObject value = new JsonObject();
        value.addProperty("code", option.getKey());
        value.addProperty("count", code.equals("price") ? items.size()
            : (int) items.stream().filter(item -> matches(item, code, option.getKey())).count());
        value.addProperty("name", option.getValue());
        value.addProperty("selected", picked.contains(option.getKey()));
        values.add(value);
      }
      if (values.size() > 0 && !items.isEmpty()) {
        JsonObject facet = new JsonObject();
        facet.addProperty("code", code);
        facet.addProperty("name", name);
        facet.addProperty("type", type);
        facet.add("values", values);
        facets.add(facet);
      }
    }
    return facets;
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
