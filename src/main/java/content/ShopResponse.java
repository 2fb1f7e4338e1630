package content;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * The shop landing page of the content service as it arrives: the page content under
 * "content".
 */
public class ShopResponse {

    @SerializedName("content")
    @Nullable
    private ShopContent content;

    /** The page content. */
    @Nullable
    public ShopContent getContent() {
        return content;
    }
}
