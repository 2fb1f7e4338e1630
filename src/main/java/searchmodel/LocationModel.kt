package searchmodel

/** A place looked up by id: its id, name and position. */
data class LocationModel(
    val id: String,
    val name: String,
    val latitude: Double,
    val longitude: Double
)
