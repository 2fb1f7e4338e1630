package configuration

import com.google.gson.annotations.SerializedName

/**
 * Messages that stop the start: a downtime message or a temporary error message.
 */
data class StatusMessage(
    @SerializedName("downtimeMessage") val downtimeMessage: String? = null,
    @SerializedName("temporaryErrorMessage") val temporaryErrorMessage: String? = null
)
