/*
 * Holds a promo entry's alt text, image URL, label, image link, identifiers, resource type,
 * modification stamp and nested item list, with no behaviour of its own.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.model.items

data class PreiskickPromoItemModel(
    val altText: String,
    val preiskickImageUrl: String,
    val preiskickLabel: String,
    val preiskickImageLink: String,
    val preiskickHybrisId: String,
    val resourceType: String,
    val lastModified: String,
    val promoSubTypeModels:List<ItemData>
)
