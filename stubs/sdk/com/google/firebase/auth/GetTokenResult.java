// Stand-in for firebase-auth (com.google.firebase:firebase-auth): GetTokenResult.
package com.google.firebase.auth;

/** An ID token of a user. */
public class GetTokenResult {
  private final String token;

  public GetTokenResult(String token) {
    this.token = token;
  }

  public String getToken() {
    return token;
  }
}
