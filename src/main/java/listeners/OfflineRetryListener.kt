package listeners

/**
 * The retry of the offline error row in a list: reloads the list when the device is online again.
 */
fun interface OfflineRetryListener {
    fun reloadIfOnline()
}
