// Backend stand-in for the shop API's search suggestions: the names of the catalog's products that
// match what the user has typed so far.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Locale;

/**
 * GET /mabe/api/v2/product/suggestions?term=T.
 * <p>A product is suggested when every word of T is found in its name or marketing name (case
 * ignored); at most 10, in catalog order. A missing or blank term suggests nothing.
 * Answer: {suggestions: [{value: name, code}...]}.
 */
public class ProductSuggestionsHandler implements HttpHandler {
  static final String PATH = "/mabe/api/v2/product/suggestions";
  static final int MAX_SUGGESTIONS = 10;

  private final Catalog catalog;

  ProductSuggestionsHandler(Catalog catalog) {
    this.catalog = catalog;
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
      String term = BackendServer.query(exchange).getOrDefault("term", "").trim()
          .toLowerCase(Locale.ROOT);
      JsonArray suggestions = new JsonArray();
      if (!term.isEmpty()) {
        for (Catalog.Item item : catalog.all()) {
          String text = (item.name + " " + item.marketingName).toLowerCase(Locale.ROOT);
          boolean matches = true;
          for (String word : term.split("\\s+")) {
            matches &= text.contains(word);
          }
          if (matches && suggestions.size() < MAX_SUGGESTIONS) {
            JsonObject suggestion = new JsonObject();
            suggestion.addProperty("value", item.name);
            suggestion.addProperty("code", item.code);
            suggestions.add(suggestion);
          }
        }
      }
      JsonObject answer = new JsonObject();
      answer.add("suggestions", suggestions);
      BackendServer.sendJson(exchange, 200, answer);
    });
  }
}
