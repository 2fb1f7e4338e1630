// Stand-in for firebase-auth (com.google.firebase:firebase-auth): AuthResult.
package com.google.firebase.auth;

/** Result of a successful sign-in (never produced by this stand-in). */
public interface AuthResult {
  FirebaseUser getUser();
}
