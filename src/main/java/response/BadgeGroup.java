package response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The badges of a catalog item, by where they are shown. Each list may be null.
 */
public class BadgeGroup {

    @SerializedName("bottomBelow")
    private List<BadgeItem> bottomBelow;

    @SerializedName("left")
    private List<BadgeItem> left;

    @SerializedName("middleBelow")
    private List<BadgeItem> middleBelow;

    @SerializedName("right")
    private List<BadgeItem> right;

    @SerializedName("topBelow")
    private List<BadgeItem> topBelow;

    @SerializedName("listing")
    private List<BadgeItem> listing;

    @SerializedName("productDescription")
    private List<BadgeItem> productDescription;

    /** Badges below the image, bottom row. */
    public List<BadgeItem> a() {
        return bottomBelow;
    }

    /** Badges on the left of the image (top and bottom). */
    public List<BadgeItem> b() {
        return left;
    }

    /** Badges below the image, middle row. */
    public List<BadgeItem> c() {
        return middleBelow;
    }

    /** Badges on the right of the image (top and bottom). */
    public List<BadgeItem> d() {
        return right;
    }

    /** Badges below the image, top row. */
    public List<BadgeItem> e() {
        return topBelow;
    }

    /** Badges of product lists and carousels. */
    public List<BadgeItem> f() {
        return listing;
    }

    /** Badges of the product description. */
    public List<BadgeItem> g() {
        return productDescription;
    }
}
