package app.config

import com.google.gson.annotations.SerializedName

/**
 * If the key is missing, Gson may still leave baseUrl null.
 */
data class BaseUrlEntity(@SerializedName("webView") val baseUrl: String)
