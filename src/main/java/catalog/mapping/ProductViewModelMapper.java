/*
 * Builds the product detail view model CatalogDetail from one CatalogItemDetails. map collects
 * values from the injected sub-mappers (price, stock, variant groups, item codes, categories,
 * product infos, recommendations), formats the on-sale dates and computes many display flags
 * through the private predicates. It passes all of these positionally to CatalogDetail and then
 * attaches the sub-page data. Most predicates are built from a few shared checks, chiefly
 * isDateRangeValid, isDiscontinued, hasItemCodes and isOutOfStock. Four of them read the
 * configuration from filterMapper and block until it arrives, and several compare against the
 * current time, so the same product can map differently from one call to the next.
 */
package catalog.mapping;

import static de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils.isNotNullOrEmpty;
import static de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils.isNotEmpty;
import static de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils.firstNonNull;
import static de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils.mapOrNullFromMapper;

import androidx.annotation.NonNull;

import app.carouselmodel.CarouselViewModel;
import app.config.PinRedemptionConfig;
import configuration.ConfigurationModel;
import app.listing.ListingItemMapper;
import rating.RatingStarsViewMapper;
import recipe.RecipeItem;
import mappers.AttributeMapper;
import approval.ApprovalStatus;
import app.store2.ProductPrice;
import app.store2.ProductStock;
import com.annimon.stream.Stream;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogItemDetails;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductDetails;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AvailabilityStatus;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.OpeningHoursUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.BadgeViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogDetail;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductItemViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductDetail;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductSpec;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.AvailabilityMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.ItemPriceMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.Mapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.ProductDetailMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.ProductInfoMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.ProductItemMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.WarrantyMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.Country;
import org.threeten.bp.format.DateTimeFormatter;
import settings.repository.PreferenceStore;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import org.threeten.bp.LocalDateTime;

/** Mapper class for {@link CatalogDetail}. */
public class ProductViewModelMapper extends Mapper<CatalogItemDetails, CatalogDetail> {

  /**
   * Maps the price, or ProductPrice.EMPTY in its place, to the ProductSpec that is passed twice to
   * CatalogDetail.
   */
  @NonNull private final ItemPriceMapper priceMapper;
  /**
   * Maps the stock to the availability status, which is also passed twice.
   */
  @NonNull private final AvailabilityMapper stockMapper;
  /**
   * Maps the item codes.
   */
  @NonNull private final ProductItemMapper unitMapper;
  /**
   * Builds the warranty for the sub-page data from the warranty attributes.
   */
  @NonNull private final WarrantyMapper labelMapper;
  /**
   * Maps variant groups; it is called once in map and again in hasLinkedItems.
   */
  @NonNull private final ProductDetailMapper tagMapper;
  /**
   * currencyFormatter and availabilityMapper below turn recommendation elements into cells in
   * toListingItem, for ProductDetails and RecipeItem respectively.
   */
  @NonNull private final ListingItemMapper currencyFormatter;
  @NonNull private final AttributeMapper availabilityMapper;
  /**
   * Supplies the star-rating view for the product rating.
   */
  @NonNull private final RatingStarsViewMapper bannerMapper;
  /**
   * Maps categories to their names.
   */
  @NonNull private final ProductNameMapper groupMapper;
  /**
   * Maps the product infos.
   */
  @NonNull private final ProductInfoMapper flagMapper;
  /**
   * Preference store whose configuration is read, with a blocking call each time, by
   * isPersonalized, isSpecialBuyEligible, isBulkOrderable and hasPriceLimit.
   */
  @NonNull private final PreferenceStore filterMapper;

  @Inject
  public ProductViewModelMapper(
      @NonNull ItemPriceMapper priceMapper,
      @NonNull AvailabilityMapper stockMapper,
      @NonNull ProductItemMapper unitMapper,
      @NonNull WarrantyMapper labelMapper,
      @NonNull ProductDetailMapper tagMapper,
      @NonNull ListingItemMapper currencyFormatter,
      @NonNull AttributeMapper availabilityMapper,
      @NonNull RatingStarsViewMapper bannerMapper,
      @NonNull ProductNameMapper groupMapper,
      @NonNull ProductInfoMapper flagMapper,
      @NonNull PreferenceStore filterMapper) {
    this.priceMapper = priceMapper;
    this.stockMapper = stockMapper;
    this.unitMapper = unitMapper;
    this.labelMapper = labelMapper;
    this.tagMapper = tagMapper;
    this.currencyFormatter = currencyFormatter;
    this.availabilityMapper = availabilityMapper;
    this.bannerMapper = bannerMapper;
    this.groupMapper = groupMapper;
    this.flagMapper = flagMapper;
    this.filterMapper = filterMapper;
  }

  @NonNull
  @Override
  public CatalogDetail map(@NonNull CatalogItemDetails product) {
    // Recommendations are capped at 12 and converted by runtime type. The carousel is built even
    // when the list is empty, and the has-recommendations flag passed to CatalogDetail is
    // priceItems.size() >= 1.
    List<ProductItemViewModel> priceItems =
        Stream.of(product.getRecommendations()).limit(12).map(this::toListingItem).toList();
    CarouselViewModel carouselViewModel = new CarouselViewModel("", priceItems);
    List<ProductDetail> variants = tagMapper.mapList(product.getVariantGroups());
    // A missing price is replaced by ProductPrice.EMPTY before mapping, while the has-price flag
    // later checks the original getPrice(), so the fallback does not make a missing price look
    // present.
    ProductSpec price =
        mapOrNullFromMapper(priceMapper, firstNonNull(product.getPrice(), ProductPrice.EMPTY));
    AvailabilityStatus availabilityStatus = mapOrNullFromMapper(stockMapper, product.getStock());
    // Only the first description is used; with none, the description is an empty string.
    String description = Stream.of(product.getDescriptions()).findFirst().orElse("");
    BadgeViewModel label = buildBadge(product);
    // Day.month.four-digit-year pattern, the same one formatValidFrom and formatValidTo use; an
    // unset start or end date becomes an empty string.
    DateTimeFormatter longDateFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy");
    String scheduledFrom =
        product.getOnSaleFrom() != null ? product.getOnSaleFrom().format(longDateFormatter) : "";
    String scheduledTo =
        product.getOnSaleTo() != null ? product.getOnSaleTo().format(longDateFormatter) : "";

    // Arguments are positional and must match CatalogDetail's constructor order; price and
    // availabilityStatus appear twice, as does isReturnable(). Some flags derive from neighbouring
    // values: the document flag is true when either the document URL or the datasheet URL is
    // non-empty, and the minimum-quantity flag when that quantity exceeds 1. The on-sale-from text
    // is passed only when hasValidDate holds. getDocument() and getStock() are dereferenced
    // directly, so both must be non-null, and each specification list falls back to an empty list
    // when there are no specifications.
    CatalogDetail detail = new CatalogDetail(
        price,
        availabilityStatus,
        product.getName(),
        product.getShortDescription(),
        groupMapper.mapList(product.getCategories()),
        product.getDatasheetUrl(),
        isNotNullOrEmpty(product.getDocument().getUrl())
            || isNotNullOrEmpty(product.getDatasheetUrl()),
        product.isNew(),
        product.getImages(),
        isNotEmpty(product.getImages()),
        product.getSlogan(),
        price,
        product.getImageUrl(),
        bannerMapper.toStarRatings(product.getRating(), true),
        product.getReviewCount(),
        availabilityStatus,
        unitMapper.mapList(product.getItemCodes()),
        variants,
        product.getNote(),
        isNotNullOrEmpty(product.getNote()),
        product.getOrigin(),
        product.getBrand(),
        product.getMinOrderQuantity(),
        product.getProductId(),
        label,
        flagMapper.mapList(product.getProductInfos()),
        product.getInfoText(),
        product.getLegalText(),
        product.getDeliveryTime(),
        product.isPromotional(),
        product.getOnSaleFrom() != null
            ? OpeningHoursUtils.INSTANCE.formatStringDate(product.getOnSaleFrom())
            : "",
        product.getMinOrderQuantity() > 1,
        isNotNullOrEmpty(product.getInfoText()),
        isNotNullOrEmpty(product.getLegalText()),
        label != null,
        priceItems.size() >= 1,
        product.hasVariants() && isNotEmpty(variants),
        hasItemCodes(product),
        carouselViewModel,
        isNotEmpty(product.getCategories()),
        isDirectlyPurchasable(product),
        isHiddenPurchasable(product),
        hasLinkedItems(product),
        isAddToCartHidden(product),
        product.getShareUrl(),
        product.isSellable(),
        product.isAvailableOnline(),
        product.isOnlineOnly(),
        isPriceVisible(product),
        hasValidDate(product),
        hasValidDate(product) ? product.getOnSaleFromText() : "",
        isDiscontinued(product),
        isOutOfStockVisible(product),
        product.isPriceShown(),
        isPromotionStarted(product),
        isPromotionActive(product),
        product.getSpecifications() != null
            ? product.getSpecifications().getFeatures()
            : Collections.emptyList(),
        product.getSpecifications() != null
            ? product.getSpecifications().getMaterials()
            : Collections.emptyList(),
        product.getSpecifications() != null
            ? product.getSpecifications().getDimensions()
            : Collections.emptyList(),
        product.getSpecifications() != null
            ? product.getSpecifications().getCareInstructions()
            : Collections.emptyList(),
        product.getSpecifications() != null
            ? product.getSpecifications().getSafetyNotes()
            : Collections.emptyList(),
        product.getSpecifications() != null
            ? product.getSpecifications().getHighlights()
            : Collections.emptyList(),
        product.getSpecifications() != null
            ? product.getSpecifications().getCertificates()
            : Collections.emptyList(),
        product.getSpecifications() != null
            ? product.getSpecifications().getAccessories()
            : Collections.emptyList(),
        product.getPrice() != null,
        isInStock(product),
        description,
        product.getBasePrice(),
        scheduledFrom,
        scheduledTo,
        product.getPackSize(),
        product.getStock().getQuantity(),
        product.isPriceEnabled(),
        product.getStoreAvailability(),
        firstNonNull(product.getWarranty(), ""),
        firstNonNull(product.getManufacturer(), ""),
        product.isReturnable(),
        product.isReturnable(),
        getStatusText(product),
        product.getApprovalStatus(),
        isLimitedAvailability(product),
        product.getDocument().getTitle(),
        product.getDocument().getUrl(),
        firstNonNull(product.getVideoTitle(), ""),
        firstNonNull(product.getVideoUrl(), ""),
        isNotNullOrEmpty(product.getVideoUrl()),
        product.isStockLimited(),
        product.getSellerName(),
        isPromotionWithDiscount(product),
        firstNonNull(product.getHasDeposit(), false),
        firstNonNull(product.getEnergyClass(), ""),
        firstNonNull(product.getEnergyLabelUrl(), ""),
        product.getMaxOrderQuantity(),
        formatValidFrom(product),
        formatValidTo(product),
        firstNonNull(product.getFulfillmentType(), ""),
        isSpecialBuyEligible(product),
        isBulkOrderable(product),
        isDateRangeValid(product),
        isOutOfStock(product),
        isSpecialBuyVisible(product),
        product.isGiftCard(),
        isPersonalized(),
        product.getSpecifications() != null
            ? product.getSpecifications().getDownloads()
            : Collections.emptyList(),
        product.getLabels() != null ? product.getLabels() : Collections.emptyList(),
        firstNonNull(product.getBulkyGoods(), false),
        hasPriceLimit(product));
    // The sub-pages' data: 360° frames, ingredients, the nutrition values' reference amount and
    // the warranty built from the warranty attributes (none without them).
    detail.setSubPageData(
        product.getThreeSixtyImages(),
        product.getIngredients(),
        product.getNutritionReference(),
        product.getWarrantyAttributes().isEmpty()
            ? null
            : labelMapper.map(
                product.getWarrantyAttributes(),
                formatValidFrom(product),
                product.getManufacturer(),
                product.getPrice() != null ? firstNonNull(product.getPrice().getCurrencySymbol(), "") : "",
                null));
    return detail;
  }

  /**
   * Ignores the product: it returns the configuration's personalization flag, blocking until
   * getHistory yields a value.
   */
  private boolean isPersonalized() {
    return filterMapper.getHistory().map(ConfigurationModel::isPersonalizationEnabled).blockingGet();
  }

  /**
   * Checks date range, online availability and discontinuation only; the stock level itself is not
   * consulted.
   */
  private boolean isOutOfStockVisible(CatalogItemDetails product) {
    return isDateRangeValid(product) && product.isAvailableOnline() && !isDiscontinued(product);
  }

  /**
   * True for a product with item codes and no variants; with variants, or without item codes, it
   * is false.
   */
  private boolean isAddToCartHidden(CatalogItemDetails product) {
    return hasItemCodes(product) && !product.hasVariants();
  }

  /**
   * Passes the assortment type through unchanged.
   */
  private String getStatusText(CatalogItemDetails product) {
    return product.getAssortmentType();
  }

  private boolean hasItemCodes(CatalogItemDetails product) {
    return isNotEmpty(product.getItemCodes());
  }

  /**
   * Needs only a valid date range and the "Specialbuy" assortment name; unlike
   * isSpecialBuyEligible, it reads no configuration and ignores promotion and fulfillment type.
   */
  private boolean isSpecialBuyVisible(CatalogItemDetails product) {
    return isDateRangeValid(product) && isSpecialBuyName(product);
  }

  /**
   * Prefers the sent on-sale-from text. Only when that is null or empty is the start date
   * formatted, and with neither the result is empty.
   */
  private String formatValidFrom(CatalogItemDetails product) {
    DateTimeFormatter shortDateFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy");
    String fallback =
        product.getOnSaleFrom() != null ? product.getOnSaleFrom().format(shortDateFormatter) : "";
    String formatted = firstNonNull(product.getOnSaleFromText(), "");
    return !formatted.isEmpty() ? formatted : fallback;
  }

  /**
   * Same preference order as formatValidFrom, for the end of sale.
   */
  private String formatValidTo(CatalogItemDetails product) {
    DateTimeFormatter shortDateFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy");
    String fallback =
        product.getOnSaleTo() != null ? product.getOnSaleTo().format(shortDateFormatter) : "";
    String formatted = firstNonNull(product.getOnSaleToText(), "");
    return !formatted.isEmpty() ? formatted : fallback;
  }

  /**
   * Delegates to OpeningHoursUtils, which decides how a null start date is treated.
   */
  private boolean hasValidDate(CatalogItemDetails product) {
    return OpeningHoursUtils.INSTANCE.isAfterNow(product.getOnSaleFrom());
  }

  /**
   * Delegates the range test, including any handling of a missing start or end, to
   * OpeningHoursUtils.
   */
  private boolean isDateRangeValid(CatalogItemDetails product) {
    return OpeningHoursUtils.INSTANCE.isWithinDateRange(
        product.getOnSaleFrom(), product.getOnSaleTo());
  }

  /**
   * Only the explicit OUT_OF_STOCK status counts; a zero quantity under another status does not,
   * unlike isInStock, which also compares quantity.
   */
  private boolean isOutOfStock(CatalogItemDetails product) {
    return product.getStock().getStatus() == ProductStock.StockStatus.OUT_OF_STOCK;
  }

  /**
   * Once module, promotion and assortment checks pass, a null fulfillment type is not eligible.
   * A "DROPSHIP" fulfillment type, in any case, is never
   * eligible.
   */
  private boolean isSpecialBuyEligible(@NonNull CatalogItemDetails product) {
    // The configuration is read before any product check, so this call blocks even for products
    // that fail the later tests.
    boolean showModule =
        filterMapper.getHistory().map(ConfigurationModel::isSpecialBuyModuleEnabled).blockingGet();
    String name = product.getAssortmentType();

    // The checks short-circuit in this order, so getFulfillmentType is known to be non-null before
    // equalsIgnoreCase is called on it; a lower-case "dropship" is excluded as well.
    return showModule
        && product.isPromotional()
        && "Specialbuy".equalsIgnoreCase(name)
        && product.getFulfillmentType() != null
        && !product.getFulfillmentType().equalsIgnoreCase("DROPSHIP");
  }

  /**
   * Reads the drop-ship module flag. With it on, an online-only product qualifies, as does one
   * whose fulfillment type is "DROPSHIP" in any case; a null fulfillment type is handled because
   * the constant is the receiver.
   */
  private boolean isBulkOrderable(@NonNull CatalogItemDetails product) {
    boolean showModule =
        filterMapper.getHistory().map(ConfigurationModel::isDropShipModuleEnabled).blockingGet();
    String dropShip = product.getFulfillmentType();
    return showModule && (product.isOnlineOnly() || "DROPSHIP".equalsIgnoreCase(dropShip));
  }

  /**
   * When the badge list is null or empty, labelMapper is not called and no badge is built. The
   * result decides the "label != null" flag in map.
   */
  private BadgeViewModel buildBadge(@NonNull CatalogItemDetails product) {
    // Example: a non-empty badge list with empty badge text and on-sale-from text "X" gives a
    // badge reading "X"; if both texts are null or empty, the built badge has no text and is
    // dropped.
    BadgeViewModel rawCatalogItem =
        CollectionUtils.isNotEmpty(product.getBadges())
            ? toBadge(
                product.getBadges(),
                product.getOnSaleFromText(),
                product.getBadgeText(),
                product.getBadgeIcon(),
                product.getBadgeColor())
            : null;
    // A badge without text is dropped.
    return rawCatalogItem == null
            || (rawCatalogItem.getText() != null && rawCatalogItem.getText().length() > 0)
        ? rawCatalogItem
        : null;
  }

  /**
   * The badge text is the product's badge text; without one, the on-sale-from text of a listed
   * badge is shown instead. Icon and colour are taken as sent.
   */
  private static BadgeViewModel toBadge(
      @NonNull List<String> badges,
      String onSaleFromText,
      String badgeText,
      String badgeIcon,
      String badgeColor) {
    String text = isNotNullOrEmpty(badgeText) ? badgeText : onSaleFromText;
    return new BadgeViewModel(text, badgeIcon, badgeColor);
  }

  /**
   * A null-safe check followed by a case-insensitive match, so "SPECIALBUY" and "specialbuy" both
   * count.
   */
  private boolean isSpecialBuyName(CatalogItemDetails product) {
    return TextFormatUtils.isNotNullOrEmpty(product.getAssortmentType())
        && product.getAssortmentType().equalsIgnoreCase("Specialbuy");
  }

  /**
   * Dispatches by runtime type. ProductDetails go to currencyFormatter, and a RecipeItem is
   * wrapped in a one-element list for availabilityMapper with the single result taken back. Any
   * other type gives null.
   */
  private ProductItemViewModel toListingItem(ProductItem item) {
    if (item instanceof ProductDetails) {
      return currencyFormatter.map((ProductDetails) item);
    } else if (item instanceof RecipeItem) {
      return availabilityMapper.map(Collections.singletonList((RecipeItem) item)).get(0);
    }
    return null;
  }

  /**
   * True for an explicit DISCONTINUED status, or when the end of sale is already past the current
   * local time even if the status says otherwise.
   */
  private boolean isDiscontinued(CatalogItemDetails product) {
    return product.getApprovalStatus() == ApprovalStatus.DISCONTINUED
        || (product.getOnSaleTo() != null
            && product.getOnSaleTo().isBefore(LocalDateTime.now()));
  }

  /**
   * Maps the variant groups a second time and needs at least one mapped group with variants, so
   * hasVariants with only empty groups gives false.
   */
  private boolean hasLinkedItems(CatalogItemDetails product) {
    List<ProductDetail> linkedProducts = tagMapper.mapList(product.getVariantGroups());
    return product.hasVariants()
        && isNotEmpty(linkedProducts)
        && Stream.of(linkedProducts).anyMatch(ProductViewModelMapper::hasNonEmptyChildren);
  }

  /**
   * For a product in its date range, online and not discontinued, this and isHiddenPurchasable
   * split on variants and item codes. With either one this is true; with neither and not out of
   * stock, isHiddenPurchasable is true instead. Both are false for an out-of-stock product with
   * neither.
   */
  private boolean isDirectlyPurchasable(CatalogItemDetails product) {
    return isDateRangeValid(product)
        && product.isAvailableOnline()
        && !isDiscontinued(product)
        && (product.hasVariants() || hasItemCodes(product));
  }

  private boolean isHiddenPurchasable(CatalogItemDetails product) {
    return isDateRangeValid(product)
        && product.isAvailableOnline()
        && !isDiscontinued(product)
        && !product.hasVariants()
        && !hasItemCodes(product)
        && !isOutOfStock(product);
  }

  /**
   * Needs a status other than OUT_OF_STOCK and at least the minimum order quantity in stock; a
   * quantity of 2 against a minimum of 3 gives false whatever the status.
   */
  private boolean isInStock(CatalogItemDetails product) {
    return product.getStock().getStatus() != ProductStock.StockStatus.OUT_OF_STOCK
        && product.getStock().getQuantity() >= product.getMinOrderQuantity();
  }

  /**
   * A null config gives false. An enabled config gives true for every product and a disabled one
   * only for products that are not online-only, so the result equals enabled or not online-only.
   */
  private boolean hasPriceLimit(CatalogItemDetails product) {
    PinRedemptionConfig pinRedemptionConfig =
        filterMapper.getHistory().map(ConfigurationModel::getPinRedemptionConfig).blockingGet();
    return pinRedemptionConfig != null
        && (pinRedemptionConfig.getEnabled()
            || (!pinRedemptionConfig.getEnabled() && !(product.isOnlineOnly())));
  }

  /**
   * Case-insensitive; a null assortment type gives false because the constant is the receiver.
   */
  private boolean isCoreRange(CatalogItemDetails product) {
    return "core".equalsIgnoreCase(product.getAssortmentType());
  }

  /**
   * Branches on whether Country.COUNTRY_DE.get() equals "hu"; in that case only the two price
   * switches decide.
   */
  private boolean isPriceVisible(CatalogItemDetails product) {
    if ("hu".equals(Country.COUNTRY_DE.get())) {
      return product.isPriceShown() && product.isPriceEnabled();
    } else {
      // Since && binds tighter than ||, a non-discontinued product shows its price when any one of
      // these holds: a future start in the core range while sellable, a valid date range while
      // sellable, no display price, no start date, or no end date while sellable. For example, a
      // non-discontinued product without a display price qualifies even if it is not sellable.
      return !isDiscontinued(product)
          && (hasValidDate(product) && isCoreRange(product) && product.isSellable()
              || isDateRangeValid(product) && product.isSellable()
              || product.getDisplayPrice() == null
              || product.getOnSaleFrom() == null
              || product.getOnSaleTo() == null && product.isSellable());
    }
  }

  /**
   * True for an online-only, stock-limited product that is online, sellable and in its date range
   * but fails isInStock, through either OUT_OF_STOCK status or a quantity below the minimum order.
   */
  private boolean isLimitedAvailability(CatalogItemDetails product) {
    return product.isOnlineOnly()
        && product.isStockLimited()
        && product.isAvailableOnline()
        && product.isSellable()
        && isDateRangeValid(product)
        && !isInStock(product);
  }

  /**
   * Requires a start still after the current time, so it is false once the sale has begun; a null
   * start gives false.
   */
  private boolean isPromotionActive(CatalogItemDetails product) {
    return product.isPromotional()
        && product.isSellable()
        && product.getOnSaleFrom() != null
        && product.getOnSaleFrom().isAfter(LocalDateTime.now());
  }

  /**
   * Same as isPromotionActive, with online availability required as well.
   */
  private boolean isPromotionWithDiscount(CatalogItemDetails product) {
    return product.isPromotional()
        && product.isAvailableOnline()
        && product.isSellable()
        && product.getOnSaleFrom() != null
        && product.getOnSaleFrom().isAfter(LocalDateTime.now());
  }

  /**
   * Like isPromotionWithDiscount, but without the sellable check.
   */
  private boolean isPromotionStarted(CatalogItemDetails product) {
    return product.isPromotional()
        && product.isAvailableOnline()
        && product.getOnSaleFrom() != null
        && product.getOnSaleFrom().isAfter(LocalDateTime.now());
  }

  /**
   * Expects getVariants() to be non-null; a group with an empty variant list does not count.
   */
  private static boolean hasNonEmptyChildren(ProductDetail item) {
    return !item.getVariants().isEmpty();
  }
}
