/*
 * Exposes user creation as a use case that takes a parameter and gives no result: the parameter
 * goes unchanged to the user repository's createUser, and that Completable is returned as is.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CreateUserParameter
import io.reactivex.Completable
import javax.inject.Inject
import app.repository.UserRepository
import app.usecase3.CompletableWithParamUseCase

class CreateUserUseCase @Inject constructor(private val createUserRepository: UserRepository) :
    CompletableWithParamUseCase<CreateUserParameter> {

    override fun executeWith(parameter: CreateUserParameter): Completable {
        return createUserRepository.createUser(parameter)
    }
}
