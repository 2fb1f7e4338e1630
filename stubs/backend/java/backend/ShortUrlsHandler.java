// Backend stand-in for the shop API's short-link service: a product's page gets a short link,
// kept while the server runs (the same product gets the same link again), and the short link
// leads to the page.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * POST /mabe/api/v2/product/shorturls {productList: [code, ...]} answers [{longUrl, shortUrl}],
 * one per code in the order sent (400 for an unknown code). GET /s/ID answers 302 to the long
 * URL of that short link, 404 for an unknown one.
 */
public class ShortUrlsHandler implements HttpHandler {
  static final String PATH = "/mabe/api/v2/product/shorturls";
  static final String LINKS = "/s/";

  private final Catalog catalog;
  /** Short id by product code, and long URL by short id. */
  private final Map<String, String> ids = new LinkedHashMap<>();
  private final Map<String, String> targets = new LinkedHashMap<>();

  ShortUrlsHandler(Catalog catalog) {
    this.catalog = catalog;
  }

  @Override
  public void handle(HttpExchange exchange) throws IOException {
    Json.serve(exchange, () -> {
      String path = exchange.getRequestURI().getPath();
      String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
      if (path.startsWith(LINKS)) {
        String target = target(path.substring(LINKS.length()));
        if (target == null) {
          throw new Json.Failure(404, "UnknownIdentifierError", "No short link " + path);
        }
        exchange.getResponseHeaders().set("Location", base + target);
        exchange.sendResponseHeaders(302, -1);
        return;
      }
      if (!path.equals(PATH)) {
        throw Json.notFound(path);
      }
      if (!exchange.getRequestMethod().equals("POST")) {
        throw Json.methodNotAllowed("POST");
      }
      JsonElement codes = Json.object(exchange).get("productList");
      if (codes == null || !codes.isJsonArray()) {
        throw new IllegalArgumentException("productList is required");
      }
      JsonArray answer = new JsonArray();
      for (JsonElement code : codes.getAsJsonArray()) {
        Catalog.Item item = catalog.get(code.getAsString());
        if (item == null) {
          throw new IllegalArgumentException("No product " + code.getAsString());
        }
        JsonObject link = new JsonObject();
        link.addProperty("longUrl", base + page(item));
        link.addProperty("shortUrl", base + LINKS + shortId(item));
        answer.add(link);
      }
      BackendServer.sendJson(exchange, 200, answer);
    });
  }

  /** The product's web page, in the shape the app's deep links read (/hu/p.NAME.CODE.html). */
  private static String page(Catalog.Item item) {
    return "/hu/p." + item.name.toLowerCase().replaceAll("[^a-z0-9]+", "-") + "." + item.code + ".html";
  }

  private synchronized String shortId(Catalog.Item item) {
    return ids.computeIfAbsent(item.code, code -> {
      String id = Integer.toString(ids.size() + 1, 36) + Integer.toString(code.hashCode() & 0xfff, 36);
      targets.put(id, page(item));
      return id;
    });
  }

  private synchronized String target(String id) {
    return targets.get(id);
  }
}
