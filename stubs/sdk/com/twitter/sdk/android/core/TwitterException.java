// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core): TwitterException.
package com.twitter.sdk.android.core;

/** A failed Twitter Kit request. */
public class TwitterException extends RuntimeException {
  public TwitterException(String detailMessage) {
    super(detailMessage);
  }

  public TwitterException(String detailMessage, Throwable throwable) {
    super(detailMessage, throwable);
  }
}
