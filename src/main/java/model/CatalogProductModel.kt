package model

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductDetails
import domain.FacetData
import domain.FacetValueData
import tags.ProductTagModel

/**
 * A page of catalog or search results: its id, title, paging, sort options, facets, category
 * code, products and link.
 *
 * The paging is never null: a page without one reads as an empty paging (no pages, no results).
 * The search facets come in as the response's facets and are kept in the form the listing filters
 * read ([FacetData]): checkbox, radio and rating facets keep their kind, a range facet becomes a slider;
 * each value is sent back with its own code as the single option, shows its name and keeps whether
 * it was chosen.
 */
class CatalogProductModel(
    val id: String?,
    val title: String,
    pagination: CategoryRecord?,
    val tags: List<ProductTagModel>,
    facets: List<Facet>,
    val categoryCode: String,
    val products: List<ProductDetails>,
    val url: String?
) {
    val pagination: CategoryRecord = pagination ?: CategoryRecord(null, null, null, null, null)

    val facets: List<FacetData> = facets.map { toFacetData(it) }

    private companion object {
        fun toFacetData(facet: Facet): FacetData = FacetData(
            facet.code,
            facet.name,
            when (facet.type) {
                Facet.Type.RADIO -> FacetData.Type.RADIO
                Facet.Type.RANGE -> FacetData.Type.SLIDER
                Facet.Type.RATINGREVIEW -> FacetData.Type.RATINGREVIEW
                else -> FacetData.Type.CHECKBOX
            },
            facet.values.map { FacetValueData(it.code, listOf(it.code), it.name, it.isSelected) }
        )
    }
}
