package app.config

import com.google.gson.annotations.SerializedName

/**
 * Localized texts by key, as bundled in localizableconfig.json or fetched from the backend.
 */
data class LocalizableData(
    @SerializedName("translations") val translations: Map<String, String>?
)
