// Stand-in for the Bazaarvoice Android SDK (conversations): ConversationsSubmissionCall, which
// POSTs a submission to the backend stand-in.
package com.bazaarvoice.bvandroidsdk;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** One submission, sent by {@link #loadAsync}. */
public class ConversationsSubmissionCall<T> {

  /** Turns a successful response body into the response object. */
  interface ResponseParser<T> {
    T parse(JsonObject body);
  }

  private final String url;
  private final JsonObject body;
  private final ResponseParser<T> parser;

  ConversationsSubmissionCall(String url, JsonObject body, ResponseParser<T> parser) {
    this.url = url;
    this.body = body;
    this.parser = parser;
  }

  /**
   * Sends the request on a background thread; the callback runs on the main looper with the
   * response, or with the field and request errors the backend returned.
   */
  public void loadAsync(ConversationsSubmissionCallback<T> callback) {
    Handler mainHandler = new Handler(Looper.getMainLooper());
    Thread thread = new Thread(() -> {
      try {
        T response = execute();
        mainHandler.post(() -> callback.onSuccess(response));
      } catch (ConversationsSubmissionException e) {
        mainHandler.post(() -> callback.onFailure(e));
      } catch (RuntimeException e) {
        ConversationsSubmissionException failure =
            new ConversationsSubmissionException("Unreadable answer from " + url, e);
        mainHandler.post(() -> callback.onFailure(failure));
      }
    }, "bv-submission");
    thread.setDaemon(true);
    thread.start();
  }

  private T execute() throws ConversationsSubmissionException {
    JsonObject answer;
    try {
      HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
      try {
        connection.setRequestMethod("POST");
        connection.setConnectTimeout(10_000);
        connection.setReadTimeout(30_000);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        try (OutputStream out = connection.getOutputStream()) {
          out.write(bytes);
        }
        int status = connection.getResponseCode();
        InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
        String text = in == null ? "" : readAll(in);
        JsonElement parsed = text.isEmpty() ? null : JsonParser.parseString(text);
        if (parsed == null || !parsed.isJsonObject()) {
          throw new ConversationsSubmissionException(
              "Unexpected answer (HTTP " + status + ") from " + url, null);
        }
        answer = parsed.getAsJsonObject();
      } finally {
        connection.disconnect();
      }
    } catch (IOException | RuntimeException e) {
      throw new ConversationsSubmissionException("Submission to " + url + " failed", e);
    }
    List<FieldError> fieldErrors = new ArrayList<>();
    JsonObject formErrors = object(answer, "FormErrors");
    JsonObject fields = formErrors == null ? null : object(formErrors, "FieldErrors");
    if (fields != null) {
      for (Map.Entry<String, JsonElement> entry : fields.entrySet()) {
        JsonObject error = entry.getValue().getAsJsonObject();
        String field = string(error, "Field");
        fieldErrors.add(new FieldError(field != null ? field : entry.getKey(),
            string(error, "Code"), string(error, "Message")));
      }
    }
    List<Error> errors = new ArrayList<>();
    JsonElement errorArray = answer.get("Errors");
    if (errorArray != null && errorArray.isJsonArray()) {
      for (JsonElement element : (JsonArray) errorArray) {
        JsonObject error = element.getAsJsonObject();
        errors.add(new Error(string(error, "Code"), string(error, "Message")));
      }
    }
    JsonElement hasErrors = answer.get("HasErrors");
    if ((hasErrors != null && hasErrors.getAsBoolean())
        || !fieldErrors.isEmpty() || !errors.isEmpty()) {
      throw new ConversationsSubmissionException("Submission rejected", fieldErrors, errors);
    }
    return parser.parse(answer);
  }

  private static JsonObject object(JsonObject parent, String name) {
    JsonElement element = parent.get(name);
    return element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
  }

  private static String string(JsonObject parent, String name) {
    JsonElement element = parent.get(name);
    return element != null && !element.isJsonNull() ? element.getAsString() : null;
  }

  private static String readAll(InputStream in) throws IOException {
    try (InputStream input = in) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[8192];
      int read;
      while ((read = input.read(buffer)) != -1) {
        out.write(buffer, 0, read);
      }
      return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
  }
}
