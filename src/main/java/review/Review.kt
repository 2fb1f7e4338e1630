package review

import com.google.gson.annotations.SerializedName

/**
 * One product review: its id, star rating, title, text, the author's nickname and when it was
 * submitted.
 */
data class Review(
    @SerializedName("Id") val id: String? = null,
    @SerializedName("Rating") val rating: Int = 0,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("ReviewText") val text: String? = null,
    @SerializedName("UserNickname") val nickname: String? = null,
    @SerializedName("SubmissionTime") val submissionTime: String? = null
)
