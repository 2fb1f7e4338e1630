package searchmodel

/** A recent search shown to the user: the picked suggestion's or place's id ("" for a typed term) and its text. */
data class RecentSearch(val id: String, val text: String) {
    /** The search term: the same as [text]. */
    val query: String
        get() = text
}
