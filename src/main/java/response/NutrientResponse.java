package response;

import com.google.gson.annotations.SerializedName;

/**
 * One warranty/nutrient-style value of a catalog item: a() code, b() title, c() unit,
 * d() description, e() amount.
 */
public class NutrientResponse {

    @SerializedName("code")
    private String code;

    @SerializedName("title")
    private String title;

    @SerializedName("unit")
    private String unit;

    @SerializedName("description")
    private String description;

    @SerializedName("value")
    private Double value;

    /** The code. */
    public String a() {
        return code;
    }

    /** The title. */
    public String b() {
        return title;
    }

    /** The unit of the value. */
    public String c() {
        return unit;
    }

    /** The description, may be null. */
    public String d() {
        return description;
    }

    /** The amount. */
    public Double e() {
        return value;
    }
}
