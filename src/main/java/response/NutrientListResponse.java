package response;

import com.google.gson.annotations.SerializedName;

import api.model.RecipeNutrientEntity;

import java.util.List;

/**
 * A named list of {@link NutrientResponse} values: a() the name, b() the values; for a recipe
 * also the serving header and the nutrients per serving.
 */
public class NutrientListResponse {

    @SerializedName("name")
    private String name;

    @SerializedName("values")
    private List<NutrientResponse> values;

    /** The list's name. */
    public String a() {
        return name;
    }

    /** The values, may be null. */
    public List<NutrientResponse> b() {
        return values;
    }

    @SerializedName("header")
    private Header header;

    @SerializedName("nutrients")
    private List<RecipeNutrientEntity> nutrients;

    /** The header (amount and unit the values refer to, and the serving), may be null. */
    public Header getHeader() {
        return header;
    }

    /** The nutrients of a recipe, may be null. */
    public List<RecipeNutrientEntity> getNutrients() {
        return nutrients;
    }

    /**
     * What the values refer to: an amount and unit (e.g. 100 g), and a serving's name, amount and
     * unit.
     */
    public static class Header {

        @SerializedName("amount")
        private String amount;

        @SerializedName("unit")
        private String unit;

        @SerializedName("servingName")
        private String servingName;

        @SerializedName("servingAmount")
        private String servingAmount;

        @SerializedName("servingUnit")
        private String servingUnit;

        public String getAmount() {
            return amount;
        }

        public String getUnit() {
            return unit;
        }

        public String getServingName() {
            return servingName;
        }

        public String getServingAmount() {
            return servingAmount;
        }

        public String getServingUnit() {
            return servingUnit;
        }
    }
}
