/*
 * Reads the bundled JSON with Gson each time a returned Single is subscribed to. The last-modified
 * and content-node arguments are ignored, and localizable strings are never served from here.
 */
package preferences;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration.AppConfigurationDataSource;

import app.config.ConfigurationEntity;

import io.reactivex.Single;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * The configuration bundled with the app (assets/appconfiguration.json), used when nothing was
 * fetched or kept yet. It keeps nothing.
 */
public class AssetConfigurationDataSource implements AppConfigurationDataSource {

    private static final String CONFIGURATION_ASSET_NAME = "appconfiguration.json";

    @NonNull
    private final AssetManager assetManager;

    public AssetConfigurationDataSource(@NonNull AssetManager assetManager) {
        this.assetManager = assetManager;
    }

    @Override
    public Single<ConfigurationEntity> getAppConfiguration(@Nullable Long lastModified, @NonNull String contentNodeKey) {
        // fromCallable defers the read to subscription and turns any exception thrown while
        // opening or parsing into onError.
        return Single.fromCallable(() -> {
            try (Reader reader = new InputStreamReader(assetManager.open(CONFIGURATION_ASSET_NAME),
                    StandardCharsets.UTF_8)) {
                // Gson returns null for an empty document; the check below turns that into an
                // error instead of a null emission, which RxJava would reject.
                ConfigurationEntity configuration = new Gson().fromJson(reader, ConfigurationEntity.class);
                if (configuration == null) {
                    throw new IOException("Empty asset " + CONFIGURATION_ASSET_NAME);
                }
                return configuration;
            }
        });
    }

    @Override
    public Single<ResponseBody> getLocalizableStrings(@Nullable Long lastModified, boolean infinity) {
        // Always fails, so callers must get localizable strings from another source.
        return Single.error(new UnsupportedOperationException("Localizable strings come from the backend"));
    }
}
