package storeviewmodel

/**
 * A store as its details screens show it: name and address, position, today's opening state and
 * the week's opening hours, services, comment and the favourite/selected flags the screens change.
 */
data class StoreDetailsViewModel(
    val storeId: String = "",
    val name: String = "",
    /** Street, postal code and city in one line, as the favourite store is saved with it. */
    val storeAddress: String = "",
    val address: Address? = null,
    val city: String = "",
    val phone: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val isOpenNow: Boolean = false,
    val openingTime: String = "",
    val isFirstDayClosed: Boolean = false,
    val isCurrentDay: Boolean = true,
    val openingTimes: List<OpeningHoursViewModel> = emptyList(),
    val services: List<String> = emptyList(),
    /** The store's badge codes, shown as features and matched against the configured features. */
    val features: List<String> = emptyList(),
    val imageKeys: List<String> = emptyList(),
    val description: String? = null,
    val comment: String? = null,
    val isoCode: String = "",
    val storeType: String = "",
    val closureMessage: String? = null,
    val isStoreClosed: Boolean = false,
    /** A closed store is shown in the secondary (closed store) layout. */
    val isSecondary: Boolean = false,
    /** When true, the first image is taken from today's entry rather than the first one. */
    val useWeekdayIndex: Boolean = false,
) {
    /** Street, postal code and city of a store. */
    data class Address(
        val street: String?,
        val postalCode: String?,
        val city: String?,
    )

    /** Type and variant that pick the store's display name. */
    val displayNameType: String get() = isoCode
    val displayNameVariant: String get() = storeType

    var isFavourite: Boolean = false
    var isSelected: Boolean = false

    /** Texts found for [imageKeys] in the configured features; filled by the presenter. */
    private var foundImageUrls: List<String> = emptyList()
    val imageUrls: List<String> get() = foundImageUrls

    fun setImageUrls(urls: List<String>) {
        foundImageUrls = urls
    }
}
