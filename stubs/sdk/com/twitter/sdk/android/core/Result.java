// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core): Result.
package com.twitter.sdk.android.core;

/** A successful outcome carrying its data. */
public class Result<T> {
  public final T data;

  public Result(T data) {
    this.data = data;
  }
}
