package storeviewmodels

/**
 * A store's marker on the map: the store id and name, the marker label (the store's 1-based number
 * in the list), its position, its distance text and its country code.
 */
data class MarkerStoreViewModel(
    val id: String,
    val name: String,
    val label: String,
    val latitude: Double,
    val longitude: Double,
    val distance: String,
    val countryCode: String
)
