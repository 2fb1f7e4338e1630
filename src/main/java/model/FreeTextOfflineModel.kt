package model

/** The free-text part of the shopping list kept on the device: the list's id, name and type and its free-text entries. */
data class FreeTextOfflineModel(
    val listId: String,
    val listName: String,
    val listType: String,
    val freeTextItems: List<MyListFreeTextItemModel>
)
