/*
 * Stores each of two objects as a Gson-written JSON file under the folder given at construction
 * and reads it back on demand. Reads are lazy Singles that open the file on subscription and fail
 * if it is missing, unreadable or empty. Saves run at once on the calling thread and only log
 * failures. The request arguments to getAppConfiguration are ignored, and localizable strings are
 * never served.
 */
package preferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration.AppConfigurationDataSource;

import app.config.ConfigurationEntity;
import app.config.LocalizableData;

import io.reactivex.Single;
import okhttp3.ResponseBody;
import timber.log.Timber;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * The last fetched configuration and localizable texts, kept as JSON files in the app's files
 * folder. A read before the first save ends with an error.
 */
public class LocalAppConfigurationDataSource implements AppConfigurationDataSource {

    private static final String CONFIGURATION_FILE_NAME = "app_configuration.json";
    private static final String LOCALIZABLE_FILE_NAME = "localizable_data.json";

    /**
     * Folder holding both files; it must exist, because nothing here creates it.
     */
    @NonNull
    private final File filesDir;
    @NonNull
    private final Gson gson = new Gson();

    public LocalAppConfigurationDataSource(@NonNull File filesDir) {
        this.filesDir = filesDir;
    }

    @Override
    public Single<ConfigurationEntity> getAppConfiguration(@Nullable Long lastModified, @NonNull String contentNodeKey) {
        // A missing file throws FileNotFoundException, which fromCallable delivers as onError.
        return Single.fromCallable(() -> read(CONFIGURATION_FILE_NAME, ConfigurationEntity.class));
    }

    @Override
    public Single<ResponseBody> getLocalizableStrings(@Nullable Long lastModified, boolean infinity) {
        return Single.error(new UnsupportedOperationException("Localizable strings come from the backend"));
    }

    @Override
    public void saveAppConfiguration(@NonNull ConfigurationEntity configuration) {
        // Blocks the caller on disk I/O; a failed write is only logged, so the caller is not told
        // and a later read sees whatever the file then holds.
        write(CONFIGURATION_FILE_NAME, configuration);
    }

    @Override
    public Single<LocalizableData> getLocalizableData() {
        return Single.fromCallable(() -> read(LOCALIZABLE_FILE_NAME, LocalizableData.class));
    }

    @Override
    public void saveLocalizableData(@NonNull LocalizableData localizableData) {
        write(LOCALIZABLE_FILE_NAME, localizableData);
    }

    @NonNull
    private <T> T read(@NonNull String fileName, @NonNull Class<T> type) throws IOException {
        try (Reader reader = new InputStreamReader(new FileInputStream(new File(filesDir, fileName)),
                StandardCharsets.UTF_8)) {
            T value = gson.fromJson(reader, type);
            // An empty file makes Gson return null; turning it into an IOException keeps null out
            // of the Single.
            if (value == null) {
                throw new IOException("Empty file " + fileName);
            }
            return value;
        }
    }

    private void write(@NonNull String fileName, @NonNull Object value) {
        // FileOutputStream truncates an existing file, so each save fully replaces the previous
        // JSON.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(new File(filesDir, fileName)),
                StandardCharsets.UTF_8)) {
            gson.toJson(value, writer);
        } catch (IOException exception) {
            // Logged and swallowed; no exception leaves the save methods.
            Timber.e(exception);
        }
    }
}
