package userentity;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.StoreEntity;

/** One preferred store (point of service) of the customer's profile. */
public class FavouriteStoreEntry {

    @SerializedName("pointOfService")
    @Nullable
    private StoreEntity store;

    @Nullable
    public StoreEntity getStore() {
        return store;
    }
}
