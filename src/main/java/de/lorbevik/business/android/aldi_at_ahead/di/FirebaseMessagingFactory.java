/*
 * Supplies FirebaseMessaging by calling AppModule.provideFirebaseMessaging on each get(), throwing
 * if it returns null; no inputs are needed.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import com.google.firebase.messaging.FirebaseMessaging;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirebaseMessagingFactory implements Provider<FirebaseMessaging> {
  @Override
  public FirebaseMessaging get() {
    return provideFirebaseMessaging();
  }

  public static FirebaseMessaging provideFirebaseMessaging() {
    return Preconditions.checkNotNullFromProvides(AppModule.provideFirebaseMessaging());
  }
}
