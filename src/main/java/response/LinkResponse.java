package response;

import com.google.gson.annotations.SerializedName;

/**
 * A link of a catalog item: a() its title, b() its URL, c() its type.
 */
public class LinkResponse {

    @SerializedName("title")
    private String title;

    @SerializedName("url")
    private String url;

    @SerializedName("type")
    private String type;

    /** The link's title. */
    public String a() {
        return title;
    }

    /** The link's URL. */
    public String b() {
        return url;
    }

    /** The link's type. */
    public String c() {
        return type;
    }
}
