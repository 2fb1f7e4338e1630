/*
 * Assembles a catalog listing view model by handing each part of the CatalogProductModel to an
 * injected mapper. Pagination goes through CategoryMapper, products through ListingItemMapper,
 * tags through ProductTagMapper and facets through FacetsMapper.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper

import model.CatalogProductModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.CatalogProductViewModel
import app.mapper2.FacetsMapper
import app.listing.ListingItemMapper
import javax.inject.Inject

/**
 * An object which maps [CatalogProductModel] to [CatalogProductViewModel].
 */
class CatalogProductViewMapper @Inject constructor(
    private val paginationViewMapper: CategoryMapper,
    private val productForListViewMapper: ListingItemMapper,
    private val sortViewMapper: ProductTagMapper,
    private val facetViewMapper: FacetsMapper
) : Mapper<CatalogProductModel, CatalogProductViewModel>() {

    /**
     * The lists are converted with mapList, and the id, category code and title are copied
     * unchanged, in the order the view model constructor takes them.
     */
    override fun map(catalogProductModel: CatalogProductModel): CatalogProductViewModel {
        return CatalogProductViewModel(
            catalogProductModel.id,
            paginationViewMapper.map(catalogProductModel.pagination),
            productForListViewMapper.mapList(catalogProductModel.products),
            sortViewMapper.mapList(catalogProductModel.tags),
            facetViewMapper.mapList(catalogProductModel.facets),
            catalogProductModel.categoryCode,
            catalogProductModel.title
        )
    }
}
