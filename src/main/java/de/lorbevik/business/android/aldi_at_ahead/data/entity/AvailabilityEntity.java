package de.lorbevik.business.android.aldi_at_ahead.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The pagination of a page of catalog or search results as the backend sends it: current page,
 * page size, total pages, total results and sort code, read (as AvailabilityMapper does) through
 * the getters code, name, status, message and type in that order.
 */
public class AvailabilityEntity {

    @SerializedName("currentPage")
    private String code;

    @SerializedName("pageSize")
    private String name;

    @SerializedName("totalPages")
    private String status;

    @SerializedName("totalResults")
    private String message;

    @SerializedName("sort")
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
