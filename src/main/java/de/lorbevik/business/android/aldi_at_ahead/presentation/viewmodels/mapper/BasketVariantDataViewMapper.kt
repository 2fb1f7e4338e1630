/*
 * Rebuilds a basket product view model from its embedded ProductDetails; CartViewMapper uses it
 * for entries that share a generic product code. map first derives an availability status through
 * getDynamicAvailabilityStatus and then applies a second sold-out rule. It then takes one
 * was-price list by priority and picks title and unit-of-measure fields through hasMatchingImage.
 * Promotions become additional-service models through mapAdditionalService, and the price text
 * comes from mapCountry.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper

import android.content.Context
import app.basket.BasketProductAdditionalServiceViewModel
import app.basket.BasketProductViewModel
import approval.ApprovalStatus
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductDetails
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AvailabilityStatus
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils
import app.store2.DepositInformation
import app.store2.ProductRecord
import app.store2.ProductStock.StockStatus
import javax.inject.Inject

/**
 * An object which maps the product details of a [BasketProductViewModel] into a new [BasketProductViewModel].
 */
class BasketVariantDataViewMapper @Inject constructor(
    private var context: Context
) : Mapper<BasketProductViewModel, BasketProductViewModel>() {

    /**
     * Uses the promotion price when the product has promotions and regularPrice otherwise. A null
     * chosen value gives an empty string, never null.
     */
    private fun mapCountry(product: ProductDetails): String {
        val country = if (CollectionUtils.isNotEmpty(product.promotions)) {
            product.promoPrice
        } else {
            product.regularPrice
        }
        return country?.formattedValue ?: ""
    }

    /**
     * With an image (see hasMatchingImage), the title is coalesced from warningText and
     * thumbnailUrl; otherwise it is coalesced from brandName and category. The result fills the
     * view model's second title slot, while product.title fills the first.
     */
    private fun getTitle(product: ProductDetails): String {
        return if (hasMatchingImage(product)) {
            CommonUtils.coalesce(product.warningText, product.thumbnailUrl)
        } else {
            CommonUtils.coalesce(product.brandName, product.category)
        }
    }

    /**
     * Rules are checked top to bottom and only the first match applies, so their order sets
     * priority. Example: stepQuantity 3, stock quantity 2 and status ON_SALE give
     * REDUCED_AVAILABILITY, because that rule comes before ON_SALE. A DISCONTINUED product gets
     * NO_LONGER_AVAILABLE even when out of stock. When no rule matches, the passed-in status is
     * returned unchanged.
     */
    private fun getDynamicAvailabilityStatus(
        product: ProductDetails,
        availabilityStatus: AvailabilityStatus
    ): AvailabilityStatus {
        var status = availabilityStatus
        when {
            ApprovalStatus.DISCONTINUED == product.nutrition -> status =
                AvailabilityStatus.NO_LONGER_AVAILABLE
            StockStatus.OUT_OF_STOCK == product.shippingInfo.status -> status =
                AvailabilityStatus.SOLD_OUT
            product.stepQuantity > product.shippingInfo.quantity -> status =
                AvailabilityStatus.REDUCED_AVAILABILITY
            StockStatus.ON_SALE == product.shippingInfo.status -> status =
                AvailabilityStatus.AVAILABLE
            StockStatus.LOW_IN_STOCK == product.shippingInfo.status -> status =
                AvailabilityStatus.LOW_STOCK
        }
        return status
    }

    /**
     * Builds one additional-service entry from a ProductRecord; map applies it to each element of
     * product.promotions. A null formatted price becomes an empty string, while the raw price
     * value is passed through as is.
     */
    fun mapAdditionalService(service: ProductRecord): BasketProductAdditionalServiceViewModel {
        return BasketProductAdditionalServiceViewModel(
            service.code,
            service.name,
            service.price.formattedValue ?: "",
            service.price.value
        )
    }

    override fun map(basketProductViewModel: BasketProductViewModel): BasketProductViewModel { // NOSONAR
        val product = basketProductViewModel.productModel
        var minimumLastThirtyDaysPriceText: String? = null
        var wasPriceType = TextFormatUtils.WasPriceType.UNKNOWN

        // Starting from SOLD_OUT means a product that matches none of the status rules, such as
        // one with a stock status other than those checked and enough stock, ends up sold out.
        var availabilityStatus = AvailabilityStatus.SOLD_OUT
        availabilityStatus = getDynamicAvailabilityStatus(product, availabilityStatus)

        // Stock at or below the minimum order quantity, or OUT_OF_STOCK, forces SOLD_OUT unless
        // the product is wishlisted. Example: quantity 1, minOrderQuantity 1 and status ON_SALE
        // give AVAILABLE above, then SOLD_OUT here; when wishlisted, it stays AVAILABLE. A
        // DISCONTINUED product that is OUT_OF_STOCK also ends as SOLD_OUT here.
        if (availabilityStatus != AvailabilityStatus.SOLD_OUT &&
            (product.shippingInfo.quantity <= product.minOrderQuantity ||
                    product.shippingInfo.status == StockStatus.OUT_OF_STOCK) &&
            !product.wishlisted
        ) {
            availabilityStatus = AvailabilityStatus.SOLD_OUT
        }

        // Without pricing, the was-price text stays null and its type stays UNKNOWN.
        val pricing = product.pricing
        if (pricing != null) {
            // Only the first non-empty list is used, in the order last 30 days, campaign, UVP,
            // old, and only its first element. The type records which list supplied the text; if
            // all lists are empty, text and type keep their defaults.
            if (CollectionUtils.isNotEmpty(pricing.last30DaysWasPrices)) {
                minimumLastThirtyDaysPriceText = pricing.last30DaysWasPrices[0]
                minimumLastThirtyDaysPriceText = if (minimumLastThirtyDaysPriceText.isEmpty()) "" else minimumLastThirtyDaysPriceText
                wasPriceType = TextFormatUtils.WasPriceType.WAS_PRICE_LAST_30_DAYS
            } else if (CollectionUtils.isNotEmpty(pricing.campaignWasPrices)) {
                minimumLastThirtyDaysPriceText = pricing.campaignWasPrices[0]
                minimumLastThirtyDaysPriceText = if (minimumLastThirtyDaysPriceText.isEmpty()) "" else minimumLastThirtyDaysPriceText
                wasPriceType = TextFormatUtils.WasPriceType.WAS_PRICE_CAMPAIGN
            } else if (CollectionUtils.isNotEmpty(pricing.uvpWasPrices)) {
                minimumLastThirtyDaysPriceText = pricing.uvpWasPrices[0]
                minimumLastThirtyDaysPriceText = if (minimumLastThirtyDaysPriceText.isEmpty()) "" else minimumLastThirtyDaysPriceText
                wasPriceType = TextFormatUtils.WasPriceType.UVP_WAS_PRICE
            } else if (CollectionUtils.isNotEmpty(pricing.oldWasPrices)) {
                minimumLastThirtyDaysPriceText = pricing.oldWasPrices[0]
                minimumLastThirtyDaysPriceText = if (minimumLastThirtyDaysPriceText.isEmpty()) "" else minimumLastThirtyDaysPriceText
                wasPriceType = TextFormatUtils.WasPriceType.OLD_WAS_PRICE
            }
        }

        // A unit of measure is set only when hasMatchingImage holds, coalesced from unitOfMeasure
        // and unitLabel; otherwise it is null.
        val unitOfMeasure = if (hasMatchingImage(product)) {
            CommonUtils.coalesce(product.unitOfMeasure, product.unitLabel)
        } else {
            null
        }

        // Arguments are positional, so their order must match the BasketProductViewModel
        // constructor. depositPrice must be non-null here because each of its three reads uses !!,
        // which throws otherwise. The product number is coalesced from productNumber and code, and
        // a missing pack size is coalesced to -1.
        return BasketProductViewModel(
            product.code,
            CommonUtils.coalesce(
                basketProductViewModel.productNumber,
                basketProductViewModel.code
            ),
            product.title,
            getTitle(product),
            product.depositPrice!!.formattedValue,
            product.depositPrice!!.value,
            minimumLastThirtyDaysPriceText,
            unitOfMeasure,
            "",
            product.depositPrice!!.currencyIso,
            product.stepQuantity,
            product.subLabel,
            product.longDescription,
            Stream.of(product.promotions)
                .map { this.mapAdditionalService(it) }
                .toList(),
            mapCountry(product),
            product.minOrderQuantity,
            product.maxOrderQuantity,
            CommonUtils.coalesce(product.packSize, -1),
            availabilityStatus,
            product.shippingInfo.stockLevelMessage,
            product.shippingInfo.quantity,
            product.wishlisted,
            product.restricted,
            CommonUtils.coalesce(product.originCountry, ""),
            CommonUtils.coalesce(product.unitPriceLabel, ""),
            CommonUtils.coalesce(product.weighted, false),
            CommonUtils.coalesce(product.weightLabel, ""),
            CommonUtils.coalesce(product.ean, ""),
            product.nutrition,
            product,
            product.tagline,
            basketProductViewModel.shouldShowDepositType(),
            basketProductViewModel.depositInformationModel ?: DepositInformation.EMPTY,
            wasPriceType,
            product.pricing?.priceLabel ?: ""
        )
    }

    /**
     * True only when imageUrl is non-null and differs from code, as in CartEntryViewMapper; it
     * selects the pair of fields used for the title and the unit of measure.
     */
    private fun hasMatchingImage(product: ProductDetails): Boolean {
        return product.imageUrl != null && product.imageUrl != product.code
    }
}
