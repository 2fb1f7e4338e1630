package platform;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * Page-service texts for one platform: {@link #a()} is the platform ("ANDROID", "IOS"),
 * {@link #b()} its key/value entries, one pair per map.
 */
public class PlatformDescription {

    @SerializedName("platform")
    @Nullable
    private String platform;

    @SerializedName("values")
    @Nullable
    private List<Map<String, String>> values;

    /** The platform name. */
    @Nullable
    public String a() {
        return platform;
    }

    /** The entries, each a map holding one key and its text. */
    @Nullable
    public List<Map<String, String>> b() {
        return values;
    }
}
