/*
 * Copies a single hero slider tile model into its view model, giving defaults to optional fields
 * and deriving one flag from hybrisId.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles

import app.config.WebviewOptions
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.Mapper
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils
import javax.inject.Inject
import app.model.HeroSliderTileModel
import app.tiles.HeroSliderTileViewModel

class HeroSliderTileMapper @Inject constructor() : Mapper<HeroSliderTileModel, HeroSliderTileViewModel>() {

    override fun map(heroSliderTileModel: HeroSliderTileModel): HeroSliderTileViewModel {
        val linkToScreen = heroSliderTileModel.linkToScreen
        // True only when hybrisId is exactly "preiskick", compared case-sensitively; other casings
        // give false.
        val isPreiskick =
            heroSliderTileModel.hybrisId.isNotEmpty() && heroSliderTileModel.hybrisId.contentEquals("preiskick")

        // Arguments are positional. File reference and mbox name fall back through
        // CommonUtils.coalesce to empty strings and webview options to a new WebviewOptions(). A
        // null tracking id or link path becomes an empty string.
        return HeroSliderTileViewModel(
            heroSliderTileModel.ctaLabel,
            heroSliderTileModel.ctaColour,
            heroSliderTileModel.ctaTextColour,
            CommonUtils.coalesce(heroSliderTileModel.fileReference, ""),
            linkToScreen,
            heroSliderTileModel.linkURL,
            heroSliderTileModel.hybrisId,
            CommonUtils.coalesce(heroSliderTileModel.webviewOptions, WebviewOptions()),
            CommonUtils.coalesce(heroSliderTileModel.mboxName, ""),
            heroSliderTileModel.trackingID ?: "",
            heroSliderTileModel.linkPath ?: "",
            heroSliderTileModel.embeddedView,
            heroSliderTileModel.category_ID,
            isPreiskick,
            heroSliderTileModel.categoryName
        )
    }
}
