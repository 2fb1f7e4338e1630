package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import app.usecase3.CompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Sends the entries kept offline (products and free texts) to the online list: the offline list
 * is read into a merge request, which is then posted.
 */
class MergeOfflineToOnlineMyListItemsUseCase @Inject constructor(
    private val fetchMyListUseCase: FetchMyListUseCase,
    private val mergeMyListUseCase: MergeMyListUseCase
) : CompletableUseCase {

    override fun execute(): Completable =
        fetchMyListUseCase.execute().flatMapCompletable { mergeMyListUseCase.executeWith(it) }
}
