package device

/**
 * The result of a voucher PIN status check, as the item mapper builds it from the backend
 * entity: numbers default to 0 and texts to "" when absent; extras is passed on as sent.
 */
data class DeviceInfo(
    val id: Int,
    val width: Int,
    val height: Int,
    val model: String,
    val manufacturer: String,
    val osVersion: String,
    val sdkVersion: Int,
    val density: Int,
    val locale: String,
    val timeZone: String,
    val carrier: String,
    val extras: Any?
)
