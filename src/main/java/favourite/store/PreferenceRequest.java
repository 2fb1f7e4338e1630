/*
 * Gson request body for a preference opt-in: the constructor sets all five fields once, and
 * @SerializedName fixes their JSON keys.
 */
package favourite.store;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class PreferenceRequest {
    @SerializedName("preferenceOptin")
    private boolean preferenceOptin;
    /**
     * The Java field doINeeded is written under the key doiNeeded, so renaming the field leaves
     * the JSON unchanged.
     */
    @SerializedName("doiNeeded")
    private boolean doINeeded;
    @SerializedName("preferenceID")
    @NonNull
    private String preferenceId;
    @SerializedName("source")
    @NonNull
    private String source;
    @SerializedName("remoteAddress")
    private String remoteAddress;

    public PreferenceRequest(@NonNull String preferenceId, @NonNull String source, boolean preferenceOptin, String remoteAddress, boolean doINeeded) {
        this.preferenceId = preferenceId;
        this.source = source;
        this.preferenceOptin = preferenceOptin;
        this.remoteAddress = remoteAddress;
        this.doINeeded = doINeeded;
    }
}
