package mylist

/** A product suggested while searching for something to put on the shopping list: its code, name and image. */
data class MyListSuggestion(
    val code: String,
    val name: String,
    val imageUrl: String = ""
)
