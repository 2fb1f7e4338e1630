/*
 * Builds a merge request from the locally stored wishlist by reading product entries and free-text
 * entries separately and mapping each to a WishListEntry with a parsed timestamp. Both reads are
 * blocked on with blockingGet while execute runs, not when the result is subscribed, so the
 * returned Single only wraps an already finished request. A failing store read is replaced by an
 * empty list, so either half of the request can be empty without the Single failing from that
 * read.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.MergeMyListRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishListEntry
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.OpeningHoursUtils
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import repository.WishlistRepository
import app.usecase3.SingleUseCase

class FetchMyListUseCase @Inject constructor(private val repository: WishlistRepository) :
        SingleUseCase<MergeMyListRequest> {
    override fun execute(): Single<MergeMyListRequest> {

        val products = repository.getItemsByStore("PRODUCT")
                .onErrorResumeNext(Single.just(listOf()))
                .flatMapObservable { Observable.fromIterable(it) }
                .map {
                    // Id and quantity come from the nested product and stay null when the entry
                    // has no product; position takes the selected flag.
                    val id = it.run {
                        product?.code
                    }
                    val quantity = it.run {
                        product?.quantity
                    }
                    val position = it.run {
                        selected
                    }

                    // A null date is passed on as an empty string rather than null.
                    val lastUpdated = OpeningHoursUtils.parseTimestampSeconds(it.run {
                        date
                    } ?: "")
                    WishListEntry(id, null, quantity, position, lastUpdated)
                }.toList().blockingGet()

        val freeText = repository.getItemsByStore("FREETEXT")
                .onErrorResumeNext(Single.just(listOf()))
                .flatMapObservable { Observable.fromIterable(it) }
                .map {
                    val value = it.run {
                        freeText
                    }
                    val position = it.run {
                        selected
                    }
                    val id: String? = null
                    val lastUpdated = OpeningHoursUtils.parseTimestampSeconds(it.run {
                        date
                    } ?: "")
                    // Free-text entries carry no id and a fixed quantity of 1, with the text in
                    // the slot that product entries leave null.
                    WishListEntry(id, value, 1, position, lastUpdated)
                }.toList().blockingGet()

        return Single.just(MergeMyListRequest(products, freeText))
    }
}
