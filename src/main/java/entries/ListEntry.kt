package entries

/**
 * A shopping-list product as it is shared: its name and the short link to its page.
 */
data class ListEntry(
    val name: String,
    val shortUrl: String
)
