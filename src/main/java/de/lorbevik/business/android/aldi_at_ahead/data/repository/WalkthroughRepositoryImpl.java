package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import app.repository.SessionRepository;

import io.reactivex.t_2;

import javax.inject.Inject;

public class WalkthroughRepositoryImpl implements SessionRepository {

    @NonNull
    private final SharedPreferences preferences;

    @Inject
    WalkthroughRepositoryImpl(@NonNull SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background; the
     * result is always true.
     */
    @NonNull
    @Override
    public t_2<Boolean> setWalkthroughShown() {
        preferences.edit().putBoolean("PREF_WALKTHROUGH_SHOWN", true).apply();
        return t_2.s(true);
    }

    /**
     * Returns false until setWalkthroughShown has run.
     */
    @NonNull
    @Override
    public t_2<Boolean> isWalkthroughShown() {
        return t_2.s(preferences.getBoolean("PREF_WALKTHROUGH_SHOWN", false));
    }
}
