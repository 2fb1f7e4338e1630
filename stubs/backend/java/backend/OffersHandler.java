// Backend stand-in for the shop API's offer categories and the page service's price-kick page:
// the special buys' sales dates and themes, the price-kick products and that page's texts, from
// data/offers.json and the catalog.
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
 * GET /mabe/api/v2/categories?categoryId=specialbuy answers {categories: [dates, themes]}: each
 * sales date a subcategory of "dates" with its themes, dateGroup "OnSaleNow" up to today
 * (Budapest) and "ComingSoon" after; the themes those of "themes".
 * <p>GET /mabe/api/v2/categories?categoryId=preiskick answers {products: [...]}, the price-kick
 * products of the catalog in the data file's order, each with its price, stock and rating, buyable
 * while in stock.
 * <p>GET /mabe/api/v2/&lt;categoryId&gt;-screen (the price-kick category's page, preiskick-screen)
 * answers the page's texts for Android, {content: {descriptions: [{platform, values: [{key: text},
 * ...]}]}}.
 * <p>A sales date's catalog code is specialbuy-&lt;yyyy-MM-dd&gt;; its products are those of the
 * catalog whose sale starts that day (CategoriesHandler serves them).
 */
public class OffersHandler implements HttpHandler {
  static final String SALES_DATES = "specialbuy";
  static final String ROOT = "/mabe/api/v2/";
  private static final ZoneId ZONE = ZoneId.of("Europe/Budapest");

  private final JsonObject offers;
  private final Catalog catalog;

  OffersHandler(Path dataDir, Catalog catalog) throws IOException {
    this.offers = Catalog.read(dataDir, "offers.json").getAsJsonObject();
    this.catalog = catalog;
  }

  /** Whether the categories look-up of the id is one of the offer categories. */
  boolean serves(String id) {
    return SALES_DATES.equals(id) || priceKick().get("categoryId").getAsString().equals(id);
  }

  /** The path of the price-kick category's page: its category id and "-screen". */
  String page() {
    return ROOT + priceKick().get("categoryId").getAsString() + "-screen";
  }

  /** The data file's sales date {date, name, themes} whose catalog code is the code, null for none. */
  JsonObject salesDate(String code) {
    for (JsonElement element : offers.getAsJsonArray("salesDates")) {
      if ((SALES_DATES + "-" + element.getAsJsonObject().get("date").getAsString()).equals(code)) {
        return element.getAsJsonObject();
      }
    }
    return null;
  }

  /** The answer of the categories look-up for an offer category. */
  JsonObject category(String id) {
    return SALES_DATES.equals(id) ? salesDates() : priceKickProducts();
  }

  @Override
  public void handle(HttpExchange exchange) throws IOException {
    Json.serve(exchange, () -> {
      if (!exchange.getRequestURI().getPath().equals(page())) {
        throw Json.notFound(exchange.getRequestURI().getPath());
      }
      if (!exchange.getRequestMethod().equals("GET")) {
        throw Json.methodNotAllowed("GET");
      }
      JsonArray values = new JsonArray();
      for (Map.Entry<String, JsonElement> text : priceKick().getAsJsonObject("page").entrySet()) {
        JsonObject value = new JsonObject();
        value.add(text.getKey(), text.getValue());
        values.add(value);
      }
      JsonObject android = new JsonObject();
      android.addProperty("platform", "ANDROID");
      android.add("values", values);
      JsonArray descriptions = new JsonArray();
      descriptions.add(android);
      JsonObject content = new JsonObject();
      content.add("descriptions", descriptions);
      JsonObject answer = new JsonObject();
      answer.add("content", content);
      BackendServer.sendJson(exchange, 200, answer);
    });
  }

  private JsonObject priceKick() {
    return offers.getAsJsonObject("preiskick");
  }

  private JsonObject priceKickProducts() {
    JsonArray products = new JsonArray();
    for (JsonElement code : priceKick().getAsJsonArray("products")) {
      Catalog.Item item = catalog.get(code.getAsString());
      if (item != null) {
        JsonObject product = Catalog.cartProduct(item);
        product.addProperty("averageRating", item.rating);
        product.addProperty("inStock", item.stockLevel > 0);
        // What the app's listing rows read as "can be bought now" (its pickupOnly flag).
        product.addProperty("pickupOnly", item.stockLevel > 0);
        products.add(product);
      }
    }
    JsonObject answer = new JsonObject();
    answer.add("products", products);
    return answer;
  }

  private JsonObject salesDates() {
    LocalDate today = LocalDate.now(ZONE);
    JsonArray dates = new JsonArray();
    for (JsonElement element : offers.getAsJsonArray("salesDates")) {
      JsonObject served = element.getAsJsonObject();
      LocalDate day = LocalDate.parse(served.get("date").getAsString());
      JsonArray themes = new JsonArray();
      for (JsonElement theme : served.getAsJsonArray("themes")) {
        themes.add(node(day + "-" + theme.getAsString(), theme.getAsString()));
      }
      JsonObject date = node(SALES_DATES + "-" + day, served.get("name").getAsString());
      date.add("date", dateTime(day));
      date.addProperty("dateGroup", day.isAfter(today) ? "ComingSoon" : "OnSaleNow");
      date.add("subcategories", themes);
      dates.add(date);
    }
    JsonArray themes = new JsonArray();
    for (JsonElement element : offers.getAsJsonArray("themes")) {
      JsonObject theme = element.getAsJsonObject();
      themes.add(node(theme.get("id").getAsString(), theme.get("name").getAsString()));
    }
    JsonObject dateRoot = node("dates", "dates");
    dateRoot.add("subcategories", dates);
    JsonObject themeRoot = node("themes", "themes");
    themeRoot.add("subcategories", themes);
    JsonArray categories = new JsonArray();
    categories.add(dateRoot);
    categories.add(themeRoot);
    JsonObject answer = new JsonObject();
    answer.add("categories", categories);
    return answer;
  }

  private static JsonObject node(String id, String name) {
    JsonObject node = new JsonObject();
    node.addProperty("id", id);
    node.addProperty("name", name);
    return node;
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
