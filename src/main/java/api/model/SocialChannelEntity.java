package api.model;

import com.google.gson.annotations.SerializedName;

/**
 * A social channel the item is shared on: its code and name.
 */
public class SocialChannelEntity {

    @SerializedName("code")
    private String code;

    @SerializedName("name")
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
