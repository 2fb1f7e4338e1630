/*
 * Flags favourites in a cart by setting each entry's product restricted flag to whether its image
 * URL, or its code when the URL is null, appears in the given list according to
 * CartItemUtils.containsIgnoreCase.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart

import basket.BasketItemUpdate as CartEntryModel
import cart.CartModel
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.utils.CartItemUtils

internal object CartFavouriteMerger : (CartModel, List<String>) -> CartModel {
    override fun invoke(cart: CartModel, fav: List<String>): CartModel {
        Stream.of(cart.entries)
            .forEach { cartEntryModel: CartEntryModel ->
                cartEntryModel.product
                    .setRestricted(
                        CartItemUtils.containsIgnoreCase(
                            fav,
                            cartEntryModel.product.imageUrl ?: cartEntryModel.product.code
                        )
                    )
            }
        // The same cart instance comes back, with the flags set on its own entries' products.
        return cart
    }
}
