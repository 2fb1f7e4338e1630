// Backend stand-in for the shop API's accounts: users read from data/users.json and kept in
// memory; e-mail login checks the password and hands out tokens, a refresh token renews them,
// registration adds a user.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Routes under /mabe/api/v2 (bodies are JSON objects):
 * <ul>
 *   <li>POST /customer/login {username, password} answers {accessToken, expiresIn, refreshToken,
 *       tokenType, loginToken, mobileHandshake}. An unknown e-mail or a wrong password gives 400
 *       with the message "Bad credentials"; a user not yet activated gives 400 "User is
 *       disabled".</li>
 *   <li>POST /refresh-token/{refreshToken} answers new tokens in the same shape for the user that
 *       the refresh token belongs to; an unknown refresh token gives 401.</li>
 *   <li>POST /user {uid, password, communityAccount, language, ...} adds the user (e-mail in
 *       uid) and answers 201 with no body; a taken e-mail gives 409 with error code "82", a
 *       missing e-mail or password 400.</li>
 * </ul>
 * <ul>
 *   <li>PATCH /user {uid, customerId, preferences: [{preferenceID, preferenceOptin, source,
 *       remoteAddress, doiNeeded}]} sets the user's newsletter and marketing preferences, in the
 *       order given (a later entry for the same preference wins), and answers {status_code,
 *       timestamp}; an unknown user gives 404, an entry without preferenceID 400.</li>
 *   <li>POST /user/detail {user} answers the user's details: {uid, displayUid, name, firstName,
 *       communityAccount, crmPK, mobileHandshake, preferences: [{id, consented}],
 *       preferredPOSEntries}; an unknown user gives 404.</li>
 * </ul>
 * E-mails are compared without letter case. Each login hands out new tokens.
 */
public class UsersHandler implements HttpHandler {
  static final String LOGIN = "/mabe/api/v2/customer/login";
  static final String REFRESH = "/mabe/api/v2/refresh-token/";
  static final String USER = "/mabe/api/v2/user";
  static final String DETAIL = "/mabe/api/v2/user/detail";
  static final long EXPIRES_IN = 3600;
  /** The shop API's error code for an e-mail that another account uses. */
  static final String DUPLICATE_EMAIL = "82";

  private final Map<String, JsonObject> usersByEmail = new LinkedHashMap<>();
  private final Map<String, String> emailByRefreshToken = new LinkedHashMap<>();

  /** Serves the routes above on the server, with the users of the data directory. */
  static UsersHandler register(com.sun.net.httpserver.HttpServer server, Path dataDir)
      throws IOException {
    UsersHandler users = new UsersHandler(dataDir);
    server.createContext(LOGIN, users);
    server.createContext(REFRESH, users);
    server.createContext(USER, users);
    return users;
  }

  UsersHandler(Path dataDir) throws IOException {
    for (JsonElement user : Catalog.read(dataDir, "users.json").getAsJsonArray()) {
      JsonObject object = user.getAsJsonObject();
      usersByEmail.put(key(object.get("email").getAsString()), object);
    }
  }

  @Override
  public void handle(HttpExchange exchange) throws IOException {
    Json.serve(exchange, () -> {
      String path = exchange.getRequestURI().getPath();
      if (path.equals(USER) && exchange.getRequestMethod().equals("PATCH")) {
        BackendServer.sendJson(exchange, 200, updatePreferences(Json.object(exchange)));
        return;
      }
      if (!exchange.getRequestMethod().equals("POST")) {
        throw Json.methodNotAllowed("POST");
      }
      if (path.equals(LOGIN)) {
        JsonObject body = Json.object(exchange);
        BackendServer.sendJson(exchange, 200,
            login(Json.text(body, "username"), Json.text(body, "password")));
      } else if (path.startsWith(REFRESH) && path.length() > REFRESH.length()) {
        BackendServer.sendJson(exchange, 200, refresh(path.substring(REFRESH.length())));
      } else if (path.equals(DETAIL)) {
        BackendServer.sendJson(exchange, 200, detail(Json.text(Json.object(exchange), "user")));
      } else if (path.equals(USER)) {
        if (register(Json.object(exchange))) {
          exchange.sendResponseHeaders(201, -1);
        } else {
          JsonObject body = Json.errorBody("DuplicateEmailError", "The e-mail is already registered");
          JsonObject error = body.getAsJsonArray("errors").get(0).getAsJsonObject();
          error.addProperty("status", 409);
          error.addProperty("errorCode", DUPLICATE_EMAIL);
          error.addProperty("field", "uid");
          BackendServer.sendJson(exchange, 409, body);
        }
      } else {
        throw Json.notFound(path);
      }
    });
  }

  private synchronized JsonObject login(String email, String password) {
    JsonObject user = email == null ? null : usersByEmail.get(key(email));
    if (user == null || password == null || !password.equals(user.get("password").getAsString())) {
      throw new Json.Failure(400, "BadCredentialsError", "Bad credentials");
    }
    if (user.has("activated") && !user.get("activated").getAsBoolean()) {
      throw new Json.Failure(400, "DisabledError", "User is disabled");
    }
    return tokens(key(email));
  }

  private synchronized JsonObject refresh(String refreshToken) {
    String email = emailByRefreshToken.remove(refreshToken);
    if (email == null) {
      throw new Json.Failure(401, "InvalidTokenError", "Invalid refresh token");
    }
    return tokens(email);
  }

  /** Adds the user; false (and no change) when the e-mail is taken. */
  private synchronized boolean register(JsonObject body) {
    String email = Json.text(body, "uid");
    String password = Json.text(body, "password");
    if (email == null || email.isBlank() || password == null || password.isEmpty()) {
      throw new Json.Failure(400, "ValidationError", "uid and password are required");
    }
    if (usersByEmail.containsKey(key(email))) {
      return false;
    }
    JsonObject user = new JsonObject();
    user.addProperty("email", email.trim());
    user.addProperty("password", password);
    user.addProperty("name", Json.text(body, "communityAccount"));
    user.addProperty("customerNumber", String.valueOf(100001 + usersByEmail.size()));
    user.addProperty("language", Json.text(body, "language"));
    user.addProperty("activated", true);
    usersByEmail.put(key(email), user);
    return true;
  }

  /** Sets the preferences of the request's user (uid); they are kept with the user. */
  private synchronized JsonObject updatePreferences(JsonObject body) {
    String email = Json.text(body, "uid", "customerId");
    JsonObject user = email == null ? null : usersByEmail.get(key(email));
    if (user == null) {
      throw new Json.Failure(404, "UnknownIdentifierError", "No user " + email);
    }
    JsonArray entries = body.has("preferences") && body.get("preferences").isJsonArray()
        ? body.getAsJsonArray("preferences") : new JsonArray();
    JsonObject preferences = user.has("preferences") ? user.getAsJsonObject("preferences")
        : new JsonObject();
    for (JsonElement entry : entries) {
      String id = entry.isJsonObject() ? Json.text(entry.getAsJsonObject(), "preferenceID") : null;
      if (id == null || id.isEmpty()) {
        throw new Json.Failure(400, "ValidationError", "Each preference needs a preferenceID");
      }
      JsonElement optIn = entry.getAsJsonObject().get("preferenceOptin");
      preferences.addProperty(id, optIn != null && optIn.getAsBoolean());
    }
    user.add("preferences", preferences);
    JsonObject answer = new JsonObject();
    answer.addProperty("status_code", "200");
    answer.addProperty("timestamp", java.time.Instant.now().toString());
    return answer;
  }

  /** The details of the user with this e-mail, with the preferences set for them. */
  private synchronized JsonObject detail(String email) {
    JsonObject user = email == null ? null : usersByEmail.get(key(email));
    if (user == null) {
      throw new Json.Failure(404, "UnknownIdentifierError", "No user " + email);
    }
    JsonObject answer = new JsonObject();
    answer.addProperty("uid", user.get("email").getAsString());
    answer.addProperty("displayUid", user.get("email").getAsString());
    answer.addProperty("name", Json.text(user, "name"));
    answer.addProperty("firstName", Json.text(user, "name"));
    answer.addProperty("communityAccount", Json.text(user, "name"));
    answer.addProperty("crmPK", Json.text(user, "customerNumber"));
    answer.addProperty("mobileHandshake", UUID.randomUUID().toString());
    JsonArray preferences = new JsonArray();
    if (user.has("preferences")) {
      for (Map.Entry<String, JsonElement> preference
          : user.getAsJsonObject("preferences").entrySet()) {
        JsonObject consent = new JsonObject();
        consent.addProperty("id", preference.getKey());
        consent.addProperty("consented", preference.getValue().getAsBoolean());
        preferences.add(consent);
      }
    }
    answer.add("preferences", preferences);
    answer.add("preferredPOSEntries", new JsonArray());
    return answer;
  }

  private JsonObject tokens(String email) {
    String refreshToken = UUID.randomUUID().toString();
    emailByRefreshToken.put(refreshToken, email);
    JsonObject answer = new JsonObject();
    answer.addProperty("accessToken", UUID.randomUUID().toString());
    answer.addProperty("expiresIn", EXPIRES_IN);
    answer.addProperty("refreshToken", refreshToken);
    answer.addProperty("tokenType", "bearer");
    answer.addProperty("loginToken", UUID.randomUUID().toString());
    answer.addProperty("mobileHandshake", UUID.randomUUID().toString());
    return answer;
  }

  /** The user with this e-mail, null if none; a copy. */
  public synchronized JsonObject user(String email) {
    JsonObject user = usersByEmail.get(key(email));
    return user == null ? null : user.deepCopy();
  }

  private static String key(String email) {
    return email.trim().toLowerCase(Locale.ROOT);
  }
}
