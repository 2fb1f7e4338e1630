/*
 * Request object built in one step by the constructor, with Gson names from the annotations; the
 * nested SavedStore type pairs a store id with its default flag.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * Request with the user's id, contact e-mail and a single saved store
 * that is marked as the default store.
 */
public class SavedStoresRequest {

    @SerializedName("userId")
    private String userId;

    @SerializedName("contactEmail")
    private String contactEmail;

    @SerializedName("savedStores")
    private List<SavedStore> savedStores;

    public SavedStoresRequest(@NonNull String userId, @NonNull String preferredStoreId) {
        this.userId = userId;
        // contactEmail takes the userId argument as well, so both JSON fields carry the same
        // value.
        this.contactEmail = userId;
        // Collections.singletonList gives a fixed one-element list that cannot be added to or
        // changed.
        savedStores = Collections.singletonList(new SavedStore(preferredStoreId));
    }

	public static class SavedStore {
    
    	@SerializedName("preferredStoreId")
    	private String preferredStoreId;

	    /**
	     * Initialised to true for every SavedStore and not changed anywhere in this class.
	     */
	    @SerializedName("defaultStore")
        private boolean defaultStore = true;
	
    	public SavedStore(String preferredStoreId){
    		this.preferredStoreId = preferredStoreId;
    	}
	}
}
