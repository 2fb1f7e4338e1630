package app.listing;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import basket.BasketItemUpdate;

import com.annimon.stream.Stream;

import configuration.ConfigurationModel;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogGroup;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductDetails;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.OpeningHoursUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductCellViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.Mapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.CartManager;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils;

import java.util.Locale;

import javax.inject.Inject;

import rating.RatingStarsViewMapper;

import settings.ConfigurationRepository;

import approval.ApprovalStatus;

import app.store2.DepositInformation;
import app.store2.ProductStock;

import viewmodels.BasketButtonViewModel;
import org.threeten.bp.LocalDateTime;

/**
 * Turns ProductDetails into the listing cell model, deriving stock, sale-period and basket flags
 * from product data, cart contents and configuration.
 */
public class ListingItemMapper extends Mapper<ProductDetails, ProductCellViewModel> {

    /**
     * Per-product price state written by applyPriceInfo and read by buildListingItem. map()
     * resets it to defaults when pricing is absent; one instance must not map two products at
     * once.
     */
    boolean isFlagged = false;

    String title = "";
    String promoText = "";
    String sku = "";

    String subtitle = "";
    double unitPrice = 0.0;
    String unitText = "";

    String wasPriceText = "";
    String priceText = "";

    String campaignText = "";

    String badgeText = "";
    String pricePerUnit = "";
    DepositInformation priceType = DepositInformation.EMPTY;
    String footerText = "";

    @NonNull
    private RatingStarsViewMapper basketProvider;

    @NonNull
    private final ConfigurationRepository cartRepository;

    @Inject
    public ListingItemMapper(@NonNull final RatingStarsViewMapper basketStateProvider,
                             @NonNull final ConfigurationRepository cartRepository,
                             @NonNull final Context context) {
        this.basketProvider = basketStateProvider;
        this.cartRepository = cartRepository;
        this.context = context;
    }

    /**
     * Creates the basket state (Collapsed, Expanded) for the BasketButton.
     *
     * @return A BasketButtonViewModel which can be bound to a BasketButton.
     */
    private BasketButtonViewModel createBasketState(ProductDetails product) {
        // Reads stepQuantity, which computeBasketCount sets; any nonzero count opens the counter,
        // zero keeps it collapsed.
        return new BasketButtonViewModel(product.getStepQuantity() != 0
                ? BasketButton.ButtonState.COUNTEREXPANDED : BasketButton.ButtonState.COLLAPSED, null);
    }

    /**
     * Returns the image url: the product image, else its thumbnail, else "".
     */
    private String getImageUrl(@NonNull ProductDetails product) {
        if (!TextFormatUtils.isNullOrEmptyString(product.getImageUrl())) {
            return product.getImageUrl();
        }
        return CommonUtils.firstNonNull(product.getThumbnailUrl(), "");
    }

    /**
     * Formats all necessary values to calculate the availability of a product.
     *
     * @param product The ProductDetails for which the flags are calculed for.
     * @return The ProductCellViewModel for this ProductDetails in the ProductListing view.
     */
    private ProductCellViewModel buildListingItem(@NonNull final ProductDetails product) {
        // Get the current configuration
        final ConfigurationModel config = cartRepository.getConfiguration().blockingGet();

        // Taxable products depend on the delivery flag, others on the pickup flag; both also need
        // the general feature flag.
        if (product.getTaxable()) {
            product.setFeatureEnabled(config.isFeatureEnabled() && config.isDeliveryEnabled());
        } else {
            product.setFeatureEnabled(config.isFeatureEnabled() && config.isPickupEnabled());
        }

        String campaignPriceUnderline = "";
        TextFormatUtils.WasPriceType wasPriceType;
        wasPriceType = TextFormatUtils.WasPriceType.UNKNOWN;
        // Only one was price is shown, chosen by priority: last 30 days, campaign, UVP, then old,
        // each taking its list's first entry. Without pricing or any entry it stays "" with type
        // UNKNOWN.
        if (product.getPricing() != null) {
            if (CollectionUtils.isNotEmpty(product.getPricing().getLast30DaysWasPrices())) {
                campaignPriceUnderline = product.getPricing().getLast30DaysWasPrices().get(0);
                campaignPriceUnderline = campaignPriceUnderline.isEmpty() ? "" : campaignPriceUnderline;
                wasPriceType = TextFormatUtils.WasPriceType.WAS_PRICE_LAST_30_DAYS;
            } else if (CollectionUtils.isNotEmpty(product.getPricing().getCampaignWasPrices())) {
                campaignPriceUnderline = product.getPricing().getCampaignWasPrices().get(0);
                campaignPriceUnderline = campaignPriceUnderline.isEmpty() ? "" : campaignPriceUnderline;
                wasPriceType = TextFormatUtils.WasPriceType.WAS_PRICE_CAMPAIGN;
            } else if (CollectionUtils.isNotEmpty(product.getPricing().getUvpWasPrices())) {
                campaignPriceUnderline = product.getPricing().getUvpWasPrices().get(0);
                campaignPriceUnderline = campaignPriceUnderline.isEmpty() ? "" : campaignPriceUnderline;
                wasPriceType = TextFormatUtils.WasPriceType.UVP_WAS_PRICE;
            } else if (CollectionUtils.isNotEmpty(product.getPricing().getOldWasPrices())) {
                campaignPriceUnderline = product.getPricing().getOldWasPrices().get(0);
                campaignPriceUnderline = campaignPriceUnderline.isEmpty() ? "" : campaignPriceUnderline;
                wasPriceType = TextFormatUtils.WasPriceType.OLD_WAS_PRICE;
            }
        }
        // Falls back to "" both without pricing and for a null marking.
        @Nullable String depositMarking = "";
        if (product.getPricing() != null) {
            depositMarking = CommonUtils.firstNonNull(product.getPricing().getDepositLabel(), "");
        }
        // Arguments are evaluated left to right: computeBasketCount updates stepQuantity before
        // hasStockLimit, canAddMore and createBasketState read it, so keep it ahead of them.
        return new ProductCellViewModel(
                product.isActive(),
                product.getCode(),
                product.getTitle(),
                TextFormatUtils.isNullOrEmptyString(product.getBrandName()) ? product.getFallbackTitle() : product.getBrandName(),
                CommonUtils.firstNonNull(product.getSubtitle(), ""),
                unitPrice,
                pricePerUnit,
                badgeText,
                campaignPriceUnderline,
                title,
                promoText,
                isFlagged,
                getImageUrl(product),
                basketProvider.map(product.getRating(), true),
                product.getTaxable(),
                0,
                product.getMinOrderQuantity(),
                product.getMaxOrderQuantity(),
                product.getOnSale(),
                product.getRestricted(),
                computeBasketCount(product),
                isCollectionOnly(product),
                hasStockLimit(product),
                isInStockOnline(product),
                isAvailable(product),
                isPurchasableNow(product),
                isUnavailable(product),
                isAvailable(product) ? OpeningHoursUtils.INSTANCE.formatAvailabilityDate(product.getSaleStart()) : "",
                product.getPricing() != null,
                canAddMore(product),
                product.getShippingInfo().getStockLevel(),
                createBasketState(product),
                product.getWishlisted(),
                isOnlineOnly(product),
                product.getBrandLabel(),
                isAvailable(product),
                CommonUtils.firstNonNull(product.getOriginCountry(), ""),
                CommonUtils.firstNonNull(product.getUnitPriceLabel(), ""),
                subtitle,
                footerText,
                priceText,
                product.getReturnable(),
                product.getDeliveryOnly(),
                product.getPickupOnly(),
                product.getTaxable(),
                product.getNutrition(),
                CommonUtils.firstNonNull(product.getWeighted(), false),
                CommonUtils.firstNonNull(product.getWeightLabel(), ""),
                CommonUtils.firstNonNull(product.getEan(), ""),
                CommonUtils.firstNonNull(product.getCategoryName(), ""),
                CommonUtils.firstNonNull(product.getCategoryId(), ""),
                product.getDeepLink(),
                product.getDepartmentName(),
                product.getHasSubstitutes(),
                isSpecialBuy(product),
                isDropship(product),
                isOutOfStockUnbuyable(product),
                isWalkthroughEnabled(),
                priceType,
                CommonUtils.firstNonNull(product.getPromoText(), ""),
                wasPriceType,
                depositMarking,
                product.getFlagged());
    }

    /**
     * Computes the total quantity of a product in the cart.
     */
    private int computeBasketCount(ProductDetails productDetails) {
        // Sums quantities of top-level cart entries matching this product by own or base code;
        // entries with a parent are skipped. Entries of 2 and 3 give 5, none gives 0. The total is
        // also stored as stepQuantity.
        productDetails.setStepQuantity(
                Stream.of(CartManager.getInstance().getCartItems())
                        .filter(it -> productDetails.getCode()
                                .equals(it.getEntry().getBaseProductCode()) || productDetails.getCode()
                                .equals(it.getEntry().getCode()))
                        .filter(it -> it.getEntry().getParentEntry() == null)
                        .map(ListingItemMapper::getCartQuantity)
                        .reduce(0, ListingItemMapper::sumIntegers));

        return productDetails.getStepQuantity();
    }

    private static Integer getCartQuantity(BasketItemUpdate it) {
        return it.getEntry().getQuantity();
    }

    private static Integer sumIntegers(Integer acc, Integer i) {
        return acc + i;
    }

    /**
     * Calculates whether a product has a limited stock.
     */
    private boolean hasStockLimit(@NonNull final ProductDetails product) {
        // A positive minimum order quantity plus room to add makes the stock count as limited.
        return product.getMinOrderQuantity() > 0 && canAddMore(product);
    }

    /**
     * Calculates whether a product can be added to the cart.
     *
     * @param product the product whose cart state is calculated.
     * @return true if a product can be added to the cart, otherwise false.
     */
    private boolean canAddMore(@NonNull final ProductDetails product) {
        boolean result = false;
        boolean inStock = product.getShippingInfo().getStockLevel() > 0;

        // OUT_OF_STOCK wins over any positive available quantity.
        if (product.getShippingInfo().getStatus() == ProductStock.StockStatus.OUT_OF_STOCK) {
            return false;
        }

        // Nothing available means false regardless of other flags.
        if (inStock) {
            if (product.getWishlisted()) {
                // Wishlisted: room while the cart count stays below stock, e.g. 2 in cart of 5
                // gives true, 5 of 5 gives false.
                result = product.getStepQuantity() < product.getShippingInfo().getStockLevel();
            } else {
                // Otherwise stock must cover the minimum order, e.g. 3 available with minimum 4
                // gives false.
                result = product.getShippingInfo().getStockLevel() >= product.getMinOrderQuantity();
            }
        }

        return result;
    }

    /**
     * Calculates whether a product is collection only.
     */
    private boolean isCollectionOnly(@NonNull final ProductDetails product) {
        // Counterpart of isInStockOnline for products not on sale; it also excludes those with
        // basket substitutes.
        return !product.getOnSale()
                && isBuyable(product)
                && !hasBasketSubstitutes(product)
                && product.getShippingInfo().getStatus() != ProductStock.StockStatus.OUT_OF_STOCK;
    }

    /**
     * Calculates whether a product is in stock online.
     */
    private boolean isInStockOnline(@NonNull final ProductDetails product) {
        // Same buyable and stock conditions as isCollectionOnly, but for products on sale and with
        // no substitute check.
        return product.getOnSale()
                && isBuyable(product)
                && product.getShippingInfo().getStatus() != ProductStock.StockStatus.OUT_OF_STOCK;
    }

    /**
     * Calculates whether a product is out of stock but unbuyable.
     */
    private boolean isOutOfStockUnbuyable(@NonNull final ProductDetails product) {
        // True only for buyable OUT_OF_STOCK products without basket substitutes.
        return isBuyable(product) && product.getShippingInfo().getStatus() == ProductStock.StockStatus.OUT_OF_STOCK
                && !hasBasketSubstitutes(product);
    }

    /**
     * Calculates whether a product has basket substitutes.
     */
    public boolean hasBasketSubstitutes(@NonNull final ProductDetails product) {
        // Substitutes are inferred from a non-empty brand label; null and "" both mean none.
        return product.getBrandLabel() != null && !product.getBrandLabel().isEmpty();
    }

    /**
     * Calculates whether a product is a SpecialBuy product.
     *
     * @param productDetails the product that will be checked for SpecialBuy.
     * @return true if it is a SpecialBuy product, otherwise false
     */
    private boolean isSpecialBuy(@NonNull final ProductDetails productDetails) {
        // Reads the flag from the current configuration on every call.
        final boolean isSpecialBuy = cartRepository.getConfiguration().map(ConfigurationModel::isSpecialBuyModuleEnabled).blockingGet();
        final String deepLink = productDetails.getDeepLink();
        // Needs the config flag, a taxable product, deep link "Specialbuy" in any case and a
        // department other than DROPSHIP.
        return deepLink != null && isSpecialBuy && productDetails.getTaxable() && deepLink.equalsIgnoreCase(
                "Specialbuy") && !"DROPSHIP".equalsIgnoreCase(productDetails.getDepartmentName());
    }

    /**
     * Calculates whether a product is a DROPSHIP product.
     *
     * @param productDetails the product that will be checked for DROPSHIP.
     * @return true if it is a DROPSHIP product, otherwise false
     */
    private boolean isDropship(@NonNull final ProductDetails productDetails) {
        final boolean isDropship = cartRepository.getConfiguration().map(ConfigurationModel::isDropShipModuleEnabled).blockingGet();
        final String departmentName = productDetails.getDepartmentName();

        // Once the config flag is set, either hasSubstitutes or a DROPSHIP department in any case
        // suffices; a null or empty department does not count.
        return isDropship && (productDetails.getHasSubstitutes() || (!TextFormatUtils.isNullOrEmptyString(
                departmentName) && departmentName.equalsIgnoreCase("DROPSHIP")));
    }

    /**
     * Checks whether the walkthrough is enabled in the configuration.
     */
    private boolean isWalkthroughEnabled() {
        return cartRepository.getConfiguration().map(ConfigurationModel::isWalkthroughEnabled).blockingGet();
    }


    /**
     * Calculates whether a product is buyable.
     */
    private boolean isBuyable(@NonNull final ProductDetails product) {
        // Requires a sale start not in the future, a current sale period, pickupOnly and not
        // unavailable; any failing condition makes the product unbuyable.
        return !isAvailable(product) && isAvailableInStore(product) && product.getPickupOnly() && !isUnavailable(
                product);

    }


    /**
     * Calculates whether a product can be bought immediately.
     */
    private boolean isPurchasableNow(@NonNull final ProductDetails product) {
        return isBuyable(product);

    }

    /**
     * Calculates whether a product can be bought online.
     */
    private boolean isOnlineOnly(@NonNull final ProductDetails product) {
        return product.getOnSale();
    }

    /**
     * Calculates whether a product is unavailable.
     */
    private boolean isUnavailable(@NonNull final ProductDetails product) {
        // DISCONTINUED products are always unavailable; otherwise a set sale end decides through
        // its isBefore check against LocalDateTime.now(). A null sale end alone never makes the
        // product unavailable.
        return product.getNutrition() == ApprovalStatus.DISCONTINUED || (product.getSaleEnd() != null && product.getSaleEnd()
                .isBefore(LocalDateTime.now()));
    }

    /**
     * Calculates whether a product is available in a particular store.
     */
    private boolean isAvailableInStore(@NonNull final ProductDetails product) {
        return OpeningHoursUtils.INSTANCE.isWithinSalePeriod(product.getSaleStart(), product.getSaleEnd());
    }

    /**
     * Calculates whether a product created for the future.
     */
    private boolean isAvailable(@NonNull final ProductDetails product) {
        // Despite the name, true when the sale start is in the future; such products get a
        // formatted availability date and never count as buyable.
        return OpeningHoursUtils.INSTANCE.isInFuture(product.getSaleStart());
    }

    @NonNull
    Context context;

    @Override
    @NonNull
    public ProductCellViewModel map(@NonNull final ProductDetails productDetails) {
        // Must run before buildListingItem, which reads the fields set here.
        if (productDetails.getPricing() != null) {
            applyPriceInfo(productDetails);
        } else {
            unitPrice = 0.0;
            pricePerUnit = "";
            badgeText = "";
            title = "";
            promoText = "";
            isFlagged = false;
            priceType = DepositInformation.EMPTY;
            subtitle = "";
            priceText = "";
        }
        // Available products get a reduced cell model with no price or stock data and skip
        // everything below; checked before backorder, so a product with both takes this form.
        if (productDetails.getAvailable()) {
            return new ProductCellViewModel(
                    false,
                    productDetails.getCode(),
                    "",
                    productDetails.getManufacturer(),
                    "",
                    null,
                    0,
                    false,
                    "",
                    productDetails.getOriginCountry(),
                    productDetails.getUnitPriceLabel(),
                    productDetails.getAvailable(),
                    false,
                    productDetails.getNutrition(),
                    CommonUtils.firstNonNull(productDetails.getWeighted(), false),
                    CommonUtils.firstNonNull(productDetails.getWeightLabel(), ""),
                    CommonUtils.firstNonNull(productDetails.getEan(), ""),
                    false,
                    false,
                    false
            );
        }

        // Backorderable products also get a reduced model, differing in the title argument
        // (variant) and in the two flag positions.
        if (productDetails.getBackorderAllowed()) {
            return new ProductCellViewModel(
                    false,
                    productDetails.getCode(),
                    "",
                    productDetails.getVariant(),
                    "",
                    null,
                    0,
                    false,
                    "",
                    productDetails.getOriginCountry(),
                    productDetails.getUnitPriceLabel(),
                    false,
                    productDetails.getBackorderAllowed(),
                    productDetails.getNutrition(),
                    CommonUtils.firstNonNull(productDetails.getWeighted(), false),
                    CommonUtils.firstNonNull(productDetails.getWeightLabel(), ""),
                    CommonUtils.firstNonNull(productDetails.getEan(), ""),
                    false,
                    false,
                    false
            );
        }
        // Only products neither available nor backorderable reach the full model.
        return buildListingItem(productDetails);
    }

    private void applyPriceInfo(@NonNull final ProductDetails productDetails) {
        unitText = CommonUtils.firstNonNull(productDetails.getPricing().getUnitLabel(), "");

        campaignText = CommonUtils.firstNonNull(productDetails.getPricing().getPriceLabel(), "");

        wasPriceText = CommonUtils.firstNonNull(productDetails.getPricing().getFormattedValue(), "");

        // title is "campaign = unit", e.g. "A" and "B" give "A = B"; it stays "" unless both are
        // non-empty.
        if (campaignText.isEmpty() || unitText.isEmpty()) {
            title = "";
        } else {
            title = String.format(
                    Locale.getDefault(),
                    "%s = %s",
                    CommonUtils.firstNonNull(productDetails.getPricing().getPriceLabel(), ""),
                    CommonUtils.firstNonNull(productDetails.getPricing().getUnitLabel(), "")
            );
        }

        // With a was price but no campaign text, the was price stands alone; with both, "campaign
        // = was price"; without a was price, "".
        if (wasPriceText.isEmpty() || campaignText.isEmpty()) {
            priceText = wasPriceText.isEmpty() ? "" : CommonUtils.firstNonNull(productDetails.getPricing().getFormattedValue(), "");
        } else {
            priceText = String.format(
                    Locale.getDefault(),
                    "%s = %s",
                    CommonUtils.firstNonNull(productDetails.getPricing().getPriceLabel(), ""),
                    CommonUtils.firstNonNull(productDetails.getPricing().getFormattedValue(), "")
            );
        }

        // Copied as returned, without the "" fallback used above. pricePerUnit is the cell's
        // formatted price (the row's and card's price text), the served price itself.
        unitPrice = productDetails.getPricing().getPriceValue();
        pricePerUnit = productDetails.getPricing().getFormattedValue();
        badgeText = productDetails.getPricing().getDepositLabel();
        promoText = productDetails.getPricing().getPriceSuffix();
        subtitle = productDetails.getPricing().getFormattedValue();
        // The price model carries no footer text.
        footerText = "";
        sku = productDetails.getPricing().getFormattedValue();
        // Set only for price type "FROM" in any case; a null type gives false.
        isFlagged = "FROM".equalsIgnoreCase(productDetails.getPricing().getPriceType());
        // A null deposit information falls back to EMPTY.
        priceType = CommonUtils.firstNonNull(productDetails.getPricing().getDiscountLabel(), DepositInformation.EMPTY);
    }


}
