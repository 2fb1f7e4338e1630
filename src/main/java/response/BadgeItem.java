package response;

import com.google.gson.annotations.SerializedName;

/**
 * A badge: a() its label, b() its description text, c() its placement type, d() its position.
 */
public class BadgeItem {

    @SerializedName("label")
    private String label;

    @SerializedName("description")
    private String description;

    @SerializedName("type")
    private int type;

    @SerializedName("position")
    private Integer position;

    /** The label. */
    public String a() {
        return label;
    }

    /** The description text. */
    public String b() {
        return description;
    }

    /** The placement type (1 top left … 7 bottom below). */
    public int c() {
        return type;
    }

    /** The position, may be null. */
    public Integer d() {
        return position;
    }
}
