package searchmodel

/** A place picked in the store search: its position and name. */
data class SearchLocation(val longitude: Double, val latitude: Double, val name: String)
