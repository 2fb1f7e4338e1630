package api.model;

import com.google.gson.annotations.SerializedName;

/**
 * One image of a 360° view; its path is completed by the view's prefix and suffix.
 */
public class Asset {

    @SerializedName("path")
    private String path;

    public String getPath() {
        return path;
    }
}
