package model

/** The product part of the shopping list kept on the device: the list's id, name and type and its product entries. */
data class MyListResult(
    val listId: String,
    val listName: String,
    val listType: String,
    val productItems: List<MyListProductItemModel>
) {
    companion object {
        /** A list with no id, name, type or entries, used where none could be read. */
        @JvmStatic
        fun empty(): MyListResult = MyListResult("", "", "", emptyList())
    }
}
