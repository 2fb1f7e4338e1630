package storage;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.deliveryandreturns.DeliveryAndReturnsDataSource;

import delivery.DeliveryAndReturnsResponse;

import io.reactivex.Single;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * The delivery-and-returns content bundled with the app (assets), the last fallback when neither
 * the cache nor the stored copy has it. It cannot store; save does nothing.
 */
public class AssetDeliveryAndReturnsSource implements DeliveryAndReturnsDataSource {

    static final String ASSET_NAME = "delivery_and_returns.json";

    @NonNull
    private final AssetManager assetManager;
    @NonNull
    private final Gson gson;

    public AssetDeliveryAndReturnsSource(@NonNull AssetManager assetManager, @NonNull Gson gson) {
        this.assetManager = assetManager;
        this.gson = gson;
    }

    /** Reads the asset on every subscription; a missing asset or bad JSON ends with that error. */
    @Override
    public Single<DeliveryAndReturnsResponse> getDeliveryAndReturns(@Nullable String userId) {
        return Single.fromCallable(() -> {
            try (Reader reader = new InputStreamReader(assetManager.open(ASSET_NAME), StandardCharsets.UTF_8)) {
                DeliveryAndReturnsResponse response = gson.fromJson(reader, DeliveryAndReturnsResponse.class);
                if (response == null) {
                    throw new IllegalStateException("Empty delivery and returns asset");
                }
                return response;
            }
        });
    }
}
