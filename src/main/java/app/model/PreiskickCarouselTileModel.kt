/*
 * Pairs a promo count with Preiskick promo item models as a cart product.
 */
package app.model

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.PreiskickPromoItemModel

data class PreiskickCarouselTileModel(
    val promosCount: Int,
    val preiskickPromoItemModels: List<PreiskickPromoItemModel>
) : CartProduct()
