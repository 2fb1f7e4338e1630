// Backend stand-in for the content service's home page (homescreen.infinity): the greeting, the
// highlighted tile and the home tiles of data/homescreen.json, carousels filled with catalog
// products.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Map;

/**
 * GET /mabe/api/v2/homescreen.infinity[?variant=V] answers {homeContent: {greeting, highlightedTile,
 * additionalInfo, tiles}} from data/homescreen.json. V names a version of the page ("" or
 * "_name"); the data file holds one version, which every variant gets.
 * <ul>
 * <li>A tile with productCodes (a carousel) gets "items" instead: each code's product from the
 * catalog as a carousel item {type "product", code, contentType, productType, name,
 * marketingName, shortDescription, imageUrl, categoryId, price, stock, inStock, pickupOnly (in
 * stock: it can be bought, so its card offers the basket button), minOrderQuantity,
 * maxOrderQuantity, approvalStatus}. A code the catalog lacks stops the server at start.
 * <li>The highlighted tile without a date gets today's date (Europe/Budapest, midnight), written
 * as the app's date-time class reads it: {date {year, month, day}, time {hour, minute, second,
 * nano}}.
 * </ul>
 */
public class HomeScreenHandler implements HttpHandler {
  static final String PATH = "/mabe/api/v2/homescreen.infinity";
  static final ZoneId ZONE = ZoneId.of("Europe/Budapest");

  private final Catalog catalog;
  private final JsonObject page;

  HomeScreenHandler(Path dataDir, Catalog catalog) throws IOException {
    this.catalog = catalog;
    this.page = Catalog.read(dataDir, "homescreen.json").getAsJsonObject();
    for (JsonElement tile : content(page).getAsJsonArray("tiles")) {
      JsonElement codes = tile.getAsJsonObject().get("productCodes");
      if (codes != null) {
        for (JsonElement code : codes.getAsJsonArray()) {
          if (catalog.get(code.getAsString()) == null) {
            throw new IOException("homescreen.json names unknown product " + code.getAsString());
          }
        }
      }
    }
  }

  @Override
  public void handle(HttpExchange exchange) throws IOException {
    Json.serve(exchange, () -> {
      String path = exchange.getRequestURI().getPath();
      if (!path.equals(PATH)) {
        throw Json.notFound(path);
      }
      if (!exchange.getRequestMethod().equals("GET")) {
        throw Json.methodNotAllowed("GET");
      }
      Map<String, String> query = BackendServer.query(exchange);
      String variant = query.getOrDefault("variant", "");
      if (!variant.isEmpty() && !variant.startsWith("_")) {
        throw new Json.Failure(400, "ValidationError", "variant must start with _");
      }
      BackendServer.sendJson(exchange, 200, render());
    });
  }

  private static JsonObject content(JsonObject page) {
    return page.getAsJsonObject("homeContent");
  }

  /** The page with carousels filled and the highlighted tile dated. */
  private JsonObject render() {
    JsonObject content = content(page).deepCopy();
    JsonArray tiles = new JsonArray();
    for (JsonElement element : content.getAsJsonArray("tiles")) {
      JsonObject tile = element.getAsJsonObject();
      JsonElement codes = tile.remove("productCodes");
      if (codes != null) {
        JsonArray items = new JsonArray();
        for (JsonElement code : codes.getAsJsonArray()) {
          items.add(item(catalog.get(code.getAsString())));
        }
        tile.add("items", items);
      }
      tiles.add(tile);
    }
    content.add("tiles", tiles);
    JsonObject highlighted = content.getAsJsonObject("highlightedTile");
    if (highlighted != null && !highlighted.has("date")) {
      highlighted.add("date", dateTime(LocalDate.now(ZONE)));
    }
    JsonObject answer = new JsonObject();
    answer.add("homeContent", content);
    return answer;
  }

  /** A catalog product as a carousel item. */
  static JsonObject item(Catalog.Item product) {
    JsonObject item = new JsonObject();
    item.addProperty("type", "product");
    item.addProperty("code", product.code);
    item.addProperty("contentType", "PRODUCT");
    item.addProperty("productType", "PRODUCT");
    item.addProperty("name", product.name);
    item.addProperty("marketingName", product.marketingName);
    item.addProperty("shortDescription", product.longDescription);
    item.addProperty("imageUrl", product.mainImage);
    item.addProperty("categoryId", product.category);
    item.add("price", Catalog.price(product.price));
    item.add("stock", Catalog.stock(product));
    item.addProperty("inStock", product.stockLevel > 0);
    item.addProperty("pickupOnly", product.stockLevel > 0);
    item.addProperty("minOrderQuantity", product.minOrderQuantity);
    item.addProperty("maxOrderQuantity", product.maxOrderQuantity);
    item.addProperty("approvalStatus", "approved");
    return item;
  }

  /** Midnight of the day, as {date {year, month, day}, time {hour, minute, second, nano}}. */
  private static JsonObject dateTime(LocalDate day) {
    JsonObject date = new JsonObject();
    date.addProperty("year", day.getYear());
    date.addProperty("month", day.getMonthValue());
    date.addProperty("day", day.getDayOfMonth());
    JsonObject time = new JsonObject();
    time.addProperty("hour", 0);
    time.addProperty("minute", 0);
    time.addProperty("second", 0);
    time.addProperty("nano", 0);
    JsonObject dateTime = new JsonObject();
    dateTime.add("date", date);
    dateTime.add("time", time);
    return dateTime;
  }
}
