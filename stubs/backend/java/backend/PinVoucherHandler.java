// Backend stand-in for the shop API's voucher PINs (data/pinvouchers.json): a PIN is checked
// against the data and, when valid, its product goes into the user's cart as a prepaid entry that
// carries the PIN; the server time against which the app checks a stored PIN lock.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Routes:
 * <ul>
 *   <li>POST /mabe/api/v2/user/carts/{cartId}/pinvoucher/{pin} {userId, ipAddress, isAnonymous}
 *       redeems the PIN into the cart (a guest cart by guid, a user's cart by code) and answers
 *       the voucher's product: {id, model: name, manufacturer: image, osVersion: formatted
 *       price}, the fields the app's PIN status reads. Errors answer 400 with an errorCode:
 *       1 not a 16-digit PIN, 2 unknown PIN, 5 the voucher's product is not in the catalog,
 *       6 the PIN is in the cart already, 7 the third unknown PIN in a row locks the user for
 *       lockSeconds (3600), 8 locked, 11 PIN already redeemed, 13 PIN expired.</li>
 *   <li>GET /mabe/api/v2/servertime answers {timestamp} (epoch milliseconds).</li>
 * </ul>
 */
public class PinVoucherHandler implements HttpHandler {
  static final String ROOT = "/mabe/api/v2/user/carts";
  static final String SERVER_TIME = "/mabe/api/v2/servertime";
  static final int ATTEMPTS = 3;
  static final int LOCK_SECONDS = 3600;

  private final Catalog catalog;
  private final CartsHandler carts;
  private final Map<String, JsonObject> vouchersByPin = new LinkedHashMap<>();
  private final Map<String, Integer> failuresByUser = new HashMap<>();
  private final Map<String, Long> lockedUntilByUser = new HashMap<>();

  PinVoucherHandler(Path dataDir, Catalog catalog, CartsHandler carts) throws IOException {
    this.catalog = catalog;
    this.carts = carts;
    for (JsonElement voucher : Catalog.read(dataDir, "pinvouchers.json").getAsJsonArray()) {
      vouchersByPin.put(voucher.getAsJsonObject().get("pin").getAsString(), voucher.getAsJsonObject());
    }
  }

  @Override
  public void handle(HttpExchange exchange) throws IOException {
    Json.serve(exchange, () -> {
      String path = exchange.getRequestURI().getPath();
      if (path.equals(SERVER_TIME)) {
        if (!exchange.getRequestMethod().equals("GET")) {
          throw Json.methodNotAllowed("GET");
        }
        JsonObject time = new JsonObject();
        time.addProperty("timestamp", System.currentTimeMillis());
        BackendServer.sendJson(exchange, 200, time);
        return;
      }
      String[] parts = path.substring(ROOT.length()).split("/", -1);
      if (parts.length != 4 || !parts[0].isEmpty() || !parts[2].equals("pinvoucher")) {
        throw Json.notFound(path);
      }
      if (!exchange.getRequestMethod().equals("POST")) {
        throw Json.methodNotAllowed("POST");
      }
      JsonObject body = Json.object(exchange);
      String userId = Json.text(body, "userId");
      if (userId == null || userId.isEmpty()) {
        userId = CartsHandler.ANONYMOUS;
      }
      try {
        BackendServer.sendJson(exchange, 200, redeem(parts[1], parts[3], userId));
      } catch (PinFailure failure) {
        BackendServer.sendJson(exchange, 400, failure.body);
      }
    });
  }

  private synchronized JsonObject redeem(String cartId, String pin, String userId) {
    long now = System.currentTimeMillis();
    Long lockedUntil = lockedUntilByUser.get(userId);
    if (lockedUntil != null && lockedUntil > now) {
      throw failure("8", "Too many wrong PINs", String.valueOf((lockedUntil - now) / 1000 + 1));
    }
    if (!pin.matches("\\d{16}")) {
      throw failure("1", "A PIN has 16 digits", null);
    }
    JsonObject voucher = vouchersByPin.get(pin);
    if (voucher == null) {
      int failures = failuresByUser.merge(userId, 1, Integer::sum);
      if (failures >= ATTEMPTS) {
        failuresByUser.remove(userId);
        lockedUntilByUser.put(userId, now + LOCK_SECONDS * 1000L);
        throw failure("7", "Too many wrong PINs", String.valueOf(LOCK_SECONDS));
      }
      throw failure("2", "Unknown PIN", null);
    }
    String status = voucher.get("status").getAsString();
    if (status.equals("redeemed")) {
      throw failure("11", "The PIN has been redeemed", null);
    }
    if (status.equals("expired")) {
      throw failure("13", "The PIN has expired", null);
    }
    Catalog.Item item = catalog.get(voucher.get("product").getAsString());
    if (item == null) {
      throw failure("5", "The voucher's product is not available", null);
    }
    if (!carts.addPinEntry(cartId, userId, item, pin)) {
      throw failure("6", "The PIN is in the basket already", null);
    }
    failuresByUser.remove(userId);
    JsonObject product = new JsonObject();
    product.addProperty("id", voucher.get("id").getAsInt());
    product.addProperty("model", item.name);
    product.addProperty("manufacturer", item.mainImage);
    product.addProperty("osVersion", Catalog.format(item.price));
    return product;
  }

  /** A refused PIN: the 400 answer's body. */
  private static final class PinFailure extends RuntimeException {
    final JsonObject body;

    PinFailure(String message, JsonObject body) {
      super(message);
      this.body = body;
    }
  }

  /** A 400 answer whose error carries the code (and the lock's seconds) the app maps. */
  private static PinFailure failure(String errorCode, String message, String lockSeconds) {
    JsonObject error = new JsonObject();
    error.addProperty("status", 400);
    error.addProperty("type", "PinVoucherError");
    error.addProperty("errorCode", errorCode);
    error.addProperty("message", message);
    if (lockSeconds != null) {
      error.addProperty("lockSeconds", lockSeconds);
    }
    JsonArray errors = new JsonArray();
    errors.add(error);
    JsonObject body = new JsonObject();
    body.add("errors", errors);
    return new PinFailure(message, body);
  }
}
