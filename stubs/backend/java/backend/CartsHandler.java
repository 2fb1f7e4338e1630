// Backend stand-in for the shop API's carts: carts kept in memory per user, entries added, changed
// and removed against the catalog's products, prices and order limits.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Routes under /mabe/api/v2/carts (bodies are JSON objects):
 * <ul>
 *   <li>POST /carts?isAnonymous=B {userId} creates a cart for the user ("anonymous" for guests)
 *       and answers the cart.</li>
 *   <li>POST /carts (no query) {userId} lists the user's carts: {carts: [cart...]}.</li>
 *   <li>POST /carts/{cartId}[?isAnonymous=B] {userId, anonymous} answers the cart; a guest cart is
 *       addressed by guid, a user's cart by code and only for its owner. Unknown: 400.</li>
 *   <li>POST /carts/mergecart?isAnonymous=B {userId, anonymous cart guid, user cart guid} moves
 *       the guest cart's entries into the user's cart (quantities of equal products add up,
 *       within the order limit), drops the guest cart and answers the merged cart.</li>
 *   <li>POST /carts/checkout?isAnonymous=B {userId, cart guid or code} checks that the cart can
 *       go to checkout: an empty or unknown cart gives 400.</li>
 *   <li>POST /carts/{cartId}/entries?isAnonymous=B {userId, quantity, product code} adds the
 *       product (to its entry, if the cart has one) and answers {entry, quantity, quantityAdded}.</li>
 *   <li>PATCH /carts/{cartId}/entries/{entryNumber}?isAnonymous=B {userId, quantity} sets the
 *       entry's quantity (0 removes it) and answers {entry, quantity, quantityAdded}.</li>
 *   <li>DELETE /carts/{cartId}/entries/{entryNumber}?isAnonymous=B {userId} removes the entry; the
 *       later entries move up one number (entry numbers are list positions).</li>
 * </ul>
 * A cart answer: {guid, code, timeStamp, amendmentMode, totalUnitCount, totalItems,
 * totalPriceWithTax, entries: [{entryNumber, quantity, basePrice, totalPrice, product, PINcode of
 * a prepaid voucher entry}]}; voucher entries are added by PinVoucherHandler.
 * Quantities above a product's maxOrderQuantity are cut to it, an added entry holds at least its
 * minOrderQuantity; a product out of stock cannot be added.
 */
public class CartsHandler implements HttpHandler {
  static final String ROOT = "/mabe/api/v2/carts";
  static final String ANONYMOUS = "anonymous";

  private static final class Entry {
    Catalog.Item item;
    int quantity;
    /** The voucher PIN of a prepaid entry; null for a bought product. */
    String pinCode;
  }

  private static final class Cart {
    String guid;
    String code;
    String userId;
    Instant timeStamp;
    final List<Entry> entries = new ArrayList<>();

    boolean anonymous() {
      return ANONYMOUS.equals(userId);
    }
  }

  private final Catalog catalog;
  private final Map<String, Cart> cartsByGuid = new LinkedHashMap<>();
  private long nextCode = 1;

  CartsHandler(Catalog catalog) {
    this.catalog = catalog;
  }

  @Override
  public void handle(HttpExchange exchange) throws IOException {
    Json.serve(exchange, () -> route(exchange));
  }

  private void route(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    String rest = path.length() > ROOT.length() ? path.substring(ROOT.length()) : "";
    if (!rest.isEmpty() && !rest.startsWith("/")) {
      throw Json.notFound(path);
    }
    String[] parts = rest.isEmpty() || rest.equals("/")
        ? new String[0] : rest.substring(1).split("/", -1);
    String method = exchange.getRequestMethod();
    Map<String, String> query = BackendServer.query(exchange);
    if (parts.length == 0) {
      requireMethod(method, "POST");
      JsonObject body = Json.object(exchange);
      if (query.containsKey("isAnonymous")) {
        send(exchange, create(body, flag(query)));
      } else {
        send(exchange, list(body));
      }
    } else if (parts.length == 1 && parts[0].equals("mergecart")) {
      requireMethod(method, "POST");
      send(exchange, merge(Json.object(exchange)));
    } else if (parts.length == 1 && parts[0].equals("checkout")) {
      requireMethod(method, "POST");
      reserve(Json.object(exchange), flag(query));
      BackendServer.sendJson(exchange, 200, new JsonObject());
    } else if (parts.length == 1) {
      requireMethod(method, "POST");
      send(exchange, get(parts[0], Json.object(exchange), query));
    } else if (parts.length == 2 && parts[1].equals("entries")) {
      requireMethod(method, "POST");
      send(exchange, addEntry(parts[0], Json.object(exchange), query));
    } else if (parts.length == 3 && parts[1].equals("entries")) {
      int entryNumber = entryNumber(parts[2]);
      if (method.equals("PATCH")) {
        send(exchange, updateEntry(parts[0], entryNumber, Json.object(exchange), query));
      } else if (method.equals("DELETE")) {
        deleteEntry(parts[0], entryNumber, Json.object(exchange), query);
        BackendServer.sendJson(exchange, 200, new JsonObject());
      } else {
        throw Json.methodNotAllowed("PATCH, DELETE");
      }
    } else {
      throw Json.notFound(path);
    }
  }

  // Routes.

  private synchronized JsonObject create(JsonObject body, boolean anonymous) {
    String userId = userId(body, anonymous);
    if (anonymous != ANONYMOUS.equals(userId)) {
      throw new Json.Failure(400, "ValidationError",
          "isAnonymous does not match the user " + userId);
    }
    Cart cart = new Cart();
    cart.guid = UUID.randomUUID().toString();
    cart.code = String.format("%08d", nextCode++);
    cart.userId = userId;
    cart.timeStamp = Instant.now();
    cartsByGuid.put(cart.guid, cart);
    return cartJson(cart);
  }

  private synchronized JsonObject list(JsonObject body) {
    String userId = userId(body, false);
    JsonArray carts = new JsonArray();
    for (Cart cart : cartsByGuid.values()) {
      if (cart.userId.equals(userId)) {
        carts.add(cartJson(cart));
      }
    }
    JsonObject answer = new JsonObject();
    answer.add("carts", carts);
    return answer;
  }

  private synchronized JsonObject get(String cartId, JsonObject body, Map<String, String> query) {
    boolean anonymous = query.containsKey("isAnonymous")
        ? flag(query) : ANONYMOUS.equals(userId(body, true));
    return cartJson(find(cartId, userId(body, anonymous)));
  }

  private synchronized JsonObject merge(JsonObject body) {
    String userId = userId(body, false);
    String guestGuid = Json.text(body, "anonymousCartGuid", "anonymousCartId", "oldCartId",
        "fromCartGuid", "fromCartId");
    String userGuid = Json.text(body, "toMergeCartGuid", "userCartGuid", "guid", "cartGuid",
        "toCartGuid");
    if (guestGuid == null || guestGuid.isEmpty()) {
      throw new Json.Failure(400, "ValidationError", "The guest cart's guid is required");
    }
    Cart guest = cartsByGuid.get(guestGuid);
    if (guest == null || !guest.anonymous()) {
      throw new Json.Failure(400, "CartError", "Guest cart not found: " + guestGuid);
    }
    Cart target = userGuid == null || userGuid.isEmpty() ? null : cartsByGuid.get(userGuid);
    if (target == null) {
      for (Cart cart : cartsByGuid.values()) {
        if (cart.userId.equals(userId)) {
          target = cart;
          break;
        }
      }
    }
    if (target == null) {
      target = new Cart();
      target.guid = UUID.randomUUID().toString();
      target.code = String.format("%08d", nextCode++);
      target.userId = userId;
      cartsByGuid.put(target.guid, target);
    } else if (!target.userId.equals(userId)) {
      throw new Json.Failure(400, "CartError", "Cart not found: " + userGuid);
    }
    for (Entry entry : guest.entries) {
      if (entry.pinCode != null) {
        target.entries.add(entry);
        continue;
      }
      Entry existing = entryFor(target, entry.item);
      if (existing == null) {
        existing = new Entry();
        existing.item = entry.item;
        target.entries.add(existing);
      }
      existing.quantity = Math.min(existing.quantity + entry.quantity, entry.item.maxOrderQuantity);
    }
    cartsByGuid.remove(guest.guid);
    target.timeStamp = Instant.now();
    return cartJson(target);
  }

  private synchronized void reserve(JsonObject body, boolean anonymous) {
    String userId = userId(body, anonymous);
    String cartId = anonymous
        ? Json.text(body, "cartGuid", "guid", "cartId")
        : Json.text(body, "cartCode", "code", "cartId");
    if (cartId == null || cartId.isEmpty()) {
      throw new Json.Failure(400, "ValidationError", "The cart is required");
    }
    Cart cart = find(cartId, userId);
    if (cart.entries.isEmpty()) {
      throw new Json.Failure(400, "CartError", "The cart is empty");
    }
  }

  private synchronized JsonObject addEntry(String cartId, JsonObject body,
      Map<String, String> query) {
    Cart cart = find(cartId, userId(body, flag(query)));
    String code = productCode(body);
    Catalog.Item item = catalog.get(code);
    if (item == null) {
      throw new Json.Failure(400, "UnknownIdentifierError", "Unknown product " + code);
    }
    String services = Json.text(body, "compositionCodes", "serviceCodes", "compositionCode");
    if (services != null && !services.isBlank()) {
      throw new Json.Failure(400, "UnknownIdentifierError", "Unknown services " + services);
    }
    Integer quantity = Json.integer(body, "quantity", "qty");
    if (quantity == null || quantity < 1) {
      throw new Json.Failure(400, "ValidationError", "quantity must be 1 or more");
    }
    if (item.stockLevel <= 0) {
      throw new Json.Failure(400, "InsufficientStockError", "Out of stock: " + code);
    }
    Entry entry = entryFor(cart, item);
    int before = entry == null ? 0 : entry.quantity;
    if (entry == null) {
      entry = new Entry();
      entry.item = item;
      cart.entries.add(entry);
    }
    entry.quantity = Math.min(Math.max(before + quantity, item.minOrderQuantity),
        Math.min(item.maxOrderQuantity, item.stockLevel));
    cart.timeStamp = Instant.now();
    return updateJson(cart, entry, entry.quantity - before);
  }

  private synchronized JsonObject updateEntry(String cartId, int entryNumber, JsonObject body,
      Map<String, String> query) {
    Cart cart = find(cartId, userId(body, flag(query)));
    Entry entry = entry(cart, entryNumber);
    Integer quantity = Json.integer(body, "quantity", "qty");
    if (quantity == null || quantity < 0) {
      throw new Json.Failure(400, "ValidationError", "quantity must be 0 or more");
    }
    int before = entry.quantity;
    cart.timeStamp = Instant.now();
    if (quantity == 0) {
      cart.entries.remove(entry);
      JsonObject answer = new JsonObject();
      answer.addProperty("quantity", 0);
      answer.addProperty("quantityAdded", -before);
      return answer;
    }
    entry.quantity = Math.min(quantity,
        Math.min(entry.item.maxOrderQuantity, Math.max(entry.item.stockLevel, before)));
    return updateJson(cart, entry, entry.quantity - before);
  }

  private synchronized void deleteEntry(String cartId, int entryNumber, JsonObject body,
      Map<String, String> query) {
    Cart cart = find(cartId, userId(body, flag(query)));
    cart.entries.remove(entry(cart, entryNumber));
    cart.timeStamp = Instant.now();
  }

  /**
   * Adds the voucher's product to the cart as its own prepaid entry carrying the PIN (quantity
   * 1); false when the cart holds that PIN already. An unknown cart fails as in the routes.
   */
  synchronized boolean addPinEntry(String cartId, String userId, Catalog.Item item, String pin) {
    Cart cart = find(cartId, userId);
    for (Entry entry : cart.entries) {
      if (pin.equals(entry.pinCode)) {
        return false;
      }
    }
    Entry entry = new Entry();
    entry.item = item;
    entry.quantity = 1;
    entry.pinCode = pin;
    cart.entries.add(entry);
    cart.timeStamp = Instant.now();
    return true;
  }

  // Lookups.

  /** A guest cart by guid; a user's cart by code (or guid), for its owner only. */
  private Cart find(String cartId, String userId) {
    Cart cart = cartsByGuid.get(cartId);
    if (cart == null) {
      for (Cart candidate : cartsByGuid.values()) {
        if (!candidate.anonymous() && candidate.code.equals(cartId)) {
          cart = candidate;
          break;
        }
      }
    }
    if (cart == null || !cart.userId.equals(userId)) {
      throw new Json.Failure(400, "CartError", "Cart not found: " + cartId);
    }
    return cart;
  }

  private static Entry entry(Cart cart, int entryNumber) {
    if (entryNumber >= cart.entries.size()) {
      throw new Json.Failure(400, "CartEntryError", "No entry " + entryNumber);
    }
    return cart.entries.get(entryNumber);
  }

  private static Entry entryFor(Cart cart, Catalog.Item item) {
    for (Entry entry : cart.entries) {
      if (entry.item == item && entry.pinCode == null) {
        return entry;
      }
    }
    return null;
  }

  private static int entryNumber(String text) {
    try {
      int number = Integer.parseInt(text);
      if (number >= 0) {
        return number;
      }
    } catch (NumberFormatException e) {
      // answered below
    }
    throw new Json.Failure(400, "ValidationError", "Bad entry number " + text);
  }

  /** The body's user id; a guest request may leave it out. */
  private static String userId(JsonObject body, boolean anonymous) {
    String userId = Json.text(body, "userId", "userID", "uid");
    if (userId == null || userId.isEmpty()) {
      if (anonymous) {
        return ANONYMOUS;
      }
      throw new Json.Failure(400, "ValidationError", "userId is required");
    }
    return userId;
  }

  private static String productCode(JsonObject body) {
    JsonElement product = body.get("product");
    if (product != null && product.isJsonObject()) {
      String code = Json.text(product.getAsJsonObject(), "code");
      if (code != null) {
        return code;
      }
    }
    String code = Json.text(body, "productCode", "code", "productId", "product");
    if (code == null || code.isEmpty()) {
      throw new Json.Failure(400, "ValidationError", "The product code is required");
    }
    return code;
  }

  private static boolean flag(Map<String, String> query) {
    String value = query.get("isAnonymous");
    if (value == null) {
      throw new Json.Failure(400, "ValidationError", "isAnonymous is required");
    }
    if (!value.equals("true") && !value.equals("false")) {
      throw new Json.Failure(400, "ValidationError", "isAnonymous must be true or false");
    }
    return value.equals("true");
  }

  private static void requireMethod(String method, String allowed) {
    if (!method.equals(allowed)) {
      throw Json.methodNotAllowed(allowed);
    }
  }

  // Answers.

  private static void send(HttpExchange exchange, JsonObject json) throws IOException {
    BackendServer.sendJson(exchange, 200, json);
  }

  private static JsonObject updateJson(Cart cart, Entry entry, int added) {
    JsonObject answer = new JsonObject();
    answer.add("entry", entryJson(entry, cart.entries.indexOf(entry)));
    answer.addProperty("quantity", entry.quantity);
    answer.addProperty("quantityAdded", added);
    return answer;
  }

  private static JsonObject entryJson(Entry entry, int number) {
    JsonObject json = new JsonObject();
    json.addProperty("entryNumber", number);
    json.addProperty("quantity", entry.quantity);
    json.add("basePrice", Catalog.price(entry.item.price));
    json.add("totalPrice", Catalog.price(entry.item.price * entry.quantity));
    json.add("totalWithServices", Catalog.price(entry.item.price * entry.quantity));
    json.add("product", Catalog.cartProduct(entry.item));
    if (entry.pinCode != null) {
      json.addProperty("PINcode", entry.pinCode);
    }
    return json;
  }

  private static JsonObject cartJson(Cart cart) {
    JsonObject json = new JsonObject();
    json.addProperty("guid", cart.guid);
    json.addProperty("code", cart.code);
    json.addProperty("timeStamp", cart.timeStamp.toString());
    json.addProperty("amendmentMode", false);
    int units = 0;
    long total = 0;
    JsonArray entries = new JsonArray();
    for (int i = 0; i < cart.entries.size(); i++) {
      Entry entry = cart.entries.get(i);
      units += entry.quantity;
      total += entry.item.price * entry.quantity;
      entries.add(entryJson(entry, i));
    }
    json.addProperty("totalUnitCount", units);
    json.addProperty("totalItems", cart.entries.size());
    json.add("totalPriceWithTax", Catalog.price(total));
    json.add("entries", entries);
    return json;
  }
}
