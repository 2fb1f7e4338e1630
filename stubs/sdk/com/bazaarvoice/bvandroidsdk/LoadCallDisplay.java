// Stand-in for the Bazaarvoice Android SDK (conversations): LoadCallDisplay, a display request
// (reviews) sent to the backend stand-in (stubs/backend) instead of the Bazaarvoice API.
package com.bazaarvoice.bvandroidsdk;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** One display call; {@link #loadSync} sends it on the calling thread. */
public class LoadCallDisplay<RequestType, ResponseType> {
  private final String url;
  private final Class<ResponseType> responseType;

  LoadCallDisplay(String url, Class<ResponseType> responseType) {
    this.url = url;
    this.responseType = responseType;
  }

  /** Sends the request and returns the answer; an unreachable service or error answer throws. */
  public ResponseType loadSync() throws BazaarException {
    String text;
    int status;
    try {
      HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
      try {
        connection.setConnectTimeout(10_000);
        connection.setReadTimeout(30_000);
        status = connection.getResponseCode();
        InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
        text = in == null ? "" : readAll(in);
      } finally {
        connection.disconnect();
      }
    } catch (IOException | RuntimeException e) {
      throw new BazaarException("Request to " + url + " failed", e);
    }
    if (status >= 400) {
      throw new BazaarException("HTTP " + status + " from " + url + ": " + text);
    }
    ResponseType response;
    try {
      response = new Gson().fromJson(text, responseType);
    } catch (JsonParseException e) {
      throw new BazaarException("Unreadable answer from " + url, e);
    }
    if (response == null) {
      throw new BazaarException("Empty answer from " + url);
    }
    return response;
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
