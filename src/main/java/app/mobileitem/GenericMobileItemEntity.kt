package app.mobileitem

import com.google.gson.annotations.SerializedName

// Deserialized from JSON by Gson
data class GenericMobileItemEntity(
    @field:SerializedName("description") val description: String?,
    @field:SerializedName("resourceType") private val resourceType: String,
    @field:SerializedName("fields") val fields: List<Map<String, String>>?,
    @field:SerializedName("trackingID") val trackingID: String?
)
