package tile

import com.google.gson.annotations.SerializedName

/**
 * One day-time range of the greeting tile: start and end as "HH:mm:ss" and the greeting shown
 * between them.
 */
class GreetingTimeEntity(
    @SerializedName("startTime") val startTime: String,
    @SerializedName("endTime") val endTime: String,
    @SerializedName("label") val label: String
)
