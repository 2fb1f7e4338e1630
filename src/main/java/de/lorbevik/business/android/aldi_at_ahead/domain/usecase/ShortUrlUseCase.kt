/*
 * Passes a ProductListRequest straight to ShortUrlService.getShortUrls and returns its Single of
 * short URL models unchanged, adding no logic of its own.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import app.repository.ShortUrlService
import app.usecase3.SingleWithParamUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ProductListRequest
import io.reactivex.Single
import javax.inject.Inject
import shorturl.ShortUrlModel

class ShortUrlUseCase @Inject constructor(
    private val shortUrlRepository: ShortUrlService,
) : SingleWithParamUseCase<ProductListRequest, List<ShortUrlModel>> {
    override fun executeWith(shortUrlParameter: ProductListRequest): Single<List<ShortUrlModel>> {
        return shortUrlRepository.getShortUrls(shortUrlParameter)
    }
}
