/*
 * Mutable data class holding a favourite store's id, name, address parts and ISO code; equality
 * and copy come from the data class.
 */
package favourite.store

data class FavouriteStoreModel(
    var storeId: String,
    var storeName: String,
    var storeAddress: String,
    var isoCode: String,
    var streetLine: String,
    var postalCode: String,
    var town: String
) {
    override fun toString(): String {
        return "UserFavouriteStoreModel(storeId=$storeId, storeName=$storeName, storeAddress=$storeAddress, isoCode=$isoCode, streetLine=$streetLine, postalCode=$postalCode, town=$town)"
    }
}
