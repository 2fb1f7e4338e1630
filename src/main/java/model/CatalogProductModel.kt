package model

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ProductDetails
import itemmodel.Image

/**
 * A page of catalog or search results: its id, title, paging, sort options, facets, category
 * code, products and link.
 */
class CatalogProductModel(
    val id: String?,
    val title: String,
    val pagination: CategoryRecord?,
    val tags: List<Image>,
    val facets: List<Facet>,
    val categoryCode: String,
    val products: List<ProductDetails>,
    val url: String?
)
