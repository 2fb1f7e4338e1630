/*
 * Bindable view model for one review. Vote counts and the liked and reported flags are mutable and
 * notify data binding on each change; everything else is fixed at construction. The has checks
 * gate optional sections, and each one pairs a private boolean with a data check, so a section
 * applies only when its flag is set and its data is present.
 */
package app.rating

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import reviews.PhotoItem

/* Single review entry with its vote counts and optional reviewer details */
class ReviewItemViewModel(
    val title: String,
    val body: String,
    val username: String,
    val formattedDate: String,
    val ratingStars: StarRatings,
    val position: Int,
    @get:Bindable var helpfulCount: Int,
    @get:Bindable var notHelpfulCount: Int,
    isLiked: Boolean,
    isReported: Boolean,
    private val id: String,
    private val submissionId: String,
    private val photoUrl: String?,
    private val photoUrlLarge: String?,
    val photoUrlXL: String?,
    private val hasPhoto: Boolean,
    val userLocation: String,
    val isFeatured: Boolean,
    val ageValue: String,
    val genderValue: String,
    val photosList: List<PhotoItem?>,
    val discount: Boolean,
    private val recommendation: Boolean,
    private val tracking: Boolean,
    private val impression: Boolean,
    private val pop: Boolean
) : BaseObservable() {
    // The numbers passed to notifyPropertyChanged are data binding property ids
    @get:Bindable
    var isLiked: Boolean = isLiked
        set(value) {
            field = value
            // Notifying after the assignment lets bound views read the new value.
            notifyPropertyChanged(55)
        }

    @get:Bindable
    var isReported: Boolean = isReported
        set(value) {
            field = value
            notifyPropertyChanged(86)
        }

    fun incrementHelpfulCount() {
        helpfulCount++
        notifyPropertyChanged(56)
    }

    /**
     * Increments notHelpfulCount, not a separate reported counter.
     */
    fun incrementReportedCount() {
        notHelpfulCount++
        notifyPropertyChanged(73)
    }

    var isVisible = true

    /**
     * Needs hasPhoto plus at least one non-null URL; e.g. hasPhoto true with all three URLs null
     * gives false.
     */
    fun hasSubmissionTextAlt(): Boolean {
        return hasPhoto && (photoUrl != null || photoUrlLarge != null || photoUrlXL != null)
    }

    fun getSubmissionText(): String? {
        return photoUrl
    }

    fun getSubmissionTextAlt(): String? {
        return photoUrlLarge
    }

    fun hasLocation(): Boolean {
        return this.impression && userLocation.isNotEmpty()
    }

    /**
     * True if any one of location, age or gender applies; e.g. with an empty userLocation it is
     * still true when recommendation is set and ageValue is non-empty.
     */
    fun hasUserDetails(): Boolean {
        return hasLocation() || hasAge() || hasGender()
    }

    fun hasAge(): Boolean {
        return recommendation && ageValue.isNotEmpty()
    }

    fun hasGender(): Boolean {
        return tracking && genderValue.isNotEmpty()
    }

    fun hasSection(): Boolean {
        return pop && photosList.isNotEmpty()
    }

}
