package review

import com.google.gson.annotations.SerializedName

/**
 * One page of a product's reviews and the total number of reviews.
 */
data class ReviewList(
    @SerializedName("TotalResults") val total: Int = 0,
    @SerializedName("Results") val reviews: List<Review> = emptyList()
)
