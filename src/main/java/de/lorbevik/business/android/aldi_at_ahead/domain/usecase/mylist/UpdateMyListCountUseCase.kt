package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import app.usecase3.CompletableWithParamUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.MyListItemCounter
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Stores the number of entries on the list; observers of the counter hear the new value.
 */
class UpdateMyListCountUseCase @Inject constructor(
    private val myListItemCounter: MyListItemCounter
) : CompletableWithParamUseCase<Int> {

    override fun executeWith(parameter: Int): Completable =
        Completable.fromAction { myListItemCounter.setCount(parameter) }
}
