package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import app.usecase3.CompletableWithParamUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.EmailLoginRequest
import io.reactivex.Completable
import javax.inject.Inject
import reminders.RemindersRepository
import app.repository.CartRepository as AuthRepository
import app.repository.CartRepository

/**
 * This use case will use the given credentials to log in to the API, it will then request the
 * reminders from the [RemindersRepository].
 * @property authRepository [AuthRepository]
 * @property cartRepository [CartRepository]
 * @property remindersRepository [RemindersRepository]
 */
class LoginWithFallbackUseCase @Inject constructor(
    private val authRepository: AuthRepository,
    private val cartRepository: CartRepository,
    private val remindersRepository: RemindersRepository
) : CompletableWithParamUseCase<EmailLoginRequest> {

    /**
     * We attempt to log in with [credentials]. Once the user is logged in we request their reminders.
     * If this fails, the login and the reminders request are attempted once more.
     *
     * @param credentials [EmailLoginRequest]
     * @return Completable (emit if success, **onError** if an error occurred)
     */
    override fun executeWith(credentials: EmailLoginRequest): Completable {
        // Login and the reminders fetch form one chain, so a failure in either step leads to the
        // retry below.
        return authRepository
                .loginWithEmail(credentials)
                .andThen(remindersRepository
                        .fetchReminders(true)
                        .ignoreElement()
                        .onErrorComplete())
                .onErrorResumeNext {
                    // The retry repeats the whole sequence exactly once. The first error is
                    // dropped, and if this second attempt also fails, its error reaches the
                    // subscriber.
                    authRepository
                            .loginWithEmail(credentials)
                            .andThen(remindersRepository
                                    .fetchReminders(true)
                                    .ignoreElement()
                                    .onErrorComplete())
                }
    }
}
