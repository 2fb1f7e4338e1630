/*
 * Holds the display state of one product cell in a listing and derives from it which labels,
 * prices and buttons the bound layout shows. The long constructor fills a product cell. The
 * shorter one, which getHeaderInstance and getFilterHeaderInstance use, builds header, sub-header
 * and filter-header rows and leaves the price, stock and button fields at their defaults. Most
 * getters return a field as it is, but the add, bundle and options button getters combine
 * quantity, order limits, stock and the external link. Quantity, stock and button state can change
 * later through setters that notify data binding, so bound views refresh without a new cell.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import approval.ApprovalStatus;
import viewmodels.BasketButtonViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.CountryConfig;
import app.store2.DepositInformation;
import app.rating.StarRatings;

public class ProductCellViewModel extends ProductItemViewModel {

    private double price;
    @NonNull private String formattedPrice;
    @Nullable private String depositPrice;
    @Nullable private String previousPrice;
    @Nullable private String pricePerUnit;
    @Nullable private String salesUnit;
    private boolean bundle;
    @Nullable private String badge;
    private boolean taxIncluded;

    private int minOrderQuantity;
    private int maxOrderQuantity;
    private boolean hasVariants;
    private int quantity;
    private boolean showAddButton;
    private boolean showAddBundleButton;
    private boolean showOptionsButton;
    private boolean showComingSoonLabel;
    private boolean enableCTAButtons;
    private boolean showDiscontinuedLabel;
    @NonNull private String comingSoonDate;
    private boolean showPrice;
    private boolean hasStock;
    private int stockLevel;
    @NonNull private BasketButtonViewModel addButtonState;
    private boolean isPinProductInBasket;
    private boolean displayOptionsButton;
    private boolean isHeaderCell;
    private boolean displayMoreInformationBtn;
    @NonNull private String preiskickFormattedPrice;
    @NonNull private String formattedPreiskickComparisionPrice;
    @NonNull private String formattedPreiskickWasPrice;
    private boolean isRegional;
    private boolean isInStore;
    private boolean isOnline;
    private boolean isSpecialBuyProduct;
    private final ApprovalStatus approvalStatus;
    @NonNull private String formattedOnSaleDateFrom;
    @NonNull private String formattedOnSaleDateTo;
    private String productClass;
    private String deliveryClass;
    private boolean isDropShipProducts;
    private boolean isProductSoldOut;
    @Nullable private DepositInformation depositInformationModel;
    private String mboxIdForAnalytics;
    private TextFormatUtils.WasPriceType formattedWasPriceType;
    private String formattedWasPriceLastCampaignDateFrom;
    private boolean productDelayed;
    private boolean displaySectionHeader;
    // Energy label image and rating sheet of the product; "" when it has none.
    @NonNull private String energyLabelImage = "";
    @NonNull private String energyRatingSheetLink = "";

    /**
     * Builds a regular product cell. availableStock is kept as stockLevel and
     * showOptionsButtonOnHeaderCell as displayOptionsButton. The cell starts as a non-header, and
     * setIsHeader can change that later.
     */
    public ProductCellViewModel(boolean visible, @NonNull String id, @NonNull String name, @NonNull String email,
                                @Nullable String imageUrl, double price, @NonNull String formattedPrice,
                                @Nullable String depositPrice, @Nullable String previousPrice, @Nullable String pricePerUnit,
                                @Nullable String salesUnit, boolean bundle, @Nullable String badge,
                                @Nullable StarRatings starRatings, boolean taxIncluded, int position,
                                int minOrderQuantity, int maxOrderQuantity, boolean hasVariants, boolean showRating,
                                int quantity, boolean showAddButton, boolean showAddBundleButton,
                                boolean showOptionsButton, boolean showComingSoonLabel, boolean enableCTAButtons,
                                boolean showDiscontinuedLabel, @Nullable String comingSoonDate,
                                boolean showPrice, boolean hasStock, int availableStock,
                                @NonNull BasketButtonViewModel addButtonState, boolean isPinProductInBasket,
                                boolean showOptionsButtonOnHeaderCell, String externalPDPLink,
                                boolean displayMoreInformationBtn, String energyRating, String spectrum,
                                @NonNull String preiskickFormattedPrice, @NonNull String formattedPreiskickWasPrice,
                                @NonNull String formattedPreiskickComparisionPrice, boolean isRegional,
                                boolean isInStore, boolean isOnline, boolean isSpecialBuyProduct,
                                ApprovalStatus approvalStatus, boolean showInformationLabel, String secondaryLabel,
                                String tertiaryLabel, @NonNull String formattedOnSaleDateFrom,
                                @NonNull String formattedOnSaleDateTo, @NonNull String productClass,
                                @NonNull String deliveryClass, boolean isDropShipProducts, boolean showSpecialBadge,
                                boolean showsSpecialLabel, boolean isProductSoldOut, boolean showFlag,
                                DepositInformation  depositInformationModel, String analyticsMBoxId
                                , TextFormatUtils.WasPriceType wasPriceType
                                , String formattedWasPriceLastCampaignDateFrom
                                , boolean productDelayed) {
        super(visible, id, name, email, imageUrl, starRatings, position, showRating, externalPDPLink, energyRating,
                spectrum, showInformationLabel, secondaryLabel, tertiaryLabel, showSpecialBadge, showsSpecialLabel,
                showFlag, analyticsMBoxId);
        this.price = price;
        this.formattedPrice = formattedPrice;
        this.depositPrice = depositPrice;
        this.previousPrice = previousPrice;
        this.pricePerUnit = pricePerUnit;
        this.salesUnit = salesUnit;
        this.bundle = bundle;
        this.badge = badge;
        this.taxIncluded = taxIncluded;
        this.minOrderQuantity = minOrderQuantity;
        this.maxOrderQuantity = maxOrderQuantity;
        this.hasVariants = hasVariants;
        this.quantity = quantity;
        this.showAddButton = showAddButton;
        this.showAddBundleButton = showAddBundleButton;
        this.showOptionsButton = showOptionsButton;
        this.showComingSoonLabel = showComingSoonLabel;
        this.enableCTAButtons = enableCTAButtons;
        this.showDiscontinuedLabel = showDiscontinuedLabel;
        this.comingSoonDate = comingSoonDate;
        this.showPrice = showPrice;
        this.hasStock = hasStock;
        this.stockLevel = availableStock;
        this.addButtonState = addButtonState;
        this.isPinProductInBasket = isPinProductInBasket;
        this.displayOptionsButton = showOptionsButtonOnHeaderCell;
        // The external link, energy rating and spectrum go to the base constructor and are also
        // set on the inherited fields here. The getters of this class therefore read the values
        // passed to this constructor.
        this.externalPDPLink = externalPDPLink;
        this.isHeaderCell = false;
        this.displayMoreInformationBtn = displayMoreInformationBtn;
        this.energyRating = energyRating;
        this.spectrum = spectrum;
        this.preiskickFormattedPrice = preiskickFormattedPrice;
        this.formattedPreiskickComparisionPrice = formattedPreiskickComparisionPrice;
        this.formattedPreiskickWasPrice = formattedPreiskickWasPrice;
        this.isRegional = isRegional;
        this.isInStore = isInStore;
        this.isOnline = isOnline;
        this.isSpecialBuyProduct = isSpecialBuyProduct;
        this.approvalStatus = approvalStatus;
        this.formattedOnSaleDateFrom = formattedOnSaleDateFrom;
        this.formattedOnSaleDateTo = formattedOnSaleDateTo;
        this.productClass = productClass;
        this.deliveryClass = deliveryClass;
        this.isDropShipProducts = isDropShipProducts;
        this.isProductSoldOut = isProductSoldOut;
        this.depositInformationModel = depositInformationModel;
        this.mboxIdForAnalytics = analyticsMBoxId;
        this.formattedWasPriceType = wasPriceType;
        this.formattedWasPriceLastCampaignDateFrom = formattedWasPriceLastCampaignDateFrom;
        this.productDelayed = productDelayed;
    }

    /**
     * A filter-header row that is invisible and is neither a header nor a sub-header. The shorter
     * constructor therefore stores its empty text as subHeaderText, with approval status UNKNOWN
     * and no external link.
     */
    public static ProductCellViewModel getFilterHeaderInstance() {
        return new ProductCellViewModel(false, "", "", "", "", null,
                0, false, null, "",
                "", false, false, ApprovalStatus.UNKNOWN, false,
                "", "", false, false, false);
    }

    /**
     * Same blanks as getFilterHeaderInstance, but isHeaderCell is true, so the empty text lands in
     * headerId and headerText instead of subHeaderText.
     */
    public static ProductCellViewModel getHeaderInstance() {
        return new ProductCellViewModel(false, "", "", "", "",
                null, 0, false, null,
                "", "", true, false, ApprovalStatus.UNKNOWN,
                false, "", "", false, false, false);
    }

    /**
     * Holds the showOptionsButtonOnHeaderCell argument and is false in cells made by the header
     * constructor.
     */
    public boolean displayOptionsButton() {
        return displayOptionsButton;
    }

    public boolean isSubHeaderCell() {
        return isSubHeaderCell;
    }

    /**
     * Set only by the header constructor, so it stays false for product cells.
     */
    private boolean isSubHeaderCell;

    public void setIsHeader(boolean value) {
        this.isHeaderCell = value;
    }

    /**
     * True when the external product page link is set and non-empty. The same condition hides both
     * options buttons and disables the add and bundle buttons.
     */
    public boolean enableLiefertButton() {
        return getExternalPDPLink() != null && !getExternalPDPLink().isEmpty();
    }

    /**
     * Same test as enableLiefertButton under a second name.
     */
    public boolean enableMoreInformationBtn() {
        return getExternalPDPLink() != null && !getExternalPDPLink().isEmpty();
    }

    public String energyRating() {
        return energyRating;
    }

    /** The energy class code, e.g. "EnergyB" or "A++"; "" when the product has none. */
    public String getEnergyRating() {
        return energyRating == null ? "" : energyRating;
    }

    /**
     * True for a class of the old label scale: the codes ending in "Legacy" and the A+ classes
     * (see EnergyLabelIcons).
     */
    public boolean isEnergyClassLegacy() {
        // A null rating reads as "", which neither ends with Legacy nor contains a plus, so a
        // product without a class counts as not legacy.
        String rating = getEnergyRating();
        return rating.endsWith("Legacy") || rating.contains("+");
    }

    /**
     * When both values are non-empty they are joined with no separator, so "B" and "A-G" give
     * "BA-G". With only a rating, the rating is returned. Otherwise any non-null spectrum is
     * returned, even "", and "" when both are null.
     */
    @Override
    public String getEnergyRatingAndSpectrum() {
        if (energyRating != null && !energyRating.equals("") && (spectrum != null && !spectrum.equals(""))) {
            return energyRating + spectrum;
        } else if (energyRating != null && !energyRating.equals("")) {
            return energyRating;
        } else if (spectrum != null) {
            return spectrum;
        } else {
            return "";
        }
    }

    public String spectrum() {
        return spectrum;
    }

    public String getSpectrum() {
        return spectrum;
    }

    /** The rating's stars and average; null while the product has no rating. */
    @Nullable
    public StarRatings getAverageRating() {
        return getStarRatings();
    }

    /** The stars of the rating's scale, the most a product can have. */
    public int getTotalStarRating() {
        return StarRatings.MAX_STAR_RATING;
    }

    public boolean isShouldDisplayRating() {
        return isShowRating();
    }

    /**
     * Energy data can show only when CountryConfig.COUNTRY_DE holds "hu", and then only if the
     * rating or the spectrum is non-empty. Any other value gives false.
     */
    @Override
    public boolean showEnergyRatingAndSpectrum() {
        if ("hu".equals(CountryConfig.COUNTRY_DE.get())) {
            return ((energyRating != null && !energyRating.equals("")) || (spectrum != null && !spectrum.equals("")));
        } else {
            return false;
        }
    }

    public String preiskickFormattedPrice() {
        return preiskickFormattedPrice;
    }

    public String formattedPreiskickWasPrice() {
        return formattedPreiskickWasPrice;
    }

    public String formattedPreiskickComparisionPrice() {
        return formattedPreiskickComparisionPrice;
    }

    /**
     * A null or whitespace-only value comes back as "" (for example "  " gives ""), and any other
     * value is returned untrimmed. The next two getters follow the same rule, while the unprefixed
     * accessors above return the raw fields.
     */
    public String getFormattedPreiskickComparisionPrice() {
        return (formattedPreiskickComparisionPrice != null && formattedPreiskickComparisionPrice.trim().length() > 0) ? formattedPreiskickComparisionPrice : "";
    }

    public String getFormattedPreiskickPrice() {
        return (preiskickFormattedPrice != null && preiskickFormattedPrice.trim().length() > 0) ? preiskickFormattedPrice : "";
    }

    public String getFormattedPreiskickWasPrice() {
        return (formattedPreiskickWasPrice != null && formattedPreiskickWasPrice.trim().length() > 0) ? formattedPreiskickWasPrice : "";
    }

    public double getPrice() {
        return price;
    }

    @NonNull
    public String getFormattedPrice() {
        return formattedPrice;
    }

    @Nullable
    public String getDepositPrice() {
        return depositPrice;
    }

    @Nullable
    public String getPreviousPrice() {
        return previousPrice;
    }

    @Nullable
    public String getPricePerUnit() {
        return pricePerUnit;
    }

    @Nullable
    public String getSalesUnit() {
        return salesUnit;
    }

    public boolean isBundle() {
        return bundle;
    }

    @Nullable
    public String getBadge() {
        return badge;
    }

    public boolean isTaxIncluded() {
        return taxIncluded;
    }

    public int getMinOrderQuantity() {
        return minOrderQuantity;
    }

    @Bindable
    public int getMaxOrderQuantity() {
        return maxOrderQuantity;
    }

    public boolean isHasVariants() {
        return hasVariants;
    }

    @Bindable
    public int getQuantity() {
        return quantity;
    }

    /**
     * Stores the amount without checking it against the order limits or stock. The getters below
     * that read quantity rely on the notifications that follow to refresh bound views.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
        // data binding property ids that depend on the quantity
        notifyPropertyChanged(83);
        notifyPropertyChanged(4);
        notifyPropertyChanged(3);
        notifyPropertyChanged(109);
        notifyPropertyChanged(110);
        notifyPropertyChanged(111);
        notifyPropertyChanged(69);
    }

    public boolean isShowAddButton() {
        return showAddButton;
    }

    public boolean isShowAddBundleButton() {
        return showAddBundleButton;
    }

    /**
     * At most one of this and isShowOptionsButtonWithQuantity is true: this one at quantity 0, the
     * other above 0. A negative quantity or an external link makes both false.
     */
    @Bindable
    public boolean isShowOptionsButton() {
        return showOptionsButton && quantity == 0 && !enableLiefertButton();
    }

    @Bindable
    public boolean isShowOptionsButtonWithQuantity() {
        return showOptionsButton && quantity > 0 && !enableLiefertButton();
    }

    public boolean isShowComingSoonLabel() {
        return showComingSoonLabel;
    }

    public boolean isEnableCTAButtons() {
        return enableCTAButtons;
    }

    public boolean isShowDiscontinuedLabel() {
        return showDiscontinuedLabel;
    }

    @NonNull
    public String getComingSoonDate() {
        return comingSoonDate;
    }

    public boolean isShowPrice() {
        return showPrice;
    }

    @Bindable
    public boolean isHasStock() {
        return hasStock;
    }

    /**
     * stockLevel has no setter, so only the flag changes here, although isAddButtonEnabled reads
     * both.
     */
    public void setHasStock(boolean hasStock) {
        this.hasStock = hasStock;
        notifyPropertyChanged(53);
    }

    public int getAvailableStock() {
        return stockLevel;
    }

    @Bindable
    @NonNull
    public BasketButtonViewModel getAddButtonState() {
        return addButtonState;
    }

    public void setAddButtonState(@NonNull BasketButtonViewModel addButtonState) {
        this.addButtonState = addButtonState;
        notifyPropertyChanged(5);
    }

    /**
     * An equality test: with max 5 and quantity 5 it gives true, and isAddButtonEnabled is then
     * false because quantity is no longer below max.
     */
    @Bindable
    public boolean isShowMaxAmountReached() {
        return quantity == maxOrderQuantity;
    }

    /**
     * Five checks must all pass: CTA buttons enabled, quantity below the max, the stock flag set,
     * stockLevel covering the minimum order, and no external link. For example, min 3 with
     * stockLevel 2 disables the button even while hasStock is true.
     */
    @Bindable
    public boolean isAddButtonEnabled() {
        return isEnableCTAButtons() && quantity < maxOrderQuantity && hasStock && minOrderQuantity <= stockLevel && !enableLiefertButton();
    }

    /**
     * Needs a minimum above 1 and room for one more minimum-sized step. With min 3 and max 10,
     * quantity 7 leaves 3 and enables it, while quantity 8 leaves 2 and disables it. Unlike the
     * add button, it ignores stock and the CTA flag.
     */
    @Bindable
    public boolean isAddBundleButtonEnabled() {
        return minOrderQuantity > 1 && (maxOrderQuantity - quantity) >= minOrderQuantity && !enableLiefertButton();
    }

    public boolean isPinProductInBasket() {
        return isPinProductInBasket;
    }

    public boolean displaySectionHeader() {
        return displaySectionHeader;
    }

    /**
     * Neither constructor sets this, so it is false until this call, and no binding notification
     * is sent.
     */
    public void setDisplaySectionHeader(boolean displaySectionHeader) {
        this.displaySectionHeader = displaySectionHeader;
    }

    /**
     * Filled only by the header constructor: headerId and headerText for a header cell,
     * subHeaderText otherwise.
     */
    private String headerText;
    private String headerId;
    private String subHeaderText;

    /**
     * Builds header, sub-header and filter-header rows. When isHeaderCell is true the text goes to
     * headerText, otherwise to subHeaderText, whatever isSubHeaderCell says. Price, stock,
     * quantity and button fields keep Java defaults (0, false, null), and getMboxIdForAnalytics
     * returns null for these rows.
     */
    public ProductCellViewModel(boolean visible, @NonNull String headerId, @NonNull String name, @NonNull String headerText, @Nullable String imageUrl, @Nullable StarRatings starRatings, int position, boolean showRating, String secondaryLabel, String tertiaryLabel, String quaternaryLabel, boolean isHeaderCell, boolean isSubHeaderCell, ApprovalStatus approvalStatus, boolean hasExternalPdpLink
            , String email1, String mrLabel, boolean showSpecialBadge, boolean showsSpecialLabel, boolean showFlag) {
        super(visible, headerId, name, headerText, imageUrl, starRatings, position, showRating, secondaryLabel, tertiaryLabel, quaternaryLabel, hasExternalPdpLink, email1, mrLabel, showSpecialBadge, showsSpecialLabel, showFlag, "");
        this.isHeaderCell = isHeaderCell;
        this.isSubHeaderCell = isSubHeaderCell;
        if (isHeaderCell) {
            this.headerId = headerId;
            this.headerText = headerText;
        } else {
            this.subHeaderText = headerText;
        }
        this.approvalStatus = approvalStatus;
    }

    public boolean isHeaderCell() {
        return isHeaderCell;
    }

    @Override
    @NonNull
    public String getExternalPDPLink() {
        return externalPDPLink;
    }

    public boolean isRegional() {
        return isRegional;
    }

    /**
     * Needs the regional flag and sale in store without online sale, so a regional product that is
     * also sold online gives false.
     */
    public boolean isRegionalProduct() {
        return isRegional && isInStore && !isOnline;
    }

    public boolean isInStore() {
        return isInStore;
    }

    public boolean isOnline() {
        return isOnline;
    }

    /**
     * True only for online-only products; an item sold both online and in store shows no online
     * label.
     */
    public boolean isOnlineLabelShown() {
        return isOnline && !isInStore;
    }

    public boolean isSpecialBuyProduct() {
        return isSpecialBuyProduct;
    }

    public boolean showAddButton() {
        return showAddButton;
    }

    public boolean showOptionsButton() {
        return showOptionsButton;
    }

    public ApprovalStatus getApprovalStatus() {
        return approvalStatus;
    }

    @NonNull
    public String getFormattedOnSaleDateFrom() {
        return formattedOnSaleDateFrom;
    }

    @NonNull
    public String getFormattedOnSaleDateTo() {
        return formattedOnSaleDateTo;
    }

    public String getProductClass() {
        return productClass;
    }

    public String getDeliveryClass() {
        return deliveryClass;
    }

    public boolean isDropShipProducts() {
        return isDropShipProducts;
    }

    public String getHeaderText() {
        return headerText;
    }

    public String getHeaderId() {
        return headerId;
    }

    public String getSubHeaderText() {
        return subHeaderText;
    }

    public boolean isProductSoldOut() {
        return isProductSoldOut;
    }

    @Nullable
    public DepositInformation getDepositInformationModel() {
        return depositInformationModel;
    }

    /** The deposit's type shows while the product has a deposit amount. */
    public boolean shouldShowDepositType() {
        return depositInformationModel != null && !depositInformationModel.getFormattedValue().isEmpty();
    }

    public boolean getDisplayMoreInformationBtn() {
        return displayMoreInformationBtn;
    }


    public String getMboxIdForAnalytics() {
        return mboxIdForAnalytics;
    }

    public TextFormatUtils.WasPriceType getFormattedWasPriceType() {
        // A null type from the constructor reads as UNKNOWN, and so does every cell built by the
        // header constructor, which never sets this field.
        return formattedWasPriceType == null? TextFormatUtils.WasPriceType.UNKNOWN : formattedWasPriceType;
    }

    public String getFormattedWasPriceLastCampaignDateFrom() {
        return formattedWasPriceLastCampaignDateFrom;
    }

    public boolean isProductDelayed() {
        return productDelayed;
    }

    @NonNull
    public String getEnergyLabelImage() {
        return energyLabelImage;
    }

    public void setEnergyLabelImage(@Nullable String energyLabelImage) {
        this.energyLabelImage = energyLabelImage != null ? energyLabelImage : "";
    }

    @NonNull
    public String getEnergyRatingSheetLink() {
        return energyRatingSheetLink;
    }

    public void setEnergyRatingSheetLink(@Nullable String energyRatingSheetLink) {
        this.energyRatingSheetLink = energyRatingSheetLink != null ? energyRatingSheetLink : "";
    }
}
