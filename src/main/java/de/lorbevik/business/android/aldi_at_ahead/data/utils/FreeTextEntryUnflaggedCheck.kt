/*
 * True only for free-text entries that are not checked, false for checked ones.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils

import entity.FreeTextEntryEntity

internal object FreeTextEntryUnflaggedCheck : (FreeTextEntryEntity) -> Boolean {
    override fun invoke(freeTextEntryEntity: FreeTextEntryEntity): Boolean {
        return !freeTextEntryEntity.isChecked
    }
}
