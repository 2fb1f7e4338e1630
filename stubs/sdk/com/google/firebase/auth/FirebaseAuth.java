// Stand-in for firebase-auth (com.google.firebase:firebase-auth): FirebaseAuth. Sign-in is not
// available: no account is signed in and provider sign-in fails.
package com.google.firebase.auth;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Entry point of Firebase authentication. */
public class FirebaseAuth {
  private static final FirebaseAuth INSTANCE = new FirebaseAuth();

  private FirebaseAuth() {
  }

  public static FirebaseAuth getInstance() {
    return INSTANCE;
  }

  /** Returns a failed task: sign-in with a provider is not available in this build. */
  public Task<AuthResult> startActivityForSignInWithProvider(Activity activity,
      OAuthProvider provider) {
    return Tasks.forException(new UnsupportedOperationException(
        "Sign-in with " + provider.getProviderId() + " is not available in this build"));
  }
}
