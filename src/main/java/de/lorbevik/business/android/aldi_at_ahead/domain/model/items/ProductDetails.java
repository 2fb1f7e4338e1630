/*
 * Holds the full detail data of one product: two constructors fill it, getters read it back, and a
 * few setters change values after construction. The short constructor fills availability,
 * backorder, variant, shipping, label, manufacturer and display-name fields, while the long one
 * fills images, prices, descriptions, order limits, dates, flags and category fields instead.
 * Fields that neither constructor touches keep Java defaults until a setter runs. An entry can
 * also point to a base product code and to a parent entry of the same type, which links entries to
 * each other.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.items;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.LocalDateTime;

import approval.ApprovalStatus;
import productmodel.DepositPrice;
import productmodel.PriceModel;
import app.store2.Country;
import app.store2.ProductRecord;
import app.store2.ProductStock;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogGroup;

/**
 * Through ProductItem and SelectableItem each instance also carries code, title, brand name,
 * subtitle, price, quantity, category, catalog group, a visible flag that starts true and a
 * selected flag that starts false.
 */
public class ProductDetails extends ProductItem {

    @Nullable
    private String imageUrl;

    @Nullable
    private String thumbnailUrl;

    private Country pricing;

    @Nullable
    private Country regularPrice;

    @Nullable
    private Country promoPrice;

    /**
     * Starts as an empty list, so getPromotions returns a non-null list even when setPromotions is
     * never called; neither constructor fills it.
     */
    private List<ProductRecord> promotions = new ArrayList<>();

    private String shortDescription;

    private String longDescription;

    private ProductStock shippingInfo;

    /**
     * Set only by the full constructor, and kept apart from available.
     */
    private boolean inStock;

    /**
     * Filled from the argument only by the short constructor.
     */
    private boolean available;

    private String variant;

    /**
     * Set only by the short constructor; stays false when the full constructor is used.
     */
    private boolean backorderAllowed;

    /**
     * The order limits, pack size and step quantity come only from the full constructor and stay 0
     * with the short one; stepQuantity can also be changed later through setStepQuantity.
     */
    private int minOrderQuantity;

    private int maxOrderQuantity;

    private int packSize;

    private boolean onSale;

    private int stepQuantity;

    /**
     * Set by the full constructor and replaceable afterwards through setRestricted.
     */
    private boolean restricted;

    /**
     * Set by neither constructor: starts false and changes only through setWishlisted.
     */
    private boolean wishlisted;

    private ApprovalStatus nutrition;

    @Nullable
    private String subLabel;

    /**
     * The three dates are LocalDateTime values without zone or offset, each may be null, and only
     * the full constructor sets them.
     */
    @Nullable
    private LocalDateTime availabilityDate;

    @Nullable
    private LocalDateTime saleStart;

    @Nullable
    private LocalDateTime saleEnd;

    private boolean pickupOnly;

    private boolean deliveryOnly;

    private PriceModel badge;

    @Nullable
    private DepositPrice depositPrice;

    private String brandLabel;

    @NonNull
    private String priceLabel;

    @NonNull
    private String unitLabel;

    @Nullable
    private String warningText;

    @Nullable
    private String unitOfMeasure;

    private String originCountry;

    private String unitPriceLabel;

    /**
     * Holds the brand name after the short constructor; setManufacturer overwrites it either way.
     */
    private String manufacturer;

    private boolean returnable;

    private boolean taxable;

    private boolean weighted;

    private String weightLabel;

    private String ean;

    /**
     * Only the short constructor fills this, with the product code, and getFallbackTitle is its
     * only reader in this class.
     */
    private String displayName;

    /**
     * categoryName and categoryId are separate from the inherited category string passed to
     * ProductItem and are set only by the full constructor.
     */
    @NonNull
    private String categoryName;

    @NonNull
    private String categoryId;

    private String departmentName;

    private boolean hasSubstitutes;

    private String deepLink;

    @NonNull
    private String tagline;

    private String promoText;

    private boolean flagged;

    // Code of the base product this entry is a variant of; null when the entry is a base product.
    @Nullable
    private String baseProductCode;

    // The basket entry this one belongs to (a service or accessory added to a product); null for a
    // top-level entry.
    @Nullable
    private ProductDetails parentEntry;

    /** Average review rating; null while the product has no rating. */
    @Nullable
    private Double rating;

    /** Whether the purchase feature that applies to this product (taxable or regular) is on. */
    private boolean featureEnabled;

    /**
     * Short constructor: passes the shared fields to ProductItem and fills only the eight fields
     * assigned below; every other field keeps its Java default (null, false or 0), and promotions
     * keeps its empty list.
     */
    public ProductDetails(@NonNull String code, @NonNull String title, @NonNull String brandName,
            @Nullable String subtitle, double price, int quantity, @NonNull String category,
            CatalogGroup catalogItem, ProductStock shippingInfo, boolean available,
            boolean backorderAllowed, String variant, @NonNull String priceLabel,
            @NonNull String unitLabel) {
        // The superclass stores code, title, brandName, subtitle, price, quantity, category and
        // catalogItem; its visible flag starts true.
        super(code, title, brandName, subtitle, price, quantity, category, catalogItem);

        this.available = available;
        this.backorderAllowed = backorderAllowed;
        // displayName reuses the code, so getFallbackTitle returns the code for entries built this
        // way.
        this.displayName = code;
        // manufacturer starts as the brand name; setManufacturer can replace it later.
        this.manufacturer = brandName;
        this.shippingInfo = shippingInfo;
        this.variant = variant;
        this.priceLabel = priceLabel;
        this.unitLabel = unitLabel;
    }

    /**
     * Full constructor. It does not set manufacturer, displayName, variant, backorderAllowed,
     * wishlisted, priceLabel, unitLabel or brandLabel, so these keep Java defaults. manufacturer stays null
     * unless setManufacturer is called.
     */
    public ProductDetails(@NonNull String code, @NonNull String title, @NonNull String brandName,
            @Nullable String subtitle, double price, int quantity, @Nullable String imageUrl,
            @Nullable String thumbnailUrl, Country pricing, @Nullable Country regularPrice,
            @Nullable Country promoPrice, String shortDescription, String longDescription,
            CatalogGroup catalogItem, ProductStock shippingInfo, boolean inStock,
            int minOrderQuantity, int maxOrderQuantity, int packSize, boolean onSale,
            int stepQuantity, boolean restricted, ApprovalStatus nutrition,
            @Nullable String subLabel, @Nullable LocalDateTime availabilityDate,
            @Nullable LocalDateTime saleStart, @Nullable LocalDateTime saleEnd, boolean pickupOnly,
            boolean deliveryOnly, @NonNull String category, @Nullable DepositPrice depositPrice,
            PriceModel badge, String warningText, String unitOfMeasure, String originCountry, String unitPriceLabel,
            boolean returnable, boolean taxable, boolean weighted, String weightLabel, String ean,
            @NonNull String categoryName, @NonNull String categoryId, @NonNull String departmentName,
            boolean hasSubstitutes, String deepLink, String tagline, String promoText,
            boolean flagged) {
        super(code, title, brandName, subtitle, price, quantity, category, catalogItem);
        this.imageUrl = imageUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.pricing = pricing;
        this.regularPrice = regularPrice;
        this.promoPrice = promoPrice;
        this.shortDescription = shortDescription;
        this.longDescription = longDescription;
        this.shippingInfo = shippingInfo;
        this.inStock = inStock;
        this.minOrderQuantity = minOrderQuantity;
        this.maxOrderQuantity = maxOrderQuantity;
        this.packSize = packSize;
        this.onSale = onSale;
        this.stepQuantity = stepQuantity;
        this.restricted = restricted;
        this.nutrition = nutrition;
        this.subLabel = subLabel;
        this.availabilityDate = availabilityDate;
        this.saleStart = saleStart;
        this.saleEnd = saleEnd;
        this.pickupOnly = pickupOnly;
        this.deliveryOnly = deliveryOnly;
        this.depositPrice = depositPrice;
        this.badge = badge;
        this.warningText = warningText;
        this.unitOfMeasure = unitOfMeasure;
        // available is set to false here whatever inStock says, so a product built this way
        // reports inStock and available separately.
        this.available = false;
        this.originCountry = originCountry;
        this.unitPriceLabel = unitPriceLabel;
        this.returnable = returnable;
        this.taxable = taxable;
        this.categoryName = categoryName;
        this.categoryId = categoryId;
        this.weighted = weighted;
        this.weightLabel = weightLabel;
        this.ean = ean;
        this.departmentName = departmentName;
        this.hasSubstitutes = hasSubstitutes;
        this.deepLink = deepLink;
        this.tagline = tagline;
        this.promoText = promoText;
        this.flagged = flagged;
    }

    @NonNull
    public String getCategoryId() {
        return categoryId;
    }

    public String getTagline() {
        return tagline;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public int getMaxOrderQuantity() {
        return maxOrderQuantity;
    }

    public String getPromoText() {
        return promoText;
    }

    public int getMinOrderQuantity() {
        return minOrderQuantity;
    }

    @Nullable
    public LocalDateTime getSaleStart() {
        return saleStart;
    }

    @Nullable
    public LocalDateTime getSaleEnd() {
        return saleEnd;
    }

    @Nullable
    public String getSubLabel() {
        return subLabel;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public PriceModel getBadge() {
        return badge;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public int getStepQuantity() {
        return stepQuantity;
    }

    public String getUnitPriceLabel() {
        return unitPriceLabel;
    }

    public ProductStock getShippingInfo() {
        return shippingInfo;
    }

    public String getVariant() {
        return variant;
    }

    @Nullable
    public Country getRegularPrice() {
        return regularPrice;
    }

    @Nullable
    public Country getPromoPrice() {
        return promoPrice;
    }

    public String getUnitOfMeasure() {
        return unitOfMeasure;
    }

    public boolean getHasSubstitutes() {
        return hasSubstitutes;
    }

    public boolean getWeighted() {
        return weighted;
    }

    public boolean getOnSale() {
        return onSale;
    }

    public boolean getAvailable() {
        return available;
    }

    public boolean getDeliveryOnly() {
        return deliveryOnly;
    }

    public boolean getPickupOnly() {
        return pickupOnly;
    }

    public boolean getWishlisted() {
        return wishlisted;
    }

    public boolean getFlagged() {
        return flagged;
    }

    public boolean getReturnable() {
        return returnable;
    }

    public boolean getTaxable() {
        return taxable;
    }

    public boolean getBackorderAllowed() {
        return backorderAllowed;
    }

    public boolean getInStock() {
        return inStock;
    }

    public boolean getRestricted() {
        return restricted;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getPromotions.
     */
    public void setPromotions(@NonNull List<ProductRecord> promotions) {
        this.promotions = promotions;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setWishlisted(boolean wishlisted) {
        this.wishlisted = wishlisted;
    }

    /**
     * Overrides the value from the full constructor, or the 0 left by the short one.
     */
    public void setStepQuantity(int stepQuantity) {
        this.stepQuantity = stepQuantity;
    }

    public void setRestricted(boolean restricted) {
        this.restricted = restricted;
    }

    /**
     * Returns the stored list itself; callers that change it change this product's promotions.
     */
    public List<ProductRecord> getPromotions() {
        return promotions;
    }

    @Nullable
    public String getImageUrl() {
        return imageUrl;
    }

    public String getWarningText() {
        return warningText;
    }

    public int getPackSize() {
        return packSize;
    }

    @Nullable
    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public ApprovalStatus getNutrition() {
        return nutrition;
    }

    public Country getPricing() {
        return pricing;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getWeightLabel() {
        return weightLabel;
    }

    public String getOriginCountry() {
        return originCountry;
    }

    public String getEan() {
        return ean;
    }

    public String getBrandLabel() {
        return brandLabel;
    }

    /**
     * The deposit charged with the product, null when there is none or it is not known.
     */
    @Nullable
    public DepositPrice getDepositPrice() {
        return depositPrice;
    }

    @NonNull
    public String getPriceLabel() {
        return priceLabel;
    }

    @NonNull
    public String getUnitLabel() {
        return unitLabel;
    }

    @NonNull
    public String getCategoryName() {
        return categoryName;
    }

    @Nullable
    public String getBaseProductCode() {
        return baseProductCode;
    }

    /**
     * Passing null marks the entry as a base product again.
     */
    public void setBaseProductCode(@Nullable String baseProductCode) {
        this.baseProductCode = baseProductCode;
    }

    @Nullable
    public ProductDetails getParentEntry() {
        return parentEntry;
    }

    /**
     * Stores a reference to the other entry, so changes made to that object are seen through
     * getParentEntry.
     */
    public void setParentEntry(@Nullable ProductDetails parentEntry) {
        this.parentEntry = parentEntry;
    }

    /** Title used when the product has no title of its own. */
    public String getFallbackTitle() {
        // Returns displayName, which holds the product code only when the short constructor built
        // this object.
        return displayName;
    }

    @Nullable
    public Double getRating() {
        return rating;
    }

    /**
     * Passing null clears the rating; the boxed Double keeps "no rating" apart from a rating of
     * 0.0.
     */
    public void setRating(@Nullable Double rating) {
        this.rating = rating;
    }

    public boolean isFeatureEnabled() {
        return featureEnabled;
    }

    /**
     * featureEnabled is set by neither constructor, so it reads false until this setter runs.
     */
    public void setFeatureEnabled(boolean featureEnabled) {
        this.featureEnabled = featureEnabled;
    }
}
