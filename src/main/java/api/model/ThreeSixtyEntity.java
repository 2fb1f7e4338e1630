package api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A 360° view: image paths with a common URL prefix and suffix.
 */
public class ThreeSixtyEntity {

    @SerializedName("prefix")
    private String prefix;

    @SerializedName("suffix")
    private String suffix;

    @SerializedName("items")
    private List<Asset> items;

    public String getPrefix() {
        return prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public List<Asset> getItems() {
        return items;
    }
}
