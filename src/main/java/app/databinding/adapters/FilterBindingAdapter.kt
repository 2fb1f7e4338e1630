/*
 * Turns the selection held by a filter facet into the summary text of a TextView. Range facets
 * show their selected bounds, and rating facets show a star count. All other facets show their
 * selected values joined by commas, or the all label when nothing is selected.
 */
package app.databinding.adapters

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.annimon.stream.Collectors
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RangeFacetViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RatingFacetViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils
import de.lorbevik.business.android.aldi_hu.R

/**
 * This class contains binding adapters, that are used in layout files.
 */
object FilterBindingAdapter {
    @BindingAdapter("filter")
    @JvmStatic
    fun bindFilterText(view: TextView, facet: Facet?) {
        // A null facet leaves the view's current text untouched.
        if (facet == null) {
            return
        }
        if (facet is RangeFacetViewModel) {
            view.text = view.context.getString(
                R.string.filters_sliderselected_label,
                facet.getSelectedMinimum(),
                facet.getSelectedMaximum()
            )
        } else if (facet is RatingFacetViewModel) {
            val selections = facet.getSelectedValues()
            if (selections.isEmpty()) {
                view.text = view.context.getString(R.string.filters_all_label)
            } else {
                // The first selection is parsed as an integer and halved, so "8" gives 4 stars; a
                // value that fails to parse falls back to 0.
                val numStars =
                    CommonUtils.parseIntOrDefault(selections[0], 0) / 2
                // When halving gives 0 or less, for example for "1", "0" or unparsable text, the
                // raw selection is shown instead of a star label.
                if (numStars > 0) {
                    view.text = view.context.getString(
                        R.string.filters_ratingselected_label,
                        numStars
                    )
                } else {
                    view.text = selections[0]
                }
            }
        } else {
            val selections = facet.getSelectedValues()
            if (selections.isEmpty()) {
                view.text = view.context.getString(R.string.filters_all_label)
            } else {
                // For example, selections [A, B] become "A, B".
                view.text = Stream.of(selections).collect(Collectors.joining(", "))
            }
        }
    }
}
