// Backend stand-in for the shop API's health check: healthy while the shop has a catalog to serve.
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;

/** GET /mabe/api/v2/health answers {hybrisIsHealthy, message}. */
public class HealthHandler implements HttpHandler {
  static final String PATH = "/mabe/api/v2/health";

  private final Catalog catalog;

  HealthHandler(Catalog catalog) {
    this.catalog = catalog;
  }

  @Override
  public void handle(HttpExchange exchange) throws IOException {
    Json.serve(exchange, () -> {
      if (!exchange.getRequestURI().getPath().equals(PATH)) {
        throw Json.notFound(exchange.getRequestURI().getPath());
      }
      if (!exchange.getRequestMethod().equals("GET")) {
        throw Json.methodNotAllowed("GET");
      }
      boolean healthy = catalog.size() > 0;
      JsonObject answer = new JsonObject();
      answer.addProperty("hybrisIsHealthy", healthy);
      answer.addProperty("message",
          healthy ? "OK: " + catalog.size() + " products" : "No products loaded");
      BackendServer.sendJson(exchange, 200, answer);
    });
  }
}
