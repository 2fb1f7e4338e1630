/*
 * Maps a hero slider response into its view model by converting every slide with
 * HeroSliderTileMapper and attaching the slider settings from the stored app configuration.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles

import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.Mapper
import javax.inject.Inject
import app.model.HeroSliderResponseTileModel
import settings.repository.PreferenceStore
import app.tiles.HeroSliderResponseTileViewModel
import app.tiles.HeroSliderTileViewModel

class HeroSliderListMapper @Inject constructor(
    private val heroSliderTileViewMapper: HeroSliderTileMapper,
    private val appConfigurationRepository: PreferenceStore
) : Mapper<HeroSliderResponseTileModel, HeroSliderResponseTileViewModel>() {

    override fun map(heroSliderResponseTileModel: HeroSliderResponseTileModel): HeroSliderResponseTileViewModel {
        val responseList = mutableListOf<HeroSliderTileViewModel>()
        // Slides keep their order from heroSliderPar; an empty list gives an empty slide list.
        responseList.addAll(Stream.of(heroSliderResponseTileModel.heroSliderPar)
            .map { heroSliderTileModel ->
                heroSliderTileViewMapper.map(heroSliderTileModel)
            }
            .toList())

        // blockingGet waits on the calling thread for the stored configuration on every call, and
        // only its heroSliderConfig is used.
        val configuration = appConfigurationRepository.history.blockingGet()
        return HeroSliderResponseTileViewModel(
            heroSliderResponseTileModel.resourceType,
            heroSliderResponseTileModel.lastModified,
            responseList,
            configuration.heroSliderConfig
        )
    }
}
