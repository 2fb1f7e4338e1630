package store

import app.store2.StoreStockModel

/** A store as the app shows it: id, address, position, opening hours (week and special days), badges and stock. */
data class StoreModel(
    val storeId: String = "",
    val storeNumber: String = "",
    val storeType: String = "",
    val town: String = "",
    val zipCode: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val phone: String = "",
    val availableBadgesList: List<String> = emptyList(),
    val weekdayOpenings: List<StoreWeekDay> = emptyList(),
    val isocode: String = "",
    val closingDate: String = "",
    val isSelfService: Boolean? = null,
    val isDelivery: Boolean? = null,
    val description: String = "",
    val timeZone: String? = null,
    val showStock: Boolean = false,
    val stock: StoreStockModel = StoreStockModel.EMPTY,
    val name: String = "",
    val address: String? = null,
    val specialDays: List<domain.SpecialDayOpening> = emptyList()
) {
    /** Set when this is the user's favourite store. */
    var isFavourite: Boolean = false

    /** Set when this store is the one selected for shopping. */
    var isSelected: Boolean = false

    /**
     * The store's distance from the user as the list shows it, number first (e.g. "1.5 km"); empty
     * until known.
     */
    var distance: String = ""
}
