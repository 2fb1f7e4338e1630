package storeviewmodel

/** One day of a store's opening hours: the day's name, its hours text, date and status. */
data class OpeningHoursViewModel(
    val day: String?,
    val hours: String?,
    val date: String?,
    val status: String?
)
