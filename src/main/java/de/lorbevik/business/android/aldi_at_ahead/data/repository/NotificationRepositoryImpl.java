/*
 * Holds one boolean flag in SharedPreferences. The read and the write run only when the returned
 * Single or Completable is subscribed.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import app.repository.NotificationRepository;

import io.reactivex.Completable;
import io.reactivex.Single;

import javax.inject.Inject;

/**
 * Keeps whether the user gets push notifications; off until the user switches them on.
 */
public class NotificationRepositoryImpl implements NotificationRepository {

    private static final String KEY_NOTIFICATION_ENABLED = "PREF_NOTIFICATION_ENABLED";

    @NonNull
    private final SharedPreferences sharedPreferences;

    @Inject
    public NotificationRepositoryImpl(@NonNull SharedPreferences preferences) {
        sharedPreferences = preferences;
    }

    @Override
    public Single<Boolean> isNotificationEnabled() {
        // A missing key means off, for example on a fresh install.
        return Single.fromCallable(() -> sharedPreferences.getBoolean(KEY_NOTIFICATION_ENABLED, false));
    }

    @Override
    public Completable updateNotificationStatus(boolean isSubscribed) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after already sees the new value.
        return Completable.fromAction(() ->
                sharedPreferences.edit().putBoolean(KEY_NOTIFICATION_ENABLED, isSubscribed).apply());
    }
}
