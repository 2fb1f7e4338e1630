// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core): TwitterConfig and its Builder.
package com.twitter.sdk.android.core;

import android.content.Context;

/** Start-up configuration: context, consumer key and secret, debug flag. */
public class TwitterConfig {
  final Context context;
  final TwitterAuthConfig twitterAuthConfig;
  final boolean debug;

  private TwitterConfig(Builder builder) {
    this.context = builder.context;
    this.twitterAuthConfig = builder.twitterAuthConfig;
    this.debug = builder.debug;
  }

  public static class Builder {
    private final Context context;
    private TwitterAuthConfig twitterAuthConfig;
    private boolean debug;

    public Builder(Context context) {
      if (context == null) {
        throw new IllegalArgumentException("Context must not be null.");
      }
      this.context = context.getApplicationContext() != null
          ? context.getApplicationContext() : context;
    }

    public Builder twitterAuthConfig(TwitterAuthConfig authConfig) {
      this.twitterAuthConfig = authConfig;
      return this;
    }

    public Builder debug(boolean debug) {
      this.debug = debug;
      return this;
    }

    public TwitterConfig build() {
      return new TwitterConfig(this);
    }
  }
}
