/*
 * Runs social sign-up, social account linking, configuration loading and configuration clearing
 * through the BaseInteractor execute helpers, each with caller-supplied consumers. Sign-up first
 * gathers extra request data with blocking reads from the injected stores. Any sign-up failure
 * then goes through handleLoginError, which turns an ApiException into exactly one
 * RegistrationError: error types come first, then the first error's code, then the exception's own
 * code. The other calls pass their failures through unchanged. RegistrationError is a sealed set
 * of singleton objects with distinct codes, which fromCode searches by reflection.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import api.ApiException
import app.auth.SecondaryAuthUseCase
import app.config2.ClearConfigUseCase
import app.config2.LoadConfigUseCase
import app.product.ProductInfo
import app.repository.TokenRepository
import app.scheduler.SchedulerProvider
import app.usecase.GetUserDataUseCase
import app.usecase.SocialRegistrationUseCase
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import com.annimon.stream.Stream
import configuration.ConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SocialAccountLinkRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SocialRegistrationRequest
import disposable.DisposableBag
import javax.inject.Inject
import settings.repository.PreferenceStore

class SocialLoginInteractor @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposables: DisposableBag,
    private val checkEmailSocialLogin: SocialRegistrationUseCase,
    private val checkPasswordSocialLogin: SecondaryAuthUseCase,
    private val getUserData: GetUserDataUseCase,
    private val appConfigurationRepository: PreferenceStore,
    private val updateLocalizableConfiguration: ClearConfigUseCase,
    private val retriveAppConfiguration: LoadConfigUseCase,
    private val languageSelectionRepository: TokenRepository,
) : BaseInteractor(schedulerProvider, disposables) {

    /**
     * Signs a new user up with a social account and maps API errors to [RegistrationError].
     */
    fun <T> loginWithSocialAccount(
        socialUid: String,
        socialNetwork: String,
        accessToken: String,
        username: String,
        email: String,
        optInPush: Boolean,
        optInEmail: Boolean,
        optInSms: Boolean,
        onSuccess: Consumer<T>,
        onError: Consumer<RegistrationError>,
        transformation: Function<ProductInfo, T>,
    ) {
        // The request, including its three blocking reads, is built on the calling thread before
        // the use case is handed over. A failure in those reads is therefore thrown from this
        // method and never reaches onError. Failures of the use case itself go through
        // handleLoginError.
        executeParamSingleMapped(
            useCase = checkEmailSocialLogin,
            // Java constructor, so the arguments are positional: uid, network, access token,
            // community account (user name), e-mail, the three opt-ins, market (locale),
            // configuration and selected language.
            param = SocialRegistrationRequest(
                socialUid,
                socialNetwork,
                accessToken,
                username,
                email,
                optInPush,
                optInEmail,
                optInSms,
                appConfigurationRepository.stringValue.blockingGet(),
                appConfigurationRepository.getHistory().blockingGet(),
                languageSelectionRepository.getLanguage().blockingGet(),
            ),
            onSuccess = onSuccess,
            onError = { e -> handleLoginError(onError, e) },
            mapper = transformation,
        )
    }

    /**
     * Checks the secret of a social login.
     */
    fun <T> loginWithSecret(
        socialUid: String,
        socialNetwork: String,
        accessToken: String,
        email: String,
        secret: String,
        onSuccess: Consumer<T>,
        onError: Consumer<Throwable>,
        transformation: Function<ProductInfo, T>,
    ) {
        // Failures reach onError as raw Throwables, without the RegistrationError mapping that
        // sign-up uses.
        executeParamSingleMapped(
            useCase = checkPasswordSocialLogin,
            param = SocialAccountLinkRequest(socialUid, socialNetwork, accessToken, email, secret),
            onSuccess = onSuccess,
            onError = onError,
            mapper = transformation,
        )
    }

    /**
     * Retrieves the app configuration for the given data.
     */
    fun loadAppConfiguration(
        data: String,
        onSuccess: Consumer<ConfigurationModel>,
        onError: Consumer<Throwable>,
    ) {
        // Forwards the caller's data as the use case parameter.
        executeParamSingle(
            useCase = retriveAppConfiguration,
            param = data,
            onSuccess = onSuccess,
            onError = onError,
        )
    }

    /**
     * Each matcher scans the whole list, so the order of the checks below decides the result, not
     * the order of the errors. A list holding IllegalArgumentError and then DuplicateUidError
     * yields DuplicateUidError. Anything that is not an ApiException, null included, yields
     * UnknownError.
     */
    private fun handleLoginError(onError: Consumer<RegistrationError>, e: Throwable?) {
        if (e is ApiException) {
            val duplicateUidError = Stream.of(e.errors)
                .filter(DuplicateUidMatcher())
                .findFirst()
                .orElse(null)
            val communityAccountNotUniqueError = Stream.of(e.errors)
                .filter(CommunityAccountNotUniqueMatcher())
                .findFirst()
                .orElse(null)
            val illegalArgument = Stream.of(e.errors)
                .filter(IllegalArgumentMatcher())
                .findFirst()
                .orElse(null)

            // Collected into a List so it can be checked for emptiness and indexed in
            // mapStatusCodeError.
            val errors = Stream.of(e.errors).toList()

            if (duplicateUidError != null) {
                onError.accept(RegistrationError.DuplicateUidError)
            } else if (communityAccountNotUniqueError != null) {
                onError.accept(RegistrationError.CommunityAccountNotUniqueError)
            } else if (illegalArgument != null) {
                onError.accept(RegistrationError.IllegalArgumentError)
            } else if (errors.isNotEmpty()) {
                mapStatusCodeError(onError, errors)
            } else {
                // With no error entries at all, this falls back to the exception's code: 409 gives
                // CommunityAccountNotUniqueError and 500 gives UnknownError.
                onError.accept(RegistrationError.fromCode(e.code))
            }
        } else {
            onError.accept(RegistrationError.UnknownError)
        }
    }

    private fun mapStatusCodeError(onError: Consumer<RegistrationError>, errors: List<ApiException.ApiError>) {
        // Only the first error is read, and the caller has already ensured the list is not empty.
        // Codes 80 and 81 map to the same case, as do 82 and 83. A null code or any other value
        // gives UnknownError.
        errors[0].errorCode?.let { code ->
            when (code) {
                "80" -> {
                    onError.accept(RegistrationError.EmailAlreadyRegisteredError)
                }

                "81" -> {
                    onError.accept(RegistrationError.EmailAlreadyRegisteredError)
                }

                "82" -> {
                    onError.accept(RegistrationError.SocialAccountAlreadyRegisteredError)
                }

                "83" -> {
                    onError.accept(RegistrationError.SocialAccountAlreadyRegisteredError)
                }

                else -> {
                    onError.accept(RegistrationError.UnknownError)
                }
            }
        } ?: onError.accept(RegistrationError.UnknownError)
    }

    fun updateLocalizableConfiguration(onComplete: Action, onError: Consumer<Throwable>) {
        // The clear-config use case yields no value, so success is signalled through an Action.
        executeCompletable(useCase = updateLocalizableConfiguration, onComplete = onComplete, onError = onError)
    }

    /**
     * The codes are distinct across the objects, so fromCode matches at most one and does not
     * depend on the order of sealedSubclasses.
     */
    sealed class RegistrationError(val code: Int) {
        object DuplicateUidError : RegistrationError(-1)
        object CommunityAccountNotUniqueError : RegistrationError(409)
        object UnknownError : RegistrationError(0)
        object IllegalArgumentError : RegistrationError(22)
        /**
         * Within this class, this case is reached only through fromCode, when the exception has
         * code 400 and an empty error list.
         */
        object BadRequestError : RegistrationError(400)
        object EmailAlreadyRegisteredError : RegistrationError(20)
        object SocialAccountAlreadyRegisteredError : RegistrationError(21)

        companion object {
            /**
             * Every subclass is an object, so objectInstance is non-null and the cast holds; the
             * list is rebuilt by reflection on each call.
             */
            fun fromCode(code: Int) = RegistrationError::class
                .sealedSubclasses
                .map { it.objectInstance as RegistrationError }
                .firstOrNull { it.code == code } ?: UnknownError
        }
    }
}
