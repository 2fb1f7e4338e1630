/*
 * Turns wishlist items into ProductItem values. Each call chooses between the product mapper and
 * the recipe mapper by a type string.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.wishlists

import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.RecipeMapper
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductItem
import item.ItemModel
import product.mapping.ProductMapper
import javax.inject.Inject

class WishlistItemMapper @Inject constructor(
    private val productDataMapper: ProductMapper,
    private val recipeDataMapper: RecipeMapper
) {
    /**
     * Only a type equal to "PRODUCT", ignoring case, uses the product mapper, and any other value
     * goes to the recipe mapper. A null result from either mapper makes !! throw.
     */
    private fun mapItem(type: String, item: ItemModel): ProductItem {
        val productItem: ProductItem

        if (type.equals("PRODUCT", ignoreCase = true)) {
            productItem = productDataMapper.map(item)!!
        } else {
            productItem = recipeDataMapper.map(item)!!
        }

        return productItem
    }

    /**
     * Every item in one call uses the same type, the order is kept, and an empty list gives an
     * empty list.
     */
    fun mapItems(type: String, items: List<ItemModel>): List<ProductItem> {
        return Stream.of(items)
            .map({ item -> mapItem(type, item) })
            .toList()
    }
}
