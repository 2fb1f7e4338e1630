/*
 * Gson serializes this body through its SerializedName fields, so the JSON keys are uid,
 * customerId and preferences whatever the Java field names; the getters read the same values back.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import favourite.store.PreferenceRequest;

/**
 * Body of a newsletter preference update: the user's ids and one entry per preference.
 */
public class NewsletterUpdateRequest {

    @SerializedName("uid")
    private String uid;

    @SerializedName("customerId")
    private String customerId;

    @SerializedName("preferences")
    private List<PreferenceRequest> preferences;

    /**
     * Only the preference list is annotated non-null; the two ids carry no such mark.
     */
    public NewsletterUpdateRequest(String uid, String customerId, @NonNull List<PreferenceRequest> preferences) {
        this.uid = uid;
        this.customerId = customerId;
        this.preferences = preferences;
    }

    public String getUid() {
        return uid;
    }

    public String getCustomerId() {
        return customerId;
    }

    public List<PreferenceRequest> getPreferences() {
        return preferences;
    }
}
