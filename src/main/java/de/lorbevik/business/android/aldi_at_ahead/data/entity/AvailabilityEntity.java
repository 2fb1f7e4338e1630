package de.lorbevik.business.android.aldi_at_ahead.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The paging block of a product list answer ({currentPage, pageSize, totalPages, totalResults,
 * sort}), read as text in that order by code, name, status, message and type, as AvailabilityMapper
 * hands them on to CategoryRecord.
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
