package model

/**
 * A free-text entry of the shopping list as it is saved in the list file (JSON): when it was
 * added (ISO timestamp), its text, its number in the list and whether it is ticked.
 */
data class FreeTextEntryModel(
    var freeTextAddedDate: String? = null,
    var freeText: String = "",
    var entry: Int = 0,
    var checked: Boolean = false
)
