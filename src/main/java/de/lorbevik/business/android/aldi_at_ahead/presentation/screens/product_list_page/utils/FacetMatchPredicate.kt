/*
 * Matches a saved range facet to the given facet by equal code only, so it can serve as a
 * predicate when searching saved range facets.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RangeFacetViewModel as SlideFacetViewModel

class FacetMatchPredicate(private val facet: Facet) : kotlin.jvm.functions.Function1<SlideFacetViewModel, Boolean> {
    override fun invoke(saved: SlideFacetViewModel): Boolean = facet.code == saved.code
}
