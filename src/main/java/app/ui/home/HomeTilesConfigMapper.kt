/*
 * Turns one Basket configuration into the ordered list of tiles for the home screen. Four injected
 * mappers each build one kind of tile: the greeting from slot and note, the highlighted tile from
 * info, isActive and the optional meta, and one tile per entry of items. The result always starts
 * with the greeting tile, followed by the highlighted tile and then the item tiles in their
 * original order.
 */
package app.ui.home

import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.Mapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.CalendarTileMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.ExtendedTileMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.GreetingTileMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.HeroSliderListMapper
import greeting.Basket
import javax.inject.Inject
import app.tiles.TileViewModel

class HomeTilesConfigMapper @Inject constructor(private val tileViewMapper: ExtendedTileMapper,
                                                private val homeHighlightedTileViewMapper: CalendarTileMapper,
                                                private val greetingTileViewMapper: GreetingTileMapper,
                                                private val heroSliderResponseTileViewMapper: HeroSliderListMapper) : Mapper<Basket, List<TileViewModel?>>() {
    override fun map(homeConfigurationModel: Basket): List<TileViewModel?> {
        val tileList: MutableList<TileViewModel?> = ArrayList()
        // When the configuration marks the highlighted tile as not active, its date label, title
        // and call-to-action button are hidden. The hero slider is mapped only when present;
        // otherwise the tile keeps what the highlighted mapper set.
        var homeHighlightedTile = homeHighlightedTileViewMapper.map(homeConfigurationModel.info)
            .copy(hideTiles = !homeConfigurationModel.isActive)
        val heroSlider = homeConfigurationModel.meta
        if (heroSlider != null) {
            // copy keeps every other field, including the hideTiles value set above, and replaces
            // only heroSliderResponse.
            homeHighlightedTile = homeHighlightedTile.copy(
                heroSliderResponse = heroSliderResponseTileViewMapper.map(heroSlider)
            )
        }
        val greetingTile = greetingTileViewMapper.buildGreeting(homeConfigurationModel.slot, homeConfigurationModel.note)
        tileList.add(greetingTile)
        tileList.add(homeHighlightedTile)

        // Each item is mapped in order, so three items give a final list of five tiles: greeting,
        // highlighted, then the three item tiles.
        tileList.addAll(Stream.of(homeConfigurationModel.items).map {  tileModel ->  tileViewMapper.map(tileModel)}.toList())
        return tileList
    }

}
