package aemscreen

import com.google.gson.annotations.SerializedName

/**
 * A content-service screen: its texts per platform.
 */
data class AemScreenResponseEntity(
    @SerializedName("screen") val screen: AemScreenEntity
)

data class AemScreenEntity(
    @SerializedName("platforms") val platforms: List<AemPlatformEntity> = emptyList()
)
