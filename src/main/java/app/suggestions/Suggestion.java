package app.suggestions;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills value from the JSON field "value"; it stays null when that field is absent.
 */
public class Suggestion {
  @SerializedName("value") private String value;
  @SerializedName("code") private String code;

  public String getValue() {
    return value;
  }

  /** The suggested product's code; null when the answer names none. */
  public String getCode() {
    return code;
  }
}
