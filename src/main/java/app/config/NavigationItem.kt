package app.config

import com.google.gson.annotations.SerializedName

/**
 * One tab or menu entry of the navigation configuration. id is the screen key (home, shop,
 * basket, recipes, more, ...); EntryMapper drops entries without id or title.
 */
data class NavigationItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("iconUrl") val iconUrl: String? = null,
    @SerializedName("openExternally") val isOpenExternally: Boolean? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("webviewOptions") val webviewOptions: WebviewOptions? = null
)
