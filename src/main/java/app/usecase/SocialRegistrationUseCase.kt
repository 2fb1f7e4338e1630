package app.usecase

import app.product.ProductInfo
import app.repository.CartRepository
import app.usecase3.SingleWithParamUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SocialRegistrationRequest
import io.reactivex.Single
import javax.inject.Inject

/**
 * Signs a new user up with a social account through the cart repository; its Single of
 * ProductInfo is passed on unchanged.
 */
class SocialRegistrationUseCase @Inject constructor(private val authRepository: CartRepository) :
    SingleWithParamUseCase<SocialRegistrationRequest, ProductInfo> {

    override fun executeWith(parameter: SocialRegistrationRequest): Single<ProductInfo> =
        authRepository.registerSocial(parameter)
}
