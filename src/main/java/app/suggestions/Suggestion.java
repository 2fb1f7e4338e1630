package app.suggestions;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills value from the JSON field "value"; it stays null when that field is absent.
 */
public class Suggestion {
  @SerializedName("value") private String value;

  public String getValue() {
    return value;
  }
}
