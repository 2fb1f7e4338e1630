// Backend stand-in: the product catalog, loaded from data/products.json at start, with the price
// and product JSON that the shop API's answers carry.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The products by code, in file order. */
public final class Catalog {
  static final String CURRENCY_ISO = "HUF";
  static final String CURRENCY_SYMBOL = "Ft";

  /** One product of the data file. */
  static final class Item {
    String code;
    String name;
    String marketingName;
    String longDescription;
    String category;
    /** The subcategory (a child of category in data/categories.json), "" for none. */
    String subcategory;
    /** The brand, "" for none. */
    String brand;
    /** The average customer rating, 0 to 5. */
    double rating;
    long price;
    int minOrderQuantity;
    int maxOrderQuantity;
    int stockLevel;
    String mainImage;
    String onSaleDate;
  }

  private final Map<String, Item> items = new LinkedHashMap<>();
  /** The variants of the details pages that are no catalog product of their own: buyable, not listed. */
  private final Map<String, Item> variants = new LinkedHashMap<>();

  Catalog(JsonArray products) {
    for (JsonElement element : products) {
      JsonObject json = element.getAsJsonObject();
      Item item = new Item();
      item.code = json.get("code").getAsString();
      item.name = json.get("name").getAsString();
      item.marketingName = text(json, "marketingName", item.name);
      item.longDescription = text(json, "longDescription", "");
      item.category = text(json, "category", "");
      item.subcategory = text(json, "subcategory", "");
      item.brand = text(json, "brand", "");
      item.rating = json.has("rating") ? json.get("rating").getAsDouble() : 0;
      item.price = json.get("price").getAsLong();
      item.minOrderQuantity = json.has("minOrderQuantity") ? json.get("minOrderQuantity").getAsInt() : 1;
      item.maxOrderQuantity = json.has("maxOrderQuantity") ? json.get("maxOrderQuantity").getAsInt() : 99;
      item.stockLevel = json.has("stockLevel") ? json.get("stockLevel").getAsInt() : 0;
      item.mainImage = text(json, "mainImage", "");
      item.onSaleDate = text(json, "onSaleDate", "");
      items.put(item.code, item);
    }
  }

  /**
   * Takes the variants of data/productdetails.json ({code: {variants: [{name (the variant's code),
   * marketingName, price {value}, stock {stockLevel}, minOrderQuantity, maxOrderQuantity}]}}) as
   * products of their own, with the rest of their product's data.
   */
  void addVariants(JsonObject details) {
    for (Map.Entry<String, JsonElement> product : details.entrySet()) {
      Item base = items.get(product.getKey());
      JsonElement list = product.getValue().getAsJsonObject().get("variants");
      if (base == null || list == null) {
        continue;
      }
      for (JsonElement element : list.getAsJsonArray()) {
        JsonObject json = element.getAsJsonObject();
        Item item = new Item();
        item.code = json.get("name").getAsString();
        item.name = base.name;
        item.marketingName = text(json, "marketingName", base.marketingName);
        item.longDescription = base.longDescription;
        item.category = base.category;
        item.subcategory = base.subcategory;
        item.brand = base.brand;
        item.rating = base.rating;
        item.price = json.getAsJsonObject("price").get("value").getAsLong();
        item.minOrderQuantity = json.has("minOrderQuantity") ? json.get("minOrderQuantity").getAsInt() : 1;
        item.maxOrderQuantity = json.has("maxOrderQuantity") ? json.get("maxOrderQuantity").getAsInt() : 99;
        item.stockLevel = json.getAsJsonObject("stock").get("stockLevel").getAsInt();
        item.mainImage = base.mainImage;
        item.onSaleDate = base.onSaleDate;
        if (!items.containsKey(item.code)) {
          variants.put(item.code, item);
        }
      }
    }
  }

  /** The data folder: the system property backend.data, else stubs/backend/data above the working directory. */
  static Path dataDir() {
    String configured = System.getProperty("backend.data");
    if (configured != null && !configured.isEmpty()) {
      return Paths.get(configured);
    }
    Path dir = Paths.get(System.getProperty("user.dir")).toAbsolutePath();
    for (Path at = dir; at != null; at = at.getParent()) {
      Path candidate = at.resolve("stubs/backend/data");
      if (Files.isDirectory(candidate)) {
        return candidate;
      }
    }
    throw new IllegalStateException("No stubs/backend/data above " + dir);
  }

  /** Parses a JSON file of the data folder. */
  static JsonElement read(Path dataDir, String name) throws IOException {
    try (Reader reader = Files.newBufferedReader(dataDir.resolve(name), StandardCharsets.UTF_8)) {
      return JsonParser.parseReader(reader);
    }
  }

  Item get(String code) {
    return code == null ? null : items.containsKey(code) ? items.get(code) : variants.get(code);
  }

  List<Item> all() {
    return Collections.unmodifiableList(new ArrayList<>(items.values()));
  }

  int size() {
    return items.size();
  }

  /** A price block: {currencyIso, currencySymbol, formattedValue, priceLabel, priceType, value}. */
  static JsonObject price(long value) {
    JsonObject price = new JsonObject();
    price.addProperty("currencyIso", CURRENCY_ISO);
    price.addProperty("currencySymbol", CURRENCY_SYMBOL);
    price.addProperty("formattedValue", format(value));
    price.addProperty("priceLabel", format(value));
    price.addProperty("priceType", "BUY");
    price.addProperty("value", (double) value);
    return price;
  }

  /** 1299 gives "1 299 Ft". */
  static String format(long value) {
    String digits = Long.toString(Math.abs(value));
    StringBuilder grouped = new StringBuilder();
    for (int i = 0; i < digits.length(); i++) {
      if (i > 0 && (digits.length() - i) % 3 == 0) {
        grouped.append(' ');
      }
      grouped.append(digits.charAt(i));
    }
    return (value < 0 ? "-" : "") + grouped + " " + CURRENCY_SYMBOL;
  }

  /** The stock block: {stockLevel, stockLevelStatus (inStock, lowStock, outOfStock)}. */
  static JsonObject stock(Item item) {
    JsonObject stock = new JsonObject();
    stock.addProperty("stockLevel", item.stockLevel);
    stock.addProperty("stockLevelStatus", stockStatus(item));
    return stock;
  }

  /** inStock from 50 on, lowStock below, outOfStock at 0. */
  static String stockStatus(Item item) {
    return item.stockLevel <= 0 ? "outOfStock" : item.stockLevel < 50 ? "lowStock" : "inStock";
  }

  /** The product is of the category: its category or its subcategory. */
  static boolean inCategory(Item item, String category) {
    return category.equals(item.category) || category.equals(item.subcategory);
  }

  /** The product as a cart entry carries it (keys of the app's cart Product model). */
  static JsonObject cartProduct(Item item) {
    JsonObject product = new JsonObject();
    product.addProperty("code", item.code);
    product.addProperty("name", item.name);
    product.addProperty("marketingName", item.marketingName);
    product.addProperty("longDescription", item.longDescription);
    product.addProperty("mainImage", item.mainImage);
    product.addProperty("approvalStatus", "approved");
    product.addProperty("contentType", "PRODUCT");
    product.addProperty("productType", "PRODUCT");
    product.addProperty("minOrderQuantity", item.minOrderQuantity);
    product.addProperty("maxOrderQuantity", item.maxOrderQuantity);
    product.add("price", price(item.price));
    product.add("stock", stock(item));
    product.add("assets", new JsonArray());
    product.addProperty("hasVariants", false);
    product.addProperty("hasVariantsOrAdditionalServices", false);
    return product;
  }

  private static String text(JsonObject json, String name, String fallback) {
    JsonElement value = json.get(name);
    return value == null || value.isJsonNull() ? fallback : value.getAsString();
  }
}
