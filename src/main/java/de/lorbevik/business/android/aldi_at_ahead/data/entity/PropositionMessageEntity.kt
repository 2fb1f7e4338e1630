package de.lorbevik.business.android.aldi_at_ahead.data.entity

import com.google.gson.annotations.SerializedName

/**
 * A category's proposition message: the text and the quantity it refers to.
 */
class PropositionMessageEntity(
    @SerializedName("message") val message: String,
    @SerializedName("quantity") val quantity: Int
)
