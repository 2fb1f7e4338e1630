// Backend stand-in for the shop API's error report: keeps the reports the app sends, in memory.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * POST /mabe/api/v2/errormessage with a JSON object body (the app's error request object, e.g.
 * {"errorstring": text}) stores the report and answers 204 with no body; a body that is no JSON
 * object, or one without any non-blank text value, gives 400.
 */
public class ErrorMessageHandler implements HttpHandler {
  static final String PATH = "/mabe/api/v2/errormessage";

  private final List<JsonObject> reports = new ArrayList<>();

  @Override
  public void handle(HttpExchange exchange) throws IOException {
    Json.serve(exchange, () -> {
      if (!exchange.getRequestURI().getPath().equals(PATH)) {
        throw Json.notFound(exchange.getRequestURI().getPath());
      }
      if (!exchange.getRequestMethod().equals("POST")) {
        throw Json.methodNotAllowed("POST");
      }
      JsonObject report = Json.object(exchange);
      boolean hasText = false;
      for (JsonElement value : report.asMap().values()) {
        hasText |= value.isJsonPrimitive() && !value.getAsString().isBlank();
      }
      if (!hasText) {
        throw new Json.Failure(400, "ValidationError", "The error report has no text");
      }
      synchronized (reports) {
        reports.add(report);
      }
      exchange.sendResponseHeaders(204, -1);
    });
  }

  /** The reports received so far, oldest first. */
  public List<JsonObject> reports() {
    synchronized (reports) {
      return new ArrayList<>(reports);
    }
  }
}
