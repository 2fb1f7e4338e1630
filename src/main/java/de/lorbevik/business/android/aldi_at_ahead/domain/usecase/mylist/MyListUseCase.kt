/*
 * Turns product codes into a merge request without free-text entries and passes it to
 * MergeMyListUseCase.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import app.usecase3.CompletableWithParamUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.MergeMyListRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishListEntry
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Adds the products with the given codes to the online list, one of each, unchecked.
 */
class MyListUseCase @Inject constructor(
    private val mergeMyListUseCase: MergeMyListUseCase
) : CompletableWithParamUseCase<List<String>> {

    override fun executeWith(parameter: List<String>): Completable {
        // Whole seconds, shared by every entry of one call; e.g. 12,345 ms gives 12.
        val now = System.currentTimeMillis() / 1000
        // An empty list still sends a request, with no entries.
        val products = parameter.map { WishListEntry(it, null, 1, false, now) }
        return mergeMyListUseCase.executeWith(MergeMyListRequest(products, emptyList()))
    }
}
