/*
 * Supplies a PushMessagingManager: get takes a FirebaseMessaging from its provider, and create
 * passes it to AppModule.providePushMessagingManager and then rejects null.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import com.google.firebase.messaging.FirebaseMessaging;

import dagger.internal.Preconditions;

import messaging.PushMessagingManager;

import javax.inject.Provider;

public final class PushMessagingProvider implements Provider<PushMessagingManager> {
    private final Provider<FirebaseMessaging> firebaseMessagingProvider;

    public PushMessagingProvider(Provider<FirebaseMessaging> firebaseMessagingProvider) {
        this.firebaseMessagingProvider = firebaseMessagingProvider;
    }

    @Override
    public PushMessagingManager get() {
        // The FirebaseMessaging provider is queried on each call, and create runs each time;
        // nothing is cached here.
        return create(firebaseMessagingProvider.get());
    }

    public static PushMessagingManager create(FirebaseMessaging firebaseMessaging) {
        return Preconditions.checkNotNullFromProvides(AppModule.providePushMessagingManager(firebaseMessaging));
    }
}
