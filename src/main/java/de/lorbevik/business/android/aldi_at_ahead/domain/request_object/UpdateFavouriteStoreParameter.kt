/*
 * Holds a favourite-store update. The id, name and address are set at construction, while the ISO
 * code, street line, postal code and town are filled only by the seven-argument constructor and
 * read back through getters. equals, hashCode and toString use only the first three values, so two
 * instances that differ only in the address parts compare equal and print alike.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object

class UpdateFavouriteStoreParameter(
    val storeId: String,
    val storeName: String,
    val storeAddress: String
) {

    /**
     * The four address parts stay as empty strings when the three-argument constructor is used.
     */
    private var isoCode: String=""

    private var streetLine: String=""

    private var postalCode: String=""

    private var town: String=""

    constructor(storeId: String, storeName: String, storeAddress: String, isoCode: String, streetLine: String, postalCode: String, town:String) : this(storeId, storeName, storeAddress) {
        this.isoCode=isoCode
        this.streetLine=streetLine
        this.postalCode=postalCode
        this.town=town
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateFavouriteStoreParameter) return false

        if (storeId != other.storeId) return false
        if (storeName != other.storeName) return false
        if (storeAddress != other.storeAddress) return false

        return true
    }

    /**
     * Combines the three hashes with the factor 31, using the same fields as equals so that equal
     * objects hash alike.
     */
    override fun hashCode(): Int {
        var result = storeId.hashCode()
        result = 31 * result + storeName.hashCode()
        result = 31 * result + storeAddress.hashCode()
        return result
    }

    override fun toString(): String {
        return "UpdateFavouriteStoreParameter(storeId=$storeId, storeName=$storeName, storeAddress=$storeAddress)"
    }

    fun getIsoCode(): String {
        return isoCode
    }

    fun getStreetLine(): String {
        return streetLine
    }

    fun getPostalCode(): String {
        return postalCode
    }

    fun getTown(): String {
        return town
    }
}
