/*
 * Converts a hero content tile model into a clickable tile for the UI in one pass, with no shared
 * state. Two flags are derived from the model, one for the price badge and one for the HTML
 * description. Every other field is copied or given an empty-string or default fallback.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles

import app.config.WebviewOptions
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.Mapper
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils
import javax.inject.Inject
import app.model.HeroTileModel
import app.tiles.ClickableTile

class ContentTileMapper @Inject constructor() : Mapper<HeroTileModel, ClickableTile>() {

    /**
     * Maps a HeroTileModel object into a ClickableTile UI model.
     */
    override fun map(d: HeroTileModel): ClickableTile {
        val s: String = d.linkToScreen
        // Needs a non-empty badge and a target other than these three screens; a badge "-20%" with
        // the target "recipe_detail_page" yields false.
        val isPriceBadgePresent = !d.priceBadge.isNullOrEmpty() && s != "recipe_listing_page"
            && s != "product_listing_page" && s != "recipe_detail_page"
        // True only when hybrisId is exactly "preiskick", compared case-sensitively.
        val htmlDescription = d.hybrisId.isNotEmpty() && d.hybrisId.contentEquals("preiskick")
        // Null copy overlay, price, badge, was-price and tracking id become empty strings.
        // isWasPricePresent is computed from the raw formattedWasPrice, before its empty-string
        // fallback.
        return ClickableTile(
            copyOverlay = d.copyOverlay ?: "",
            linkToScreen = s,
            hybrisId = d.hybrisId,
            productPrice = d.formattedPrice ?: "",
            btnCTA = d.ctaLabel,
            imageURLFromLink = d.fileReference,
            priceBadge = d.priceBadge ?: "",
            formattedWasPrice = d.formattedWasPrice ?: "",
            isPriceBadgePresent = isPriceBadgePresent,
            isWasPricePresent = TextFormatUtils.isNotNullOrEmpty(d.formattedWasPrice),
            categoryScreenName = d.categoryName,
            htmlDescription = htmlDescription,
            linkURL = d.linkURL,
            tileBackgroundColor = d.tileBackgroundColor,
            tileCTAColor = d.tileCTAColor,
            tileCTATextColor = d.tileCTATextColor,
            backgroundTextColour = d.backgroundTextColour,
            backgroundTitleBoxColour = d.backgroundTitleBoxColour,
            titleBoxColour = d.titleBoxColour,
            backgroundPriceBoxColour = d.backgroundPriceBoxColour,
            priceBoxColour = d.priceBoxColour,
            wasPriceColour = d.wasPriceColour,
            webviewOptions = CommonUtils.coalesce(d.webviewOptions, WebviewOptions()),
            mboxId = CommonUtils.coalesce(d.mboxId, ""),
            trackingParam = CommonUtils.coalesce(d.trackingParam, ""),
            trackingId = d.trackingID ?: "",
            categoryId = CommonUtils.coalesce(d.fileReference, "")
        )
    }

    companion object
}
