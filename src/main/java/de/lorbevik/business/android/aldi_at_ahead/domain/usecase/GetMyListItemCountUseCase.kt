package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import io.reactivex.Observable
import javax.inject.Inject

/**
 * This use case is responsible for retrieving the latest my list item count at anytime.
 * @property myListItemCounter [MyListItemCounter]
 */
class GetMyListItemCountUseCase @Inject constructor(
    private val myListItemCounter: MyListItemCounter
) {

    /**
     * Returns an [Observable]<[Int]> that emits every time the count is set.
     * @return [Observable]<[Int]>
     */
    fun observeCount(): Observable<Int> {
        // MyListItemCounter is annotated @Singleton, so every caller of this use case shares the
        // same count and stream.
        return myListItemCounter.observeCount()
    }

    /**
     * Returns the my list item count.
     * @return Int
     */
    fun getCount(): Int {
        return myListItemCounter.getCount()
    }
}
