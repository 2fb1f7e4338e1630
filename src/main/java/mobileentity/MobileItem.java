package mobileentity;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * A mobile page (e.g. the recipe landing page) as the page service sends it; its tiles are in
 * {@link #getContent()}. Read by Gson.
 */
public class MobileItem {

    @SerializedName("content")
    @Nullable
    private MobileItemContent content;

    @Nullable
    public MobileItemContent getContent() {
        return content;
    }
}
