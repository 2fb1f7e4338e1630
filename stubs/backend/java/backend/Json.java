// Backend stand-in: small JSON helpers shared by the shop API handlers (request bodies, error
// answers in the shop API's {"errors": [{type, message}]} form).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

final class Json {
  private Json() {
  }

  /** Thrown by handlers to answer with an error status and the shop API's error body. */
  static final class Failure extends RuntimeException {
    final int status;
    final String type;

    Failure(int status, String type, String message) {
      super(message);
      this.status = status;
      this.type = type;
    }
  }

  /** The body as a JSON object; an empty body gives an empty object, anything else a 400. */
  static JsonObject object(HttpExchange exchange) throws IOException {
    String text = BackendServer.body(exchange);
    if (text.isBlank()) {
      return new JsonObject();
    }
    try {
      JsonElement parsed = JsonParser.parseString(text);
      if (parsed.isJsonObject()) {
        return parsed.getAsJsonObject();
      }
    } catch (JsonParseException e) {
      // answered below
    }
    throw new Failure(400, "ParseError", "The body must be a JSON object");
  }

  /** The first of the names that the object holds as a primitive, as text; null if none. */
  static String text(JsonObject object, String... names) {
    for (String name : names) {
      JsonElement value = object.get(name);
      if (value != null && value.isJsonPrimitive()) {
        return value.getAsString();
      }
    }
    return null;
  }

  /** The first of the names that the object holds as a number; null if none. */
  static Integer integer(JsonObject object, String... names) {
    for (String name : names) {
      JsonElement value = object.get(name);
      if (value != null && value.isJsonPrimitive()) {
        try {
          return Integer.parseInt(value.getAsString().trim());
        } catch (NumberFormatException e) {
          throw new Failure(400, "ValidationError", name + " must be a whole number");
        }
      }
    }
    return null;
  }

  static JsonObject errorBody(String type, String message) {
    JsonObject error = new JsonObject();
    error.addProperty("type", type);
    error.addProperty("message", message);
    JsonArray errors = new JsonArray();
    errors.add(error);
    JsonObject body = new JsonObject();
    body.add("errors", errors);
    return body;
  }

  /** Runs a route, turning Failures and other faults into error answers; closes the exchange. */
  static void serve(HttpExchange exchange, Route route) throws IOException {
    try {
      route.run();
    } catch (Failure failure) {
      if (failure.status == 405) {
        exchange.getResponseHeaders().set("Allow", failure.type);
        BackendServer.sendJson(exchange, 405,
            errorBody("MethodNotAllowedError", failure.getMessage()));
      } else {
        BackendServer.sendJson(exchange, failure.status,
            errorBody(failure.type, failure.getMessage()));
      }
    } catch (IllegalArgumentException e) {
      BackendServer.sendJson(exchange, 400, errorBody("ValidationError", e.getMessage()));
    } catch (RuntimeException e) {
      BackendServer.sendJson(exchange, 500, errorBody("ServerError", String.valueOf(e)));
    } finally {
      exchange.close();
    }
  }

  static Failure methodNotAllowed(String allowed) {
    return new Failure(405, allowed, "Use " + allowed);
  }

  static Failure notFound(String path) {
    return new Failure(404, "UnknownResourceError", "No route " + path);
  }

  interface Route {
    void run() throws IOException;
  }
}
