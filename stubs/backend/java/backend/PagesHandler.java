// Backend stand-in for the content service's text pages (the legal page, the permission toggles'
// texts) and for the web pages that the More menu opens (help, the link to the web site); read
// from data/pages.json at start.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Map;

/**
 * Routes:
 * <ul>
 *   <li>GET /mabe/api/v2/{page}.infinity for each page of data/pages.json "pages" answers the
 *       page's texts as the content service gives them to the app: {content: {descriptions:
 *       [{platform: "ANDROID", values: [{key: text}, ...]}]}}.</li>
 *   <li>GET /web/{name} for each page of "web" answers an HTML page with its title and body.</li>
 * </ul>
 * Any other page under /web/ gives 404.
 */
public class PagesHandler implements HttpHandler {
  static final String CONTENT = "/mabe/api/v2/";
  static final String WEB = "/web/";

  private final JsonObject pages;
  private final JsonObject web;

  /** Serves the pages of the data directory on the server. */
  static void register(HttpServer server, Path dataDir) throws IOException {
    PagesHandler handler = new PagesHandler(dataDir);
    for (String page : handler.pages.keySet()) {
      server.createContext(CONTENT + page + ".infinity", handler);
    }
    server.createContext(WEB, handler);
  }

  PagesHandler(Path dataDir) throws IOException {
    JsonObject data = Catalog.read(dataDir, "pages.json").getAsJsonObject();
    pages = data.getAsJsonObject("pages");
    web = data.getAsJsonObject("web");
  }

  @Override
  public void handle(HttpExchange exchange) throws IOException {
    Json.serve(exchange, () -> {
      String path = exchange.getRequestURI().getPath();
      if (!exchange.getRequestMethod().equals("GET")) {
        throw Json.methodNotAllowed("GET");
      }
      if (path.startsWith(WEB)) {
        JsonObject page = web.getAsJsonObject(path.substring(WEB.length()));
        if (page == null) {
          throw Json.notFound(path);
        }
        sendHtml(exchange, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
            + page.get("title").getAsString() + "</title></head><body>"
            + page.get("body").getAsString() + "</body></html>");
        return;
      }
      String name = path.substring(CONTENT.length(), path.length() - ".infinity".length());
      JsonObject page = path.endsWith(".infinity") ? pages.getAsJsonObject(name) : null;
      if (page == null) {
        throw Json.notFound(path);
      }
      JsonArray values = new JsonArray();
      for (Map.Entry<String, JsonElement> text : page.entrySet()) {
        JsonObject value = new JsonObject();
        value.add(text.getKey(), text.getValue());
        values.add(value);
      }
      JsonObject android = new JsonObject();
      android.addProperty("platform", "ANDROID");
      android.add("values", values);
      JsonArray descriptions = new JsonArray();
      descriptions.add(android);
      JsonObject content = new JsonObject();
      content.add("descriptions", descriptions);
      JsonObject answer = new JsonObject();
      answer.add("content", content);
      BackendServer.sendJson(exchange, 200, answer);
    });
  }

  private static void sendHtml(HttpExchange exchange, String html) throws IOException {
    byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
    exchange.sendResponseHeaders(200, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }
}
