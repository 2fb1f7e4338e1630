/*
 * One selectable language as the configuration sends it; any field may be absent.
 */
package configdata

import com.google.gson.annotations.SerializedName

data class MultiLanguageEntry(
    @SerializedName("code") val code: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("locale") val locale: String? = null
)
