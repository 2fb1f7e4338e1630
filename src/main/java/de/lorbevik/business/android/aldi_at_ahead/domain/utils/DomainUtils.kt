package de.lorbevik.business.android.aldi_at_ahead.domain.utils

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductItem
import io.reactivex.Single

/**
 * Helpers the use cases share for turning stored favourites into product codes.
 */
object DomainUtils {

    /**
     * The codes of the given favourites, in their order. A failed read gives an empty list, so
     * the screens that enrich their products with favourites still load.
     */
    @JvmStatic
    fun getFavouriteCodes(items: Single<List<ProductItem>>): Single<List<String>> =
        items.map { list -> list.map { it.code } }.onErrorReturnItem(emptyList())

    @JvmStatic
    fun toIdList(items: Single<List<ProductItem>>): Single<List<String>> = getFavouriteCodes(items)

    @JvmStatic
    fun toSingle(items: Single<List<ProductItem>>): Single<List<String>> = getFavouriteCodes(items)

    @JvmStatic
    fun asSingle(items: Single<List<ProductItem>>): Single<List<String>> = getFavouriteCodes(items)

    /**
     * Codes of a guest's favourites, kept on the device; a failed read gives an empty list.
     */
    @JvmStatic
    fun getGuestFavouriteCodes(codes: Single<List<String>>): Single<List<String>> =
        codes.onErrorReturnItem(emptyList())

    /**
     * The codes without blanks and repeats.
     */
    @JvmStatic
    fun toFilteredIdList(codes: Single<List<String>>): Single<List<String>> =
        codes.map { list -> list.filter { it.isNotBlank() }.distinct() }.onErrorReturnItem(emptyList())

    /**
     * A product code as the basket and list endpoints take it: without surrounding blanks.
     */
    @JvmStatic
    fun normalizeCode(code: String?): String = code?.trim().orEmpty()

    @JvmStatic
    fun normalizeCodes(codes: List<String?>?): List<String> =
        codes.orEmpty().map { normalizeCode(it) }.filter { it.isNotEmpty() }

    /**
     * The text of a free-text entry as it is kept: trimmed, never null.
     */
    @JvmStatic
    fun getFinalFreeText(freeText: String?): String = freeText?.trim().orEmpty()
}
