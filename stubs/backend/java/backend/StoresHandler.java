// Backend stand-in for the shop API's store locator: the stores near a position (or matching a
// text), one store's details, and the stock check of a product in the stores, from
// data/stores.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Under /mabe/api/v2/stores:
 * <ul>
 * <li>GET stores?lat=LAT&amp;lon=LON[&amp;radius=M][&amp;productId=P][&amp;query=Q]: the stores
 * within M metres (default 10000) of LAT/LON, nearest first; without a position every store, by
 * store number. Q keeps the stores whose name, street, postal code or town hold every word of it.
 * P is accepted and ignored: the list carries no stock.
 * <li>GET stores/{id}: that store, or 404.
 * <li>POST stores/stock, body {latitude, longitude, productId, radius}: the stores within radius
 * metres (default 10000), nearest first, each with the product's "stock".
 * <li>POST stores/stock/details, body {productId, storesList}: the store storesList names (an id,
 * or an array whose first id counts) with the product's "stock"; 404 for an unknown store.
 * </ul>
 * A store: {name (its id), displayName, storeNumber, storeType, description, closingDate,
 * timeZone, selfService, delivery, address {formattedAddress, line1, postalCode, town, phone,
 * country {isocode}}, geoPoint {latitude, longitude}, openingHours {weekDayOpeningList (today
 * first), specialDayOpeningList}, features {entry: [{key, value}]}, distance (metres, when a position was
 * given)}. Stock: {stockLevel, stockLevelStatus ("A" on sale, "B" low: 5 or fewer, "H" none),
 * message}. An unknown product is a 404; a product a store does not list has none there.
 */
public class StoresHandler implements HttpHandler {
  static final String ROOT = "/mabe/api/v2/stores";
  static final String DEFAULT_RADIUS = "10000";
  static final int LOW_STOCK = 5;

  private static final double EARTH_RADIUS_METRES = 6_371_000;
  private static final String[] WEEK_DAYS = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};
  private static final String[] DAY_NAMES =
      {"Hétfő", "Kedd", "Szerda", "Csütörtök", "Péntek", "Szombat", "Vasárnap"};

  private final Catalog catalog;
  private final Map<String, JsonObject> stores = new LinkedHashMap<>();

  StoresHandler(Path dataDir, Catalog catalog) throws IOException {
    this.catalog = catalog;
    for (JsonElement store : Catalog.read(dataDir, "stores.json").getAsJsonArray()) {
      JsonObject object = store.getAsJsonObject();
      stores.put(object.get("id").getAsString(), object);
    }
  }

  @Override
  public void handle(HttpExchange exchange) throws IOException {
    Json.serve(exchange, () -> {
      String path = exchange.getRequestURI().getPath();
      String rest = path.length() > ROOT.length() ? path.substring(ROOT.length()) : "";
      if (!rest.isEmpty() && !rest.startsWith("/")) {
        throw Json.notFound(path);
      }
      String method = exchange.getRequestMethod();
      if (rest.isEmpty() || rest.equals("/")) {
        requireMethod(method, "GET");
        BackendServer.sendJson(exchange, 200, list(BackendServer.query(exchange)));
      } else if (rest.equals("/stock")) {
        requireMethod(method, "POST");
        BackendServer.sendJson(exchange, 200, stockList(Json.object(exchange)));
      } else if (rest.equals("/stock/details")) {
        requireMethod(method, "POST");
        BackendServer.sendJson(exchange, 200, stockDetails(Json.object(exchange)));
      } else if (rest.indexOf('/', 1) < 0) {
        requireMethod(method, "GET");
        BackendServer.sendJson(exchange, 200, store(rest.substring(1), null));
      } else {
        throw Json.notFound(path);
      }
    });
  }

  private static void requireMethod(String method, String allowed) {
    if (!method.equals(allowed)) {
      throw Json.methodNotAllowed(allowed);
    }
  }

  private JsonArray list(Map<String, String> params) {
    String lat = params.get("lat");
    String lon = params.get("lon");
    boolean located = lat != null && !lat.isEmpty() && lon != null && !lon.isEmpty();
    List<String> words = new ArrayList<>();
    for (String word : params.getOrDefault("query", "").toLowerCase(Locale.ROOT).split("\\s+")) {
      if (!word.isEmpty()) {
        words.add(word);
      }
    }
    List<JsonObject> found = located
        ? near(number("lat", lat), number("lon", lon), radius(params.get("radius")))
        : new ArrayList<>(byNumber());
    JsonArray answer = new JsonArray();
    for (JsonObject store : found) {
      JsonObject address = store.getAsJsonObject("address");
      String text = String.join(" ", store.get("name").getAsString(),
          address.get("line1").getAsString(), address.get("postalCode").getAsString(),
          address.get("town").getAsString()).toLowerCase(Locale.ROOT);
      if (words.stream().allMatch(text::contains)) {
        answer.add(located ? withDistance(store, number("lat", lat), number("lon", lon)) : render(store));
      }
    }
    return answer;
  }

  private JsonArray stockList(JsonObject body) {
    String productId = product(body);
    String lat = Json.text(body, "latitude");
    String lon = Json.text(body, "longitude");
    if (lat == null || lon == null) {
      throw new Json.Failure(400, "ValidationError", "latitude and longitude are needed");
    }
    JsonArray answer = new JsonArray();
    for (JsonObject store : near(number("latitude", lat), number("longitude", lon),
        radius(Json.text(body, "radius")))) {
      JsonObject located = withDistance(store, number("latitude", lat), number("longitude", lon));
      located.add("stock", stock(store, productId));
      answer.add(located);
    }
    return answer;
  }

  private JsonObject stockDetails(JsonObject body) {
    String productId = product(body);
    JsonElement named = body.get("storesList");
    if (named != null && named.isJsonArray()) {
      named = named.getAsJsonArray().isEmpty() ? null : named.getAsJsonArray().get(0);
    }
    if (named == null || !named.isJsonPrimitive() || named.getAsString().isEmpty()) {
      throw new Json.Failure(400, "ValidationError", "storesList must name a store");
    }
    return store(named.getAsString(), productId);
  }

  /** The store as the app reads it; with a productId, with that product's stock there. */
  private JsonObject store(String id, String productId) {
    JsonObject store = stores.get(id);
    if (store == null) {
      throw new Json.Failure(404, "UnknownIdentifierError", "No store " + id);
    }
    JsonObject answer = render(store);
    if (productId != null) {
      answer.add("stock", stock(store, productId));
    }
    return answer;
  }

  private String product(JsonObject body) {
    String productId = Json.text(body, "productId");
    if (productId == null || productId.isEmpty()) {
      throw new Json.Failure(400, "ValidationError", "productId is needed");
    }
    if (catalog.get(productId) == null) {
      throw new Json.Failure(404, "UnknownIdentifierError", "No product " + productId);
    }
    return productId;
  }

  private static JsonObject stock(JsonObject store, String productId) {
    JsonElement level = store.getAsJsonObject("stock").get(productId);
    int count = level == null ? 0 : level.getAsInt();
    JsonObject stock = new JsonObject();
    stock.addProperty("stockLevel", count);
    if (count == 0) {
      stock.addProperty("stockLevelStatus", "H");
      stock.addProperty("message", "Nincs készleten");
    } else if (count <= LOW_STOCK) {
      stock.addProperty("stockLevelStatus", "B");
      stock.addProperty("message", "Kevés van készleten");
    } else {
      stock.addProperty("stockLevelStatus", "A");
      stock.addProperty("message", "Készleten");
    }
    return stock;
  }

  private List<JsonObject> byNumber() {
    List<JsonObject> all = new ArrayList<>(stores.values());
    all.sort(Comparator.comparing(store -> store.get("storeNumber").getAsString()));
    return all;
  }

  /** The stores within radius metres of the position, nearest first. */
  private List<JsonObject> near(double lat, double lon, double radius) {
    List<JsonObject> found = new ArrayList<>();
    for (JsonObject store : stores.values()) {
      if (distance(store, lat, lon) <= radius) {
        found.add(store);
      }
    }
    found.sort(Comparator.comparingDouble(store -> distance(store, lat, lon)));
    return found;
  }

  private JsonObject withDistance(JsonObject store, double lat, double lon) {
    JsonObject answer = render(store);
    answer.addProperty("distance", Math.round(distance(store, lat, lon)));
    return answer;
  }

  /** Great-circle distance in metres between the store and the position. */
  static double distance(JsonObject store, double lat, double lon) {
    double lat1 = Math.toRadians(store.get("latitude").getAsDouble());
    double lat2 = Math.toRadians(lat);
    double dLat = lat2 - lat1;
    double dLon = Math.toRadians(lon - store.get("longitude").getAsDouble());
    double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
        + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
    return 2 * EARTH_RADIUS_METRES * Math.asin(Math.min(1, Math.sqrt(h)));
  }

  private static double number(String name, String text) {
    try {
      double value = Double.parseDouble(text.trim());
      if (Double.isFinite(value)) {
        return value;
      }
    } catch (NumberFormatException e) {
      // answered below
    }
    throw new Json.Failure(400, "ValidationError", name + " must be a number");
  }

  private static double radius(String text) {
    double radius = number("radius", text == null || text.isBlank() ? DEFAULT_RADIUS : text);
    if (radius < 0) {
      throw new Json.Failure(400, "ValidationError", "radius must be >= 0");
    }
    return radius;
  }

  /** The data file's compact store in the shape the app reads. */
  private static JsonObject render(JsonObject store) {
    JsonObject data = store.getAsJsonObject("address");
    JsonObject country = new JsonObject();
    country.addProperty("isocode", "HU");
    JsonObject address = new JsonObject();
    address.addProperty("formattedAddress", data.get("line1").getAsString() + ", "
        + data.get("postalCode").getAsString() + " " + data.get("town").getAsString());
    for (String key : new String[] {"line1", "postalCode", "town", "phone"}) {
      address.add(key, data.get(key));
    }
    address.add("country", country);

    JsonObject geoPoint = new JsonObject();
    geoPoint.add("latitude", store.get("latitude"));
    geoPoint.add("longitude", store.get("longitude"));

    // The week as the app reads it: today first, then the following days.
    JsonArray weekDays = new JsonArray();
    JsonObject hours = store.getAsJsonObject("hours");
    int today = java.time.LocalDate.now().getDayOfWeek().getValue() - 1;
    for (int d = 0; d < WEEK_DAYS.length; d++) {
      int i = (today + d) % WEEK_DAYS.length;
      JsonObject day = new JsonObject();
      day.addProperty("weekDay", WEEK_DAYS[i]);
      day.addProperty("name", DAY_NAMES[i]);
      JsonElement span = hours.get(WEEK_DAYS[i]);
      hoursInto(day, span == null ? "closed" : span.getAsString());
      day.addProperty("closed", !day.has("openingTime"));
      weekDays.add(day);
    }
    JsonArray specialDays = new JsonArray();
    for (JsonElement element : store.getAsJsonArray("specialDays")) {
      JsonObject special = element.getAsJsonObject();
      JsonObject day = new JsonObject();
      day.add("date", special.get("date"));
      day.add("name", special.get("name"));
      hoursInto(day, special.get("hours").getAsString());
      day.addProperty("open", day.has("openingTime"));
      specialDays.add(day);
    }
    JsonObject openingHours = new JsonObject();
    openingHours.add("weekDayOpeningList", weekDays);
    openingHours.add("specialDayOpeningList", specialDays);

    JsonArray entries = new JsonArray();
    for (JsonElement service : store.getAsJsonArray("services")) {
      JsonObject entry = new JsonObject();
      entry.add("key", service);
      entry.add("value", service);
      entries.add(entry);
    }
    JsonObject features = new JsonObject();
    features.add("entry", entries);

    JsonObject answer = new JsonObject();
    answer.add("name", store.get("id"));
    answer.add("displayName", store.get("name"));
    answer.add("storeNumber", store.get("storeNumber"));
    answer.add("storeType", store.get("type"));
    answer.add("description", store.get("description"));
    if (store.has("closingDate")) {
      answer.add("closingDate", store.get("closingDate"));
    }
    answer.addProperty("timeZone", "Europe/Budapest");
    answer.addProperty("selfService", false);
    answer.addProperty("delivery", false);
    answer.add("address", address);
    answer.add("geoPoint", geoPoint);
    answer.add("openingHours", openingHours);
    answer.add("features", features);
    return answer;
  }

  /** "HH:mm-HH:mm" sets openingTime and closingTime; "closed" sets neither. */
  private static void hoursInto(JsonObject day, String span) {
    if (span.equals("closed")) {
      return;
    }
    String[] times = span.split("-");
    day.add("openingTime", time(times[0]));
    day.add("closingTime", time(times[1]));
  }

  private static JsonObject time(String text) {
    String[] parts = text.trim().split(":");
    JsonObject time = new JsonObject();
    time.addProperty("formattedHour", text.trim());
    time.addProperty("hour", Integer.parseInt(parts[0]));
    time.addProperty("minute", Integer.parseInt(parts[1]));
    return time;
  }
}
