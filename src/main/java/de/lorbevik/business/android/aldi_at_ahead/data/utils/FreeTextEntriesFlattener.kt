/*
 * Turns a list of free-text entries into an Observable that emits each entry in list order. An
 * empty list completes without emitting.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import io.reactivex.Observable
import io.reactivex.ObservableSource

import entity.FreeTextEntryEntity

internal object FreeTextEntriesFlattener : (List<FreeTextEntryEntity>) -> ObservableSource<FreeTextEntryEntity> {
    override fun invoke(freeTextEntryEntities: List<FreeTextEntryEntity>): ObservableSource<FreeTextEntryEntity> {
        return Observable.fromIterable(freeTextEntryEntities)
    }

}
