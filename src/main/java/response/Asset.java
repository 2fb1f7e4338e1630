package response;

import com.google.gson.annotations.SerializedName;

/**
 * An attribute of a catalog item: a() code, b() name, c() position, d() type, e() value.
 */
public class Asset {

    @SerializedName("code")
    private String code;

    @SerializedName("name")
    private String name;

    @SerializedName("position")
    private Integer position;

    @SerializedName("type")
    private String type;

    @SerializedName("value")
    private String value;

    /** The code. */
    public String a() {
        return code;
    }

    /** The name. */
    public String b() {
        return name;
    }

    /** The position, may be null. */
    public Integer c() {
        return position;
    }

    /** The type. */
    public String d() {
        return type;
    }

    /** The value. */
    public String e() {
        return value;
    }
}
