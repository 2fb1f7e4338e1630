package de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config.ConfigurationEntity;
import app.config.LocalizableData;

import io.reactivex.Single;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The app configuration and the localizable texts. The remote copy (Retrofit) serves the two GET
 * calls; the local, cache and asset copies keep what was fetched and serve it back. A copy that
 * cannot do something answers with an error or ignores the write.
 */
public interface AppConfigurationDataSource {

    /**
     * @param lastModified the last configuration timestamp the app stored, null at first start
     * @param contentNodeKey the content node to read ("jcr:content")
     */
    @GET("configuration")
    Single<ConfigurationEntity> getAppConfiguration(@Nullable @Query("lastModified") Long lastModified,
                                                    @NonNull @Query("node") String contentNodeKey);

    /**
     * The raw localizable payload: {"lastModified": long, "page": {key: text}}.
     */
    @GET("localizable")
    Single<ResponseBody> getLocalizableStrings(@Nullable @Query("lastModified") Long lastModified,
                                               @Query("infinity") boolean infinity);

    default void saveAppConfiguration(@NonNull ConfigurationEntity configuration) {
        // A copy that keeps nothing ignores the write.
    }

    default Single<LocalizableData> getLocalizableData() {
        return Single.error(new UnsupportedOperationException("No localizable data kept here"));
    }

    default void saveLocalizableData(@NonNull LocalizableData localizableData) {
        // A copy that keeps nothing ignores the write.
    }
}
