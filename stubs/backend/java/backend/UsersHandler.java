// Backend stand-in for the shop API's accounts: users read from data/users.json and kept in
// memory; e-mail login checks the password and hands out tokens, a refresh token renews them,
// registration adds a user; the account routes (details, change of e-mail and password,
// deactivation, password reset) and the social sign-in routes work on the same users.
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
 *       with the message "Bad credentials", as does a deactivated account; a user not yet
 *       activated gives 400 "User is disabled".</li>
 *   <li>POST /refresh-token/{refreshToken} answers new tokens in the same shape for the user that
 *       the refresh token belongs to; an unknown (or revoked) refresh token gives 401 with the
 *       error type invalid_token.</li>
 *   <li>POST /user {uid, password, communityAccount, language, ...} adds the user (e-mail in
 *       uid) and answers 201 with no body; a taken e-mail gives 409 with error code "82", a
 *       missing e-mail or password 400.</li>
 *   <li>POST /user/detail {user} answers the user's details {uid, displayUid, name, firstName,
 *       crmPK, mobileHandshake, communityAccount, preferences, preferredPOSEntries}; the mobile
 *       handshake is the user's own token for the account web pages. An unknown user gives 400.</li>
 *   <li>PATCH /user/login {userId, password, newLogin} changes the user's e-mail: a wrong password
 *       gives 400 PasswordMismatchError, a malformed new e-mail 400 ValidationError, one that
 *       another account uses 400 DuplicateUidError.</li>
 *   <li>PATCH /user/password {userId, password, newPassword} changes the password: a wrong current
 *       password gives 400 PasswordMismatchError, a new one shorter than 8 characters 400
 *       ValidationError.</li>
 *   <li>POST /user/deactivation {userId, password} deactivates the account (it can no longer sign
 *       in); a wrong password gives 400 PasswordMismatchError. An account made by social sign-in
 *       has no password to confirm.</li>
 *   <li>POST /user/forgottenpasswordtokens {userId} issues a password reset token for the user
 *       (201); an unknown e-mail gives 400 UnknownIdentifierError.</li>
 *   <li>GET /account/details?mobile-handshake=H (under the web page root, not the API) shows the
 *       details of the user whose handshake H is, as a web page; an unknown handshake gives 403.</li>
 *   <li>POST /customer/social-user {socialUid, socialNetwork, socialAccessToken} signs in the user
 *       that the social account is linked to (tokens, userId, displayName); an unlinked account
 *       gets no tokens, only the social account back and as userId the account whose e-mail the
 *       social uid is (Google's uid is the e-mail), or "". The social access token that a social
 *       route accepted signs its user in once as the password of POST /customer/login.</li>
 *   <li>POST /customer/social-email {socialUid, socialNetwork, socialAccessToken,
 *       communityAccount, email, language} makes a new account for the social account: a taken
 *       e-mail gives 400 DuplicateUidError, a social account already linked 400 with error code
 *       "82".</li>
 *   <li>POST /customer/social-password {socialUid, socialNetwork, socialAccessToken, email,
 *       password} links the social account to the user with that e-mail and password (400
 *       PasswordMismatchError otherwise) and signs in.</li>
 *   <li>PATCH /user {uid, customerId, preferences: [{preferenceID, preferenceOptin, source,
 *       remoteAddress, doiNeeded}]} sets the user's newsletter and marketing preferences, in the
 *       order given (a later entry for the same preference wins), and answers {status_code,
 *       timestamp}; an unknown user gives 404, an entry without preferenceID 400.</li>
 * </ul>
 * PATCH /user with savedStores keeps the user's favourite store (see saveFavouriteStore).
 * E-mails are compared without letter case. Each login hands out new tokens. A change of e-mail
 * or password and a deactivation revoke the user's refresh tokens: renewing with one of them
 * then gives 401 invalid_token.
 */
public class UsersHandler implements HttpHandler {
  static final String LOGIN = "/mabe/api/v2/customer/login";
  static final String REFRESH = "/mabe/api/v2/refresh-token/";
  static final String USER = "/mabe/api/v2/user";
  static final String DETAIL = USER + "/detail";
  static final String CHANGE_LOGIN = USER + "/login";
  static final String CHANGE_PASSWORD = USER + "/password";
  static final String DEACTIVATION = USER + "/deactivation";
  static final String RESET = USER + "/forgottenpasswordtokens";
  static final String SOCIAL_USER = "/mabe/api/v2/customer/social-user";
  static final String SOCIAL_EMAIL = "/mabe/api/v2/customer/social-email";
  static final String SOCIAL_PASSWORD = "/mabe/api/v2/customer/social-password";
  /** The account details web page (the app's "my details"), under the web page root. */
  static final String DETAILS_PAGE = "/account/details";
  /** The shortest password that a password change accepts. */
  static final int MIN_PASSWORD = 8;
  static final long EXPIRES_IN = 3600;
  /** The shop API's error code for an e-mail that another account uses. */
  static final String DUPLICATE_EMAIL = "82";

  private final Map<String, JsonObject> usersByEmail = new LinkedHashMap<>();
  private final Map<String, String> emailByRefreshToken = new LinkedHashMap<>();
  /** The social access tokens that a social route accepted, by the user they sign in (once). */
  private final Map<String, String> emailBySocialToken = new LinkedHashMap<>();

  /** Serves the routes above on the server, with the users of the data directory. */
  static UsersHandler register(com.sun.net.httpserver.HttpServer server, Path dataDir)
      throws IOException {
    UsersHandler users = new UsersHandler(dataDir);
    server.createContext(LOGIN, users);
    server.createContext(REFRESH, users);
    server.createContext(USER, users);
    server.createContext(SOCIAL_USER, users);
    server.createContext(SOCIAL_EMAIL, users);
    server.createContext(SOCIAL_PASSWORD, users);
    server.createContext(DETAILS_PAGE, users);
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
        JsonObject body = Json.object(exchange);
        if (saveFavouriteStore(body)) {
          exchange.sendResponseHeaders(204, -1);
        } else {
          BackendServer.sendJson(exchange, 200, updatePreferences(body));
        }
        return;
      }
      if (serveAccount(exchange, path)) {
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
        JsonObject renewed = refresh(path.substring(REFRESH.length()));
        if (renewed == null) {
          sendError(exchange, 401, "invalid_token", "Invalid refresh token", null);
        } else {
          BackendServer.sendJson(exchange, 200, renewed);
        }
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
    boolean socialToken = password != null && user != null
        && key(email).equals(emailBySocialToken.get(password));
    if (user == null || !(passwordMatches(user, password) || socialToken) || deactivated(user)) {
      throw new Json.Failure(400, "BadCredentialsError", "Bad credentials");
    }
    if (user.has("activated") && !user.get("activated").getAsBoolean()) {
      throw new Json.Failure(400, "DisabledError", "User is disabled");
    }
    if (socialToken) {
      emailBySocialToken.remove(password);
    }
    return tokens(key(email));
  }

  private synchronized JsonObject refresh(String refreshToken) {
    String email = emailByRefreshToken.remove(refreshToken);
    return email == null ? null : tokens(email);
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

  /** The user's preferences as the details give them: [{id, consented}]. */
  private static JsonArray consents(JsonObject user) {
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
    return preferences;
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
    answer.addProperty("mobileHandshake", handshake(usersByEmail.get(email)));
    return answer;
  }

  /** The user with this e-mail, null if none; a copy. */
  public synchronized JsonObject user(String email) {
    JsonObject user = usersByEmail.get(key(email));
    return user == null ? null : user.deepCopy();
  }

  // Account and social sign-in routes.

  /** Serves the account and social routes; false when the path is none of them. */
  private boolean serveAccount(HttpExchange exchange, String path) throws IOException {
    String method = exchange.getRequestMethod();
    JsonObject answer;
    if (path.equals(DETAIL) && method.equals("POST")) {
      answer = details(Json.text(Json.object(exchange), "user"));
    } else if (path.equals(CHANGE_LOGIN) && method.equals("PATCH")) {
      answer = changeLogin(Json.object(exchange));
    } else if (path.equals(CHANGE_PASSWORD) && method.equals("PATCH")) {
      answer = changePassword(Json.object(exchange));
    } else if (path.equals(DEACTIVATION) && method.equals("POST")) {
      answer = deactivate(Json.object(exchange));
    } else if (path.equals(RESET) && method.equals("POST")) {
      resetPassword(Json.text(Json.object(exchange), "userId"));
      exchange.sendResponseHeaders(201, -1);
      return true;
    } else if (path.equals(DETAILS_PAGE) && method.equals("GET")) {
      detailsPage(exchange, BackendServer.query(exchange).get("mobile-handshake"));
      return true;
    } else if (path.equals(SOCIAL_USER) && method.equals("POST")) {
      answer = socialUser(Json.object(exchange));
    } else if (path.equals(SOCIAL_EMAIL) && method.equals("POST")) {
      JsonObject body = Json.object(exchange);
      if (linked(body)) {
        sendError(exchange, 400, "SocialAccountAlreadyRegisteredError",
            "The social account is already linked", "82");
        return true;
      }
      answer = socialEmail(body);
    } else if (path.equals(SOCIAL_PASSWORD) && method.equals("POST")) {
      answer = socialPassword(Json.object(exchange));
    } else {
      return false;
    }
    if (answer != null) {
      BackendServer.sendJson(exchange, 200, answer);
    } else {
      exchange.sendResponseHeaders(204, -1);
    }
    return true;
  }

  private synchronized JsonObject details(String email) {
    JsonObject user = activeUser(email);
    JsonObject details = new JsonObject();
    details.addProperty("uid", user.get("email").getAsString());
    details.addProperty("displayUid", user.get("email").getAsString());
    details.addProperty("name", Json.text(user, "name"));
    details.addProperty("firstName", Json.text(user, "name"));
    details.addProperty("crmPK", Json.text(user, "customerNumber"));
    details.addProperty("mobileHandshake", handshake(user));
    details.addProperty("communityAccount", Json.text(user, "name"));
    details.add("preferences", consents(user));
    details.add("preferredPOSEntries", user.has("preferredPOSEntries")
        ? user.get("preferredPOSEntries").deepCopy() : new com.google.gson.JsonArray());
    return details;
  }

  /** The user's details as a web page, for the user whose handshake it is; 403 otherwise. */
  private void detailsPage(HttpExchange exchange, String handshake) throws IOException {
    JsonObject user = null;
    synchronized (this) {
      for (JsonObject candidate : usersByEmail.values()) {
        if (!deactivated(candidate) && handshake != null && candidate.has("mobileHandshake")
            && handshake.equals(candidate.get("mobileHandshake").getAsString())) {
          user = candidate;
        }
      }
    }
    if (user == null) {
      throw new Json.Failure(403, "ForbiddenError", "Unknown handshake");
    }
    String page = "<html><body><h1>" + html(Json.text(user, "name")) + "</h1><p>"
        + html(Json.text(user, "email")) + "</p><p>" + html(Json.text(user, "customerNumber"))
        + "</p></body></html>";
    byte[] bytes = page.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
    exchange.sendResponseHeaders(200, bytes.length);
    try (java.io.OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  private static String html(String text) {
    return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }

  private synchronized JsonObject changeLogin(JsonObject body) {
    JsonObject user = activeUser(Json.text(body, "userId"));
    checkPassword(user, Json.text(body, "password"));
    String newLogin = Json.text(body, "newLogin");
    if (newLogin == null || !newLogin.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
      throw new Json.Failure(400, "ValidationError", "newLogin is not an e-mail address");
    }
    if (usersByEmail.containsKey(key(newLogin))) {
      throw new Json.Failure(400, "DuplicateUidError", "The e-mail is already registered");
    }
    String oldKey = key(user.get("email").getAsString());
    revoke(oldKey);
    usersByEmail.remove(oldKey);
    user.addProperty("email", newLogin.trim());
    usersByEmail.put(key(newLogin), user);
    return null;
  }

  private synchronized JsonObject changePassword(JsonObject body) {
    JsonObject user = activeUser(Json.text(body, "userId"));
    checkPassword(user, Json.text(body, "password"));
    String newPassword = Json.text(body, "newPassword");
    if (newPassword == null || newPassword.length() < MIN_PASSWORD) {
      throw new Json.Failure(400, "ValidationError", "The new password is too short");
    }
    user.addProperty("password", newPassword);
    revoke(key(user.get("email").getAsString()));
    return null;
  }

  private synchronized JsonObject deactivate(JsonObject body) {
    JsonObject user = activeUser(Json.text(body, "userId"));
    if (user.has("password") && !user.get("password").isJsonNull()) {
      checkPassword(user, Json.text(body, "password"));
    }
    user.addProperty("deactivated", true);
    revoke(key(user.get("email").getAsString()));
    return null;
  }

  private synchronized void resetPassword(String email) {
    JsonObject user = email == null ? null : usersByEmail.get(key(email));
    if (user == null || deactivated(user)) {
      throw new Json.Failure(400, "UnknownIdentifierError", "No account with this e-mail");
    }
    user.addProperty("passwordResetToken", UUID.randomUUID().toString());
  }

  private synchronized JsonObject socialUser(JsonObject body) {
    JsonObject user = linkedUser(Json.text(body, "socialNetwork"), Json.text(body, "socialUid"));
    if (user != null) {
      return socialSession(user, body);
    }
    // not linked yet: userId names the account that the social account's e-mail (Google's uid)
    // belongs to, to be linked by its password; empty when there is none
    JsonObject byEmail = Json.text(body, "socialUid") == null ? null
        : usersByEmail.get(key(Json.text(body, "socialUid")));
    JsonObject answer = new JsonObject();
    answer.addProperty("userId", byEmail == null || deactivated(byEmail) ? ""
        : byEmail.get("email").getAsString());
    answer.add("socialAccount", socialAccount(body));
    return answer;
  }

  private synchronized boolean linked(JsonObject body) {
    return linkedUser(Json.text(body, "socialNetwork"), Json.text(body, "socialUid")) != null;
  }

  private synchronized JsonObject socialEmail(JsonObject body) {
    String email = Json.text(body, "email");
    if (email == null || email.isBlank()) {
      throw new Json.Failure(400, "IllegalArgumentError", "email is required");
    }
    if (usersByEmail.containsKey(key(email))) {
      throw new Json.Failure(400, "DuplicateUidError", "The e-mail is already registered");
    }
    JsonObject user = new JsonObject();
    user.addProperty("email", email.trim());
    user.add("password", com.google.gson.JsonNull.INSTANCE);
    user.addProperty("name", Json.text(body, "communityAccount"));
    user.addProperty("customerNumber", String.valueOf(100001 + usersByEmail.size()));
    user.addProperty("language", Json.text(body, "language"));
    user.addProperty("activated", true);
    link(user, body);
    usersByEmail.put(key(email), user);
    return socialSession(user, body);
  }

  private synchronized JsonObject socialPassword(JsonObject body) {
    JsonObject user = activeUser(Json.text(body, "email"));
    checkPassword(user, Json.text(body, "password"));
    link(user, body);
    return socialSession(user, body);
  }

  /** A signed-in social session: tokens in the social endpoints' shape, the user, the account. */
  private JsonObject socialSession(JsonObject user, JsonObject body) {
    JsonObject tokens = tokens(key(user.get("email").getAsString()));
    // the app then signs in with the e-mail and the social access token as the password
    if (Json.text(body, "socialAccessToken") != null) {
      emailBySocialToken.put(Json.text(body, "socialAccessToken"), key(user.get("email").getAsString()));
    }
    JsonObject answer = new JsonObject();
    answer.addProperty("userId", user.get("email").getAsString());
    answer.addProperty("sessionToken", tokens.get("loginToken").getAsString());
    answer.addProperty("displayName", Json.text(user, "name"));
    answer.addProperty("access_token", tokens.get("accessToken").getAsString());
    answer.addProperty("refresh_token", tokens.get("refreshToken").getAsString());
    answer.addProperty("loginToken", tokens.get("loginToken").getAsString());
    answer.addProperty("mobileHandshake", tokens.get("mobileHandshake").getAsString());
    answer.addProperty("token_type", "bearer");
    answer.addProperty("expires_in", String.valueOf(EXPIRES_IN));
    answer.add("socialAccount", socialAccount(body));
    return answer;
  }

  private static JsonObject socialAccount(JsonObject body) {
    JsonObject account = new JsonObject();
    account.addProperty("provider", Json.text(body, "socialNetwork"));
    account.addProperty("token", Json.text(body, "socialAccessToken"));
    return account;
  }

  /** Keeps the social account (network and uid) on the user, once. */
  private static void link(JsonObject user, JsonObject body) {
    String network = Json.text(body, "socialNetwork");
    String uid = Json.text(body, "socialUid");
    if (network == null || uid == null || uid.isEmpty()) {
      throw new Json.Failure(400, "IllegalArgumentError", "socialNetwork and socialUid are required");
    }
    com.google.gson.JsonArray accounts = user.has("socialAccounts")
        ? user.getAsJsonArray("socialAccounts") : new com.google.gson.JsonArray();
    for (JsonElement account : accounts) {
      if (network.equals(Json.text(account.getAsJsonObject(), "network"))
          && uid.equals(Json.text(account.getAsJsonObject(), "uid"))) {
        return;
      }
    }
    JsonObject account = new JsonObject();
    account.addProperty("network", network);
    account.addProperty("uid", uid);
    accounts.add(account);
    user.add("socialAccounts", accounts);
  }

  private JsonObject linkedUser(String network, String uid) {
    for (JsonObject user : usersByEmail.values()) {
      if (!deactivated(user) && user.has("socialAccounts")) {
        for (JsonElement account : user.getAsJsonArray("socialAccounts")) {
          if (network != null && network.equals(Json.text(account.getAsJsonObject(), "network"))
              && uid != null && uid.equals(Json.text(account.getAsJsonObject(), "uid"))) {
            return user;
          }
        }
      }
    }
    return null;
  }

  private JsonObject activeUser(String email) {
    JsonObject user = email == null ? null : usersByEmail.get(key(email));
    if (user == null || deactivated(user)) {
      throw new Json.Failure(400, "UnknownIdentifierError", "No account with this e-mail");
    }
    return user;
  }

  private static void checkPassword(JsonObject user, String password) {
    if (!passwordMatches(user, password)) {
      throw new Json.Failure(400, "PasswordMismatchError", "The password is wrong");
    }
  }

  private static boolean passwordMatches(JsonObject user, String password) {
    JsonElement stored = user.get("password");
    return password != null && stored != null && !stored.isJsonNull()
        && password.equals(stored.getAsString());
  }

  private static boolean deactivated(JsonObject user) {
    return user.has("deactivated") && user.get("deactivated").getAsBoolean();
  }

  /** The user's own token for the account web pages, made once and kept. */
  private static String handshake(JsonObject user) {
    if (user == null) {
      return UUID.randomUUID().toString();
    }
    if (!user.has("mobileHandshake")) {
      user.addProperty("mobileHandshake", UUID.randomUUID().toString());
    }
    return user.get("mobileHandshake").getAsString();
  }

  /** Drops every refresh token handed out to the user with this e-mail key. */
  private void revoke(String emailKey) {
    emailByRefreshToken.values().removeIf(emailKey::equals);
  }

  /** An error answer whose error carries its HTTP status (and an error code when given). */
  private static void sendError(HttpExchange exchange, int status, String type, String message,
      String errorCode) throws IOException {
    JsonObject body = Json.errorBody(type, message);
    JsonObject error = body.getAsJsonArray("errors").get(0).getAsJsonObject();
    error.addProperty("status", status);
    if (errorCode != null) {
      error.addProperty("errorCode", errorCode);
    }
    BackendServer.sendJson(exchange, status, body);
  }

  private static String key(String email) {
    return email.trim().toLowerCase(Locale.ROOT);
  }
}
