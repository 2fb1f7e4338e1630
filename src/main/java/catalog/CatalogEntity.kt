package catalog

import com.google.gson.annotations.SerializedName
import de.lorbevik.business.android.aldi_at_ahead.data.entity.AvailabilityEntity
import item.ItemModel
import product.FacetResponse

/**
 * A page of catalog or search results as the backend sends it (product/search): {id,
 * description, url, pagination, sorts, facets, products}.
 */
class CatalogEntity {
    @SerializedName("id")
    val id: String? = null

    @SerializedName("description")
    val description: String? = null

    @SerializedName("url")
    val url: String? = null

    /** {currentPage, pageSize, totalPages, totalResults, sort}. */
    @SerializedName("pagination")
    val pagination: AvailabilityEntity? = null

    @SerializedName("sorts")
    val sortOptions: List<SortEntity>? = null

    @SerializedName("facets")
    val facets: List<FacetResponse>? = null

    @SerializedName("products")
    val products: List<ItemModel>? = null

    /** The products: the same list as [products]. */
    val items: List<ItemModel>?
        get() = products
}
