/*
 * Predicate object that keeps only facets that are RangeFacetViewModel instances, so a facet list
 * can be filtered down to range facets.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RangeFacetViewModel as SlideFacetViewModel

object SlideFacetFilter : kotlin.jvm.functions.Function1<Facet, Boolean> {
    override fun invoke(f: Facet): Boolean = f is SlideFacetViewModel
}
