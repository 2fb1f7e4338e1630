package suggestions

/**
 * One row of the my-list search suggestions: a product (type "PRODUCT") or the free-text entry
 * for the typed term (type "FREETEXT"). [isSelected]/[isChecked] say whether the entry is on the
 * user's list; [getState] is the row's quantity state (-1 = none), which the list diff compares.
 */
class MyListSuggestionViewModel @JvmOverloads constructor(
    val code: String,
    val title: String?,
    val imageUrl: String?,
    val type: String,
    private var favourite: Boolean,
    private var state: Int,
    val description: String? = title,
    val isAvailable: Boolean = !"FREETEXT".equals(type, ignoreCase = true)
) {

    /** The entry's name as it is stored on the list. */
    val name: String?
        get() = title

    val isSelected: Boolean
        get() = favourite

    val isChecked: Boolean
        get() = favourite

    fun getId(): String = code

    fun getState(): Int = state

    fun setState(state: Int) {
        this.state = state
    }

    fun setFavourite(favourite: Boolean) {
        this.favourite = favourite
    }
}
