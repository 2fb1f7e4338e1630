package app.carouselmodel

import app.tiles.TileViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.PromoTypeViewModel

/* Carousel tile holding the promo count and its promo items */
data class PreiskickCarouselViewModel(
    private val promoCount: Int,
    val items: MutableList<PromoTypeViewModel?>
) : TileViewModel()
