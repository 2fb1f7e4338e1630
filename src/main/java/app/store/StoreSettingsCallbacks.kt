package app.store

/** Tracking of the favourite store screen. */
interface StoreSettingsCallbacks {
    /** Reports that the store [messageId] was set as (true) or removed from (false) the default store. */
    fun setMessageSeen(messageId: String, locationIsDetermined: Boolean)
}
