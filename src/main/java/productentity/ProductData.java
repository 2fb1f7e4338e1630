package productentity;

import com.google.gson.annotations.SerializedName;

import product.Price;

/**
 * A product as part of another item (e.g. a service of an entry): code, name, price, long
 * description and whether it is preselected.
 */
public class ProductData {

    @SerializedName("code")
    private String code;

    @SerializedName("name")
    private String name;

    @SerializedName("price")
    private Price price;

    @SerializedName("longDescription")
    private String longDescription;

    @SerializedName("preselected")
    private Boolean preselected;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public Price getPrice() {
        return price;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public Boolean getPreselected() {
        return preselected;
    }
}
