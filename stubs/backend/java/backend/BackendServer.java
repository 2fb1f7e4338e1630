// Backend stand-in: a small JDK HTTP server on the loopback address that serves, with real logic,
// the endpoints the app and its SDK stand-ins call. Each handler gets its own context below.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Starts and stops the server; {@code main} runs it until the process is stopped. */
public final class BackendServer {
  public static final int DEFAULT_PORT = 8089;

  private static final Gson GSON = new Gson();

  private final HttpServer server;
  private final ExecutorService executor;

  private BackendServer(HttpServer server, ExecutorService executor) {
    this.server = server;
    this.executor = executor;
  }

  /**
   * Binds 127.0.0.1:port (0 picks a free port) and starts serving. The data files are read from
   * the system property backend.data, else from stubs/backend/data above the working directory.
   */
  public static BackendServer start(int port) throws IOException {
    Path dataDir = Catalog.dataDir();
    Catalog catalog = new Catalog(Catalog.read(dataDir, "products.json").getAsJsonArray());
    catalog.addVariants(Catalog.read(dataDir, "productdetails.json").getAsJsonObject());
    ConfigurationHandler configuration = new ConfigurationHandler(dataDir);
    HttpServer server =
        HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    ReviewsHandler reviews = new ReviewsHandler(dataDir);
    server.createContext("/data/reviews.json", reviews);
    server.createContext("/data/submitreview.json", reviews);
    server.createContext("/data/authenticateuser.json", reviews);
    server.createContext("/data/outbox.json", reviews);
    server.createContext(ReviewsHandler.PHOTOS, reviews);
    server.createContext(ConfigurationHandler.CONFIGURATION, configuration);
    server.createContext(ConfigurationHandler.LOCALIZABLE, configuration);
    server.createContext(HealthHandler.PATH, new HealthHandler(catalog));
    server.createContext(ErrorMessageHandler.PATH, new ErrorMessageHandler());
    CartsHandler carts = new CartsHandler(catalog);
    server.createContext(CartsHandler.ROOT, carts);
    PinVoucherHandler pinVouchers = new PinVoucherHandler(dataDir, catalog, carts);
    server.createContext(PinVoucherHandler.ROOT, pinVouchers);
    server.createContext(PinVoucherHandler.SERVER_TIME, pinVouchers);
    server.createContext(ProductSearchHandler.PATH, new ProductSearchHandler(catalog));
    server.createContext(ProductDetailsHandler.PATH, new ProductDetailsHandler(catalog, reviews));
    server.createContext(ProductSuggestionsHandler.PATH, new ProductSuggestionsHandler(catalog));
    server.createContext(StoresHandler.ROOT, new StoresHandler(dataDir, catalog));
    server.createContext(HomeScreenHandler.PATH, new HomeScreenHandler(dataDir, catalog));
    UsersHandler.register(server, dataDir);
    server.createContext(CategoriesHandler.CATEGORIES, new CategoriesHandler(dataDir, catalog));
    server.createContext(CategoriesHandler.CATALOG, new CategoriesHandler(dataDir, catalog));
    ShopLandingHandler shopLanding = new ShopLandingHandler(dataDir, catalog);
    server.createContext(ShopLandingHandler.PATH, shopLanding);
    server.createContext(ShopLandingHandler.NEW_VERSION_PATH, shopLanding);
    server.createContext(BrochuresHandler.PATH, new BrochuresHandler(dataDir));
    OffersHandler offers = new OffersHandler(dataDir, catalog);
    server.createContext(offers.page(), offers);
    ShortUrlsHandler shortUrls = new ShortUrlsHandler(catalog);
    server.createContext(ShortUrlsHandler.PATH, shortUrls);
    server.createContext(ShortUrlsHandler.LINKS, shortUrls);
    RecipesHandler.register(server, dataDir, catalog);
    PagesHandler.register(server, dataDir);
    server.createContext(ContentHandler.PATH, new ContentHandler(dataDir));
    server.createContext(WishlistsHandler.ROOT, new WishlistsHandler(dataDir, catalog));
    ImagesHandler media = new ImagesHandler();
    server.createContext(ImagesHandler.IMAGES, media);
    server.createContext(ImagesHandler.VIDEOS, media);
    server.createContext(DeliveryAndReturnsHandler.PATH, new DeliveryAndReturnsHandler());
    server.createContext(RemindersHandler.PATH, new RemindersHandler(catalog));
    ExecutorService executor = Executors.newFixedThreadPool(4, runnable -> {
      Thread thread = new Thread(runnable, "backend-http");
      thread.setDaemon(true);
      return thread;
    });
    server.setExecutor(executor);
    server.start();
    return new BackendServer(server, executor);
  }

  public int port() {
    return server.getAddress().getPort();
  }

  public void stop() {
    server.stop(0);
    executor.shutdownNow();
  }

  public static void main(String[] args) throws IOException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
    BackendServer backend = start(port);
    Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
    System.out.println("Backend listening on http://127.0.0.1:" + backend.port() + "/");
  }

  // Helpers for handlers.

  /** Query parameters of the request URI, decoded; the first value of a repeated name wins. */
  public static Map<String, String> query(HttpExchange exchange) {
    Map<String, String> params = new LinkedHashMap<>();
    String raw = exchange.getRequestURI().getRawQuery();
    if (raw == null || raw.isEmpty()) {
      return params;
    }
    for (String pair : raw.split("&")) {
      if (pair.isEmpty()) {
        continue;
      }
      int eq = pair.indexOf('=');
      String name = decode(eq < 0 ? pair : pair.substring(0, eq));
      String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
      params.putIfAbsent(name, value);
    }
    return params;
  }

  /** The request body as UTF-8 text. */
  public static String body(HttpExchange exchange) throws IOException {
    try (InputStream in = exchange.getRequestBody()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }

  /** Sends a JSON answer and closes the exchange. */
  public static void sendJson(HttpExchange exchange, int status, JsonElement json)
      throws IOException {
    byte[] bytes = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  /** Decodes %XX and '+'; malformed input throws IllegalArgumentException. */
  private static String decode(String text) {
    return URLDecoder.decode(text, StandardCharsets.UTF_8);
  }
}
