/*
 * Converts a basket item's product details into the view model for one cart row. map does all the
 * work. It takes an availability status from getAvailability and may downgrade it to sold out. It
 * picks one was-price by a fixed priority. It then builds the view model from product fields, the
 * helper results and a feature flag. That flag is read synchronously from the preference store on
 * every map call.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper

import android.content.Context
import app.basket.BasketProductViewModel
import app.basket.BasketProductAdditionalServiceViewModel as PromotionViewModel
import basket.BasketItemUpdate
import approval.ApprovalStatus
import com.annimon.stream.Stream
import configuration.ConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductDetails
import app.store2.Country
import app.store2.ProductStock.StockStatus
import app.store2.ProductRecord as Promotion
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AvailabilityStatus
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils.WasPriceType
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils
import settings.repository.PreferenceStore
import javax.inject.Inject

/**
 * This [Mapper] maps a [BasketItemUpdate] cart entry to a [BasketProductViewModel]
 */
class CartEntryViewMapper @Inject constructor(
    private val appConfigurationRepository: PreferenceStore,
    private val context: Context
) : Mapper<BasketItemUpdate, BasketProductViewModel>() {
    /**
     * Requires the item's product to have shippingInfo and depositPrice, because both are
     * dereferenced without a null check.
     */
    override fun map(cartEntryModel: BasketItemUpdate): BasketProductViewModel {
        val productDetails = cartEntryModel.getProduct()
        var wasPrice: CharSequence? = null
        var wasPriceType = WasPriceType.UNKNOWN
        var availability = AvailabilityStatus.SOLD_OUT
        // SOLD_OUT is passed as the fallback, so a product matching none of getAvailability's
        // conditions ends up sold out.
        availability = getAvailability(productDetails, availability)
        // Marks an item sold out when its stock cannot cover the minimum order or its status is
        // OUT_OF_STOCK, unless it is wishlisted. Example: minOrderQuantity 2, stockLevel 2,
        // LOW_IN_STOCK gives LOW_STOCK and then SOLD_OUT here. A wishlisted item keeps LOW_STOCK.
        // NO_LONGER_AVAILABLE can also be replaced by SOLD_OUT here.
        if (availability != AvailabilityStatus.SOLD_OUT && (productDetails.shippingInfo.stockLevel <= productDetails.minOrderQuantity || productDetails.shippingInfo.stockStatus == StockStatus.OUT_OF_STOCK) && !productDetails.wishlisted) {
            availability = AvailabilityStatus.SOLD_OUT
        }
        // Uses the first entry of the first non-empty list, in this order: last 30 days, campaign,
        // UVP, then old. If pricing is null or every list is empty, wasPrice stays null and the
        // type stays UNKNOWN.
        if (productDetails.pricing != null) {
            if (CollectionUtils.isNotEmpty(productDetails.pricing.last30DaysWasPrices)) {
                wasPrice =
                    if (productDetails.pricing.last30DaysWasPrices
                            .get(0).isEmpty()
                    ) "" else productDetails.pricing.last30DaysWasPrices.get(0)
                wasPriceType = WasPriceType.WAS_PRICE_LAST_30_DAYS
            } else if (CollectionUtils.isNotEmpty(productDetails.pricing.campaignWasPrices)) {
                wasPrice =
                    if (productDetails.pricing.campaignWasPrices
                            .get(0).isEmpty()
                    ) "" else productDetails.pricing.campaignWasPrices.get(0)
                wasPriceType = WasPriceType.WAS_PRICE_CAMPAIGN
            } else if (CollectionUtils.isNotEmpty(productDetails.pricing.uvpWasPrices)) {
                wasPrice =
                    if (productDetails.pricing.uvpWasPrices
                            .get(0).isEmpty()
                    ) "" else productDetails.pricing.uvpWasPrices.get(0)
                wasPriceType = WasPriceType.UVP_WAS_PRICE
            } else if (CollectionUtils.isNotEmpty(productDetails.pricing.oldWasPrices)) {
                wasPrice =
                    if (productDetails.pricing.oldWasPrices
                            .get(0).isEmpty()
                    ) "" else productDetails.pricing.oldWasPrices.get(0)
                wasPriceType = WasPriceType.OLD_WAS_PRICE
            }
        }
        // The arguments are positional and must match the view model constructor's order. The unit
        // argument is filled only when hasDistinctCode holds, and null fields fall back to "" or
        // false. isConfigEnabled is read here, so building the view model waits for the
        // configuration.
        return BasketProductViewModel(
            productDetails.code,
            productDetails.imageUrl,
            productDetails.title,
            getPrice(productDetails),
            productDetails.depositPrice!!.formattedValue, productDetails.depositPrice!!.value,

            wasPrice as String?,
            if (hasDistinctCode(productDetails)) CommonUtils.firstNonNull(
                productDetails.unitOfMeasure,
                productDetails.unitLabel
            ) else null,
            "", productDetails.depositPrice!!.currencyIso, productDetails.stepQuantity,
            productDetails.subLabel,
            productDetails.longDescription,
            Stream.of(productDetails.promotions)
                .map { promotion -> toPromotionViewModel(promotion) }
                .toList(),
            getDisplayUnit(productDetails), productDetails.minOrderQuantity,
            productDetails.maxOrderQuantity, productDetails.packSize,
            availability, productDetails.shippingInfo.stockLevelMessage, productDetails.shippingInfo.stockLevel,
            productDetails.wishlisted, productDetails.restricted,
            CommonUtils.firstNonNull(productDetails.originCountry, ""),
            CommonUtils.firstNonNull(productDetails.unitPriceLabel, ""),
            CommonUtils.firstNonNull(productDetails.weighted, false),
            CommonUtils.firstNonNull(productDetails.weightLabel, ""),
            CommonUtils.firstNonNull(productDetails.ean, ""), productDetails.nutrition,
            productDetails, productDetails.tagline, isConfigEnabled,
            productDetails.depositPrice!!.depositInformation,
            wasPriceType,
            productDetails.pricing?.priceLabel ?: ""
        )
    }

    /**
     * True only when imageUrl is non-null and not equal to code. For example, imageUrl "x" with
     * code "x" gives false.
     */
    private fun hasDistinctCode(productDetails: ProductDetails): Boolean {
        return productDetails.imageUrl != null && productDetails.imageUrl != productDetails.code
    }

    /**
     * Uses the promotional price when the product has any promotions and the regular price
     * otherwise. A null price or a null formattedValue yields "".
     */
    private fun getDisplayUnit(productDetails: ProductDetails): String {
        val price: Country? =
            if (CollectionUtils.isNotEmpty(productDetails.promotions)) productDetails.promoPrice else productDetails.regularPrice
        return price?.formattedValue ?: ""
    }

    /**
     * The hasDistinctCode result chooses which pair of fields is searched: warningText then
     * thumbnailUrl, or brandName then category.
     */
    private fun getPrice(productDetails: ProductDetails): String {
        return if (hasDistinctCode(productDetails)) CommonUtils.firstNonNull(
            productDetails.warningText,
            productDetails.thumbnailUrl
        ) else CommonUtils.firstNonNull(
            productDetails.brandName,
            productDetails.category
        )
    }

    /**
     * The checks run in priority order and the first match wins. A discontinued value in nutrition
     * beats everything else. OUT_OF_STOCK comes next, then the step-quantity check, then ON_SALE,
     * then LOW_IN_STOCK. Example: stepQuantity 3, stockLevel 2 and ON_SALE gives
     * REDUCED_AVAILABILITY, because that check runs before ON_SALE.
     */
    private fun getAvailability(
        productDetails: ProductDetails,
        prevAvailability: AvailabilityStatus
    ): AvailabilityStatus {
        var prevAvailability = prevAvailability
        if (ApprovalStatus.DISCONTINUED == productDetails.nutrition) {
            prevAvailability = AvailabilityStatus.NO_LONGER_AVAILABLE
        } else if (StockStatus.OUT_OF_STOCK == productDetails.shippingInfo.stockStatus) {
            prevAvailability = AvailabilityStatus.SOLD_OUT
        } else if (productDetails.stepQuantity > productDetails.shippingInfo.stockLevel) {
            prevAvailability = AvailabilityStatus.REDUCED_AVAILABILITY
        } else if (StockStatus.ON_SALE == productDetails.shippingInfo.stockStatus) {
            prevAvailability = AvailabilityStatus.AVAILABLE
        } else if (StockStatus.LOW_IN_STOCK == productDetails.shippingInfo.stockStatus) {
            prevAvailability = AvailabilityStatus.LOW_STOCK
        }
        return prevAvailability
    }

    /**
     * A missing formatted price becomes "", and the numeric value is passed through unchanged.
     */
    private fun toPromotionViewModel(promotion: Promotion): PromotionViewModel {
        return PromotionViewModel(
            promotion.code,
            promotion.name,
            promotion.price.formattedValue ?: "",
            promotion.price.value
        )
    }

    // Blocks until the app configuration has been loaded
    private val isConfigEnabled: Boolean
        get() = appConfigurationRepository.history
            .map { configurationModel: ConfigurationModel -> configurationModel.isFeatureEnabled() }
            .blockingGet()
}
