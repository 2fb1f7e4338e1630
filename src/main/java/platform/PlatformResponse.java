package platform;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The page service's answer for a platform text page: its content with the per-platform texts. */
public class PlatformResponse {

    /** The page content. */
    public static class Content {

        @SerializedName("descriptions")
        @Nullable
        private List<PlatformDescription> descriptions;

        /** The per-platform descriptions. */
        @Nullable
        public List<PlatformDescription> a() {
            return descriptions;
        }
    }

    @SerializedName("content")
    @Nullable
    private Content content;

    /** The page content. */
    @Nullable
    public Content a() {
        return content;
    }
}
