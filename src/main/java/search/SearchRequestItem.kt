package search

/** A recent search as it is stored: the id of the picked suggestion or place ("" for a typed term) and its text. */
data class SearchRequestItem(val id: String, val text: String)
