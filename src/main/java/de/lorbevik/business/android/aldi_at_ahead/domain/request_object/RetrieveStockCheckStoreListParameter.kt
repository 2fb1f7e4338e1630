/*
 * Carries latitude, longitude, a product id and a radius string for Gson. Because radius is
 * private, it has no public getter and leaves only through serialization.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object

import com.google.gson.annotations.SerializedName

data class RetrieveStockCheckStoreListParameter(
    @field:SerializedName("latitude")
    val lat: Double, @field:SerializedName("longitude")
    val lon: Double, @field:SerializedName("productId")
    val productId: String, @field:SerializedName("radius")
    private val radius: String
)
