// Backend stand-in for the content service's app configuration and localizable strings, read from
// data/appconfiguration.json and data/localizable_<language>.json at start.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Routes:
 * <ul>
 *   <li>GET /mabe/api/v2/configuration?lastModified=L&amp;node=N answers the configuration page's
 *       node N (default jcr:content): {configurationRuntime, configurationGolive}. An unknown node
 *       gives 404.</li>
 *   <li>GET /mabe/api/v2/localizable?lastModified=L&amp;infinity=B answers the strings of the
 *       language asked for (query lang, else the Accept-Language header, else hu; a language
 *       without strings falls back to hu): {lastModified, page: {key: text}}. With infinity=false
 *       only the top level is given (no page), as a content node read without depth.</li>
 * </ul>
 * lastModified must be a whole number of 0 or more when given. "${backend}" in the configuration
 * stands for this server's address (web pages of the More menu, the payment page).
 */
public class ConfigurationHandler implements HttpHandler {
  static final String CONFIGURATION = "/mabe/api/v2/configuration";
  static final String LOCALIZABLE = "/mabe/api/v2/localizable";
  static final String DEFAULT_LANGUAGE = "hu";

  private final JsonObject configurationPage;
  private final Map<String, JsonObject> stringsByLanguage = new LinkedHashMap<>();

  ConfigurationHandler(Path dataDir) throws IOException {
    configurationPage = Catalog.read(dataDir, "appconfiguration.json").getAsJsonObject();
    try (var files = Files.list(dataDir)) {
      for (Path file : (Iterable<Path>) files::iterator) {
        String name = file.getFileName().toString();
        if (name.startsWith("localizable_") && name.endsWith(".json")) {
          String language = name.substring("localizable_".length(), name.length() - 5);
          stringsByLanguage.put(language, Catalog.read(dataDir, name).getAsJsonObject());
        }
      }
    }
    if (!stringsByLanguage.containsKey(DEFAULT_LANGUAGE)) {
      throw new IOException("No localizable_" + DEFAULT_LANGUAGE + ".json in " + dataDir);
    }
  }

  @Override
  public void handle(HttpExchange exchange) throws IOException {
    Json.serve(exchange, () -> {
      String path = exchange.getRequestURI().getPath();
      if (!exchange.getRequestMethod().equals("GET")) {
        throw Json.methodNotAllowed("GET");
      }
      Map<String, String> query = BackendServer.query(exchange);
      lastModified(query);
      if (path.equals(CONFIGURATION)) {
        String node = query.getOrDefault("node", "jcr:content");
        JsonElement answer = configurationPage.get(node);
        if (answer == null || !answer.isJsonObject()) {
          throw new Json.Failure(404, "UnknownResourceError", "No node " + node);
        }
        BackendServer.sendJson(exchange, 200, servedHere(exchange, answer));
      } else if (path.equals(LOCALIZABLE)) {
        JsonObject strings = stringsByLanguage.getOrDefault(language(exchange, query),
            stringsByLanguage.get(DEFAULT_LANGUAGE));
        String infinity = query.getOrDefault("infinity", "true");
        if (!infinity.equals("true") && !infinity.equals("false")) {
          throw new Json.Failure(400, "ValidationError", "infinity must be true or false");
        }
        JsonObject answer = new JsonObject();
        for (Map.Entry<String, JsonElement> member : strings.entrySet()) {
          if (infinity.equals("true") || !member.getValue().isJsonObject()) {
            answer.add(member.getKey(), member.getValue());
          }
        }
        BackendServer.sendJson(exchange, 200, answer);
      } else {
        throw Json.notFound(path);
      }
    });
  }

  /**
   * The configuration's web addresses on this server: those written for the default port and
   * "${backend}" in the data stand for the address that the request reached (its Host header).
   */
  private static JsonElement servedHere(HttpExchange exchange, JsonElement answer) {
    String root = "http://" + exchange.getRequestHeaders().getFirst("Host");
    return JsonParser.parseString(answer.toString()
        .replace("http://127.0.0.1:" + BackendServer.DEFAULT_PORT, root).replace("${backend}", root));
  }

  private static void lastModified(Map<String, String> query) {
    String value = query.get("lastModified");
    if (value == null || value.isEmpty()) {
      return;
    }
    try {
      if (Long.parseLong(value) >= 0) {
        return;
      }
    } catch (NumberFormatException e) {
      // answered below
    }
    throw new Json.Failure(400, "ValidationError", "lastModified must be a whole number >= 0");
  }

  /** The query's lang, else the first language of Accept-Language, else hu; lower case, no region. */
  private static String language(HttpExchange exchange, Map<String, String> query) {
    String tag = query.get("lang");
    if (tag == null || tag.isEmpty()) {
      tag = exchange.getRequestHeaders().getFirst("Accept-Language");
    }
    if (tag == null || tag.isBlank()) {
      return DEFAULT_LANGUAGE;
    }
    String first = tag.split(",")[0].split(";")[0].trim();
    return first.split("[-_]")[0].toLowerCase(Locale.ROOT);
  }
}
