// Backend stand-in for the content service's shop landing page (shop-landing-screen.infinity and
// shop-landing-screen-new-version.infinity), the Webshop tab: the hero tile and the tiles of
// data/shoplanding.json, category tiles kept only while the catalog has products in them,
// carousels filled with catalog products.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

/**
 * GET /mabe/api/v2/shop-landing-screen.infinity (also …-new-version.infinity, the same page)
 * answers {content: {relaunchTile, tiles}} from data/shoplanding.json.
 * <ul>
 * <li>A category tile (M06-category-tile) whose hybrisId names a category without any catalog
 * product is left out, so the page offers only categories that list something.
 * <li>A tile with productCodes (a carousel) gets "items" instead, built as on the home page. A
 * code the catalog lacks stops the server at start.
 * </ul>
 */
public class ShopLandingHandler implements HttpHandler {
  static final String PATH = "/mabe/api/v2/shop-landing-screen.infinity";
  static final String NEW_VERSION_PATH = "/mabe/api/v2/shop-landing-screen-new-version.infinity";

  private final Catalog catalog;
  private final JsonObject page;

  ShopLandingHandler(Path dataDir, Catalog catalog) throws IOException {
    this.catalog = catalog;
    this.page = Catalog.read(dataDir, "shoplanding.json").getAsJsonObject();
    for (JsonElement tile : page.getAsJsonObject("content").getAsJsonArray("tiles")) {
      JsonElement codes = tile.getAsJsonObject().get("productCodes");
      if (codes != null) {
        for (JsonElement code : codes.getAsJsonArray()) {
          if (catalog.get(code.getAsString()) == null) {
            throw new IOException("shoplanding.json names unknown product " + code.getAsString());
          }
        }
      }
    }
  }

  @Override
  public void handle(HttpExchange exchange) throws IOException {
    Json.serve(exchange, () -> {
      String path = exchange.getRequestURI().getPath();
      if (!path.equals(PATH) && !path.equals(NEW_VERSION_PATH)) {
        throw Json.notFound(path);
      }
      if (!exchange.getRequestMethod().equals("GET")) {
        throw Json.methodNotAllowed("GET");
      }
      BackendServer.sendJson(exchange, 200, render());
    });
  }

  /** The page with empty categories dropped and carousels filled. */
  private JsonObject render() {
    Set<String> categories = new HashSet<>();
    for (Catalog.Item product : catalog.all()) {
      categories.add(product.category);
    }
    JsonObject content = page.getAsJsonObject("content").deepCopy();
    JsonArray tiles = new JsonArray();
    for (JsonElement element : content.getAsJsonArray("tiles")) {
      JsonObject tile = element.getAsJsonObject();
      if ("M06-category-tile".equals(Json.text(tile, "resourceType"))
          && !categories.contains(Json.text(tile, "hybrisId"))) {
        continue;
      }
      JsonElement codes = tile.remove("productCodes");
      if (codes != null) {
        JsonArray items = new JsonArray();
        for (JsonElement code : codes.getAsJsonArray()) {
          items.add(HomeScreenHandler.item(catalog.get(code.getAsString())));
        }
        tile.add("items", items);
      }
      tiles.add(tile);
    }
    content.add("tiles", tiles);
    JsonObject answer = new JsonObject();
    answer.add("content", content);
    return answer;
  }
}
