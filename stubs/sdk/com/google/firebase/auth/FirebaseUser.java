// Stand-in for firebase-auth (com.google.firebase:firebase-auth): FirebaseUser.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

/** A signed-in user (never produced by this stand-in). */
public abstract class FirebaseUser {
  public abstract Task<GetTokenResult> getIdToken(boolean forceRefresh);

  public abstract String getDisplayName();

  public abstract String getEmail();
}
