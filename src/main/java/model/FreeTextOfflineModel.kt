package model

/** The free-text part of the shopping list kept on the device: the list's id, name and type and its free-text entries. */
data class FreeTextOfflineModel(
    val listId: String,
    val listName: String,
    val listType: String,
    val freeTextItems: List<MyListFreeTextItemModel>
) {
    companion object {
        /** A list with no id, name, type or entries, used where none could be read. */
        @JvmField
        val EMPTY = FreeTextOfflineModel("", "", "", emptyList())

        @JvmStatic
        fun empty(): FreeTextOfflineModel = EMPTY
    }
}
