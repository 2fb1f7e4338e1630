/*
 * Carries one product's details and derives from them the texts and flags a details screen needs.
 * The constructor stores each argument as given and sets availability from the delivery and pickup
 * flags. Only quantity, availability and the in-cart flag can change later, through their setters.
 * Other getters return a stored field, turn a null field into an empty value, or compute on each
 * call. Computed values include dates parsed from text, image urls filtered from the image
 * entries, and PDF and video assets found by a substring search over mime type and asset type. The
 * nested Specifications and Document objects are built fresh by getSpecifications and getDocument
 * rather than stored.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.OffsetDateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import api.model.StringProvider;
import app.store2.Country;
import app.store2.ProductDetailRecord;
import app.store2.ProductRecord;
import app.store2.ProductStock;
import approval.ApprovalStatus;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.AssetViewModel;
import store.StoreLink;

/**
 * The full details of one catalog product as the backend sends them (see CatalogItemDetailsMapper),
 * with the derived values the product details view model is built from. Availability and the
 * in-cart flag are merged in later from the configuration and the cart.
 */
public class CatalogItemDetails {

    /** The grouped specification lists of a product. Lists are never null. */
    public static class Specifications {
        /**
         * Only these four groups are stored, each as the list passed in, so the getters return the
         * caller's own lists.
         */
        @NonNull private final List<String> features;
        @NonNull private final List<String> dimensions;
        @NonNull private final List<String> highlights;
        @NonNull private final List<String> downloads;

        public Specifications(@NonNull List<String> features, @NonNull List<String> dimensions,
                              @NonNull List<String> highlights, @NonNull List<String> downloads) {
            this.features = features;
            this.dimensions = dimensions;
            this.highlights = highlights;
            this.downloads = downloads;
        }

        @NonNull public List<String> getFeatures() { return features; }
        /**
         * Materials, care instructions, safety notes, certificates and accessories have no field
         * and always come back as Collections.emptyList(), which cannot be modified.
         */
        @NonNull public List<String> getMaterials() { return Collections.emptyList(); }
        @NonNull public List<String> getDimensions() { return dimensions; }
        @NonNull public List<String> getCareInstructions() { return Collections.emptyList(); }
        @NonNull public List<String> getSafetyNotes() { return Collections.emptyList(); }
        @NonNull public List<String> getHighlights() { return highlights; }
        @NonNull public List<String> getCertificates() { return Collections.emptyList(); }
        @NonNull public List<String> getAccessories() { return Collections.emptyList(); }
        @NonNull public List<String> getDownloads() { return downloads; }
    }

    /** A linked document (data sheet) with its title; both texts are "" when there is none. */
    public static class Document {
        /**
         * getDocument never passes null here: a missing PDF title or url, or a missing document
         * link, becomes "".
         */
        @NonNull private final String title;
        @NonNull private final String url;

        public Document(@NonNull String title, @NonNull String url) {
            this.title = title;
            this.url = url;
        }

        @NonNull public String getTitle() { return title; }
        @NonNull public String getUrl() { return url; }
    }

    private final boolean sellable;
    private final boolean onlineOnly;
    @NonNull private final ApprovalStatus approvalStatus;
    @NonNull private final String code;
    @NonNull private final String name;
    @NonNull private final String subtitle;
    @NonNull private final String brand;
    @NonNull private final String description;
    private final boolean isNew;
    private final boolean soldOut;
    private final boolean highlighted;
    @NonNull private final String manufacturer;
    /**
     * availableQuantity below zero means no stock limit, as isStockLimited reads it; min and max
     * are kept as sent.
     */
    private final int minOrderQuantity;
    private final int maxOrderQuantity;
    private final int availableQuantity;
    private final double averageRating;
    private final int reviewCount;
    @NonNull private final String originCountry;
    /**
     * Price data, typed as Country and null when no price was sent; each getter that derives a
     * value from it checks for null first.
     */
    @Nullable private final Country price;
    @NonNull private final String productType;
    @NonNull private final String promotionText;
    private final boolean returnable;
    /**
     * A null stock is returned by getStock as ProductStock.EMPTY.
     */
    @Nullable private final ProductStock stock;
    @NonNull private final List<CatalogItem> images;
    @Nullable private final CatalogGroup badges;
    @NonNull private final String url;
    @NonNull private final String legalText;
    @NonNull private final String warrantyText;
    @NonNull private final List<ProductRecord> additionalServices;
    @NonNull private final String additionalInfo;
    @NonNull private final String longDescription;
    private final boolean deliverable;
    private final boolean pickupAvailable;
    /**
     * Kept as raw text and parsed again on every call of getOnSaleFrom and getOnSaleTo.
     */
    @Nullable private final String onlineFrom;
    @Nullable private final String onlineUntil;
    @NonNull private final List<CatalogWarranty> nutritionalInformation;
    @NonNull private final List<StoreLink> categories;
    @NonNull private final List<ProductDetailRecord> variants;
    @NonNull private final List<ProductItem> relatedItems;
    /**
     * getLabels, getPackSize, getDocument and getSpecifications turn these nullable fields into
     * empty lists or "" where they read them.
     */
    @Nullable private final List<String> labels;
    @Nullable private final String dimensions;
    private final boolean bulky;
    @Nullable private final String packaging;
    @Nullable private final List<String> documents;
    @Nullable private final List<String> specifications;
    @Nullable private final String origin;
    @NonNull private final String energyLabel;
    @NonNull private final String energyClass;
    private final boolean specialBuy;
    @NonNull private final String deliveryTime;
    @NonNull private final List<String> highlights;
    @NonNull private final String disclaimer;
    /**
     * Searched in list order by findAsset, so the first matching PDF or video asset wins.
     */
    @NonNull private final List<AssetViewModel> assets;
    @NonNull private final List<String> threeSixtyImages;
    @NonNull private final List<CatalogAttribute> warranties;
    @NonNull private final String allergenText;
    @NonNull private final String nutritionReference;

    /**
     * The only fields that are not final. Quantity comes from the constructor, availability from
     * the delivery and pickup flags, and the in-cart flag starts false. Each can be replaced
     * through its setter.
     */
    private int quantity;
    private boolean available;
    private boolean inCart;

    public CatalogItemDetails(boolean sellable, boolean onlineOnly, @NonNull ApprovalStatus approvalStatus,
                              @NonNull String code, @NonNull String name, @NonNull String subtitle,
                              @NonNull String brand, @NonNull String description, boolean isNew,
                              boolean soldOut, boolean highlighted, @NonNull String manufacturer,
                              int minOrderQuantity, int maxOrderQuantity, int availableQuantity,
                              double averageRating, int reviewCount, @NonNull String originCountry,
                              @Nullable Country price, @NonNull String productType,
                              @NonNull String promotionText, boolean exclusive, boolean featured,
                              boolean returnable, @Nullable ProductStock stock,
                              @NonNull List<CatalogItem> images, @NonNull List<String> threeSixtyImages,
                              @Nullable CatalogGroup badges, @NonNull String url, @NonNull String legalText,
                              @NonNull String warrantyText, @NonNull List<CatalogAttribute> warranties,
                              @NonNull List<ProductRecord> additionalServices, @NonNull String additionalInfo,
                              @NonNull String allergenText, @NonNull String longDescription,
                              boolean deliverable, boolean pickupAvailable, @Nullable String onlineFrom,
                              @Nullable String onlineUntil, @NonNull List<String> tags, boolean ageRestricted,
                              @NonNull List<CatalogWarranty> nutritionalInformation,
                              @NonNull List<StoreLink> categories, @NonNull List<ProductDetailRecord> variants,
                              @NonNull List<ProductItem> relatedItems, int quantity,
                              @Nullable String deliveryFrom, @Nullable String deliveryUntil,
                              @Nullable String pickupFrom, @Nullable String pickupUntil,
                              @Nullable List<String> labels, @Nullable String dimensions, boolean bulky,
                              @Nullable String packaging, @Nullable List<String> documents,
                              @Nullable List<String> specifications, @Nullable String origin,
                              boolean preorder, @Nullable Category socialChannel,
                              @NonNull String energyLabel, @NonNull String energyClass,
                              @NonNull String nutritionReference, boolean specialBuy,
                              @NonNull String deliveryText, @NonNull String deliveryTime,
                              @NonNull List<String> highlights, @NonNull String disclaimer,
                              @NonNull String disclaimerTitle, @Nullable String content,
                              @NonNull List<AssetViewModel> assets, boolean regional,
                              @NonNull String weight, @NonNull StringProvider localizedTexts) {
        // Lists are assigned by reference without copying, so list getters return the very lists
        // the caller passed in.
        this.sellable = sellable;
        this.onlineOnly = onlineOnly;
        this.approvalStatus = approvalStatus;
        this.code = code;
        this.name = name;
        this.subtitle = subtitle;
        this.brand = brand;
        this.description = description;
        this.isNew = isNew;
        this.soldOut = soldOut;
        this.highlighted = highlighted;
        this.manufacturer = manufacturer;
        this.minOrderQuantity = minOrderQuantity;
        this.maxOrderQuantity = maxOrderQuantity;
        this.availableQuantity = availableQuantity;
        this.averageRating = averageRating;
        this.reviewCount = reviewCount;
        this.originCountry = originCountry;
        this.price = price;
        this.productType = productType;
        this.promotionText = promotionText;
        this.returnable = returnable;
        this.stock = stock;
        this.images = images;
        this.badges = badges;
        this.url = url;
        this.legalText = legalText;
        this.warrantyText = warrantyText;
        this.additionalServices = additionalServices;
        this.additionalInfo = additionalInfo;
        this.longDescription = longDescription;
        this.deliverable = deliverable;
        this.pickupAvailable = pickupAvailable;
        this.onlineFrom = onlineFrom;
        this.onlineUntil = onlineUntil;
        this.nutritionalInformation = nutritionalInformation;
        this.categories = categories;
        this.variants = variants;
        this.relatedItems = relatedItems;
        this.quantity = quantity;
        this.labels = labels;
        this.dimensions = dimensions;
        this.bulky = bulky;
        this.packaging = packaging;
        this.documents = documents;
        this.specifications = specifications;
        this.origin = origin;
        this.energyLabel = energyLabel;
        this.energyClass = energyClass;
        this.specialBuy = specialBuy;
        this.deliveryTime = deliveryTime;
        this.highlights = highlights;
        this.disclaimer = disclaimer;
        this.assets = assets;
        this.threeSixtyImages = threeSixtyImages;
        this.warranties = warranties;
        this.allergenText = allergenText;
        this.nutritionReference = nutritionReference;
        // Until the configuration is merged in, a product counts as available when it can be
        // delivered or picked up.
        this.available = deliverable || pickupAvailable;
    }

    /**
     * Reads a backend date: a local date-time, an offset date-time or a plain date (start of day).
     * Missing or unreadable text gives null.
     */
    @Nullable
    private static LocalDateTime parseDate(@Nullable String text) {
        // Blank text such as "  " returns null before any parse is tried.
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        String value = text.trim();
        // The formats are tried from most to least specific; a failed parse throws a
        // RuntimeException, which only moves on to the next format.
        try {
            return LocalDateTime.parse(value);
        } catch (RuntimeException ignored) {
            // not a local date-time
        }
        // Text with an offset, such as a trailing Z, fails the local parse and is read here.
        // toLocalDateTime keeps the clock time as written and drops the offset, with no conversion
        // to the device's zone.
        try {
            return OffsetDateTime.parse(value).toLocalDateTime();
        } catch (RuntimeException ignored) {
            // not an offset date-time
        }
        try {
            // A date without a time fails both earlier parses and becomes midnight of that day;
            // text none of the three formats accepts returns null instead of throwing.
            return LocalDate.parse(value).atStartOfDay();
        } catch (RuntimeException ignored) {
            return null;
        }
    }

    /**
     * Returns the first asset whose mime or type contains kind, or null. Only the asset side is
     * lower-cased, so kind must be passed in lower case; for example, mime "application/PDF"
     * matches "pdf".
     */
    @Nullable
    private AssetViewModel findAsset(@NonNull String kind) {
        for (AssetViewModel asset : assets) {
            // A null mime or type counts as "" and can match only through the other field.
            String mime = asset.getMime() != null ? asset.getMime().toLowerCase() : "";
            String type = asset.getType() != null ? asset.getType().toLowerCase() : "";
            if (mime.contains(kind) || type.contains(kind)) {
                return asset;
            }
        }
        return null;
    }

    @NonNull
    private static List<String> nonNull(@Nullable List<String> list) {
        // Collections.emptyList() cannot be modified, so callers must not add to a list this may
        // return.
        return list != null ? list : Collections.emptyList();
    }

    @NonNull
    public String getCode() {
        return code;
    }

    /** The product id is the product code. */
    @NonNull
    public String getProductId() {
        return code;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getShortDescription() {
        return subtitle;
    }

    @NonNull
    public String getBrand() {
        return brand;
    }

    @NonNull
    public String getManufacturer() {
        return manufacturer;
    }

    /** The seller shown for the product is its manufacturer. */
    @NonNull
    public String getSellerName() {
        return manufacturer;
    }

    /** The description texts in order: short description, then the long one; empty ones left out. */
    @NonNull
    public List<String> getDescriptions() {
        // Built anew on each call; with description "" and a long description present, the result
        // holds only the long one.
        List<String> descriptions = new ArrayList<>();
        if (!description.isEmpty()) descriptions.add(description);
        if (!longDescription.isEmpty()) descriptions.add(longDescription);
        return descriptions;
    }

    @NonNull
    public ApprovalStatus getApprovalStatus() {
        return approvalStatus;
    }

    /** The assortment type (e.g. "core" or "Specialbuy") is the backend's product type. */
    @NonNull
    public String getAssortmentType() {
        return productType;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isSellable() {
        return sellable;
    }

    public boolean isOnlineOnly() {
        return onlineOnly;
    }

    public boolean isReturnable() {
        return returnable;
    }

    public boolean isPromotional() {
        // True for a special buy, or when the price carries a was-price value; without a price,
        // only the special-buy flag counts.
        return specialBuy || (price != null && price.getWasPriceValue());
    }

    public boolean isGiftCard() {
        // The match ignores case, so "GiftCard" also matches; any other product type, including
        // "", does not.
        return "giftcard".equalsIgnoreCase(productType);
    }

    public int getMinOrderQuantity() {
        return minOrderQuantity;
    }

    public int getMaxOrderQuantity() {
        return maxOrderQuantity;
    }

    /** A stock limit is sent as an available quantity; -1 means none. */
    public boolean isStockLimited() {
        // Zero counts as limited, and any negative value, not only -1, counts as unlimited.
        return availableQuantity >= 0;
    }

    public double getRating() {
        return averageRating;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    /** The origin text, else the country of origin. */
    @NonNull
    public String getOrigin() {
        // An origin of null or "" falls back to originCountry, which may itself be "".
        return origin != null && !origin.isEmpty() ? origin : originCountry;
    }

    /** The price; null when the backend sent no price. */
    @Nullable
    public Country getPrice() {
        return price;
    }

    /** The formatted price; null when there is no price. */
    @Nullable
    public String getDisplayPrice() {
        // An empty formatted value is treated like a missing price, so isPriceShown is false for
        // it as well.
        return price != null && price.getFormattedValue() != null && !price.getFormattedValue().isEmpty()
                ? price.getFormattedValue() : null;
    }

    /**
     * The base price text: unit label and volume price joined by " = " (e.g. "1 kg = 2.50"); the
     * volume price alone without a unit label; "" without a price.
     */
    @NonNull
    public String getBasePrice() {
        // Checked first, so a unit label without a volume price gives "".
        if (price == null || price.getVolumePrice() == null || price.getVolumePrice().isEmpty()) {
            return "";
        }
        String unit = price.getUnitLabel();
        return unit == null || unit.isEmpty() ? price.getVolumePrice() : unit + " = " + price.getVolumePrice();
    }

    public boolean isPriceShown() {
        // Follows getDisplayPrice, so a price whose formatted value is null or empty is not shown.
        return getDisplayPrice() != null;
    }

    public boolean isPriceEnabled() {
        // Depends only on the sellable and sold-out flags, not on whether a price exists.
        return sellable && !soldOut;
    }

    @Nullable
    public Boolean getHasDeposit() {
        // The boxed result is always TRUE or FALSE, never null; a deposit needs a price with a
        // non-empty deposit label.
        return price != null && price.getDepositLabel() != null && !price.getDepositLabel().isEmpty();
    }

    /** The stock; never null. */
    @NonNull
    public ProductStock getStock() {
        return stock != null ? stock : ProductStock.EMPTY;
    }

    /** Whether the product can be picked up in a store. */
    public boolean getStoreAvailability() {
        return pickupAvailable;
    }

    @NonNull
    public String getDeliveryTime() {
        return deliveryTime;
    }

    /** A product that can be delivered but not picked up. */
    public boolean isDeliveryOnly() {
        // For example, deliverable and not pickup gives true, while deliverable and pickup gives
        // false.
        return deliverable && !pickupAvailable;
    }

    /** Online-only products that are delivered and cannot be picked up are drop-shipped. */
    @NonNull
    public String getFulfillmentType() {
        // All three conditions must hold; an online-only product that can also be picked up, or
        // that is not deliverable, gets "".
        return onlineOnly && deliverable && !pickupAvailable ? "DROPSHIP" : "";
    }

    public boolean isAvailableOnline() {
        // soldOut overrides availability: a sold-out product is never available online, whatever
        // setAvailable was given.
        return available && !soldOut;
    }

    public void setAvailable(boolean available) {
        // Replaces the value the constructor derived from the delivery and pickup flags.
        this.available = available;
    }

    public boolean isInCart() {
        return inCart;
    }

    public void setInCart(boolean inCart) {
        this.inCart = inCart;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        // Stored without a range check; zero and negative values are kept as given.
        this.quantity = quantity;
    }

    @Nullable
    public LocalDateTime getOnSaleFrom() {
        // Parsed again on each call; null when the text is missing or matches none of the accepted
        // formats.
        return parseDate(onlineFrom);
    }

    @Nullable
    public LocalDateTime getOnSaleTo() {
        return parseDate(onlineUntil);
    }

    /** The sale-from text sent with the product (the promotion text). */
    @NonNull
    public String getOnSaleFromText() {
        return promotionText;
    }

    /** No sale-to text is sent; the formatted date is used instead. */
    @NonNull
    public String getOnSaleToText() {
        return "";
    }

    /** The image urls in order. */
    @NonNull
    public List<String> getImages() {
        // Entries with an empty value are skipped, so the result can be shorter than the image
        // list; order is kept.
        List<String> urls = new ArrayList<>();
        for (CatalogItem image : images) {
            if (!image.getValue().isEmpty()) urls.add(image.getValue());
        }
        return urls;
    }

    /** The first image url, or "". */
    @NonNull
    public String getImageUrl() {
        List<String> urls = getImages();
        // Uses the filtered list, so an image with an empty value is passed over in favour of the
        // next one.
        return urls.isEmpty() ? "" : urls.get(0);
    }

    /** The first highlight serves as the slogan. */
    @NonNull
    public String getSlogan() {
        return highlights.isEmpty() ? "" : highlights.get(0);
    }

    /** All badge names; empty when there are none. */
    @NonNull
    public List<String> getBadges() {
        return badges != null ? badges.getAllBadges() : Collections.emptyList();
    }

    @Nullable
    public String getBadgeText() {
        List<String> all = getBadges();
        // The first badge name, or null when there are none, unlike the "" fallbacks of the text
        // getters.
        return all.isEmpty() ? null : all.get(0);
    }

    @Nullable
    public String getBadgeIcon() {
        // Always null; no icon is derived from the badges, and getBadgeColor likewise always
        // returns null.
        return null;
    }

    @Nullable
    public String getBadgeColor() {
        return null;
    }

    @NonNull
    public String getShareUrl() {
        return url;
    }

    @NonNull
    public String getLegalText() {
        return legalText;
    }

    @NonNull
    public String getWarranty() {
        return warrantyText;
    }

    @NonNull
    public String getInfoText() {
        return additionalInfo;
    }

    @NonNull
    public String getNote() {
        return disclaimer;
    }

    @NonNull
    public String getEnergyClass() {
        return energyClass;
    }

    @NonNull
    public String getEnergyLabelUrl() {
        return energyLabel;
    }

    @NonNull
    public String getPackSize() {
        // A null pack size becomes "".
        return packaging != null ? packaging : "";
    }

    @NonNull
    public List<String> getLabels() {
        return nonNull(labels);
    }

    @NonNull
    public Boolean getBulkyGoods() {
        // Autoboxed from the primitive field, so never null.
        return bulky;
    }

    /** The categories as catalog items: link url as code and value, title as name. */
    @NonNull
    public List<CatalogItem> getCategories() {
        List<CatalogItem> items = new ArrayList<>();
        // The list index becomes the position, so the second link gets position 1; the link type
        // is kept as the item type.
        for (int i = 0; i < categories.size(); i++) {
            StoreLink link = categories.get(i);
            items.add(new CatalogItem(link.getUrl(), link.getTitle(), i, link.getType(), link.getUrl()));
        }
        return items;
    }

    /** The nutrition and product information rows. */
    @NonNull
    public List<CatalogWarranty> getProductInfos() {
        return nutritionalInformation;
    }

    /** The additional services, each with its own item code. */
    @NonNull
    public List<ProductRecord> getItemCodes() {
        return additionalServices;
    }

    @NonNull
    public List<ProductDetailRecord> getVariantGroups() {
        return variants;
    }

    public boolean hasVariants() {
        return !variants.isEmpty();
    }

    /** The related products and recipes. */
    @NonNull
    public List<ProductItem> getRecommendations() {
        return relatedItems;
    }

    @NonNull
    public List<ProductItem> getItems() {
        return relatedItems;
    }

    @Nullable
    public Specifications getSpecifications() {
        // Null only when all four sources are absent; highlights is never null, so it counts as
        // absent when empty. For example, null specifications, dimensions "", no highlights and
        // null documents still yield an object, with every list empty.
        if (specifications == null && dimensions == null && highlights.isEmpty() && documents == null) {
            return null;
        }
        // A non-empty dimensions text becomes a one-element list; null or "" becomes an empty
        // list.
        return new Specifications(nonNull(specifications),
                dimensions == null || dimensions.isEmpty() ? Collections.emptyList() : Collections.singletonList(dimensions),
                highlights, nonNull(documents));
    }

    /** The data sheet: a PDF asset, else the first document link. */
    @NonNull
    public Document getDocument() {
        // A PDF asset wins even when document links exist; a missing title or url on it becomes
        // "".
        AssetViewModel pdf = findAsset("pdf");
        if (pdf != null) {
            return new Document(pdf.getAssetTitle() != null ? pdf.getAssetTitle() : "",
                    pdf.getUrl() != null ? pdf.getUrl() : "");
        }
        List<String> docs = nonNull(documents);
        // Document links carry no title, so the title is ""; with no links, both texts are "".
        return new Document("", docs.isEmpty() ? "" : docs.get(0));
    }

    @NonNull
    public String getDatasheetUrl() {
        // Goes through getDocument, so a PDF asset's url takes precedence over the first document
        // link.
        return getDocument().getUrl();
    }

    @Nullable
    public String getVideoTitle() {
        // Searched again on each call; getVideoUrl finds the same first asset, so the title and
        // url belong together. An asset counts as a video when its mime or type contains "video"
        // in any letter case.
        AssetViewModel video = findAsset("video");
        return video != null ? video.getAssetTitle() : null;
    }

    @Nullable
    public String getVideoUrl() {
        AssetViewModel video = findAsset("video");
        return video != null ? video.getUrl() : null;
    }

    /** The frames of the 360° view, in turning order. */
    @NonNull
    public List<String> getThreeSixtyImages() {
        return threeSixtyImages;
    }

    /** The warranty attributes (description, duration, information, link). */
    @NonNull
    public List<CatalogAttribute> getWarrantyAttributes() {
        return warranties;
    }

    /** The ingredients and allergens text (HTML allowed). */
    @NonNull
    public String getIngredients() {
        return allergenText;
    }

    /** The amount the nutrition values refer to, e.g. "100 ml"; "" without one. */
    @NonNull
    public String getNutritionReference() {
        return nutritionReference;
    }
}
