/*
 * Holds one personalised carousel tile as Gson fills it from the backend's JSON, each field bound
 * to the key in its SerializedName. Products, title, type, mbox id, mbox name and tracking have
 * setters and can change after parsing. Name, category, component type, content type and container
 * name have only getters, so they keep the parsed values. Any field the JSON leaves out stays
 * null.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A personalised carousel tile: the products to show, its title and content type ("PRODUCT" or
 * "RECIPE"), the component it came in, and the mbox and tracking names it is reported under.
 */
public class TargetCarouselTileEntity {

    /**
     * Null when the JSON has no products key; setProducts keeps the list it is given as the same
     * object, not a copy.
     */
    @SerializedName("products")
    private List<ProductEntity> products;

    @SerializedName("title")
    private String title;

    /**
     * Read from a key apart from contentType, and nothing here keeps the two in step.
     */
    @SerializedName("type")
    private String type;

    @SerializedName("name")
    private String name;

    @SerializedName("category")
    private String category;

    @SerializedName("componentType")
    private String componentType;

    @SerializedName("contentType")
    private String contentType;

    @SerializedName("containerName")
    private String containerName;

    /**
     * Like tracking, mboxId and mboxName can be overwritten after parsing, so their getters return
     * the last value set.
     */
    @SerializedName("mboxId")
    private String mboxId;

    @SerializedName("mboxName")
    private String mboxName;

    @SerializedName("tracking")
    private String tracking;

    public List<ProductEntity> getProducts() {
        return products;
    }

    public void setProducts(List<ProductEntity> products) {
        this.products = products;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public String getComponentType() {
        return componentType;
    }

    public String getContentType() {
        return contentType;
    }

    public String getContainerName() {
        return containerName;
    }

    public String getMboxId() {
        return mboxId;
    }

    public void setMboxId(String mboxId) {
        this.mboxId = mboxId;
    }

    public String getMboxName() {
        return mboxName;
    }

    public void setMboxName(String mboxName) {
        this.mboxName = mboxName;
    }

    public String getTracking() {
        return tracking;
    }

    public void setTracking(String tracking) {
        this.tracking = tracking;
    }
}
