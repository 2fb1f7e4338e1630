package mylist

/** What to look up suggestions for: the search term and how many suggestions to return. */
data class MyListSuggestionParameter(val searchTerm: String, val pageSize: Int)
