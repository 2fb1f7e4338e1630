package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import io.reactivex.Completable;
import io.reactivex.Single;

import javax.inject.Inject;

import app.repository.ConsentRepository;

/**
 * An implementation of the {@link ConsentRepository} to handle the entry screen data.
 */
public class EntryScreenRepositoryImpl implements ConsentRepository {

    @NonNull
    private final SharedPreferences sharedPreferences;

    @Inject
    public EntryScreenRepositoryImpl(@NonNull SharedPreferences preferences) {
        sharedPreferences = preferences;
    }

    /**
     * @return Whether the entry screen has been completed.
     */
    @Override
    @NonNull
    public Single<Boolean> isEntryScreenDone() {
        // The preference is read when this method is called, not later, and a missing key counts
        // as false.
        return Single.just(sharedPreferences.getBoolean("PREF_ENTRY_SCREEN_DONE", false));
    }

    /**
     * Sets that the entry screen has been seen by the user
     */
    @Override
    @NonNull
    public Completable setEntryScreenDone(boolean isConsentDone) {
        // This uses the same key that isEntryScreenDone reads, and passing false resets it.
        return Completable.fromAction(() -> saveEntryScreenDone(isConsentDone));
    }

    private void saveEntryScreenDone(boolean isConsentDone) throws Exception {
        // apply() writes asynchronously, so the value may not yet be on disk when this returns.
        // Reads through the same SharedPreferences see it at once.
        sharedPreferences.edit().putBoolean("PREF_ENTRY_SCREEN_DONE", isConsentDone).apply();
    }
}
