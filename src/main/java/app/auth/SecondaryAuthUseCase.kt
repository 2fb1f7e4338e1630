/*
 * Links a social account: the link request goes unchanged to the injected repository's
 * linkSocialAccount, and the Single of ProductInfo it returns goes straight back to the caller.
 */
package app.auth

import app.product.ProductInfo
import app.repository.CartRepository
import app.usecase3.SingleWithParamUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SocialAccountLinkRequest
import io.reactivex.Single
import javax.inject.Inject

class SecondaryAuthUseCase @Inject constructor(private val authRepository: CartRepository) :
    SingleWithParamUseCase<SocialAccountLinkRequest, ProductInfo> {

    override fun executeWith(parameter: SocialAccountLinkRequest): Single<ProductInfo> {
        return authRepository.linkSocialAccount(parameter)
    }

}
