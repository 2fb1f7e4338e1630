// Backend stand-in: the product details page's further data (gallery, badges, nutrition,
// ingredients, warranty, videos, 360° frames, variants, related products, pick-up and delivery),
// from data/productdetails.json, merged into the product details answer.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;

/**
 * The data file maps a product code to keys of the app's CatalogItemEntity; each key replaces the
 * product's own; "related" names the codes of related catalog products, answered as "relations".
 * Paths that start with "/" (image values, also of variants, badge images (labels), asset urls,
 * the 360° prefix) are answered as addresses of this server, which serves them (ImagesHandler).
 */
final class ProductExtras {
  private final JsonObject byCode;
  private final Catalog catalog;

  ProductExtras(JsonObject byCode, Catalog catalog) {
    this.byCode = byCode;
    this.catalog = catalog;
  }

  static ProductExtras load(Catalog catalog) throws IOException {
    return new ProductExtras(Catalog.read(Catalog.dataDir(), "productdetails.json").getAsJsonObject(), catalog);
  }

  /** The product with its further data; paths made absolute for the request's host. */
  JsonObject merge(JsonObject product, String code, HttpExchange exchange) {
    JsonObject extras = byCode.getAsJsonObject(code);
    if (extras != null) {
      for (Map.Entry<String, JsonElement> entry : extras.entrySet()) {
        product.add(entry.getKey(), entry.getValue().deepCopy());
      }
    }
    String root = "http://" + exchange.getRequestHeaders().getFirst("Host");
    JsonElement related = product.remove("related");
    if (related != null && related.isJsonArray()) {
      product.add("relations", relations(related.getAsJsonArray(), root));
    }
    absolute(product.get("images"), "value", root);
    absolute(product.get("assets"), "url", root);
    JsonElement variants = product.get("variants");
    if (variants != null && variants.isJsonArray()) {
      for (JsonElement variant : variants.getAsJsonArray()) {
        absolute(variant.getAsJsonObject().get("images"), "value", root);
      }
    }
    JsonElement labels = product.get("labels");
    if (labels != null && labels.isJsonArray()) {
      JsonArray urls = new JsonArray();
      for (JsonElement label : labels.getAsJsonArray()) {
        String text = label.getAsString();
        urls.add(text.startsWith("/") ? root + text : text);
      }
      product.add("labels", urls);
    }
    JsonElement threeSixty = product.get("threeSixty");
    if (threeSixty != null && threeSixty.isJsonObject()) {
      absolute(threeSixty, "prefix", root);
    }
    return product;
  }

  private static void absolute(JsonElement element, String key, String root) {
    if (element == null) {
      return;
    }
    if (element.isJsonArray()) {
      for (JsonElement item : (JsonArray) element) {
        absolute(item, key, root);
      }
    } else if (element.isJsonObject()) {
      JsonElement value = element.getAsJsonObject().get(key);
      if (value != null && value.isJsonPrimitive() && value.getAsString().startsWith("/")) {
        element.getAsJsonObject().add(key, new JsonPrimitive(root + value.getAsString()));
      }
    }
  }

  /** {relatedProducts: [...]}: the related catalog products (codes the data file names) as items. */
  private JsonObject relations(JsonArray codes, String root) {
    JsonArray products = new JsonArray();
    for (JsonElement code : codes) {
      Catalog.Item item = catalog.get(code.getAsString());
      if (item == null) {
        continue;
      }
      JsonObject product = new JsonObject();
      product.addProperty("type", "product");
      product.addProperty("code", item.code);
      product.addProperty("contentType", "PRODUCT");
      product.addProperty("name", item.name);
      product.addProperty("imageUrl", item.mainImage.isEmpty() ? "" : root + item.mainImage);
      product.add("price", Catalog.price(item.price));
      product.add("stock", Catalog.stock(item));
      product.addProperty("inStock", item.stockLevel > 0);
      product.addProperty("minOrderQuantity", item.minOrderQuantity);
      product.addProperty("maxOrderQuantity", item.maxOrderQuantity);
      products.add(product);
    }
    JsonObject relations = new JsonObject();
    relations.add("relatedProducts", products);
    return relations;
  }
}
