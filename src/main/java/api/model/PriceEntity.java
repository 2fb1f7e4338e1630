/*
 * Maps one ingredient JSON object with Gson into boxed fields. Each field is null when its key is
 * missing, and the getters return the fields unchanged.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

/**
 * An ingredient of a recipe: its quantity and unit, the product code and a note.
 */
public class PriceEntity {

    @SerializedName("position")
    private Integer position;

    @SerializedName("name")
    private String name;

    /**
     * Double, so amounts such as 0.5 are kept; null means no amount was sent, not zero.
     */
    @SerializedName("quantity")
    private Double quantity;

    @SerializedName("unit")
    private String unit;

    @SerializedName("code")
    private String code;

    @SerializedName("note")
    private String note;

    public Integer getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }

    public Double getQuantity() {
        return quantity;
    }

    public String getUnit() {
        return unit;
    }

    public String getCode() {
        return code;
    }

    public String getNote() {
        return note;
    }
}
