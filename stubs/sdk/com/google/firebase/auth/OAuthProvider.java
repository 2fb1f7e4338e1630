// Stand-in for firebase-auth (com.google.firebase:firebase-auth): OAuthProvider and its Builder.
package com.google.firebase.auth;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A federated sign-in provider such as "apple.com", with the scopes to ask for. */
public class OAuthProvider {
  private final String providerId;
  private final List<String> scopes;

  private OAuthProvider(String providerId, List<String> scopes) {
    this.providerId = providerId;
    this.scopes = scopes;
  }

  public static Builder newBuilder(String providerId) {
    return new Builder(providerId);
  }

  public String getProviderId() {
    return providerId;
  }

  public static class Builder {
    private final String providerId;
    private List<String> scopes = Collections.emptyList();

    private Builder(String providerId) {
      this.providerId = providerId;
    }

    public Builder setScopes(List<String> scopes) {
      this.scopes = Collections.unmodifiableList(new ArrayList<>(scopes));
      return this;
    }

    public OAuthProvider build() {
      return new OAuthProvider(providerId, scopes);
    }
  }
}
