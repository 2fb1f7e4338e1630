/*
 * Records and reads a single "walkthrough shown" flag in SharedPreferences.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import app.repository.SessionRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public class WalkthroughRepositoryImpl implements SessionRepository {

    @NonNull
    private final SharedPreferences preferences;

    @Inject
    WalkthroughRepositoryImpl(@NonNull SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @NonNull
    @Override
    public Single<Boolean> setWalkthroughShown() {
        // apply updates the in-memory preferences at once and writes to disk asynchronously, so
        // isWalkthroughShown sees true right after; the returned Single always emits true.
        preferences.edit().putBoolean("PREF_WALKTHROUGH_SHOWN", true).apply();
        return Single.just(true);
    }

    @NonNull
    @Override
    public Single<Boolean> isWalkthroughShown() {
        // Gives false when the flag was never written; the value is read at call time.
        return Single.just(preferences.getBoolean("PREF_WALKTHROUGH_SHOWN", false));
    }
}
