/*
 * Groups hero slider tiles with their resource type and lastModified timestamp.
 */
package app.model

data class HeroSliderResponseTileModel(
    val resourceType: String,
    val lastModified: Long,
    val heroSliderPar: List<HeroSliderTileModel>
) {}
