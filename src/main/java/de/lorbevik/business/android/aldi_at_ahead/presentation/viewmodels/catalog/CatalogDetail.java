/*
 * Carries every value the product details screen binds, received through one long positional
 * constructor and handed back through getters. Most fields are final and come back exactly as they
 * were passed, with no copies or checks. Several getters are aliases that return the same field
 * under another name, such as images behind both getImages and getGalleryImages. A second group
 * derives values anew on each call from the stored strings and lists: the availability period, the
 * base unit, the video type and YouTube id, the combined specification list and the media list.
 * The state that changes after construction is set through setters; setQuantity also moves the
 * basket button state, and setSubPageData fills four sub-page values that start empty or null.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.carouselmodel.CarouselViewModel;
import app.rating.StarRatings;
import productinfo.ProductTag;
import approval.ApprovalStatus;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BigBasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AvailabilityStatus;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductDetail;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductInfo;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductSpec;

/**
 * The product details screen's view model, built by ProductViewModelMapper from the catalog
 * item details. Constructor arguments are positional and follow the mapper's order. Besides the
 * mapped values it holds the screen state the presenter changes: price and availability after a
 * stock update, the cart quantity, the saved (favourite) and amendable flags and the basket
 * button state.
 */
public class CatalogDetail {

    /**
     * Non-final so setPriceInfo can replace it; it may be null both from the constructor and from
     * the setter, so readers must check before use.
     */
    @Nullable private ProductSpec priceInfo;
    /**
     * Replaced by setAvailabilityStatus, while initialAvailabilityStatus keeps what the
     * constructor received; either may be null.
     */
    @Nullable private AvailabilityStatus availabilityStatus;
    @NonNull private final String name;
    @NonNull private final String shortDescription;
    @NonNull private final List<String> categoryNames;
    @NonNull private final String datasheetUrl;
    /**
     * Taken as given, like the other has-flags: the class never checks it against datasheetUrl, so
     * a caller must pass matching values.
     */
    private final boolean hasDatasheet;
    private final boolean isNew;
    /**
     * Kept by reference: getImages and getGalleryImages return this very list, so a change the
     * caller makes to it shows through both.
     */
    @NonNull private final List<String> images;
    private final boolean hasImages;
    @NonNull private final String slogan;
    @Nullable private final ProductSpec productSpec;
    @NonNull private final String mainImage;
    @Nullable private final StarRatings rating;
    /**
     * Feeds isReviewsAvailable, isShouldDisplayRating and getTotalStarRating; only values above 0
     * count as having reviews.
     */
    private final int reviewCount;
    @Nullable private final AvailabilityStatus initialAvailabilityStatus;
    @NonNull private final List<ProductItem> productItems;
    @NonNull private final List<ProductDetail> variants;
    @NonNull private final String note;
    private final boolean hasNote;
    @NonNull private final String origin;
    @NonNull private final String brand;
    /**
     * Stored independently of hasMinOrderQuantity; neither getter derives one from the other.
     */
    private final int minOrderQuantity;
    @NonNull private final String code;
    @Nullable private final BadgeViewModel badge;
    @NonNull private final List<ProductInfo> nutritionInfo;
    @NonNull private final String additionalInfo;
    @NonNull private final String legalText;
    @NonNull private final String deliveryNote;
    private final boolean promotional;
    @NonNull private final String onSaleDate;
    private final boolean hasMinOrderQuantity;
    private final boolean hasAdditionalInfo;
    private final boolean hasLegalText;
    private final boolean hasBadge;
    private final boolean hasCarousel;
    private final boolean hasVariants;
    private final boolean itemsSelectable;
    @Nullable private final CarouselViewModel carousel;
    /**
     * Non-final: setCategoriesEnabled can overwrite the value the constructor gave.
     */
    private boolean hasCategories;
    private final boolean directlyPurchasable;
    private final boolean hiddenPurchasable;
    private final boolean hasSecondaryVariants;
    private final boolean addToCartHidden;
    @NonNull private final String shareLink;
    private final boolean sellable;
    private final boolean availableOnline;
    private final boolean onlineOnly;
    private final boolean priceVisible;
    private final boolean hasOnSaleDates;
    @NonNull private final String onSaleNote;
    private final boolean discontinued;
    private final boolean outOfStockVisible;
    private final boolean priceShown;
    private final boolean promotionStarted;
    private final boolean promotionActive;
    @NonNull private final List<String> features;
    @NonNull private final List<String> materials;
    @NonNull private final List<String> dimensions;
    @NonNull private final List<String> careInstructions;
    @NonNull private final List<String> warnings;
    @NonNull private final List<String> highlights;
    @NonNull private final List<String> certificates;
    @NonNull private final List<String> accessories;
    private final boolean hasPrice;
    /**
     * Non-final like stockQuantity, but set apart from it: setHasStock leaves the quantity as it
     * is, and setStockQuantity leaves this flag alone.
     */
    private boolean hasStock;
    @NonNull private final String description;
    @NonNull private final String basePrice;
    @NonNull private final String scheduledFrom;
    @NonNull private final String scheduledTo;
    @NonNull private final String packageInfo;
    /**
     * Read by getBasketLimit when stockLimited is true, so a later setStockQuantity call changes
     * the limit the basket gets.
     */
    private int stockQuantity;
    private final boolean priceEnabled;
    private final boolean storeAvailability;
    @NonNull private final String warranty;
    @NonNull private final String manufacturer;
    private final boolean returnable;
    private final boolean deliveryReturnsAvailable;
    /**
     * Compared case-insensitively in isRegionalProduct; null is allowed and counts as not
     * regional.
     */
    @Nullable private final String productClass;
    @Nullable private final ApprovalStatus approvalStatus;
    private final boolean limitedAvailability;
    @NonNull private final String documentTitle;
    @NonNull private final String documentUrl;
    @NonNull private final String videoTitle;
    @NonNull private final String videoUrl;
    private final boolean hasVideo;
    /**
     * Decides whether getBasketLimit caps the maximum order quantity by stockQuantity.
     */
    private final boolean stockLimited;
    @NonNull private final String sellerName;
    private final boolean promotionWithDiscount;
    private final boolean hasDeposit;
    /**
     * Scanned for '+' by isEnergyClassLegacy; an empty string counts as not legacy.
     */
    @NonNull private final String energyRating;
    @NonNull private final String energyLabelImage;
    /**
     * Without the stock cap this is returned as the basket limit unchanged.
     */
    private final int maxOrderQuantity;
    @NonNull private final String formattedOnSaleDateFrom;
    @NonNull private final String formattedOnSaleDateTo;
    @NonNull private final String fulfillmentType;
    private final boolean specialBuyEligible;
    private final boolean dropShipAvailable;
    private final boolean dateRangeValid;
    private final boolean outOfStock;
    private final boolean specialBuyVisible;
    private final boolean giftCard;
    private final boolean personalized;
    @NonNull private final List<String> downloads;
    /**
     * The same list serves getBadges and getLabels, and getTags wraps each entry; the single badge
     * field is separate from it.
     */
    @NonNull private final List<String> labels;
    private final boolean bulkyGoods;
    private final boolean priceLimit;

    /**
     * Stores each argument as given, without null checks or copies. Many neighbouring parameters
     * share a type, so swapping two adjacent booleans or strings still compiles and puts the
     * values under the wrong getters; callers must keep the exact order of the parameter list.
     */
    public CatalogDetail(@Nullable ProductSpec priceInfo, @Nullable AvailabilityStatus availabilityStatus,
                         @NonNull String name, @NonNull String shortDescription,
                         @NonNull List<String> categoryNames, @NonNull String datasheetUrl,
                         boolean hasDatasheet, boolean isNew, @NonNull List<String> images,
                         boolean hasImages, @NonNull String slogan, @Nullable ProductSpec productSpec,
                         @NonNull String mainImage, @Nullable StarRatings rating, int reviewCount,
                         @Nullable AvailabilityStatus initialAvailabilityStatus,
                         @NonNull List<ProductItem> productItems, @NonNull List<ProductDetail> variants,
                         @NonNull String note, boolean hasNote, @NonNull String origin,
                         @NonNull String brand, int minOrderQuantity, @NonNull String code,
                         @Nullable BadgeViewModel badge, @NonNull List<ProductInfo> nutritionInfo,
                         @NonNull String additionalInfo, @NonNull String legalText,
                         @NonNull String deliveryNote, boolean promotional, @NonNull String onSaleDate,
                         boolean hasMinOrderQuantity, boolean hasAdditionalInfo, boolean hasLegalText,
                         boolean hasBadge, boolean hasCarousel, boolean hasVariants, boolean itemsSelectable,
                         @Nullable CarouselViewModel carousel, boolean hasCategories,
                         boolean directlyPurchasable, boolean hiddenPurchasable,
                         boolean hasSecondaryVariants, boolean addToCartHidden, @NonNull String shareLink,
                         boolean sellable, boolean availableOnline, boolean onlineOnly, boolean priceVisible,
                         boolean hasOnSaleDates, @NonNull String onSaleNote, boolean discontinued,
                         boolean outOfStockVisible, boolean priceShown, boolean promotionStarted,
                         boolean promotionActive, @NonNull List<String> features,
                         @NonNull List<String> materials, @NonNull List<String> dimensions,
                         @NonNull List<String> careInstructions, @NonNull List<String> warnings,
                         @NonNull List<String> highlights, @NonNull List<String> certificates,
                         @NonNull List<String> accessories, boolean hasPrice, boolean hasStock,
                         @NonNull String description, @NonNull String basePrice,
                         @NonNull String scheduledFrom, @NonNull String scheduledTo,
                         @NonNull String packageInfo, int stockQuantity, boolean priceEnabled,
                         boolean storeAvailability, @NonNull String warranty, @NonNull String manufacturer,
                         boolean returnable, boolean deliveryReturnsAvailable, @Nullable String productClass,
                         @Nullable ApprovalStatus approvalStatus, boolean limitedAvailability,
                         @NonNull String documentTitle, @NonNull String documentUrl,
                         @NonNull String videoTitle, @NonNull String videoUrl, boolean hasVideo,
                         boolean stockLimited, @NonNull String sellerName, boolean promotionWithDiscount,
                         boolean hasDeposit, @NonNull String energyRating, @NonNull String energyLabelImage,
                         int maxOrderQuantity, @NonNull String formattedOnSaleDateFrom,
                         @NonNull String formattedOnSaleDateTo, @NonNull String fulfillmentType,
                         boolean specialBuyEligible, boolean dropShipAvailable, boolean dateRangeValid,
                         boolean outOfStock, boolean specialBuyVisible, boolean giftCard,
                         boolean personalized, @NonNull List<String> downloads, @NonNull List<String> labels,
                         boolean bulkyGoods, boolean priceLimit) {
        this.priceInfo = priceInfo;
        this.availabilityStatus = availabilityStatus;
        this.name = name;
        this.shortDescription = shortDescription;
        this.categoryNames = categoryNames;
        this.datasheetUrl = datasheetUrl;
        this.hasDatasheet = hasDatasheet;
        this.isNew = isNew;
        this.images = images;
        this.hasImages = hasImages;
        this.slogan = slogan;
        this.productSpec = productSpec;
        this.mainImage = mainImage;
        this.rating = rating;
        this.reviewCount = reviewCount;
        this.initialAvailabilityStatus = initialAvailabilityStatus;
        this.productItems = productItems;
        this.variants = variants;
        this.note = note;
        this.hasNote = hasNote;
        this.origin = origin;
        this.brand = brand;
        this.minOrderQuantity = minOrderQuantity;
        this.code = code;
        this.badge = badge;
        this.nutritionInfo = nutritionInfo;
        this.additionalInfo = additionalInfo;
        this.legalText = legalText;
        this.deliveryNote = deliveryNote;
        this.promotional = promotional;
        this.onSaleDate = onSaleDate;
        this.hasMinOrderQuantity = hasMinOrderQuantity;
        this.hasAdditionalInfo = hasAdditionalInfo;
        this.hasLegalText = hasLegalText;
        this.hasBadge = hasBadge;
        this.hasCarousel = hasCarousel;
        this.hasVariants = hasVariants;
        this.itemsSelectable = itemsSelectable;
        this.carousel = carousel;
        this.hasCategories = hasCategories;
        this.directlyPurchasable = directlyPurchasable;
        this.hiddenPurchasable = hiddenPurchasable;
        this.hasSecondaryVariants = hasSecondaryVariants;
        this.addToCartHidden = addToCartHidden;
        this.shareLink = shareLink;
        this.sellable = sellable;
        this.availableOnline = availableOnline;
        this.onlineOnly = onlineOnly;
        this.priceVisible = priceVisible;
        this.hasOnSaleDates = hasOnSaleDates;
        this.onSaleNote = onSaleNote;
        this.discontinued = discontinued;
        this.outOfStockVisible = outOfStockVisible;
        this.priceShown = priceShown;
        this.promotionStarted = promotionStarted;
        this.promotionActive = promotionActive;
        this.features = features;
        this.materials = materials;
        this.dimensions = dimensions;
        this.careInstructions = careInstructions;
        this.warnings = warnings;
        this.highlights = highlights;
        this.certificates = certificates;
        this.accessories = accessories;
        this.hasPrice = hasPrice;
        this.hasStock = hasStock;
        this.description = description;
        this.basePrice = basePrice;
        this.scheduledFrom = scheduledFrom;
        this.scheduledTo = scheduledTo;
        this.packageInfo = packageInfo;
        this.stockQuantity = stockQuantity;
        this.priceEnabled = priceEnabled;
        this.storeAvailability = storeAvailability;
        this.warranty = warranty;
        this.manufacturer = manufacturer;
        this.returnable = returnable;
        this.deliveryReturnsAvailable = deliveryReturnsAvailable;
        this.productClass = productClass;
        this.approvalStatus = approvalStatus;
        this.limitedAvailability = limitedAvailability;
        this.documentTitle = documentTitle;
        this.documentUrl = documentUrl;
        this.videoTitle = videoTitle;
        this.videoUrl = videoUrl;
        this.hasVideo = hasVideo;
        this.stockLimited = stockLimited;
        this.sellerName = sellerName;
        this.promotionWithDiscount = promotionWithDiscount;
        this.hasDeposit = hasDeposit;
        this.energyRating = energyRating;
        this.energyLabelImage = energyLabelImage;
        this.maxOrderQuantity = maxOrderQuantity;
        this.formattedOnSaleDateFrom = formattedOnSaleDateFrom;
        this.formattedOnSaleDateTo = formattedOnSaleDateTo;
        this.fulfillmentType = fulfillmentType;
        this.specialBuyEligible = specialBuyEligible;
        this.dropShipAvailable = dropShipAvailable;
        this.dateRangeValid = dateRangeValid;
        this.outOfStock = outOfStock;
        this.specialBuyVisible = specialBuyVisible;
        this.giftCard = giftCard;
        this.personalized = personalized;
        this.downloads = downloads;
        this.labels = labels;
        this.bulkyGoods = bulkyGoods;
        this.priceLimit = priceLimit;
    }

    /**
     * Basket and wish-list state starts at 0 and false because the constructor does not take it;
     * it is filled through the setters below.
     */
    private int quantity;
    private boolean saved;
    private boolean amendable;
    /**
     * Starts COLLAPSED to match the starting quantity of 0; setQuantity keeps the two in step, but
     * setBasketButtonState can change it alone.
     */
    @NonNull
    private BigBasketButton.ButtonState basketButtonState = BigBasketButton.ButtonState.COLLAPSED;

    // --- identity and texts

    @NonNull
    public String getCode() {
        return code;
    }

    @NonNull
    public String getName() {
        return name;
    }

    /** The title shown and shared is the product name. */
    @NonNull
    public String getTitle() {
        return name;
    }

    @NonNull
    public String getShortDescription() {
        return shortDescription;
    }

    @NonNull
    public String getDescription() {
        return description;
    }

    /** The text behind the details button: the product description. */
    @NonNull
    public String getDetailsText() {
        return description;
    }

    @NonNull
    public String getBrand() {
        return brand;
    }

    @NonNull
    public String getManufacturer() {
        return manufacturer;
    }

    @NonNull
    public String getSellerName() {
        return sellerName;
    }

    @NonNull
    public String getSlogan() {
        return slogan;
    }

    @NonNull
    public String getOrigin() {
        return origin;
    }

    @NonNull
    public String getNote() {
        return note;
    }

    /**
     * Stored flag from the constructor, not a test of whether note is empty.
     */
    public boolean hasNote() {
        return hasNote;
    }

    @NonNull
    public String getAdditionalInfo() {
        return additionalInfo;
    }

    /** The extra button shows the additional information. */
    public boolean isExtraAvailable() {
        // Returns the stored hasAdditionalInfo flag; the additionalInfo text itself is not tested.
        return hasAdditionalInfo;
    }

    @NonNull
    public String getLegalText() {
        return legalText;
    }

    public boolean hasLegalText() {
        // A stored flag; getLegalTexts decides from the text instead, so the two differ when the
        // caller passes them out of step.
        return hasLegalText;
    }

    /** The legal texts as a list: the one legal text, or none. */
    @NonNull
    public List<String> getLegalTexts() {
        // Tests the string itself rather than hasLegalText and returns an immutable list, so
        // callers cannot append to it; "" gives an empty list, any other text a one-entry list.
        return legalText.isEmpty() ? Collections.emptyList() : Collections.singletonList(legalText);
    }

    @NonNull
    public String getWarranty() {
        return warranty;
    }

    @NonNull
    public String getDeliveryNote() {
        return deliveryNote;
    }

    /** The assortment type ("Core", "Specialbuy", ...); may be null. */
    @Nullable
    public String getProductClass() {
        return productClass;
    }

    @Nullable
    public ApprovalStatus getApprovalStatus() {
        return approvalStatus;
    }

    @NonNull
    public String getShareLink() {
        return shareLink;
    }

    @NonNull
    public String getShareImage() {
        // Shares the main image; there is no separate share image field.
        return mainImage;
    }

    @NonNull
    public String getFulfillmentType() {
        return fulfillmentType;
    }

    // --- categories, badges, labels

    @NonNull
    public List<String> getCategoryNames() {
        return categoryNames;
    }

    public boolean isCategoriesEnabled() {
        // Returns the constructor flag until setCategoriesEnabled replaces it.
        return hasCategories;
    }

    public void setCategoriesEnabled(boolean categoriesEnabled) {
        this.hasCategories = categoriesEnabled;
    }

    @Nullable
    public BadgeViewModel getBadge() {
        return badge;
    }

    public boolean hasBadge() {
        return hasBadge;
    }

    /** The product's label texts shown as badges. */
    @NonNull
    public List<String> getBadges() {
        // Same list as getLabels, not the badge returned by getBadge.
        return labels;
    }

    @NonNull
    public List<String> getLabels() {
        return labels;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isGiftCard() {
        return giftCard;
    }

    public boolean isBulkyGoods() {
        return bulkyGoods;
    }

    public boolean isPersonalized() {
        return personalized;
    }

    // --- images, media, documents

    @NonNull
    public List<String> getImages() {
        return images;
    }

    @NonNull
    public List<String> getGalleryImages() {
        // Same list as getImages.
        return images;
    }

    public boolean hasImages() {
        // Stored flag, not a test of whether images is empty.
        return hasImages;
    }

    @NonNull
    public String getMainImage() {
        return mainImage;
    }

    @NonNull
    public String getVideoTitle() {
        return videoTitle;
    }

    @NonNull
    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean hasVideo() {
        return hasVideo;
    }

    public boolean isVideoAvailable() {
        // Same flag as hasVideo, taken from the constructor rather than from videoUrl.
        return hasVideo;
    }

    @NonNull
    public String getDatasheetUrl() {
        return datasheetUrl;
    }

    public boolean hasDatasheet() {
        // Stored flag; datasheetUrl is not tested.
        return hasDatasheet;
    }

    @NonNull
    public String getDocumentTitle() {
        return documentTitle;
    }

    @NonNull
    public String getDocumentUrl() {
        return documentUrl;
    }

    @NonNull
    public List<String> getDownloads() {
        return downloads;
    }

    /** The downloadable assets (documents) of the product. */
    @NonNull
    public List<String> getAssets() {
        // Same list as getDownloads.
        return downloads;
    }

    // --- energy label

    /** The energy efficiency class, e.g. "A" or "A++"; "" when none. */
    @NonNull
    public String getEnergyRating() {
        return energyRating;
    }

    /** Classes of the old scale carry plus signs (A+ to A+++). */
    public boolean isEnergyClassLegacy() {
        // Example: "A++" gives true, "A" or "" gives false; a '+' anywhere in the text counts.
        return energyRating.contains("+");
    }

    @NonNull
    public String getEnergyLabelImage() {
        return energyLabelImage;
    }

    /** The product data sheet that belongs to the energy label. */
    @NonNull
    public String getEnergyRatingSheetLink() {
        // Shares datasheetUrl with getDatasheetUrl; there is no separate link field for the energy
        // label.
        return datasheetUrl;
    }

    // --- rating and reviews

    @Nullable
    public StarRatings getRating() {
        return rating;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public boolean isReviewsAvailable() {
        // A count of 0 or below gives false.
        return reviewCount > 0;
    }

    /** The rating is shown once the product has reviews. */
    public boolean isShouldDisplayRating() {
        // Needs both a rating object and a positive count: a rating with 0 reviews is not shown.
        return rating != null && reviewCount > 0;
    }

    // --- specifications and nutrition

    @NonNull
    public List<String> getFeatures() {
        return features;
    }

    @NonNull
    public List<String> getMaterials() {
        return materials;
    }

    @NonNull
    public List<String> getDimensions() {
        return dimensions;
    }

    @NonNull
    public List<String> getCareInstructions() {
        return careInstructions;
    }

    @NonNull
    public List<String> getHighlights() {
        return highlights;
    }

    @NonNull
    public List<String> getCertificates() {
        return certificates;
    }

    @NonNull
    public List<String> getAccessories() {
        return accessories;
    }

    /** The safety notes. */
    @NonNull
    public List<String> getWarnings() {
        return warnings;
    }

    /** All specification entries in one list: features, materials, dimensions, care, highlights,
     * certificates and accessories. */
    @NonNull
    public List<String> getSpecifications() {
        // Builds a new list on each call, so changing it does not touch the stored lists; warnings
        // are left out. Example: features [a, b] and materials [c] with the rest empty give [a, b,
        // c]; duplicates across lists are kept.
        List<String> all = new ArrayList<>(features);
        all.addAll(materials);
        all.addAll(dimensions);
        all.addAll(careInstructions);
        all.addAll(highlights);
        all.addAll(certificates);
        all.addAll(accessories);
        return all;
    }

    /** Products can be compared when they have specifications. */
    public boolean isCompareAvailable() {
        // Builds the whole combined list only to test it; true as soon as any of the seven lists
        // holds an entry.
        return !getSpecifications().isEmpty();
    }

    @NonNull
    public List<ProductInfo> getNutritionInfo() {
        return nutritionInfo;
    }

    // --- price

    @Nullable
    public ProductSpec getPriceInfo() {
        return priceInfo;
    }

    public void setPriceInfo(@Nullable ProductSpec priceInfo) {
        // Accepts null; productSpec is not changed.
        this.priceInfo = priceInfo;
    }

    /** The price as first mapped; getPriceInfo may be replaced after a price update. */
    @Nullable
    public ProductSpec getProductSpec() {
        // Final, so unlike priceInfo it never changes after construction.
        return productSpec;
    }

    public boolean hasPrice() {
        return hasPrice;
    }

    @NonNull
    public String getBasePrice() {
        return basePrice;
    }

    @NonNull
    public String getPackageInfo() {
        return packageInfo;
    }

    public boolean isPriceVisible() {
        return priceVisible;
    }

    public boolean isPriceShown() {
        return priceShown;
    }

    public boolean isPriceEnabled() {
        return priceEnabled;
    }

    public boolean hasDeposit() {
        return hasDeposit;
    }

    public boolean hasPriceLimit() {
        return priceLimit;
    }

    // --- sale dates and promotion

    public boolean isPromotional() {
        return promotional;
    }

    public boolean isPromotionStarted() {
        return promotionStarted;
    }

    public boolean isPromotionActive() {
        return promotionActive;
    }

    public boolean isPromotionWithDiscount() {
        return promotionWithDiscount;
    }

    @NonNull
    public String getOnSaleDate() {
        return onSaleDate;
    }

    public boolean hasOnSaleDates() {
        return hasOnSaleDates;
    }

    @NonNull
    public String getOnSaleNote() {
        return onSaleNote;
    }

    @NonNull
    public String getScheduledFrom() {
        return scheduledFrom;
    }

    @NonNull
    public String getScheduledTo() {
        return scheduledTo;
    }

    @NonNull
    public String getFormattedOnSaleDateFrom() {
        return formattedOnSaleDateFrom;
    }

    @NonNull
    public String getFormattedOnSaleDateTo() {
        return formattedOnSaleDateTo;
    }

    public boolean isDateRangeValid() {
        // Stored flag; getAvailabilityText does not consult it.
        return dateRangeValid;
    }

    public boolean isSpecialBuyVisible() {
        return specialBuyVisible;
    }

    public boolean shouldShowSpecialBuyAvailability() {
        // Returns specialBuyEligible under another name; specialBuyVisible is a separate flag.
        return specialBuyEligible;
    }

    public boolean shouldShowDropShipAvailability() {
        // Returns dropShipAvailable under another name.
        return dropShipAvailable;
    }

    // --- availability and stock

    @Nullable
    public AvailabilityStatus getAvailabilityStatus() {
        return availabilityStatus;
    }

    public void setAvailabilityStatus(@Nullable AvailabilityStatus availabilityStatus) {
        // Accepts null; initialAvailabilityStatus is not changed.
        this.availabilityStatus = availabilityStatus;
    }

    /** The availability as first mapped from the stock. */
    @Nullable
    public AvailabilityStatus getInitialAvailabilityStatus() {
        return initialAvailabilityStatus;
    }

    public boolean isSellable() {
        return sellable;
    }

    public boolean isOnlineOnly() {
        return onlineOnly;
    }

    /** Sold online: delivery is possible. */
    public boolean isOnline() {
        // isOnline, isDeliveryAvailable and hasOnlineNotification all return availableOnline.
        return availableOnline;
    }

    public boolean isDeliveryAvailable() {
        return availableOnline;
    }

    /** Available in stores: can be collected there. */
    public boolean isInStore() {
        // isInStore, isCollectAvailable and isStoreStockVisible all return storeAvailability
        // unchanged.
        return storeAvailability;
    }

    public boolean isCollectAvailable() {
        return storeAvailability;
    }

    public boolean isStoreStockVisible() {
        return storeAvailability;
    }

    public boolean isOnlineLabelShown() {
        return onlineOnly;
    }

    public boolean isInStoreLabelShown() {
        // onlineOnly wins: a product that is online-only and also marked store-available shows no
        // in-store label.
        return !onlineOnly && storeAvailability;
    }

    public boolean isDiscontinued() {
        return discontinued;
    }

    public boolean isOutOfStock() {
        // Stored flag; stockQuantity and hasStock are not consulted.
        return outOfStock;
    }

    public boolean isOutOfStockVisible() {
        return outOfStockVisible;
    }

    public boolean isLimitedAvailability() {
        return limitedAvailability;
    }

    public boolean isReturnable() {
        return returnable;
    }

    public boolean isDeliveryReturnsAvailable() {
        return deliveryReturnsAvailable;
    }

    public boolean isHasStock() {
        // The flag as last set; it is not recomputed from stockQuantity, so a quantity of 0 can
        // sit next to true.
        return hasStock;
    }

    public void setHasStock(boolean hasStock) {
        this.hasStock = hasStock;
    }

    public int getStockQuantity() {
        return stockQuantity;
    }

    public void setStockQuantity(int stockQuantity) {
        this.stockQuantity = stockQuantity;
    }

    public boolean isStockLimited() {
        return stockLimited;
    }

    // --- ordering and basket

    public int getMinOrderQuantity() {
        return minOrderQuantity;
    }

    public boolean hasMinOrderQuantity() {
        return hasMinOrderQuantity;
    }

    /** Integer.MAX_VALUE means no maximum. */
    public int getMaxOrderQuantity() {
        return maxOrderQuantity;
    }

    /** The basket is limited when the stock is limited. */
    public boolean isBasketLimited() {
        // Same flag as isStockLimited.
        return stockLimited;
    }

    /** The most that may be in the basket: the maximum order quantity, and with a limited stock
     * not more than the stock. */
    public int getBasketLimit() {
        // Example: a limited stock of 3 with a maximum of 10 gives 3; without the stock limit it
        // gives 10. With the maximum at Integer.MAX_VALUE and a limited stock, the stock alone
        // decides.
        return stockLimited ? Math.min(stockQuantity, maxOrderQuantity) : maxOrderQuantity;
    }

    /** Buyable directly or through its item codes. */
    public boolean hasCheckout() {
        // True when either flag is set; false only when neither purchase path exists.
        return directlyPurchasable || hiddenPurchasable;
    }

    public boolean isDirectlyPurchasable() {
        return directlyPurchasable;
    }

    public boolean isHiddenPurchasable() {
        return hiddenPurchasable;
    }

    public boolean isAddToCartHidden() {
        return addToCartHidden;
    }

    /**
     * The basket counter (the big basket button) is offered for a product bought as it is: one
     * without variants or additional services that is in stock inside its sale window.
     */
    public boolean hasNotify() {
        return hiddenPurchasable;
    }

    public int getQuantity() {
        // 0 until setQuantity is called; the constructor does not set it.
        return quantity;
    }

    /** The quantity in the basket; the basket counter is expanded while it holds some. */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
        // Any positive quantity expands the counter and 0 or a negative one collapses it,
        // overwriting whatever setBasketButtonState set before.
        this.basketButtonState = quantity > 0 ? BigBasketButton.ButtonState.EXPANDED : BigBasketButton.ButtonState.COLLAPSED;
    }

    public boolean isSaved() {
        // false until setSaved is called.
        return saved;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public boolean isAmendable() {
        // false until setAmendable is called.
        return amendable;
    }

    public void setAmendable(boolean amendable) {
        this.amendable = amendable;
    }

    @NonNull
    public BigBasketButton.ButtonState getBasketButtonState() {
        return basketButtonState;
    }

    public void setBasketButtonState(@NonNull BigBasketButton.ButtonState basketButtonState) {
        // Changes only the button state; quantity keeps its value, so the two can disagree until
        // the next setQuantity.
        this.basketButtonState = basketButtonState;
    }

    // --- items, variants, carousel

    /** The selectable items (item codes) of the product. */
    @NonNull
    public List<ProductItem> getProductItems() {
        // Kept by reference like the other lists passed to the constructor.
        return productItems;
    }

    public boolean hasProductItems() {
        // Derived from the list, unlike the stored has-flags: true as soon as it holds one item.
        return !productItems.isEmpty();
    }

    public boolean isItemsSelectable() {
        return itemsSelectable;
    }

    @NonNull
    public List<ProductDetail> getVariants() {
        // Kept by reference; isHasVariants does not look at this list.
        return variants;
    }

    public boolean isHasVariants() {
        // Returns the stored flag, not a check of the variants list.
        return hasVariants;
    }

    /** Some variant has variants of its own. */
    public boolean hasSecondaryVariants() {
        return hasSecondaryVariants;
    }

    @Nullable
    public CarouselViewModel getCarousel() {
        return carousel;
    }

    public boolean hasCarousel() {
        // Stored flag; carousel may still be null.
        return hasCarousel;
    }

    // --- derived values

    /** The content type used for the wish list: a details page always shows a product. */
    @NonNull
    public String getContentType() {
        // A constant, whatever the stored values.
        return "PRODUCT";
    }

    /** The availability period: "from - to", or the one date known, or "". */
    @NonNull
    public String getAvailabilityText() {
        // Example: from "X" and to "Y" give "X - Y"; only "Y" gives "Y"; both empty give "",
        // through the fallback line returning the empty to-date.
        if (!formattedOnSaleDateFrom.isEmpty() && !formattedOnSaleDateTo.isEmpty()) {
            return formattedOnSaleDateFrom + " - " + formattedOnSaleDateTo;
        }
        return !formattedOnSaleDateFrom.isEmpty() ? formattedOnSaleDateFrom : formattedOnSaleDateTo;
    }

    /** The unit of the base price ("1 kg" of "1 kg = 2.50"); "" when the base price has none. */
    @NonNull
    public String getBaseUnit() {
        // Example: "1 kg = 2.50" finds the separator at index 4 and yields "1 kg". No " = ", or
        // one at the very start (index 0), yields "".
        int separator = basePrice.indexOf(" = ");
        return separator > 0 ? basePrice.substring(0, separator) : "";
    }

    /** The keywords for recommendations: the product's category names. */
    @NonNull
    public List<String> getKeywords() {
        // Returns the category list itself, the same one getCategoryNames returns.
        return categoryNames;
    }

    /** The product's labels as tags. */
    @NonNull
    public List<ProductTag> getTags() {
        List<ProductTag> tags = new ArrayList<>();
        // One tag per label, in label order; a new list on each call, empty when there are no
        // labels.
        for (String label : labels) {
            tags.add(new ProductTag(label));
        }
        return tags;
    }

    /** The media of the product: its video, then its downloads. */
    @NonNull
    public List<String> getMediaList() {
        List<String> media = new ArrayList<>();
        // The video comes first and is skipped when videoUrl is empty; downloads follow in their
        // order. Example: a video and two downloads give three entries.
        if (!videoUrl.isEmpty()) media.add(videoUrl);
        media.addAll(downloads);
        return media;
    }

    public boolean hasMediaList() {
        // True when there is a video URL or at least one download; builds the list to test it.
        return !getMediaList().isEmpty();
    }

    /** The catalog details carry no review texts; reviews are loaded per variant. */
    @NonNull
    public List<?> getReviews() {
        // An immutable empty list on every call, whatever the stored values.
        return Collections.emptyList();
    }

    /** The number of ratings given. */
    public int getTotalStarRating() {
        // The same value as getReviewCount.
        return reviewCount;
    }

    /** The availability note of the variants: the on-sale note, else the delivery note. */
    @NonNull
    public String getVariantInfo() {
        // Example: an empty on-sale note with delivery note "D" gives "D"; when both are empty the
        // result is "".
        return !onSaleNote.isEmpty() ? onSaleNote : deliveryNote;
    }

    /** "YOUTUBE" for YouTube links, else "VIDEO"; "" without a video. */
    @NonNull
    public String getVideoType() {
        if (videoUrl.isEmpty()) {
            return "";
        }
        // Lower-cased with Locale.ROOT so the check ignores case and does not depend on the device
        // language.
        String url = videoUrl.toLowerCase(Locale.ROOT);
        return url.contains("youtube.") || url.contains("youtu.be") ? "YOUTUBE" : "VIDEO";
    }

    /** The YouTube video id of the video link ("v" parameter or youtu.be path); "" otherwise. */
    @NonNull
    public String getVideoId() {
        // Relies on getVideoType, so any link that is not YouTube, or an empty one, gives "".
        if (!"YOUTUBE".equals(getVideoType())) {
            return "";
        }
        // Searches the link as given, not lower-cased, and takes the first "v="; without one it
        // falls back to the text after the last '/'.
        int v = videoUrl.indexOf("v=");
        String id;
        if (v >= 0) {
            id = videoUrl.substring(v + 2);
        } else {
            id = videoUrl.substring(videoUrl.lastIndexOf('/') + 1);
        }
        // Keeps the leading run of letters, digits, '-' and '_' and stops at the first other
        // character. Example: a YouTube link ending in watch?v=abc_12-X&t=5 leaves "abc_12-X&t=5"
        // and then "abc_12-X"; a youtu.be link ending in /abc123?t=5 gives "abc123"; a remainder
        // starting with '?' gives "".
        int end = 0;
        while (end < id.length() && (Character.isLetterOrDigit(id.charAt(end)) || id.charAt(end) == '-' || id.charAt(end) == '_')) {
            end++;
        }
        return id.substring(0, end);
    }

    /** Both channels (online and store) can notify together. */
    public boolean hasCombinedNotification() {
        // Needs both channels and excludes online-only products, for which hasStoreNotification is
        // false as well.
        return availableOnline && storeAvailability && !onlineOnly;
    }

    public boolean hasOnlineNotification() {
        return availableOnline;
    }

    public boolean hasStoreNotification() {
        // Store-available but online-only gives false, matching isInStoreLabelShown.
        return storeAvailability && !onlineOnly;
    }

    /** A hint to pick the second variant is shown when variants have sub-variants. */
    public boolean hasVariantHint() {
        // True only when both stored flags are set.
        return hasVariants && hasSecondaryVariants;
    }

    /** A regional product has the assortment type "Regional". */
    public boolean isRegionalProduct() {
        // equalsIgnoreCase is called on the literal, so a null productClass gives false instead of
        // failing; "REGIONAL" gives true.
        return "regional".equalsIgnoreCase(productClass);
    }

    /** A region can be chosen for a regional product sold in stores. */
    public boolean isRegionSelectable() {
        // Example: a regional product not sold in stores gives false.
        return isRegionalProduct() && storeAvailability;
    }

    public boolean isRegionalLabelShown() {
        return isRegionalProduct();
    }

    /**
     * Starts empty rather than null so getThreeSixtyImages and hasThreeSixty work before
     * setSubPageData is called.
     */
    @NonNull
    private List<String> threeSixtyImages = Collections.emptyList();
    /**
     * Starts as "" for the same reason; nutrientHeader and warrantyDetails start null.
     */
    @NonNull
    private String ingredients = "";
    @Nullable
    private String nutrientHeader;
    @Nullable
    private CatalogItem warrantyDetails;

    /**
     * The data of the sub-pages that the constructor does not carry: the 360° frames, the
     * ingredients text, the amount the nutrition values refer to and the warranty (null without).
     */
    public void setSubPageData(@NonNull List<String> threeSixtyImages, @NonNull String ingredients,
                               @Nullable String nutrientHeader, @Nullable CatalogItem warrantyDetails) {
        // Replaces all four values at once; a second call overwrites them all, so a caller
        // updating one must pass the others again.
        this.threeSixtyImages = threeSixtyImages;
        this.ingredients = ingredients;
        this.nutrientHeader = nutrientHeader;
        this.warrantyDetails = warrantyDetails;
    }

    @NonNull
    public List<String> getThreeSixtyImages() {
        return threeSixtyImages;
    }

    public boolean hasThreeSixty() {
        // False until setSubPageData passes a non-empty list.
        return !threeSixtyImages.isEmpty();
    }

    @NonNull
    public String getIngredients() {
        return ingredients;
    }

    @Nullable
    public String getNutrientHeader() {
        return nutrientHeader;
    }

    @Nullable
    public CatalogItem getWarrantyDetails() {
        return warrantyDetails;
    }
}
