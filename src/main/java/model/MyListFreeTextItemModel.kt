package model

/**
 * A free-text entry of the shopping list kept on the device: when it last changed, its text, its
 * position, whether it is ticked, its server id ("" until synced) and its sync flags.
 */
class MyListFreeTextItemModel(
    var updatedAt: String,
    var text: String?,
    var position: Int,
    var isChecked: Boolean,
    var id: String,
    var isNew: Boolean,
    var isModified: Boolean,
    var isSynced: Boolean,
    var isRemoved: Boolean
) {
    var isTextChanged: Boolean = false
    var isAdded: Boolean = false
    var isHidden: Boolean = false

    /** True when the entry is ticked. */
    fun isSelected(): Boolean = isChecked
}
