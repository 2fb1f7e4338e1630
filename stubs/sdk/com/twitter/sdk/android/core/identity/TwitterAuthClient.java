// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core): identity.TwitterAuthClient.
// Sign-in is not available: authorize reports failure and no account is ever signed in.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

/** Starts Twitter sign-in; in this stand-in every attempt fails at once. */
public class TwitterAuthClient {

  public TwitterAuthClient() {
  }

  /** Calls back failure on the calling thread: Twitter sign-in is not available. */
  public void authorize(Activity activity, Callback<TwitterSession> callback) {
    if (activity == null) {
      throw new IllegalArgumentException("Activity must not be null.");
    }
    if (callback == null) {
      throw new IllegalArgumentException("Callback must not be null.");
    }
    callback.failure(new TwitterException("Twitter sign-in is not available in this build"));
  }

  /** No sign-in activity is ever started, so there is no result to take. */
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
  }
}
