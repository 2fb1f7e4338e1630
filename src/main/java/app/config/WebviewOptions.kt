/*
 * Gson model of the options for showing a web view. Every field has @Expose, so a Gson instance
 * that skips fields without @Expose still reads all five.
 */
package app.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WebviewOptions(

    @Expose @SerializedName("webviewType") val webviewType: String = "",
    @Expose @SerializedName("webviewExitIcon") val webviewExitIcon: String = "",
    @Expose @SerializedName("webviewTitle") val webviewTitle: String = "",
    @Expose @SerializedName("sharingButton") val isSharingButton: Boolean = false,
    @Expose @SerializedName("webviewSearchIcon") val isWebviewSearchIcon: Boolean = true
)
