// Backend stand-in for the shop API's wish lists: each signed-in user's saved product list
// (favourites), free-text shopping list and recipe list.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Routes under /mabe/api/v2/wishlists (userId in the query):
 * <ul>
 *   <li>GET /wishlists?userId=U answers the user's lists [{id, name, type, entries}], one each of
 *       PRODUCT, FREETEXT and RECIPE (made empty the first time a user asks).</li>
 *   <li>GET /wishlists/{id}?userId=U answers one of them; another user's or an unknown id: 404.</li>
 *   <li>PUT /wishlists/{id}?userId=U {entries: [...]} replaces the list's entries and answers the
 *       list. Entries of a product list name a catalog product by code (unknown codes are left
 *       out, a code appears once); entries of a recipe list name a recipe by its code; entries of
 *       a free-text list carry their text in id (blank texts are left out, a text appears once,
 *       letter case ignored).</li>
 * </ul>
 * An entry: {id, type, code, quantity, visible, checked, product}; product entries carry the
 * catalog's product. Lists start from data/wishlists.json and change in memory.
 */
public class WishlistsHandler implements HttpHandler {
  static final String ROOT = "/mabe/api/v2/wishlists";
  static final List<String> TYPES = List.of("PRODUCT", "FREETEXT", "RECIPE");

  private static final class Entry {
    String key;
    int quantity = 1;
    boolean checked;
  }

  private static final class Wishlist {
    final String id = UUID.randomUUID().toString();
    String userId;
    String type;
    String name;
    final List<Entry> entries = new ArrayList<>();
  }

  private final Catalog catalog;
  private final List<Wishlist> lists = new ArrayList<>();

  WishlistsHandler(Path dataDir, Catalog catalog) throws IOException {
    this.catalog = catalog;
    for (JsonElement element : Catalog.read(dataDir, "wishlists.json").getAsJsonArray()) {
      JsonObject json = element.getAsJsonObject();
      Wishlist list = new Wishlist();
      list.userId = json.get("userId").getAsString().toLowerCase(Locale.ROOT);
      list.type = json.get("type").getAsString();
      list.name = json.get("name").getAsString();
      for (JsonElement entry : json.getAsJsonArray("entries")) {
        String key = Json.text(entry.getAsJsonObject(), "code", "text");
        add(list, key, 1, false);
      }
      lists.add(list);
    }
  }

  @Override
  public void handle(HttpExchange exchange) throws IOException {
    Json.serve(exchange, () -> {
      String path = exchange.getRequestURI().getPath();
      String rest = path.length() > ROOT.length() ? path.substring(ROOT.length() + 1) : "";
      String userId = BackendServer.query(exchange).getOrDefault("userId", "").trim()
          .toLowerCase(Locale.ROOT);
      if (userId.isEmpty()) {
        throw new Json.Failure(400, "ValidationError", "userId is required");
      }
      String method = exchange.getRequestMethod();
      if (rest.isEmpty()) {
        if (!method.equals("GET")) {
          throw Json.methodNotAllowed("GET");
        }
        BackendServer.sendJson(exchange, 200, listsOf(userId));
      } else if (!rest.contains("/")) {
        if (method.equals("GET")) {
          BackendServer.sendJson(exchange, 200, answer(find(userId, rest)));
        } else if (method.equals("PUT")) {
          JsonObject body = Json.object(exchange);
          BackendServer.sendJson(exchange, 200, replace(find(userId, rest), body));
        } else {
          throw Json.methodNotAllowed("GET, PUT");
        }
      } else {
        throw Json.notFound(path);
      }
    });
  }

  private synchronized JsonArray listsOf(String userId) {
    JsonArray answer = new JsonArray();
    for (String type : TYPES) {
      Wishlist list = null;
      for (Wishlist candidate : lists) {
        if (candidate.userId.equals(userId) && candidate.type.equals(type)) {
          list = candidate;
        }
      }
      if (list == null) {
        list = new Wishlist();
        list.userId = userId;
        list.type = type;
        list.name = type.toLowerCase(Locale.ROOT);
        lists.add(list);
      }
      answer.add(answer(list));
    }
    return answer;
  }

  private synchronized Wishlist find(String userId, String id) {
    for (Wishlist list : lists) {
      if (list.id.equals(id) && list.userId.equals(userId)) {
        return list;
      }
    }
    throw new Json.Failure(404, "UnknownIdentifierError", "No wish list " + id);
  }

  private synchronized JsonObject replace(Wishlist list, JsonObject body) {
    list.entries.clear();
    JsonArray entries = body.has("entries") ? body.getAsJsonArray("entries") : new JsonArray();
    for (JsonElement element : entries) {
      JsonObject entry = element.getAsJsonObject();
      Integer quantity = Json.integer(entry, "quantity");
      boolean checked = entry.has("checked") && entry.get("checked").getAsBoolean();
      add(list, Json.text(entry, "code", "id"), quantity == null ? 1 : quantity, checked);
    }
    return answer(list);
  }

  /** Adds the entry unless its key is blank, unknown to the catalog or already on the list. */
  private void add(Wishlist list, String key, int quantity, boolean checked) {
    if (key == null || key.trim().isEmpty()) {
      return;
    }
    if (list.type.equals("PRODUCT") && catalog.get(key) == null) {
      return;
    }
    for (Entry entry : list.entries) {
      if (entry.key.equalsIgnoreCase(key.trim())) {
        return;
      }
    }
    Entry entry = new Entry();
    entry.key = key.trim();
    entry.quantity = Math.max(quantity, 1);
    entry.checked = checked;
    list.entries.add(entry);
  }

  private JsonObject answer(Wishlist list) {
    JsonObject json = new JsonObject();
    json.addProperty("id", list.id);
    json.addProperty("name", list.name);
    json.addProperty("type", list.type);
    JsonArray entries = new JsonArray();
    for (Entry entry : list.entries) {
      JsonObject e = new JsonObject();
      e.addProperty("id", entry.key);
      e.addProperty("type", list.type);
      e.addProperty("quantity", entry.quantity);
      e.addProperty("visible", true);
      e.addProperty("checked", entry.checked);
      if (list.type.equals("FREETEXT")) {
        e.addProperty("text", entry.key);
      } else {
        e.addProperty("code", entry.key);
        Catalog.Item item = catalog.get(entry.key);
        if (item != null) {
          e.add("product", Catalog.cartProduct(item));
        }
      }
      entries.add(e);
    }
    json.add("entries", entries);
    return json;
  }
}
