/*
 * Carries a product id and a single store id, which Gson writes under the key "storesList".
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object

import com.google.gson.annotations.SerializedName

data class RetrieveStockCheckStoreDetailsParameter(
    @field:SerializedName("productId")
    val productId: String,
    @field:SerializedName("storesList")
    val storeId: String)
