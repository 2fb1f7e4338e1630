/*
 * Carries a tile's text, target screen, ids and optional tracking value.
 */
package app.model

data class GenericMobileTileModel(

    val description: String,
    val linkToScreen: String,
    val hybrisId: String,
    val title: String,
    val trackingID: String?
) : CartProduct()
