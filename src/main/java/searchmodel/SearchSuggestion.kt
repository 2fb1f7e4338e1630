package searchmodel

/** A suggestion shown while typing a search: the id (a place id for store searches) and the text. */
data class SearchSuggestion(val id: String, val name: String)
