package mylist

import model.FreeTextEntryModel

/** The free-text entries of the shopping list as read from or written to the list file. */
class FreeTextEntryContainer {
    var freeTextEntryModelList: List<FreeTextEntryModel> = ArrayList()
}
