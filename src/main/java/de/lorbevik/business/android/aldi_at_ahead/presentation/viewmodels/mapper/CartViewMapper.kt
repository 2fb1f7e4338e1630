/*
 * Turns a CartModel into a BasketViewModel and groups cart entries that share a generic product
 * code. map records the cart in the CartManager singleton. groupBasketItems then maps all entries
 * through CartEntryViewMapper and remaps each multi-entry group through
 * BasketVariantDataViewMapper.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper

import app.basket.BasketProductViewModel
import app.basket.BasketViewModel
import cart.CartModel
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketGenericProductModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketVariantProductViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.CartManager
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils
import javax.inject.Inject

/**
 * An object which maps [CartModel] to [BasketViewModel].
 */
class CartViewMapper @Inject constructor(
    private val productViewMapper: CartEntryViewMapper,
    private val basketVariantDataViewMapper: BasketVariantDataViewMapper
) : Mapper<CartModel, BasketViewModel>() {

    /**
     * Method to group generic and variant products
     */
    private fun groupBasketItems(cartModel: CartModel): List<BasketItem> {
        val basketItems = ArrayList<BasketItem>()
        val variantProducts = ArrayList<BasketProductViewModel>()
        // Entries are mapped once up front, and this same list is scanned again for each entry
        // that starts a new group.
        val basketProductViewModels = productViewMapper.mapList(cartModel.entries)
        Stream.of(basketProductViewModels).forEach { basketProduct ->
            if (!basketProduct.isStockTracked() && !basketProduct.hasGenericProductCode()) {
                basketItems.add(BasketGenericProductModel(basketProduct))
            } else if (variantProducts.isNotEmpty() &&
                Stream.of(variantProducts)
                    .anyMatch { productModel -> productModel.genericProductCode == basketProduct.genericProductCode }
            ) {
                // Skips an entry whose generic code was already grouped by an earlier entry.
                // variantProducts only receives entries with a non-empty generic code, so an empty
                // code never matches here.
                return@forEach
            } else {
                // Example: entries A and B with code G1, and C with G2. A collects [A, B] and
                // becomes one variant item, B is skipped, and C collects only [C] and becomes a
                // generic item. A stock-tracked entry with an empty code collects nothing and is
                // also added as generic.
                val filteredProducts = Stream.of(basketProductViewModels).filter { product ->
                    return@filter basketProduct.genericProductCode.isNotEmpty() &&
                            product.genericProductCode.isNotEmpty() &&
                            basketProduct.genericProductCode == product.genericProductCode
                }.toList()
                variantProducts.addAll(filteredProducts)
                if (filteredProducts.size > 1) {
                    val basketProductModels =
                        basketVariantDataViewMapper.mapList(filteredProducts)
                    basketItems.add(BasketVariantProductViewModel(basketProductModels))
                } else {
                    basketItems.add(BasketGenericProductModel(basketProduct))
                }
            }
        }
        return basketItems
    }

    override fun map(cartModel: CartModel): BasketViewModel {
        // The cart is stored in the singleton on every map call, before the view model is built.
        CartManager.getInstance().setCart(cartModel)

        // A null country gives an empty string.
        val formattedCountry = cartModel.country?.formattedValue ?: ""
        return BasketViewModel(
            cartModel.totalUnits,
            CommonUtils.coalesce(formattedCountry, ""),
            groupBasketItems(cartModel),
            cartModel.amendmentActive
        )
    }
}
