package app.usecase

import app.repository.AccountRepository
import app.usecase3.CompletableWithParamUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.PasswordResetRequest
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Asks the backend to send a password reset mail for the user id in the request.
 */
class ResetPasswordUseCase @Inject constructor(private val accountRepository: AccountRepository) :
    CompletableWithParamUseCase<PasswordResetRequest> {

    override fun executeWith(request: PasswordResetRequest): Completable =
        accountRepository.resetPassword(request)
}
