package userentity;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/** One consent of the customer's profile: the consent's id and whether it was given. */
public class ConsentEntry {

    @SerializedName("id")
    @Nullable
    private String id;

    @SerializedName("consented")
    private boolean consented;

    @Nullable
    public String getId() {
        return id;
    }

    public boolean isConsented() {
        return consented;
    }
}
