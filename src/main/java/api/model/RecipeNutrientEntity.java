/*
 * Gson fills each field from the JSON key in its @SerializedName. There are no setters, and a key
 * absent from the JSON leaves its field null.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

/**
 * A nutrient value of a recipe, e.g. 12 g of protein.
 */
public class RecipeNutrientEntity {

    @SerializedName("position")
    private Integer position;

    @SerializedName("name")
    private String name;

    /**
     * Kept as text, not a number; nothing here parses it.
     */
    @SerializedName("amount")
    private String amount;

    @SerializedName("unit")
    private String unit;

    public Integer getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public String getUnit() {
        return unit;
    }
}
