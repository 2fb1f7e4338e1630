package app.storelocator.model

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AvailabilityStatus

/**
 * A row of the store list: the store's address and contact, whether it is open now with today's
 * hours (scheduleTime), its number in the list (label), distance and stock of the viewed product.
 * The store kind shown by logo and name is given by country code (storeType) and region
 * (storeSubtype). Favourite and closure state are set after the row is built.
 */
class StoreListItemViewModel(
    val id: String?,
    val name: String?,
    val street: String?,
    val city: String?,
    val postalCode: String?,
    val isOpen: Boolean,
    val scheduleTime: String,
    val label: String,
    val distance: String,
    val phone: String?,
    val addressLine1: String?,
    val addressLine2: String?,
    val storeType: String?,
    val storeSubtype: String?,
    val isFirstDayClosed: Boolean,
    val stockStatus: AvailabilityStatus?,
    val description: String?,
    val imageUrl: String?,
    val website: String?
) {
    var isFavorite: Boolean = false
    var isTemporarilyClosed: Boolean = false
    var isPermanentlyClosed: Boolean = false
    var closingInfo: String = ""

    /** The address lines of the row; null when the store has no street. */
    val contact: Contact?
        get() = street?.let { Contact(it, postalCode ?: "", city ?: "") }

    data class Contact(val address: String, val postCode: String, val city: String)
}
