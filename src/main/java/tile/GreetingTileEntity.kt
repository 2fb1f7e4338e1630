package tile

import com.google.gson.annotations.SerializedName

/**
 * The greeting tile of the home content: the title shown on the tile and the day-time ranges, each
 * with the greeting used while the current time lies inside it.
 */
class GreetingTileEntity(
    @SerializedName("mainTitle") val mainTitle: String,
    @SerializedName("greetingTimes") val greetingTimes: List<GreetingTimeEntity>?
)
