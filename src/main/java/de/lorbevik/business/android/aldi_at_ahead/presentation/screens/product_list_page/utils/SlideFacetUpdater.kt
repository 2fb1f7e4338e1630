/*
 * Copies the bounds and selected bounds of a saved range facet onto the given facet, which
 * restores an earlier range selection.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RangeFacetViewModel as SlideFacetViewModel

class SlideFacetUpdater(private val facet: Facet) : kotlin.jvm.functions.Function1<SlideFacetViewModel, Unit> {
    override fun invoke(saved: SlideFacetViewModel) {
        (facet as SlideFacetViewModel).apply {
            maxValue = saved.maxValue
            selectedMaxValue = saved.selectedMaxValue
            minValue = saved.minValue
            selectedMinValue = saved.selectedMinValue
        }
    }
}
