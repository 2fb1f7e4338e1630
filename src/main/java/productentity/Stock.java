package productentity;

import com.google.gson.annotations.SerializedName;

/**
 * Stock of a product as the backend sends it ({stockLevel, stockLevelStatus, …}).
 */
public class Stock {

    @SerializedName("stockLevel")
    private Integer stockLevel;

    @SerializedName("stockLevelStatus")
    private String status;

    @SerializedName("availabilityLabel")
    private String availabilityLabel;

    @SerializedName("message")
    private String message;

    @SerializedName("releaseDate")
    private String releaseDate;

    public Integer getStockLevel() {
        return stockLevel;
    }

    public String getStatus() {
        return status;
    }

    public String getAvailabilityLabel() {
        return availabilityLabel;
    }

    public String getMessage() {
        return message;
    }

    /** The day the product goes on sale, where it is not on sale yet; null otherwise. */
    public String getReleaseDate() {
        return releaseDate;
    }
}
