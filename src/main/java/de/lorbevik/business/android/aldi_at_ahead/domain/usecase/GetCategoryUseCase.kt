package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import app.store2.CategoryModel
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CatalogRequest
import io.reactivex.Single
import javax.inject.Inject
import app.repository.ProductDetailsRepository
import app.usecase3.SingleWithParamUseCase

class GetCategoryUseCase @Inject constructor(private val categoryRepository: ProductDetailsRepository) :
    SingleWithParamUseCase<CatalogRequest, CategoryModel> {

    override fun executeWith(parameter: CatalogRequest): Single<CategoryModel> {
        // The three ids are passed by position in catalog, catalog-version, category order;
        // reordering getCategories' parameters would silently swap them.
        return categoryRepository.getCategories(parameter.catalogId.orEmpty(), parameter.catalogVersionId.orEmpty(), parameter.categoryId)
    }
}
