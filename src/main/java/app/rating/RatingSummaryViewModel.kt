package app.rating

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType as CatalogType

/* Rating summary: average rating, catalog type and the list of reviews */
class RatingSummaryViewModel(
    val averageRating: AverageRatingViewModel,
    val catalogType: CatalogType
) :
    BaseObservable() {
    /**
     * Starts empty and is a plain list, so adding reviews does not notify bindings.
     */
    val reviews: MutableList<ReviewItemViewModel> = ArrayList()
    private var hasSummary = false
    private var hasCatalog = false

    // The numbers passed to notifyPropertyChanged are data binding property ids
    fun setHasSummary(hasSummary: Boolean) {
        // State is set before notifyPropertyChanged, so the binding reads the new value when it
        // refreshes.
        this.hasSummary = hasSummary
        notifyPropertyChanged(115)
    }

    fun setHasCatalog(hasCatalog: Boolean) {
        this.hasCatalog = hasCatalog
        notifyPropertyChanged(116)
    }

    @Bindable
    fun getHasSummary(): Boolean {
        return hasSummary
    }

    @Bindable
    fun getHasCatalog(): Boolean {
        return hasCatalog
    }

}
