package review

import com.google.gson.annotations.SerializedName
import reviews.PhotoItem

/**
 * One product review: its id, star rating, title, text, the author's nickname, when it was
 * submitted, how many found it helpful or not, and its photos.
 */
data class Review(
    @SerializedName("Id") val id: String? = null,
    @SerializedName("Rating") val rating: Int = 0,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("ReviewText") val text: String? = null,
    @SerializedName("UserNickname") val nickname: String? = null,
    @SerializedName("SubmissionTime") val submissionTime: String? = null,
    @SerializedName("TotalPositiveFeedbackCount") val helpfulCount: Int = 0,
    @SerializedName("TotalNegativeFeedbackCount") val notHelpfulCount: Int = 0,
    val photos: List<PhotoItem> = emptyList()
)
