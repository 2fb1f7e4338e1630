package golive

import com.google.gson.annotations.SerializedName

/**
 * The server's current time (epoch milliseconds), used to check go-live and lock dates against
 * the server clock rather than the device clock.
 */
data class GoLiveTimestamp(
    @SerializedName("timestamp") val timestamp: Long
)
