/*
 * Marks a tooltip as shown by writing true under TooltipRepositoryImpl.KEY_PREFIX plus the given
 * value. That shared prefix is what lets the two classes agree.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;

import javax.inject.Inject;

import io.reactivex.Completable;
import repository.StringRepository;

/**
 * Saves a tooltip key: afterwards {@link TooltipRepositoryImpl#isTooltipShown(String)} reports the
 * tooltip with that key as shown.
 */
public class StringRepositoryImpl implements StringRepository {

    @NonNull
    private final PreferenceStore preferenceStore;

    @Inject
    public StringRepositoryImpl(@NonNull PreferenceStore preferenceStore) {
        this.preferenceStore = preferenceStore;
    }

    @Override
    public Completable save(String value) {
        // This runs only on subscription. Saving the same key again just writes true again.
        return Completable.fromAction(
                () -> preferenceStore.putBoolean(TooltipRepositoryImpl.KEY_PREFIX + value, true));
    }
}
