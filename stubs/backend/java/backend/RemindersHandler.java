// Backend stand-in for the shop API's product reminders: the availability notifications (online
// and in-store) that a device asked for, by its push token; kept while the server runs.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Under /mabe/api/v2/reminders:
 * <ul>
 * <li>GET reminders?pushToken=T: [{productCode, channel, pushToken}] of that token, in the order
 * they were made.
 * <li>POST reminders, body {productCode, channel, pushToken}: adds the reminder (once); 201.
 * <li>DELETE reminders, same body: removes it; 200 also when there was none.
 * </ul>
 * A missing push token or product code, or a channel other than ONLINE or STORE, is a 400; an
 * unknown product a 404.
 */
public class RemindersHandler implements HttpHandler {
  static final String PATH = "/mabe/api/v2/reminders";

  private final Catalog catalog;
  /** productCode|channel|pushToken */
  private final Set<String> reminders = new LinkedHashSet<>();

  RemindersHandler(Catalog catalog) {
    this.catalog = catalog;
  }

  @Override
  public void handle(HttpExchange exchange) throws IOException {
    Json.serve(exchange, () -> {
      String path = exchange.getRequestURI().getPath();
      if (!path.equals(PATH)) {
        throw Json.notFound(path);
      }
      switch (exchange.getRequestMethod()) {
        case "GET": {
          String token = BackendServer.query(exchange).get("pushToken");
          if (token == null || token.isEmpty()) {
            throw new Json.Failure(400, "ValidationError", "pushToken is required");
          }
          BackendServer.sendJson(exchange, 200, list(token));
          break;
        }
        case "POST":
        case "DELETE": {
          String key = key(Json.object(exchange));
          boolean add = exchange.getRequestMethod().equals("POST");
          synchronized (reminders) {
            if (add) {
              reminders.add(key);
            } else {
              reminders.remove(key);
            }
          }
          BackendServer.sendJson(exchange, add ? 201 : 200, new JsonObject());
          break;
        }
        default:
          throw Json.methodNotAllowed("GET, POST, DELETE");
      }
    });
  }

  private String key(JsonObject body) {
    String code = Json.text(body, "productCode");
    String channel = Json.text(body, "channel");
    String token = Json.text(body, "pushToken");
    if (code == null || code.isEmpty() || token == null || token.isEmpty()) {
      throw new Json.Failure(400, "ValidationError", "productCode and pushToken are required");
    }
    if (!"ONLINE".equals(channel) && !"STORE".equals(channel)) {
      throw new Json.Failure(400, "ValidationError", "channel must be ONLINE or STORE");
    }
    if (catalog.get(code) == null) {
      throw new Json.Failure(404, "UnknownIdentifierError", "Unknown product " + code);
    }
    return code + "|" + channel + "|" + token;
  }

  private JsonArray list(String token) {
    JsonArray list = new JsonArray();
    synchronized (reminders) {
      for (String key : reminders) {
        String[] parts = key.split("\\|", 3);
        if (parts[2].equals(token)) {
          JsonObject reminder = new JsonObject();
          reminder.addProperty("productCode", parts[0]);
          reminder.addProperty("channel", parts[1]);
          reminder.addProperty("pushToken", parts[2]);
          list.add(reminder);
        }
      }
    }
    return list;
  }
}
