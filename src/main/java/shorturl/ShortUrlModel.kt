package shorturl

import com.google.gson.annotations.SerializedName

/** A shortened link: the full URL and the short one that stands for it. */
data class ShortUrlModel(
    @SerializedName("longUrl") val longUrl: String = "",
    @SerializedName("shortUrl") val shortUrl: String = ""
)
