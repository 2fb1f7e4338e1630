/*
 * Holds a carousel heading and its product items, typed as CartProduct.
 */
package app.model

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductItem

data class CarouselTileModel(
    val heading : String,
    var itemModels : List<ProductItem>
) : CartProduct()
