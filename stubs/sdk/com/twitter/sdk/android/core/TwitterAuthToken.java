// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core): TwitterAuthToken.
package com.twitter.sdk.android.core;

/** OAuth token and secret of a session. */
public class TwitterAuthToken {
  public final String token;
  public final String secret;

  public TwitterAuthToken(String token, String secret) {
    this.token = token;
    this.secret = secret;
  }
}
