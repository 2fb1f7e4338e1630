/*
 * Gson reads the language switch and the language list.
 */
package app.config

import com.google.gson.annotations.SerializedName
import configdata.MultiLanguageEntry

/**
 * Both default to null, so an absent key reads as unset.
 */
data class MultiLanguage(
    @SerializedName("enabled") val enabled: Boolean? = null,
    @SerializedName("languages") val languages: List<MultiLanguageEntry>? = null
)
