package productentity;

import com.google.gson.annotations.SerializedName;

/**
 * A category of a product: its code and name.
 */
public class CategoryData {

    @SerializedName("code")
    private String code;

    @SerializedName("name")
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
