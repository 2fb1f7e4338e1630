// Backend stand-in for the product reviews service (in place of the Bazaarvoice conversations API):
// keeps reviews per product in memory (seeded from data/reviews.json), lists them paged and sorted
// with their photos, takes submissions, mails a confirmation link to authors who give an e-mail
// address and exchanges that link's token for a user authentication string (UAS).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Routes:
 * <ul>
 *   <li>GET /data/reviews.json?productId=P[&offset=0][&limit=10][&sort=submissionTime:desc] lists
 *       the reviews of P. sort is FIELD[:asc|:desc] with FIELD rating, submissionTime or
 *       helpfulness (direction desc when left out). Answer: {HasErrors, Errors, Offset, Limit,
 *       TotalResults, Results: [review...]}.</li>
 *   <li>POST /data/submitreview.json with a JSON body {ProductId, Action (Submit|Preview), Rating,
 *       Title, ReviewText, UserNickname, UserEmail, AgreedToTermsAndConditions,
 *       SendEmailAlertWhenPublished, ContextDataValues: {name: value},
 *       HostedAuthentication: {Uas | AuthenticationEmail, CallbackUrl}}. Answer 200:
 *       {HasErrors: false, Errors: [], FormErrors: {FieldErrors: {}}, SubmissionId, Review};
 *       answer 400: HasErrors true with Errors [{Code, Message}] and
 *       FormErrors.FieldErrors {field: {Field, Code, Message}}.</li>
 *   <li>GET /data/photos/NAME serves a review photo (PNG) of data/reviewphotos.</li>
 *   <li>POST /data/authenticateuser.json (form: authtoken, passkey, apiversion, ...) exchanges the
 *       token of a confirmation link for the author's UAS: {HasErrors: false, Authentication:
 *       {User: UAS}}; an unknown token is a 400 with ERROR_PARAM_INVALID_AUTH_TOKEN.</li>
 *   <li>GET /data/outbox.json?email=E lists the mails sent to E: {Messages: [{To, Link}]}. An
 *       e-mail authenticated submission (no UAS) sends one whose link is the submission's
 *       CallbackUrl with bvmessageType=REVIEW_CONFIRMATION and bv_authtoken=TOKEN.</li>
 * </ul>
 * Seed reviews (data/reviews.json: {reviews: [{Id, ProductId, Rating, Title, ReviewText,
 * UserNickname, UserEmail, SubmissionTime, TotalPositiveFeedbackCount, TotalNegativeFeedbackCount,
 * Photos: [file name]}]}) are ordered by their submission time; a review's photos are answered as
 * Photos: [{Id, Sizes: {normal: {Url}, thumbnail: {Url}}}] with absolute URLs on this server.
 * Checks on a submission: rating 1..5, review text, nickname and agreed terms present, an author
 * (UAS or email) given, the nickname not used by another author (usernickname
 * ERROR_FORM_DUPLICATE), and one review per author and product (ERROR_DUPLICATE_SUBMISSION).
 */
public class ReviewsHandler implements HttpHandler {
  static final int DEFAULT_LIMIT = 10;
  static final int MAX_LIMIT = 100;

  /** One stored review. */
  private static final class Review {
    String id;
    long sequence;
    String productId;
    int rating;
    String title;
    String reviewText;
    String userNickname;
    String author;
    Instant submissionTime;
    int helpfulness;
    int negativeFeedback;
    List<String> photos = new ArrayList<>();
    Map<String, String> contextDataValues = new LinkedHashMap<>();

    /** root: this server's address with a trailing slash, for the photo URLs. */
    JsonObject toJson(String root) {
      JsonObject json = new JsonObject();
      json.addProperty("Id", id);
      json.addProperty("ProductId", productId);
      json.addProperty("Rating", rating);
      json.addProperty("Title", title);
      json.addProperty("ReviewText", reviewText);
      json.addProperty("UserNickname", userNickname);
      json.addProperty("SubmissionTime", submissionTime.toString());
      json.addProperty("TotalPositiveFeedbackCount", helpfulness);
      json.addProperty("TotalNegativeFeedbackCount", negativeFeedback);
      JsonArray photoArray = new JsonArray();
      for (String photo : photos) {
        JsonObject url = new JsonObject();
        url.addProperty("Url", root + PHOTOS.substring(1) + photo);
        JsonObject sizes = new JsonObject();
        sizes.add("normal", url);
        sizes.add("thumbnail", url);
        JsonObject photoJson = new JsonObject();
        photoJson.addProperty("Id", photo);
        photoJson.add("Sizes", sizes);
        photoArray.add(photoJson);
      }
      json.add("Photos", photoArray);
      JsonObject context = new JsonObject();
      contextDataValues.forEach(context::addProperty);
      json.add("ContextDataValues", context);
      return json;
    }
  }

  static final String PHOTOS = "/data/photos/";

  private final Map<String, List<Review>> reviewsByProduct = new HashMap<>();
  private long nextSequence = 1;
  private final Path photoDir;
  /** Tokens of the confirmation links sent, by token: the author's e-mail address. */
  private final Map<String, String> authTokens = new HashMap<>();
  /** UAS handed out for a confirmed address, by UAS: the e-mail address. */
  private final Map<String, String> userAuthentications = new HashMap<>();
  private final Map<String, JsonArray> outbox = new HashMap<>();

  ReviewsHandler(Path dataDir) throws IOException {
    photoDir = dataDir.resolve("reviewphotos");
    if (!Files.exists(dataDir.resolve("reviews.json"))) {
      return;
    }
    List<Review> seeds = new ArrayList<>();
    for (JsonElement element : Catalog.read(dataDir, "reviews.json").getAsJsonObject()
        .getAsJsonArray("reviews")) {
      JsonObject json = element.getAsJsonObject();
      Review review = new Review();
      review.id = string(json, "Id");
      review.productId = string(json, "ProductId");
      review.rating = json.get("Rating").getAsInt();
      review.title = string(json, "Title");
      review.reviewText = string(json, "ReviewText");
      review.userNickname = string(json, "UserNickname");
      review.author = "email:" + string(json, "UserEmail").toLowerCase(Locale.ROOT);
      review.submissionTime = Instant.parse(string(json, "SubmissionTime"));
      review.helpfulness = json.get("TotalPositiveFeedbackCount").getAsInt();
      review.negativeFeedback = json.get("TotalNegativeFeedbackCount").getAsInt();
      for (JsonElement photo : json.getAsJsonArray("Photos")) {
        review.photos.add(photo.getAsString());
      }
      seeds.add(review);
    }
    seeds.sort(Comparator.comparing(r -> r.submissionTime));
    for (Review review : seeds) {
      review.sequence = nextSequence++;
      reviewsByProduct.computeIfAbsent(review.productId, key -> new ArrayList<>()).add(review);
    }
  }

  /** The product's average rating and number of reviews, for the product details. */
  synchronized double[] summary(String productId) {
    List<Review> reviews = reviewsByProduct.getOrDefault(productId, List.of());
    double sum = 0;
    for (Review review : reviews) {
      sum += review.rating;
    }
    return new double[] {reviews.isEmpty() ? 0 : sum / reviews.size(), reviews.size()};
  }

  @Override
  public void handle(HttpExchange exchange) throws IOException {
    try {
      String path = exchange.getRequestURI().getPath();
      String method = exchange.getRequestMethod();
      if (path.equals("/data/reviews.json")) {
        if (!method.equals("GET")) {
          methodNotAllowed(exchange, "GET");
        } else {
          list(exchange);
        }
      } else if (path.equals("/data/submitreview.json")) {
        if (!method.equals("POST")) {
          methodNotAllowed(exchange, "POST");
        } else {
          submit(exchange);
        }
      } else if (path.equals("/data/authenticateuser.json") && method.equals("POST")) {
        authenticate(exchange);
      } else if (path.equals("/data/outbox.json") && method.equals("GET")) {
        JsonObject answer = new JsonObject();
        String email = BackendServer.query(exchange).getOrDefault("email", "");
        synchronized (this) {
          answer.add("Messages", outbox.getOrDefault(email.trim().toLowerCase(Locale.ROOT),
              new JsonArray()).deepCopy());
        }
        BackendServer.sendJson(exchange, 200, answer);
      } else if (path.startsWith(PHOTOS) && method.equals("GET")
          && path.substring(PHOTOS.length()).matches("[a-z0-9-]+\\.png")
          && Files.isRegularFile(photoDir.resolve(path.substring(PHOTOS.length())))) {
        byte[] png = Files.readAllBytes(photoDir.resolve(path.substring(PHOTOS.length())));
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.length);
        try (OutputStream out = exchange.getResponseBody()) {
          out.write(png);
        }
      } else {
        BackendServer.sendJson(exchange, 404, errorAnswer("ERROR_NOT_FOUND", "No route " + path));
      }
    } catch (IllegalArgumentException e) {
      BackendServer.sendJson(exchange, 400, errorAnswer("ERROR_BAD_REQUEST", e.getMessage()));
    } catch (RuntimeException e) {
      BackendServer.sendJson(exchange, 500, errorAnswer("ERROR_UNKNOWN", String.valueOf(e)));
    } finally {
      exchange.close();
    }
  }

  private void list(HttpExchange exchange) throws IOException {
    // Only productId, offset, limit and sort are read here, so no passkey or apiversion is needed.
    // The Bazaarvoice Conversations API requires both on each request.
    Map<String, String> query = BackendServer.query(exchange);
    String productId = query.get("productId");
    if (productId == null || productId.isEmpty()) {
      BackendServer.sendJson(exchange, 400,
          errorAnswer("ERROR_PARAM_MISSING", "productId is required"));
      return;
    }
    Integer offset = intParam(query.get("offset"), 0);
    if (offset == null || offset < 0) {
      BackendServer.sendJson(exchange, 400,
          errorAnswer("ERROR_PARAM_INVALID_OFFSET", "offset must be a number >= 0"));
      return;
    }
    Integer limit = intParam(query.get("limit"), DEFAULT_LIMIT);
    if (limit == null || limit < 1 || limit > MAX_LIMIT) {
      BackendServer.sendJson(exchange, 400, errorAnswer("ERROR_PARAM_INVALID_LIMIT",
          "limit must be a number from 1 to " + MAX_LIMIT));
      return;
    }
    Comparator<Review> order = comparator(query.getOrDefault("sort", "submissionTime:desc"));
    if (order == null) {
      BackendServer.sendJson(exchange, 400, errorAnswer("ERROR_PARAM_INVALID_SORT_ATTRIBUTE",
          "sort must be rating, submissionTime or helpfulness, optionally with :asc or :desc"));
      return;
    }
    List<Review> sorted;
    synchronized (this) {
      sorted = new ArrayList<>(reviewsByProduct.getOrDefault(productId, List.of()));
    }
    sorted.sort(order);
    JsonArray results = new JsonArray();
    for (int i = offset; i < sorted.size() && i < offset + limit; i++) {
      results.add(sorted.get(i).toJson(root(exchange)));
    }
    JsonObject answer = new JsonObject();
    answer.addProperty("HasErrors", false);
    answer.add("Errors", new JsonArray());
    answer.addProperty("Offset", offset);
    answer.addProperty("Limit", limit);
    answer.addProperty("TotalResults", sorted.size());
    answer.add("Results", results);
    BackendServer.sendJson(exchange, 200, answer);
  }

  private void submit(HttpExchange exchange) throws IOException {
    JsonObject body;
    try {
      JsonElement parsed = JsonParser.parseString(BackendServer.body(exchange));
      if (!parsed.isJsonObject()) {
        throw new JsonParseException("not an object");
      }
      body = parsed.getAsJsonObject();
    } catch (JsonParseException e) {
      BackendServer.sendJson(exchange, 400,
          errorAnswer("ERROR_PARSING", "The body must be a JSON object"));
      return;
    }
    JsonArray errors = new JsonArray();
    JsonObject fieldErrors = new JsonObject();

    String productId = string(body, "ProductId");
    if (productId == null || productId.isBlank()) {
      errors.add(error("ERROR_PARAM_MISSING", "ProductId is required"));
    }
    String action = string(body, "Action");
    boolean preview = "Preview".equalsIgnoreCase(action);
    if (action != null && !preview && !"Submit".equalsIgnoreCase(action)) {
      errors.add(error("ERROR_PARAM_INVALID_PARAMETERS", "Action must be Submit or Preview"));
    }
    JsonElement ratingElement = body.get("Rating");
    Integer rating = null;
    if (ratingElement == null || ratingElement.isJsonNull()) {
      fieldError(fieldErrors, "rating", "ERROR_FORM_REQUIRED", "A rating is required");
    } else {
      try {
        double value = ratingElement.getAsDouble();
        rating = value == Math.rint(value) ? (int) value : null;
      } catch (RuntimeException e) {
        rating = null;
      }
      if (rating == null || rating < 1 || rating > 5) {
        fieldError(fieldErrors, "rating", "ERROR_FORM_OUT_OF_RANGE",
            "The rating must be from 1 to 5");
      }
    }
    String reviewText = string(body, "ReviewText");
    if (reviewText == null || reviewText.isBlank()) {
      fieldError(fieldErrors, "reviewtext", "ERROR_FORM_REQUIRED", "A review text is required");
    }
    String nickname = string(body, "UserNickname");
    if (nickname == null || nickname.isBlank()) {
      fieldError(fieldErrors, "usernickname", "ERROR_FORM_REQUIRED", "A nickname is required");
    }
    JsonElement agreed = body.get("AgreedToTermsAndConditions");
    if (agreed == null || agreed.isJsonNull() || !agreed.isJsonPrimitive()
        || !agreed.getAsJsonPrimitive().isBoolean() || !agreed.getAsBoolean()) {
      fieldError(fieldErrors, "agreedtotermsandconditions", "ERROR_FORM_REQUIRED",
          "The terms and conditions must be agreed to");
    }
    String author = author(body);
    String uas = author != null && author.startsWith("uas:") ? author.substring(4) : null;
    if (uas != null) {
      synchronized (this) {
        author = userAuthentications.containsKey(uas)
            ? "email:" + userAuthentications.get(uas) : null;
      }
      if (author == null) {
        errors.add(error("ERROR_PARAM_INVALID_USER_AUTH", "Unknown user authentication string"));
      }
    } else if (author == null) {
      fieldError(fieldErrors, "hostedauthentication_authenticationemail", "ERROR_FORM_REQUIRED",
          "An email address or a user authentication string is required");
    }

    synchronized (this) {
      if (errors.size() == 0 && fieldErrors.size() == 0) {
        for (List<Review> reviews : reviewsByProduct.values()) {
          for (Review other : reviews) {
            if (other.userNickname.equalsIgnoreCase(nickname.trim())
                && !other.author.equals(author)) {
              fieldError(fieldErrors, "usernickname", "ERROR_FORM_DUPLICATE",
                  "This nickname is used by another author");
              break;
            }
          }
          if (fieldErrors.size() > 0) {
            break;
          }
        }
        for (Review other : reviewsByProduct.getOrDefault(productId, List.of())) {
          if (other.author.equals(author)) {
            errors.add(error("ERROR_DUPLICATE_SUBMISSION",
                "This author has already reviewed this product"));
            break;
          }
        }
      }
      if (errors.size() > 0 || fieldErrors.size() > 0) {
        JsonObject answer = new JsonObject();
        answer.addProperty("HasErrors", true);
        answer.add("Errors", errors);
        JsonObject form = new JsonObject();
        form.add("FieldErrors", fieldErrors);
        answer.add("FormErrors", form);
        BackendServer.sendJson(exchange, 400, answer);
        return;
      }

      Review review = new Review();
      review.productId = productId;
      review.rating = rating;
      review.title = string(body, "Title");
      review.reviewText = reviewText;
      review.userNickname = nickname.trim();
      review.author = author;
      review.submissionTime = Instant.now();
      JsonElement context = body.get("ContextDataValues");
      if (context != null && context.isJsonObject()) {
        for (Map.Entry<String, JsonElement> entry : context.getAsJsonObject().entrySet()) {
          if (!entry.getValue().isJsonNull()) {
            review.contextDataValues.put(entry.getKey(), entry.getValue().getAsString());
          }
        }
      }
      JsonObject answer = new JsonObject();
      answer.addProperty("HasErrors", false);
      answer.add("Errors", new JsonArray());
      JsonObject form = new JsonObject();
      form.add("FieldErrors", new JsonObject());
      answer.add("FormErrors", form);
      if (!preview) {
        review.sequence = nextSequence++;
        review.id = "review-" + review.sequence;
        // The review goes into the list at once, so the next GET of the product shows it.
        // Bazaarvoice moderates a submission before it is displayed.
        reviewsByProduct.computeIfAbsent(productId, key -> new ArrayList<>()).add(review);
        answer.addProperty("SubmissionId", "submission-" + review.sequence);
        String callbackUrl = body.get("HostedAuthentication") != null
            && body.get("HostedAuthentication").isJsonObject()
            ? string(body.getAsJsonObject("HostedAuthentication"), "CallbackUrl") : null;
        if (uas == null && callbackUrl != null && !callbackUrl.isBlank()) {
          String email = author.substring("email:".length());
          String token = UUID.randomUUID().toString();
          authTokens.put(token, email);
          JsonObject mail = new JsonObject();
          mail.addProperty("To", email);
          mail.addProperty("Link", callbackUrl + (callbackUrl.contains("?") ? "&" : "?")
              + "bvmessageType=REVIEW_CONFIRMATION&bv_authtoken=" + token);
          outbox.computeIfAbsent(email, key -> new JsonArray()).add(mail);
        }
      }
      JsonObject shown = review.toJson(root(exchange));
      if (preview) {
        shown.remove("Id");
      }
      answer.add("Review", shown);
      BackendServer.sendJson(exchange, 200, answer);
    }
  }

  /** The token of a confirmation link for the UAS of its author (one UAS per address). */
  private void authenticate(HttpExchange exchange) throws IOException {
    Map<String, String> form = new LinkedHashMap<>();
    for (String pair : BackendServer.body(exchange).split("&")) {
      int eq = pair.indexOf('=');
      if (eq > 0) {
        form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
      }
    }
    String email;
    String uas = null;
    synchronized (this) {
      // Only authtoken is looked up; the passkey and apiversion in the form are decoded but never
      // checked. The Bazaarvoice Conversations API requires both parameters.
      email = authTokens.get(form.getOrDefault("authtoken", ""));
      if (email != null) {
        for (Map.Entry<String, String> entry : userAuthentications.entrySet()) {
          if (entry.getValue().equals(email)) {
            uas = entry.getKey();
          }
        }
        if (uas == null) {
          uas = "uas-" + UUID.randomUUID();
          userAuthentications.put(uas, email);
        }
      }
    }
    if (email == null) {
      BackendServer.sendJson(exchange, 400,
          errorAnswer("ERROR_PARAM_INVALID_AUTH_TOKEN", "Unknown or missing authtoken"));
      return;
    }
    JsonObject user = new JsonObject();
    user.addProperty("User", uas);
    JsonObject answer = new JsonObject();
    answer.addProperty("HasErrors", false);
    answer.add("Errors", new JsonArray());
    answer.add("Authentication", user);
    BackendServer.sendJson(exchange, 200, answer);
  }

  private static String root(HttpExchange exchange) {
    return "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
  }

  /** The author: the hosted authentication's UAS, else its email, else the user email. */
  private static String author(JsonObject body) {
    JsonElement auth = body.get("HostedAuthentication");
    if (auth != null && auth.isJsonObject()) {
      String uas = string(auth.getAsJsonObject(), "Uas");
      if (uas != null && !uas.isBlank()) {
        return "uas:" + uas;
      }
      String email = string(auth.getAsJsonObject(), "AuthenticationEmail");
      if (email != null && !email.isBlank()) {
        return "email:" + email.trim().toLowerCase(Locale.ROOT);
      }
    }
    String email = string(body, "UserEmail");
    if (email != null && !email.isBlank()) {
      return "email:" + email.trim().toLowerCase(Locale.ROOT);
    }
    return null;
  }

  /** FIELD[:asc|:desc]; null when the field or direction is unknown. Ties: newest first. */
  private static Comparator<Review> comparator(String sort) {
    String[] parts = sort.trim().split(":", -1);
    if (parts.length > 2) {
      return null;
    }
    String field = parts[0].trim().toLowerCase(Locale.ROOT);
    String direction = parts.length == 2 ? parts[1].trim().toLowerCase(Locale.ROOT) : "desc";
    if (!direction.equals("asc") && !direction.equals("desc")) {
      return null;
    }
    Comparator<Review> order;
    switch (field) {
      case "rating":
        order = Comparator.comparingInt(r -> r.rating);
        break;
      case "submissiontime":
        order = Comparator.comparingLong(r -> r.sequence);
        break;
      case "helpfulness":
        order = Comparator.comparingInt(r -> r.helpfulness);
        break;
      default:
        return null;
    }
    if (direction.equals("desc")) {
      order = order.reversed();
    }
    Comparator<Review> newestFirst = Comparator.comparingLong(r -> -r.sequence);
    return order.thenComparing(newestFirst);
  }

  private static Integer intParam(String value, int fallback) {
    if (value == null || value.isEmpty()) {
      return fallback;
    }
    try {
      return Integer.parseInt(value);
    } catch (NumberFormatException e) {
      return null;
    }
  }

  private static String string(JsonObject object, String name) {
    JsonElement element = object.get(name);
    if (element == null || element.isJsonNull() || !element.isJsonPrimitive()) {
      return null;
    }
    return element.getAsString();
  }

  private static JsonObject error(String code, String message) {
    JsonObject error = new JsonObject();
    error.addProperty("Code", code);
    error.addProperty("Message", message);
    return error;
  }

  private static void fieldError(JsonObject fieldErrors, String field, String code,
      String message) {
    if (fieldErrors.has(field)) {
      return;
    }
    JsonObject error = error(code, message);
    error.addProperty("Field", field);
    fieldErrors.add(field, error);
  }

  private static JsonObject errorAnswer(String code, String message) {
    JsonObject answer = new JsonObject();
    answer.addProperty("HasErrors", true);
    JsonArray errors = new JsonArray();
    errors.add(error(code, message));
    answer.add("Errors", errors);
    return answer;
  }

  private static void methodNotAllowed(HttpExchange exchange, String allowed) throws IOException {
    exchange.getResponseHeaders().set("Allow", allowed);
    BackendServer.sendJson(exchange, 405,
        errorAnswer("ERROR_METHOD_NOT_ALLOWED", "Use " + allowed));
  }
}
