// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core): Twitter. Sign-in is not
// available through this stand-in; initialize only records the configuration.
package com.twitter.sdk.android.core;

/** Holds the configuration given at start-up. */
public class Twitter {
  private static volatile TwitterConfig config;

  private Twitter() {
  }

  public static void initialize(TwitterConfig twitterConfig) {
    config = twitterConfig;
  }
}
