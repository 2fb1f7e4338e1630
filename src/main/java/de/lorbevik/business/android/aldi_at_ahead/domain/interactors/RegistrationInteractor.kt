/*
 * Registers a user and turns failures into a fixed set of registration errors, and also passes
 * configuration loading, config clearing and timestamp reads and resets through to injected use
 * cases. registerUser reads the language, a stored string and a configuration model synchronously,
 * bundles them with the form input into one request, and hands it to the inherited completable
 * executor. On failure, handleRegistrationError checks an ApiException's error list: two named
 * messages take priority, then the first error's errorCode, then the exception's own code. Any
 * throwable that is not an ApiException becomes Unspecified. The remaining methods call straight
 * into their use cases, some through the base class and some by blocking.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import api.ApiException
import com.annimon.stream.Stream
import app.config2.ClearConfigUseCase
import app.config2.LoadConfigUseCase
import app.config2.SetLastUpdateTimeUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CreateUserParameter
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CreateUserUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetFirstLongConfigUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.GetSecondLongConfigUseCase
import javax.inject.Inject
import configuration.ConfigurationModel
import app.scheduler.SchedulerProvider
import settings.repository.PreferenceStore
import disposable.DisposableBag
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class RegistrationInteractor @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposables: DisposableBag,
    private val createUserUseCase: CreateUserUseCase,
    private val appConfigurationRepository: PreferenceStore,
    private var updateLocalizableConfiguration: ClearConfigUseCase,
    private val retriveAppConfiguration: LoadConfigUseCase,
    private val getAppUpdateTimeStamp: GetFirstLongConfigUseCase,
    private val resetRateAppTimestamp: SetLastUpdateTimeUseCase,
    private val getRateAppTimeStamp: GetSecondLongConfigUseCase,
    private val retrieveSelectedLanguageUseCase: GetLanguageUseCase
) : BaseInteractor(schedulerProvider, disposables) {

    /**
     * Each object carries a numeric code. Status-like values (400, 409, 503) sit beside field
     * codes (80, 81, 20, 21) and the values 0 and -1, so fromCode can resolve either kind from one
     * integer.
     */
    sealed class RegistrationError(val code: Int) {
        object Unspecified : RegistrationError(0)
        object Conflict : RegistrationError(409)
        object BadRequest : RegistrationError(400)
        object ServiceUnavailable : RegistrationError(503)
        object GenericFieldError : RegistrationError(80)
        object DuplicateEmail : RegistrationError(81)
        object UserNotVerified : RegistrationError(20)
        object AccountBlocked : RegistrationError(21)
        object UnknownError : RegistrationError(-1)

        companion object {
            // Finds the error object with the given code, falling back to Unspecified
            fun fromCode(code: Int): RegistrationError {
                // Scans the objects by reflection for a matching code: 503 yields
                // ServiceUnavailable, while 404 matches none and yields Unspecified. The cast
                // holds because every subclass here is an object, so objectInstance is non-null.
                return RegistrationError::class.sealedSubclasses
                    .map { it.objectInstance as RegistrationError }
                    .firstOrNull { it.code == code } ?: Unspecified
            }
        }
    }

    fun registerUser(
        userName: String,
        email: String,
        psw: String,
        optInPush: Boolean,
        optInEmail: Boolean,
        optInSms: Boolean,
        onSuccess: Action,
        onError: Consumer<RegistrationError>
    ) {
        // These three reads block the calling thread until each source emits, so the request is
        // built only once the language, the stored string and the configuration model are all
        // available.
        val language = retrieveSelectedLanguageUseCase.execute().blockingGet()
        val huMarket: String = appConfigurationRepository.stringValue.blockingGet()
        val appConfiguration: ConfigurationModel = appConfigurationRepository.history.blockingGet()
        executeParamCompletable(
            createUserUseCase,
            CreateUserParameter(
                email,
                psw,
                userName,
                optInPush,
                optInEmail,
                optInSms,
                huMarket,
                appConfiguration,
                language
            ), onSuccess
        ) {
            // Every failure of the creation call goes through the error mapping, so onError
            // receives only a RegistrationError and never the raw throwable.
            handleRegistrationError(onError, it)
        }
    }

    private fun handleRegistrationError(
        onError: Consumer<RegistrationError>,
        throwable: Throwable
    ) {
        if (throwable is ApiException) {
            val apiException: ApiException = throwable
            // The message match ignores case, so "duplicateuiderror" sent by the server also
            // matches.
            val duplicateUidError = Stream.of(apiException.errors)
                .filter { apiError ->
                    "DuplicateUidError".equals(
                        apiError.message,
                        ignoreCase = true
                    )
                }
                .findFirst()
                .orElse(null)

            val communityAccountNotUniqueError = Stream.of(apiException.errors)
                .filter { apiError ->
                    "CommunityAccountNotUnique".equals(
                        apiError.message,
                        ignoreCase = true
                    )
                }
                .findFirst()
                .orElse(null)

            val apiErrors = Stream.of(apiException.errors).toList()

            // Order matters here. A DuplicateUidError message wins over CommunityAccountNotUnique
            // when both are present, and either wins over the code-based mapping. An ApiException
            // with an empty error list falls back to its own code, so 409 gives Conflict.
            if (duplicateUidError != null) {
                onError.accept(RegistrationError.UnknownError)
            } else if (communityAccountNotUniqueError != null) {
                onError.accept(RegistrationError.Conflict)
            } else if (!apiErrors.isEmpty()) {
                mapRegistrationError(onError, apiException, apiErrors)

            } else {
                onError.accept(RegistrationError.fromCode(apiException.code))
            }

        } else {
            onError.accept(RegistrationError.Unspecified)
        }
    }

    private fun mapRegistrationError(
        onError: Consumer<RegistrationError>,
        apiException: ApiException,
        apiErrors: List<ApiException.ApiError>
    ) {
        // Only the first error decides the result. When it has no errorCode, the exception's code
        // is used instead; only 409 and 503 are recognised, and any other code gives Unspecified.
        if (apiErrors[0].errorCode != null) {
            mapErrorCode(onError, apiErrors)
        } else {
            if (apiException.code == RegistrationError.Conflict.code) {
                onError.accept(RegistrationError.Conflict)
            } else if (apiException.code == RegistrationError.ServiceUnavailable.code) {
                onError.accept(RegistrationError.ServiceUnavailable)
            } else {
                onError.accept(RegistrationError.Unspecified)
            }
        }
    }

    // Maps the code of the first API error onto a registration error
    private fun mapErrorCode(
        onError: Consumer<RegistrationError>,
        apiErrors: List<ApiException.ApiError>
    ) {
        // Codes arrive as strings and are grouped in pairs: "80" and "81" both give
        // GenericFieldError, and "82" gives DuplicateEmail. The code carried by the result
        // therefore need not equal the code received.
        when (apiErrors[0].errorCode) {
            "80", "81" -> {
                onError.accept(RegistrationError.GenericFieldError)
            }
            "82", "83" -> {
                onError.accept(RegistrationError.DuplicateEmail)
            }
            "20", "21" -> {
                onError.accept(RegistrationError.UserNotVerified)
            }
            "22", "23" -> {
                onError.accept(RegistrationError.AccountBlocked)
            }
            else -> {
                onError.accept(RegistrationError.Unspecified)
            }
        }
    }

    fun fetchAppConfiguration(
        data: String,
        onSuccess: Consumer<ConfigurationModel>,
        onError: Consumer<Throwable>
    ) {
        // The string is passed unchanged as the use case parameter, and the loaded model is
        // delivered to onSuccess.
        executeParamSingle(retriveAppConfiguration, data, onSuccess, onError)
    }


    fun updateLocalizableConfig(onComplete: Action, onError: Consumer<Throwable>) {

        // The clear-config use case runs without a parameter; completion and failure are reported
        // only through the two callbacks.
        executeCompletable(updateLocalizableConfiguration, onComplete, onError)
    }

    fun resetRateAppTimestamp(): Throwable? {
        // Blocks until the reset finishes. It returns null on success, or returns the error itself
        // instead of throwing it.
        return resetRateAppTimestamp.execute().blockingGet()
    }

    fun getRateAppTimeStamp(): Long {
        // Both timestamp getters block the caller until their use case emits a Long. An error from
        // the source is thrown here rather than passed to a callback.
        return getRateAppTimeStamp.execute().blockingGet()
    }

    fun getAppUpdateTimeStamp(): Long {
        return getAppUpdateTimeStamp.execute().blockingGet()
    }


}
