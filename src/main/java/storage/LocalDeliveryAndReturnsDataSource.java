package storage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.deliveryandreturns.DeliveryAndReturnsDataSource;

import delivery.DeliveryAndReturnsResponse;

import io.reactivex.Single;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import timber.log.Timber;

/**
 * The delivery-and-returns content stored as JSON in a file of the app's files folder, so the last
 * answer of the backend survives a restart. A read before anything was saved fails.
 */
public class LocalDeliveryAndReturnsDataSource implements DeliveryAndReturnsDataSource {

    static final String FILE_NAME = "delivery_and_returns.json";

    @NonNull
    private final File file;
    @NonNull
    private final Gson gson = new Gson();

    public LocalDeliveryAndReturnsDataSource(@NonNull File filesDir) {
        this.file = new File(filesDir, FILE_NAME);
    }

    /** The user id is not part of the file name: the one saved copy is returned. */
    @Override
    public Single<DeliveryAndReturnsResponse> getDeliveryAndReturns(@Nullable String userId) {
        return Single.fromCallable(() -> {
            if (!file.exists()) {
                throw new FileNotFoundException(file.getPath());
            }
            try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                DeliveryAndReturnsResponse response = gson.fromJson(reader, DeliveryAndReturnsResponse.class);
                if (response == null) {
                    throw new IllegalStateException("Empty delivery and returns file");
                }
                return response;
            }
        });
    }

    /** Writes the response; a failed write is logged and leaves the previous file. */
    @Override
    public synchronized void save(DeliveryAndReturnsResponse response) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            Timber.w("Cannot create %s", parent);
            return;
        }
        File temp = new File(file.getPath() + ".tmp");
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(temp), StandardCharsets.UTF_8)) {
            gson.toJson(response, writer);
        } catch (Exception e) {
            Timber.e(e);
            temp.delete();
            return;
        }
        if (!temp.renameTo(file)) {
            Timber.w("Cannot write %s", file);
            temp.delete();
        }
    }
}
