package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles

import app.carouselmodel.PreiskickCarouselViewModel
import app.model.PreiskickCarouselTileModel
import app.ui.mapper.ListingItemMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.PromoTypeViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.Mapper
import javax.inject.Inject

/**
 * Turns a price-kick carousel tile into its view model: the promotion count and one promotion
 * card per item, in the tile's order. A card opens the promotion's product list, so its id and
 * category id are the promotion's hybris id and its products the promotion's sub-items.
 */
class ImageTileMapper @Inject constructor(
    private val subItemMapper: ListingItemMapper
) : Mapper<PreiskickCarouselTileModel, PreiskickCarouselViewModel>() {

    override fun map(data: PreiskickCarouselTileModel): PreiskickCarouselViewModel {
        val items: MutableList<PromoTypeViewModel?> = data.preiskickPromoItemModels.map { promo ->
            PromoTypeViewModel(
                promo.preiskickHybrisId,
                promo.preiskickLabel,
                promo.preiskickImageUrl,
                promo.preiskickHybrisId,
                ArrayList(subItemMapper.mapList(promo.promoSubTypeModels))
            )
        }.toMutableList()
        return PreiskickCarouselViewModel(data.promosCount, items)
    }
}
