package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Counter used to store the my list item count. Observers are notified through [observeCount]
 * every time the count is set.
 * @property count Int
 * @property countSubject [BehaviorSubject]<[Int]>
 */
@Singleton
class MyListItemCounter @Inject constructor() {

    /**
     * Stays zero until the first setCount call.
     */
    private var count: Int = 0

    private val countSubject: BehaviorSubject<Int> = BehaviorSubject.create()

    /**
     * Sets the count as well as emitting the new count via the subject.
     * @param count Int
     */
    fun setCount(count: Int) {
        this.count = count
        // The field is assigned before emitting, so an observer that calls getCount() from onNext
        // gets the value just emitted.
        countSubject.onNext(count)
    }

    /**
     * Retrieves the item count.
     * @return Int
     */
    fun getCount(): Int {
        return count
    }

    /**
     * Returns an [Observable]<[Int]> this is used by the UI to observe when the count changes.
     * @return [Observable]<[Int]>
     */
    fun observeCount(): Observable<Int> = countSubject
}
