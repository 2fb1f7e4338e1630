/*
 * Keeps the last saved configuration and localizable data in two fields for the life of this
 * object. Each getter checks its field when subscribed and either emits it or fails, while the
 * save methods just replace the field. The arguments of getAppConfiguration are ignored.
 */
package preferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration.AppConfigurationDataSource;

import app.config.ConfigurationEntity;
import app.config.LocalizableData;

import io.reactivex.Single;
import okhttp3.ResponseBody;

import java.util.NoSuchElementException;

/**
 * The configuration and localizable texts held in memory for this process. A read before the
 * first save ends with NoSuchElementException.
 */
public class CacheAppConfigurationDataSource implements AppConfigurationDataSource {

    /**
     * volatile, so a save on one thread is seen by a later read on another without locking.
     */
    @Nullable
    private volatile ConfigurationEntity configuration;
    @Nullable
    private volatile LocalizableData localizableData;

    @Override
    public Single<ConfigurationEntity> getAppConfiguration(@Nullable Long lastModified, @NonNull String contentNodeKey) {
        // defer checks the field at subscription, not when the Single is built, so a save made in
        // between is picked up and a resubscription sees the newest value.
        return Single.defer(() -> {
            // Read once into a local so the null check and the emitted value refer to the same
            // object.
            ConfigurationEntity cached = configuration;
            return cached != null
                    ? Single.just(cached)
                    : Single.error(new NoSuchElementException("No configuration cached"));
        });
    }

    @Override
    public Single<ResponseBody> getLocalizableStrings(@Nullable Long lastModified, boolean infinity) {
        return Single.error(new UnsupportedOperationException("Localizable strings come from the backend"));
    }

    @Override
    public void saveAppConfiguration(@NonNull ConfigurationEntity configuration) {
        // No merge: the latest save replaces the earlier one.
        this.configuration = configuration;
    }

    @Override
    public Single<LocalizableData> getLocalizableData() {
        return Single.defer(() -> {
            LocalizableData cached = localizableData;
            return cached != null
                    ? Single.just(cached)
                    : Single.error(new NoSuchElementException("No localizable data cached"));
        });
    }

    @Override
    public void saveLocalizableData(@NonNull LocalizableData localizableData) {
        this.localizableData = localizableData;
    }
}
