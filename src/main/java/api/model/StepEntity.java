/*
 * Gson fills the three fields from their @SerializedName keys, and only the getters read them
 * back.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

/**
 * One preparation step of a recipe.
 */
public class StepEntity {

    /**
     * Boxed, so a missing position reads as null rather than 0.
     */
    @SerializedName("position")
    private Integer position;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    public Integer getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
