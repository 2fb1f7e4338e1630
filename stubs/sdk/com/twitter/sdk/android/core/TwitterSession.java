// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core): TwitterSession.
package com.twitter.sdk.android.core;

/** A signed-in user's session. The stand-in never creates one: no account is signed in. */
public class TwitterSession {
  private final TwitterAuthToken authToken;

  public TwitterSession(TwitterAuthToken authToken) {
    this.authToken = authToken;
  }

  public TwitterAuthToken getAuthToken() {
    return authToken;
  }
}
