/*
 * Starts a password reset for a user id and reports the outcome through two channels. onSuccess
 * runs when the completable finishes, and on failure a ResetPasswordCallback is told only whether
 * the error means the email was not found.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import disposable.DisposableBag
import io.reactivex.functions.Action

class PasswordResetInteractor @javax.inject.Inject constructor(
    schedulerProvider: app.scheduler.SchedulerProvider,
    disposables: DisposableBag,
    private val resetPassword: app.usecase.ResetPasswordUseCase,
    private val updateLocalizableConfiguration: app.config2.ClearConfigUseCase,
) : BaseInteractor(schedulerProvider, disposables) {

    fun resetPassword(
        userId: String, onSuccess: Action, onError: ResetPasswordCallback,
    ) {
        // The user id is wrapped in a request object, which becomes the completable's parameter.
        val resetPasswordRequest = de.lorbevik.business.android.aldi_at_ahead.domain.request_object.PasswordResetRequest(userId)
        this.executeParamCompletable(
            resetPassword,
            resetPasswordRequest,
            onSuccess
        ) { err -> handleResetPasswordError(onError, err) }
    }

    private fun handleResetPasswordError(onError: ResetPasswordCallback, err: Throwable) {
        // True only for an ApiException with code 400; any other error, including other API codes,
        // reports false.
        val isEmailNotFound = err is api.ApiException &&
                err.code == 400
        onError.onResetPasswordResult(isEmailNotFound)
    }

    interface ResetPasswordCallback {
        fun onResetPasswordResult(isEmailNotFound: Boolean)
    }

    companion object

}
