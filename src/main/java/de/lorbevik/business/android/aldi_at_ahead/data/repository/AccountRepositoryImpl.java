/*
 * Keeps seven favourite-store strings in PreferenceStore, each under its own key. Nothing is read
 * or written until the returned Single or Completable is subscribed, and null is turned into "" in
 * both directions, so callers never receive null fields.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;

import javax.inject.Inject;

import favourite.store.FavouriteStoreModel;
import io.reactivex.Completable;
import io.reactivex.Single;
import repository.AccountRepository;

/**
 * Keeps the favourite store on the device. {@link #signUp} saves the seven store fields in the
 * order SaveFavouriteStoreUseCase passes them (store id, name, address, ISO code, street line,
 * postal code, town); {@link #getAccountSettings()} reads them back, every field "" while no store
 * was saved.
 */
public class AccountRepositoryImpl implements AccountRepository {

    /**
     * These keys pair one-to-one with the signUp parameters and the FavouriteStoreModel arguments,
     * in the same order. Renaming a key leaves any value saved under the old name unread.
     */
    private static final String KEY_STORE_ID = "favourite_store_id";
    private static final String KEY_STORE_NAME = "favourite_store_name";
    private static final String KEY_STORE_ADDRESS = "favourite_store_address";
    private static final String KEY_ISO_CODE = "favourite_store_iso_code";
    private static final String KEY_STREET_LINE = "favourite_store_street_line";
    private static final String KEY_POSTAL_CODE = "favourite_store_postal_code";
    private static final String KEY_TOWN = "favourite_store_town";

    @NonNull
    private final PreferenceStore preferenceStore;

    @Inject
    public AccountRepositoryImpl(@NonNull PreferenceStore preferenceStore) {
        this.preferenceStore = preferenceStore;
    }

    @Override
    public Single<FavouriteStoreModel> getAccountSettings() {
        // The reads are deferred to subscription, so each subscriber gets the values stored at
        // that moment. The argument order must match FavouriteStoreModel's constructor or fields
        // end up swapped.
        return Single.fromCallable(() -> new FavouriteStoreModel(
                read(KEY_STORE_ID),
                read(KEY_STORE_NAME),
                read(KEY_STORE_ADDRESS),
                read(KEY_ISO_CODE),
                read(KEY_STREET_LINE),
                read(KEY_POSTAL_CODE),
                read(KEY_TOWN)));
    }

    @Override
    public Completable signUp(String storeId, String storeName, String storeAddress, String isoCode,
                              String streetLine, String postalCode, String town) {
        // Each field is written separately. If one putString throws, the fields written before it
        // stay saved and the Completable signals the error.
        return Completable.fromAction(() -> {
            write(KEY_STORE_ID, storeId);
            write(KEY_STORE_NAME, storeName);
            write(KEY_STORE_ADDRESS, storeAddress);
            write(KEY_ISO_CODE, isoCode);
            write(KEY_STREET_LINE, streetLine);
            write(KEY_POSTAL_CODE, postalCode);
            write(KEY_TOWN, town);
        });
    }

    @NonNull
    private String read(@NonNull String key) {
        // The "" default covers a key never written, and the null check covers a null coming back
        // anyway.
        String value = preferenceStore.getString(key, "");
        return value == null ? "" : value;
    }

    private void write(@NonNull String key, String value) {
        // Null is stored as "", so a later read cannot tell a null field from an empty one.
        preferenceStore.putString(key, value == null ? "" : value);
    }
}
