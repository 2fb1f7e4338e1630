// Backend stand-in for the shop API's product details (the product details page): one product of
// the catalog by its code.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;

/**
 * GET /mabe/api/v2/product?product_code=C answers the product (keys of the app's
 * CatalogItemEntity): {code, name, subtitle, description, longDescription, status, productType,
 * minOrderQuantity, maxOrderQuantity, availableQuantity, sellable, soldOut, deliverable,
 * pickupAvailable, onlineFrom, onlineUntil, price, stock, images: [{code, name, position, type,
 * value (the image path)}], averageRating, reviewCount (of the served reviews)}; an unknown code
 * is a 404.
 * <p>The shop delivers every product (no pick-up); it is online from the start of its sale date
 * with no end (the open end is sent as the last second of the year 9999). The further data of
 * the details page (data/productdetails.json) is merged in (ProductExtras).
 */
public class ProductDetailsHandler implements HttpHandler {
  static final String PATH = "/mabe/api/v2/product";
  static final String OPEN_END = "9999-12-31T23:59:59";

  private final Catalog catalog;
  private final ReviewsHandler reviews;
  private final ProductExtras extras;

  ProductDetailsHandler(Catalog catalog, ReviewsHandler reviews) throws IOException {
    this.catalog = catalog;
    this.reviews = reviews;
    this.extras = ProductExtras.load(catalog);
  }

  @Override
  public void handle(HttpExchange exchange) throws IOException {
    Json.serve(exchange, () -> {
      if (RecipesHandler.served(exchange)) {
        return;
      }
      String path = exchange.getRequestURI().getPath();
      if (!path.equals(PATH)) {
        throw Json.notFound(path);
      }
      if (!exchange.getRequestMethod().equals("GET")) {
        throw Json.methodNotAllowed("GET");
      }
      String code = BackendServer.query(exchange).get("product_code");
      Catalog.Item item = catalog.get(code);
      if (item == null) {
        BackendServer.sendJson(exchange, 404,
            Json.errorBody("UnknownIdentifierError", "Product with code '" + code + "' not found"));
        return;
      }
      JsonObject details = details(item);
      double[] rating = reviews.summary(item.code);
      details.addProperty("averageRating", rating[0]);
      details.addProperty("reviewCount", (int) rating[1]);
      BackendServer.sendJson(exchange, 200, extras.merge(details, item.code, exchange));
    });
  }

  private static JsonObject details(Catalog.Item item) {
    JsonObject product = new JsonObject();
    product.addProperty("code", item.code);
    product.addProperty("name", item.name);
    product.addProperty("subtitle", item.marketingName);
    product.addProperty("description", item.longDescription);
    product.addProperty("longDescription", item.longDescription);
    product.addProperty("status", "approved");
    product.addProperty("productType", "PRODUCT");
    product.addProperty("minOrderQuantity", item.minOrderQuantity);
    product.addProperty("maxOrderQuantity", item.maxOrderQuantity);
    product.addProperty("availableQuantity", item.stockLevel);
    product.addProperty("sellable", item.stockLevel > 0);
    product.addProperty("soldOut", item.stockLevel <= 0);
    product.addProperty("deliverable", true);
    product.addProperty("pickupAvailable", false);
    if (!item.onSaleDate.isEmpty()) {
      product.addProperty("onlineFrom", item.onSaleDate + "T00:00:00");
      product.addProperty("onlineUntil", OPEN_END);
    }
    product.add("price", Catalog.price(item.price));
    product.add("stock", Catalog.stock(item));
    JsonArray images = new JsonArray();
    if (!item.mainImage.isEmpty()) {
      JsonObject image = new JsonObject();
      image.addProperty("code", item.code);
      image.addProperty("name", item.name);
      image.addProperty("position", 0);
      image.addProperty("type", "image");
      image.addProperty("value", item.mainImage);
      images.add(image);
    }
    product.add("images", images);
    return product;
  }
}
