package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

import app.basket.BasketProductViewModel

/**
 * Copies the product's fields into BasketItem at construction. The deposit flag is the result of
 * shouldShowDepositType() at that moment, so later changes to the product are not reflected in
 * those fields.
 */
class BasketGenericProductModel(private val product: BasketProductViewModel) : BasketItem(
    product.code, product.articleNumber, product.imageUrl, product.name, product.brandName, product.price,
    product.previousPrice, product.priceDiscount, product.pricePerUnit, product.salesUnit,
    product.quantity, product.depositType, product.depositPrice, product.additionalServices, product.totalPrice,
    product.minOrderQuantity, product.maxOrderQuantity, product.stockLevel, product.stock, product.availableQuantity,
    product.orderLimit, product.isIgnoreStock, product.isDeliverable, product.energyRating, product.spectrum,
    product.isEnergyClassLegacy, product.energyLabelImage, product.energyRatingSheetLink,
    product.approvalStatus, product.productType, product.categoryName, product.shouldShowDepositType(),
    product.depositInformationModel, product.formattedWasPriceType,
    product.formattedWasPriceLastCampaignDateFrom
) {

    /**
     * Equality and hash use only the wrapped product, so the copied BasketItem fields play no part
     * in comparisons.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BasketGenericProductModel) return false

        if (product != other.product) return false

        return true
    }

    override fun hashCode(): Int {
        return product.hashCode();
    }

    override fun toString(): String {
        return "BasketGenericProductModel(product=$product)"
    }

}
