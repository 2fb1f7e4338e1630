/*
 * Holds one catalog item read from JSON with Gson. Each field is filled by reflection from the key
 * in its @SerializedName, and each getter hands the field back unchanged. Nothing is parsed,
 * defaulted or checked here, so a key that is absent or JSON null leaves its field null. Dates,
 * texts and codes stay the raw strings the backend sent. Nested objects and lists are mapped by
 * their own classes, among them PriceEntity for ingredients and ProductRelations for related
 * items.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

import catalogdata.CatalogAttributeResponse;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.AssetViewModel;

import item.ItemModel;

import itementity.ProductDetailData;

import java.util.List;

import product.Price;

import productentity.ProductData;
import productentity.Stock;

import response.Asset;
import response.BadgeGroup;
import response.LinkResponse;
import response.NutrientListResponse;

/**
 * A catalog item (product or recipe) as the backend sends it. Every value may be missing (null).
 */
public class CatalogItemEntity {

    /**
     * The string fields keep whatever JSON string their key holds; an empty string stays empty and
     * is not turned into null.
     */
    @SerializedName("code")
    private String code;

    @SerializedName("name")
    private String name;

    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("brand")
    private String brand;

    @SerializedName("description")
    private String description;

    @SerializedName("longDescription")
    private String longDescription;

    @SerializedName("manufacturer")
    private String manufacturer;

    @SerializedName("status")
    private String status;

    @SerializedName("url")
    private String url;

    @SerializedName("productType")
    private String productType;

    @SerializedName("promotionText")
    private String promotionText;

    @SerializedName("originCountry")
    private String originCountry;

    @SerializedName("legalText")
    private String legalText;

    @SerializedName("warrantyText")
    private String warrantyText;

    @SerializedName("additionalInfo")
    private String additionalInfo;

    @SerializedName("allergenText")
    private String allergenText;

    /**
     * Availability windows arrive as strings and are not parsed here, so a badly formed date only
     * shows up where a caller parses it.
     */
    @SerializedName("onlineFrom")
    private String onlineFrom;

    @SerializedName("onlineUntil")
    private String onlineUntil;

    @SerializedName("deliveryFrom")
    private String deliveryFrom;

    @SerializedName("deliveryUntil")
    private String deliveryUntil;

    @SerializedName("pickupFrom")
    private String pickupFrom;

    @SerializedName("pickupUntil")
    private String pickupUntil;

    @SerializedName("dimensions")
    private String dimensions;

    @SerializedName("packaging")
    private String packaging;

    @SerializedName("origin")
    private String origin;

    @SerializedName("energyLabel")
    private String energyLabel;

    @SerializedName("energyClass")
    private String energyClass;

    @SerializedName("deliveryText")
    private String deliveryText;

    @SerializedName("deliveryTime")
    private String deliveryTime;

    @SerializedName("disclaimer")
    private String disclaimer;

    @SerializedName("disclaimerTitle")
    private String disclaimerTitle;

    /**
     * Content, weight, servings and difficulty are strings, so Gson reads a JSON number under
     * these keys as its text, for example 4 becomes "4".
     */
    @SerializedName("content")
    private String content;

    @SerializedName("weight")
    private String weight;

    @SerializedName("difficulty")
    private String difficulty;

    @SerializedName("servings")
    private String servings;

    /**
     * Boxed Integer, so a missing quantity stays null. A JSON number with a fraction, or one
     * outside the int range, makes the Gson read fail.
     */
    @SerializedName("minOrderQuantity")
    private Integer minOrderQuantity;

    @SerializedName("maxOrderQuantity")
    private Integer maxOrderQuantity;

    @SerializedName("availableQuantity")
    private Integer availableQuantity;

    @SerializedName("reviewCount")
    private Integer reviewCount;

    /**
     * The times are whole numbers with no unit given here; like the quantities, each is null when
     * its key is missing.
     */
    @SerializedName("preparationTime")
    private Integer preparationTime;

    @SerializedName("cookingTime")
    private Integer cookingTime;

    @SerializedName("totalTime")
    private Integer totalTime;

    /**
     * Boxed Double, so a missing rating (null) stays distinct from a rating of 0.0.
     */
    @SerializedName("averageRating")
    private Double averageRating;

    /**
     * The boxed Boolean flags have three values: true, false, or null when the key is missing.
     * Unboxing a null one, as in if (item.isSellable()), throws NullPointerException.
     */
    @SerializedName("sellable")
    private Boolean sellable;

    @SerializedName("onlineOnly")
    private Boolean onlineOnly;

    @SerializedName("new")
    private Boolean isNew;

    @SerializedName("soldOut")
    private Boolean soldOut;

    @SerializedName("highlighted")
    private Boolean highlighted;

    @SerializedName("exclusive")
    private Boolean exclusive;

    @SerializedName("featured")
    private Boolean featured;

    @SerializedName("returnable")
    private Boolean returnable;

    @SerializedName("deliverable")
    private Boolean deliverable;

    @SerializedName("pickupAvailable")
    private Boolean pickupAvailable;

    @SerializedName("ageRestricted")
    private Boolean ageRestricted;

    @SerializedName("bulky")
    private Boolean bulky;

    @SerializedName("preorder")
    private Boolean preorder;

    @SerializedName("specialBuy")
    private Boolean specialBuy;

    @SerializedName("regional")
    private Boolean regional;

    /**
     * A list is null when its key is missing and empty when the backend sends []; callers must
     * handle both cases.
     */
    @SerializedName("tags")
    private List<String> tags;

    @SerializedName("labels")
    private List<String> labels;

    @SerializedName("documents")
    private List<String> documents;

    @SerializedName("specifications")
    private List<String> specifications;

    @SerializedName("highlights")
    private List<String> highlights;

    @SerializedName("keywords")
    private List<String> keywords;

    @SerializedName("tips")
    private List<String> tips;

    @SerializedName("price")
    private Price price;

    @SerializedName("stock")
    private Stock stock;

    /**
     * Asset here is response.Asset from the explicit import, which shadows this package's own
     * api.model.Asset, so these entries are not of that type.
     */
    @SerializedName("images")
    private List<Asset> images;

    /**
     * ThreeSixtyEntity has no import, so it resolves to a class in this package.
     */
    @SerializedName("threeSixty")
    private ThreeSixtyEntity threeSixty;

    @SerializedName("badges")
    private BadgeGroup badges;

    @SerializedName("warranties")
    private List<CatalogAttributeResponse> warranties;

    @SerializedName("additionalServices")
    private List<ProductData> additionalServices;

    @SerializedName("nutritionalInformation")
    private NutrientListResponse nutritionalInformation;

    @SerializedName("categories")
    private List<LinkResponse> categories;

    @SerializedName("variants")
    private List<ProductDetailData> variants;

    /**
     * Related products, recipes and ingredient products come in one nested object whose lists may
     * each be null, so a caller checks this field first and then the list.
     */
    @SerializedName("relations")
    private ProductRelations relations;

    @SerializedName("socialChannel")
    private SocialChannelEntity socialChannel;

    /**
     * Assets are read straight into AssetViewModel objects, so Gson fills that view-model type
     * directly from the JSON.
     */
    @SerializedName("assets")
    private List<AssetViewModel> assets;

    @SerializedName("localizedTexts")
    private StringProvider localizedTexts;

    @SerializedName("recommendedProduct")
    private ItemModel recommendedProduct;

    /**
     * Ingredients are read into PriceEntity objects; each keeps its position as a plain value, and
     * the list keeps the JSON order.
     */
    @SerializedName("ingredients")
    private List<PriceEntity> ingredients;

    @SerializedName("steps")
    private List<StepEntity> steps;

    /**
     * Getters return each field as it is stored. A returned list is the same instance held here,
     * so changing it changes this entity.
     */
    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getBrand() {
        return brand;
    }

    public String getDescription() {
        return description;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public String getProductType() {
        return productType;
    }

    public String getPromotionText() {
        return promotionText;
    }

    public String getOriginCountry() {
        return originCountry;
    }

    public String getLegalText() {
        return legalText;
    }

    public String getWarrantyText() {
        return warrantyText;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public String getAllergenText() {
        return allergenText;
    }

    public String getOnlineFrom() {
        return onlineFrom;
    }

    public String getOnlineUntil() {
        return onlineUntil;
    }

    public String getDeliveryFrom() {
        return deliveryFrom;
    }

    public String getDeliveryUntil() {
        return deliveryUntil;
    }

    public String getPickupFrom() {
        return pickupFrom;
    }

    public String getPickupUntil() {
        return pickupUntil;
    }

    public String getDimensions() {
        return dimensions;
    }

    public String getPackaging() {
        return packaging;
    }

    public String getOrigin() {
        return origin;
    }

    public String getEnergyLabel() {
        return energyLabel;
    }

    public String getEnergyClass() {
        return energyClass;
    }

    public String getDeliveryText() {
        return deliveryText;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public String getDisclaimerTitle() {
        return disclaimerTitle;
    }

    public String getContent() {
        return content;
    }

    public String getWeight() {
        return weight;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public String getServings() {
        return servings;
    }

    public Integer getMinOrderQuantity() {
        return minOrderQuantity;
    }

    public Integer getMaxOrderQuantity() {
        return maxOrderQuantity;
    }

    public Integer getAvailableQuantity() {
        return availableQuantity;
    }

    public Integer getReviewCount() {
        return reviewCount;
    }

    public Integer getPreparationTime() {
        return preparationTime;
    }

    public Integer getCookingTime() {
        return cookingTime;
    }

    public Integer getTotalTime() {
        return totalTime;
    }

    public Double getAverageRating() {
        return averageRating;
    }

    /**
     * These getters return the boxed value, so each one can return null.
     */
    public Boolean isSellable() {
        return sellable;
    }

    public Boolean isOnlineOnly() {
        return onlineOnly;
    }

    public Boolean isNew() {
        return isNew;
    }

    public Boolean isSoldOut() {
        return soldOut;
    }

    public Boolean isHighlighted() {
        return highlighted;
    }

    public Boolean isExclusive() {
        return exclusive;
    }

    public Boolean isFeatured() {
        return featured;
    }

    public Boolean isReturnable() {
        return returnable;
    }

    public Boolean isDeliverable() {
        return deliverable;
    }

    public Boolean isPickupAvailable() {
        return pickupAvailable;
    }

    public Boolean isAgeRestricted() {
        return ageRestricted;
    }

    public Boolean isBulky() {
        return bulky;
    }

    public Boolean isPreorder() {
        return preorder;
    }

    public Boolean isSpecialBuy() {
        return specialBuy;
    }

    public Boolean isRegional() {
        return regional;
    }

    /**
     * No getter substitutes an empty list for null, so guard the result before you iterate over
     * it.
     */
    public List<String> getTags() {
        return tags;
    }

    public List<String> getLabels() {
        return labels;
    }

    public List<String> getDocuments() {
        return documents;
    }

    public List<String> getSpecifications() {
        return specifications;
    }

    public List<String> getHighlights() {
        return highlights;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public List<String> getTips() {
        return tips;
    }

    /**
     * Price and Stock come from the imported product and productentity packages; each is the
     * object Gson built, or null.
     */
    public Price getPrice() {
        return price;
    }

    public Stock getStock() {
        return stock;
    }

    public List<Asset> getImages() {
        return images;
    }

    public ThreeSixtyEntity getThreeSixty() {
        return threeSixty;
    }

    public BadgeGroup getBadges() {
        return badges;
    }

    public List<CatalogAttributeResponse> getWarranties() {
        return warranties;
    }

    public List<ProductData> getAdditionalServices() {
        return additionalServices;
    }

    public NutrientListResponse getNutritionalInformation() {
        return nutritionalInformation;
    }

    public List<LinkResponse> getCategories() {
        return categories;
    }

    /**
     * Variants come back as ProductDetailData records, not as CatalogItemEntity objects.
     */
    public List<ProductDetailData> getVariants() {
        return variants;
    }

    public ProductRelations getRelations() {
        return relations;
    }

    public SocialChannelEntity getSocialChannel() {
        return socialChannel;
    }

    public List<AssetViewModel> getAssets() {
        return assets;
    }

    public StringProvider getLocalizedTexts() {
        return localizedTexts;
    }

    public ItemModel getRecommendedProduct() {
        return recommendedProduct;
    }

    /**
     * Returns null, not an empty list, when the item has no ingredients key, and does not sort by
     * position.
     */
    public List<PriceEntity> getIngredients() {
        return ingredients;
    }

    /**
     * The steps as they were sent; null when the key is missing, with no fallback to an empty
     * list.
     */
    public List<StepEntity> getSteps() {
        return steps;
    }
}
