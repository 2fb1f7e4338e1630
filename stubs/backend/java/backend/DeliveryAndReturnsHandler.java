// Backend stand-in for the shop API's delivery and returns information (the product details
// page's delivery and returns sub-pages), from data/deliveryandreturns.json.
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;

/**
 * GET /mabe/api/v2/deliveryandreturns[?userId=U] answers {details {title, deliveryText,
 * returnsText, deliveryLink, returnsLink}, products {KEY: {delivery_qualifier_identifier, name,
 * quantity, price, image_url, delivery_date, return_date, status, product_code}}, headline,
 * userId}: the texts and links, and the delivery and return terms per product. The answer carries
 * the userId asked for, or "anonymous".
 */
public class DeliveryAndReturnsHandler implements HttpHandler {
  static final String PATH = "/mabe/api/v2/deliveryandreturns";

  private final JsonObject data;

  DeliveryAndReturnsHandler() throws IOException {
    data = Catalog.read(Catalog.dataDir(), "deliveryandreturns.json").getAsJsonObject();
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
      String userId = BackendServer.query(exchange).get("userId");
      JsonObject answer = data.deepCopy();
      answer.addProperty("userId", userId == null || userId.isEmpty() ? "anonymous" : userId);
      BackendServer.sendJson(exchange, 200, answer);
    });
  }
}
