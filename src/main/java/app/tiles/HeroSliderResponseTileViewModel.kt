/*
 * Groups the hero slider's slide view models with its config, resource type and lastModified
 * value.
 */
package app.tiles

import app.config.HeroSliderConfig

data class HeroSliderResponseTileViewModel(
    val resourceType: String,
    val lastModified: Long,
    val heroSliderPar: List<HeroSliderTileViewModel>,
    val heroSliderConfig: HeroSliderConfig
): TileViewModel()
