package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog

import catalog.CatalogEntity
import model.CatalogProductModel
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.AvailabilityMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.FacetMapper
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.ImageMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils
import product.mapping.ProductMapper
import javax.inject.Inject

/**
 * Mapper class for Performing Catalog transformations
 */
class CatalogDataMapper @Inject constructor(
    private val paginationDataMapper: AvailabilityMapper,
    private val productDataMapper: ProductMapper,
    private val sortDataMapper: ImageMapper,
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
        // Pagination goes through transformIfNotNull, while sort options, facets and products go
        // straight to transform. id and url pass through unchanged.
        return CatalogProductModel(
            catalogEntity.id, catalogEntity.description?: "",
            CommonUtils.transformIfNotNull(paginationDataMapper, catalogEntity.pagination),
            sortDataMapper.transform(catalogEntity.sortOptions),
            facetDataMapper.transform(catalogEntity.facets),
            catalogEntity.description ?: "", productDataMapper.transform(catalogEntity.products),
            catalogEntity.url
        )
    }
}
