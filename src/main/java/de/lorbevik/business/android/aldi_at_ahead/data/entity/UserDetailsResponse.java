/*
 * Gson-mapped user details: identity strings, a handshake value, a community account, and lists of
 * consent preferences and preferred store entries. Each getter returns its field exactly as
 * deserialized, with no defaults filled in.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import userentity.ConsentEntry;
import userentity.FavouriteStoreEntry;

public class UserDetailsResponse {

    @SerializedName("uid")
    private String uid;

    @SerializedName("displayUid")
    private String displayUid;

    @SerializedName("name")
    private String name;

    @SerializedName("firstName")
    private String firstName;

    /**
     * The JSON key crmPK is stored in this field and read through getSalesforceId.
     */
    @SerializedName("crmPK")
    private String salesforceId;

    @SerializedName("mobileHandshake")
    private String mobileHandshake;

    @SerializedName("communityAccount")
    private String communityAccount;

    /**
     * Stays null when the preferences key is absent from the JSON, which is why its getter is
     * Nullable.
     */
    @SerializedName("preferences")
    private List<ConsentEntry> preferences;

    /**
     * Read from the preferredPOSEntries key and, like preferences, left null when that key is
     * missing.
     */
    @SerializedName("preferredPOSEntries")
    private List<FavouriteStoreEntry> preferredPosEntries;

    public String getCommunityAccount() {
        return communityAccount;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getMobileHandshake() {
        return mobileHandshake;
    }

    @Nullable
    public List<ConsentEntry> getPreferences() {
        return preferences;
    }

    @Nullable
    public List<FavouriteStoreEntry> getPreferredPosEntries() {
        return preferredPosEntries;
    }

    public String getSalesforceId() {
        return salesforceId;
    }

    public String getUid() {
        return uid;
    }
}
