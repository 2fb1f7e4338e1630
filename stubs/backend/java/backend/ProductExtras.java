// Backend stand-in: the product details page's further data (gallery, labels, nutrition,
// ingredients, warranty, documents and videos, 360° frames, pick-up), from
// data/productdetails.json, merged into the product details answer.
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
 * product's own. Paths that start with "/" (image values, badge images (labels), asset urls, the
 * 360° prefix) are answered as addresses of this server, which serves them (ImagesHandler).
 */
final class ProductExtras {
  private final JsonObject byCode;

  ProductExtras(JsonObject byCode) {
    this.byCode = byCode;
  }

  static ProductExtras load() throws IOException {
    return new ProductExtras(Catalog.read(Catalog.dataDir(), "productdetails.json").getAsJsonObject());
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
    absolute(product.get("images"), "value", root);
    absolute(product.get("assets"), "url", root);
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
}
