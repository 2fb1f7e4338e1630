/*
 * Logs in with social credentials: the request object goes unchanged to the injected repository's
 * loginSocial, and the Single of ProductInfo it returns is handed back to the caller as is.
 */
package app.auth

import app.product.ProductInfo
import app.repository.CartRepository
import app.usecase3.SingleWithParamUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SocialCredentials as LoginRequestObject
import io.reactivex.Single
import javax.inject.Inject

class LoginUseCase @Inject constructor(private val authRepository: CartRepository) :
    SingleWithParamUseCase<LoginRequestObject, ProductInfo> {

    override fun executeWith(parameter: LoginRequestObject): Single<ProductInfo> {
        return authRepository.loginSocial(parameter)
    }

}
