// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core): Callback.
package com.twitter.sdk.android.core;

/** Outcome of a Twitter Kit request. */
public abstract class Callback<T> {
  public abstract void success(Result<T> result);

  public abstract void failure(TwitterException exception);
}
