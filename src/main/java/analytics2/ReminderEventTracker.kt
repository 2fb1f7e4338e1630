/*
 * Sends a product reminder add or cancel action. The two public entry points differ only in the
 * reminder type string they pass to sendReminder.
 */
package analytics2

object ReminderEventTracker {

    @JvmStatic
    fun trackOnlineReminder(sku: String?, active: Boolean) {
        sendReminder(sku, active, "REGISTER_ONLINE")
    }

    @JvmStatic
    fun trackOfflineReminder(sku: String?, active: Boolean) {
        sendReminder(sku, active, "REGISTER_OFFLINE")
    }

    private fun sendReminder(sku: String?, active: Boolean, reminderType: String) {
        val productHu = "hu_$sku"
        // A null sku becomes "*" in this ev_sku part only. For sku "5", the products value is
        // ";hu_5;;;;ev_sku=hu_5".
        val skuHu = "ev_sku=hu_${sku ?: "*"}"
        with(AnalyticsTracker) {
            val contextData = newContextData().apply {
                val eventName = if (active) "e_add_p_reminder" else "e_cancel_p_reminder"
                put(eventName, "1")
                put("&&products", ";$productHu;;;;$skuHu")
                put("ev_p_reminder_type", reminderType)
            }

            val event = if (active) "e_add_p_reminder" else "e_cancel_p_reminder"
            trackAction(event, contextData)
        }
    }

}
