package de.lorbevik.business.android.aldi_at_ahead.domain.model.items

/**
 * One key/value entry of a content item (for example a promotion sub-type's attribute); the
 * listing turns it into a ParcelableKeyValue as it is.
 */
data class ItemData(
    val key: String?,
    val value: String?
)
