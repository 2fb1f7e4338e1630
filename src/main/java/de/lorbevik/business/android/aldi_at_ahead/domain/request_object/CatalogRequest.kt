package de.lorbevik.business.android.aldi_at_ahead.domain.request_object

/**
 * Identifies a catalog page or category: catalog id, catalog version and category id.
 */
data class CatalogRequest(
    val catalogId: String?,
    val catalogVersionId: String?,
    val categoryId: String
)
