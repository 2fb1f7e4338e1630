/*
 * Carries latitude, longitude, a product id and a radius string, which Gson writes under "lat",
 * "lon", "productId" and "radius".
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object

import com.google.gson.annotations.SerializedName

data class RetrieveStoreListParameter(
    @field:SerializedName("lat")
    val lat: Double, @field:SerializedName("lon")
    val lon: Double, @SerializedName("productId")
    val productId: String, @SerializedName("radius")
    val radius: String
)
