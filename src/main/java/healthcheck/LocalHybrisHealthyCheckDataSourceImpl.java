package healthcheck;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;

/**
 * Health state kept in the preference store. The backend counts as healthy until a check or the
 * debug screen says otherwise.
 */
public class LocalHybrisHealthyCheckDataSourceImpl implements LocalHybrisHealthyCheckDataSource {

    private static final String KEY_HYBRIS_HEALTHY = "PREF_HYBRIS_HEALTHY";

    @NonNull
    private final PreferenceStore preferenceStore;

    public LocalHybrisHealthyCheckDataSourceImpl(@NonNull PreferenceStore preferenceStore) {
        this.preferenceStore = preferenceStore;
    }

    @Override
    public boolean getHybrisHealthy() {
        return preferenceStore.getBoolean(KEY_HYBRIS_HEALTHY, true);
    }

    @Override
    public void setHybrisHealthy(boolean healthy) {
        preferenceStore.putBoolean(KEY_HYBRIS_HEALTHY, healthy);
    }

    @Override
    public void clear() {
        preferenceStore.remove(KEY_HYBRIS_HEALTHY);
    }
}
