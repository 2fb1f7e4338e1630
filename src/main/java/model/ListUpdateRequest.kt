package model

import mylist.ItemModel

/** A change to the shopping list: the changed rows and the store the list belongs to. */
data class ListUpdateRequest(val myListViewModels: List<ItemModel>, val storeId: String)
