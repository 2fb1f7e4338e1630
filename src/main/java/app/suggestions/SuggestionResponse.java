/*
 * Gson maps the JSON "suggestions" array onto this list of Suggestion objects.
 */
package app.suggestions;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SuggestionResponse {
  @SerializedName("suggestions") private List<Suggestion> suggestions;

  public List<Suggestion> getSuggestions() {
    return suggestions;
  }
}
