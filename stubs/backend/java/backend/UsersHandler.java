// Backend stand-in for the shop API's accounts: users read from data/users.json and kept in
// memory; e-mail login checks the password and hands out tokens, a refresh token renews them,
// registration adds a user.
package backend;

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
 * PATCH /user with savedStores keeps the user's favourite store (see saveFavouriteStore).
 * E-mails are compared without letter case. Each login hands out new tokens.
 */
public class UsersHandler implements HttpHandler {
  static final String LOGIN = "/mabe/api/v2/customer/login";
  static final String REFRESH = "/mabe/api/v2/refresh-token/";
  static final String USER = "/mabe/api/v2/user";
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
      if (exchange.getRequestMethod().equals("PATCH") && path.equals(USER)
          && saveFavouriteStore(Json.object(exchange))) {
        exchange.sendResponseHeaders(204, -1);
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

  /**
   * PATCH /user with {userId, contactEmail, savedStores: [{preferredStoreId, defaultStore}]}: the
   * user (userId is the e-mail the app signed in with) keeps the default store's id as
   * "preferredStoreId". False when the body carries no savedStores; an unknown user gives 404.
   */
  private synchronized boolean saveFavouriteStore(JsonObject body) {
    if (!body.has("savedStores") || !body.get("savedStores").isJsonArray()) {
      return false;
    }
    String userId = Json.text(body, "userId", "contactEmail");
    JsonObject user = userId == null ? null : usersByEmail.get(key(userId));
    if (user == null) {
      throw new Json.Failure(404, "UnknownIdentifierError", "No user " + userId);
    }
    String storeId = "";
    for (JsonElement saved : body.getAsJsonArray("savedStores")) {
      JsonObject store = saved.getAsJsonObject();
      if (storeId.isEmpty() || (store.has("defaultStore") && store.get("defaultStore").getAsBoolean())) {
        storeId = Json.text(store, "preferredStoreId");
      }
    }
    user.addProperty("preferredStoreId", storeId == null ? "" : storeId);
    return true;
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
