// Stand-in for the Bazaarvoice Android SDK (conversations): ReviewSubmissionRequest and its Builder.
package com.bazaarvoice.bvandroidsdk;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/** A review to submit for one product; built with {@link Builder}. */
public class ReviewSubmissionRequest {
  private final Builder builder;

  private ReviewSubmissionRequest(Builder builder) {
    this.builder = builder;
  }

  /** The request body that the backend stand-in's POST data/submitreview.json reads. */
  JsonObject toJson() {
    JsonObject body = new JsonObject();
    body.addProperty("ProductId", builder.productId);
    body.addProperty("Action", builder.action.name());
    body.addProperty("Rating", builder.rating);
    body.addProperty("Title", builder.title);
    body.addProperty("ReviewText", builder.reviewText);
    body.addProperty("UserNickname", builder.userNickname);
    body.addProperty("UserEmail", builder.userEmail);
    body.addProperty("AgreedToTermsAndConditions", builder.agreedToTermsAndConditions);
    body.addProperty("SendEmailAlertWhenPublished", builder.sendEmailAlertWhenPublished);
    JsonObject contextData = new JsonObject();
    for (Map.Entry<String, String> entry : builder.contextDataValues.entrySet()) {
      contextData.addProperty(entry.getKey(), entry.getValue());
    }
    body.add("ContextDataValues", contextData);
    if (builder.authenticationProvider != null) {
      JsonObject auth = new JsonObject();
      auth.addProperty("Uas", builder.authenticationProvider.getUas());
      auth.addProperty("AuthenticationEmail", builder.authenticationProvider.getUserEmail());
      auth.addProperty("CallbackUrl", builder.authenticationProvider.getCallbackUrl());
      body.add("HostedAuthentication", auth);
    }
    return body;
  }

  public static class Builder {
    private final Action action;
    private final String productId;
    private BVHostedAuthenticationProvider authenticationProvider;
    private String reviewText;
    private String title;
    private Integer rating;
    private final Map<String, String> contextDataValues = new LinkedHashMap<>();
    private String userNickname;
    private Boolean agreedToTermsAndConditions;
    private Boolean sendEmailAlertWhenPublished;
    private String userEmail;

    public Builder(Action action, String productId) {
      this.action = action;
      this.productId = productId;
    }

    public Builder authenticationProvider(BVHostedAuthenticationProvider authenticationProvider) {
      this.authenticationProvider = authenticationProvider;
      return this;
    }

    public Builder reviewText(String reviewText) {
      this.reviewText = reviewText;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder rating(int rating) {
      this.rating = rating;
      return this;
    }

    public Builder addContextDataValueString(String key, String value) {
      contextDataValues.put(key, value);
      return this;
    }

    public Builder userNickname(String userNickname) {
      this.userNickname = userNickname;
      return this;
    }

    public Builder agreedToTermsAndConditions(boolean agreed) {
      this.agreedToTermsAndConditions = agreed;
      return this;
    }

    public Builder sendEmailAlertWhenPublished(boolean send) {
      this.sendEmailAlertWhenPublished = send;
      return this;
    }

    public Builder userEmail(String userEmail) {
      this.userEmail = userEmail;
      return this;
    }

    public ReviewSubmissionRequest build() {
      return new ReviewSubmissionRequest(this);
    }
  }
}
