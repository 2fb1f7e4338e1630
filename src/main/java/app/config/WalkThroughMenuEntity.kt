/*
 * Gson model of one walkthrough page, with separate Android and iOS flags, an image reference, a
 * title and a summary.
 */
package app.config

import com.google.gson.annotations.SerializedName

data class WalkThroughMenuEntity(

    @SerializedName("page_android")
    val isAndroidPage: Boolean,

    @SerializedName("page_ios")
    val isIosPage: Boolean,

    @SerializedName("fileReference")
    val imageUrl: String,

    @SerializedName("page_title")
    val title: String,

    @SerializedName("page_summary")
    val summary: String
)
