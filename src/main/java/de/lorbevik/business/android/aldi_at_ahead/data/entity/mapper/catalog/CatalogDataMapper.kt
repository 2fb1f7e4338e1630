package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog

import catalog.CatalogEntity
import catalog.SortEntity
import model.CatalogProductModel
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AvailabilityMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.FacetMapper
import product.mapping.ProductMapper
import tags.ProductTagModel
import javax.inject.Inject

/**
 * Mapper class for Performing Catalog transformations
 */
class CatalogDataMapper @Inject constructor(
    private val paginationDataMapper: AvailabilityMapper,
    private val productDataMapper: ProductMapper,
    private val facetDataMapper: FacetMapper
) : EntityMapper<CatalogEntity, CatalogProductModel>() {

    /**
     * Transforms [CatalogEntity] into [CatalogProductModel]
     *
     * @param catalogEntity ([CatalogEntity]
     * @return ([CatalogProductModel]
     */
    override fun map(catalogEntity: CatalogEntity): CatalogProductModel {
        // description fills both the second and the sixth argument, each defaulting to "".
        // Pagination is mapped only when present, while sort options, facets and products are
        // mapped item by item (a null list gives an empty one). id and url pass through unchanged.
        return CatalogProductModel(
            catalogEntity.id, catalogEntity.description?: "",
            catalogEntity.pagination?.let { paginationDataMapper.map(it) },
            catalogEntity.sortOptions.orEmpty().map(::mapSort),
            facetDataMapper.mapList(catalogEntity.facets),
            catalogEntity.description ?: "", productDataMapper.mapList(catalogEntity.products),
            catalogEntity.url
        )
    }

    /** A missing code or name becomes "", a missing selected flag false. */
    private fun mapSort(sort: SortEntity): ProductTagModel =
        ProductTagModel(sort.code ?: "", sort.name ?: "", sort.selected ?: false)
}
