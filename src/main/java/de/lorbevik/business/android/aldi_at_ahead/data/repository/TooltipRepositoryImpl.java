package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;

import javax.inject.Inject;

import io.reactivex.Single;
import repository.TooltipRepository;

/**
 * Tells whether a tooltip was already shown. A tooltip counts as shown once its key was saved
 * through {@link StringRepositoryImpl} (the "mark tooltip as shown" use case).
 */
public class TooltipRepositoryImpl implements TooltipRepository {

    /** Preference key prefix of the per-tooltip "shown" flags; shared with StringRepositoryImpl. */
    static final String KEY_PREFIX = "tooltip_shown_";

    @NonNull
    private final PreferenceStore preferenceStore;

    @Inject
    public TooltipRepositoryImpl(@NonNull PreferenceStore preferenceStore) {
        this.preferenceStore = preferenceStore;
    }

    @Override
    public Single<Boolean> isTooltipShown(String key) {
        return Single.fromCallable(() -> preferenceStore.getBoolean(KEY_PREFIX + key, false));
    }
}
