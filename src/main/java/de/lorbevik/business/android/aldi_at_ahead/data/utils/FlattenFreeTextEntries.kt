/*
 * Turns a list of free-text entries into an Observable that emits each entry in list order and
 * then completes; an empty list just completes.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import io.reactivex.Observable
import io.reactivex.ObservableSource
import entity.FreeTextEntryEntity

internal object FlattenFreeTextEntries : (List<FreeTextEntryEntity>) -> ObservableSource<FreeTextEntryEntity> {
    override fun invoke(freeTextEntryEntities: List<FreeTextEntryEntity>): ObservableSource<FreeTextEntryEntity> {
        return Observable.fromIterable(freeTextEntryEntities)
    }
}
