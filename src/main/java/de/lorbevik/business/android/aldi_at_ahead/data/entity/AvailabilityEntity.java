package de.lorbevik.business.android.aldi_at_ahead.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Availability of a product in a store or channel: code and name of the place, status, message
 * and type.
 */
public class AvailabilityEntity {

    @SerializedName("code")
    private String code;

    @SerializedName("name")
    private String name;

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("type")
    private String type;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }
}
