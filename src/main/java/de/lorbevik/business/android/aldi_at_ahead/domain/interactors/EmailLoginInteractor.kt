/*
 * Runs a login request and several follow-up steps as separate calls: cart, user data, list merge,
 * guest favourites and configuration. Every public method passes one stored use case, sometimes
 * with an argument, together with the caller's callbacks to a BaseInteractor execute helper.
 * Results and errors come back through Action and Consumer. Login handles errors differently:
 * mapLoginError and fromResponse turn each failure into a LoginFailure before it reaches the
 * caller. loadMyListMergeRequest yields the MergeMyListRequest that mergeMyList takes; apart from
 * that, calls share no state and this class enforces no order.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import api.ApiException
import api.ApiException.ApiError
import app.config2.ClearConfigUseCase
import app.config2.LoadConfigUseCase
import cart.CartModel
import com.annimon.stream.Stream
import disposable.DisposableBag
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import configuration.ConfigurationModel
import app.scheduler.SchedulerProvider
import app.usecase.GetUserDataUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.EmailLoginRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.MergeMyListRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CartNotEmptyUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LoginWithFallbackUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.RemoveItemUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SyncCatalogUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.FetchMyListUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MergeMyListUseCase
import favourite.store.SubscriptionData
import java.net.HttpURLConnection.HTTP_BAD_REQUEST
import java.net.HttpURLConnection.HTTP_UNAVAILABLE
import javax.inject.Inject

/**
 * The scheduler provider and disposable bag go straight to BaseInteractor; the use cases are only
 * stored in the private fields below.
 */
class EmailLoginInteractor @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposables: DisposableBag,
    loginUseCase: LoginWithFallbackUseCase,
    getUserData: GetUserDataUseCase,
    updateLocalizableConfiguration: ClearConfigUseCase,
    updateGuestFavouriteLocalyUseCase: SyncCatalogUseCase,
    getCart: RemoveItemUseCase,
    getCartGuid: CartNotEmptyUseCase,
    retriveAppConfiguration: LoadConfigUseCase,
    getMyListMergeRequestUseCase: FetchMyListUseCase,
    updateGuestToLoginMyListUseCase: MergeMyListUseCase
) :
    BaseInteractor(schedulerProvider, disposables) {

    /**
     * This refers to updateGuestFavouritesUseCase, which is declared further down. Property
     * initializers run during construction, so the field is set before any method can be called.
     */
    fun updateGuestFavourites(onSuccess: Action, onError: Consumer<Throwable>) {
        executeCompletable(updateGuestFavouritesUseCase, onSuccess, onError)
    }

    /**
     * Each constant holds a private reason string that fromResponse compares with the server
     * message, ignoring case; callers only ever see the constant.
     */
    enum class LoginFailure(private val reason: String) {
        GENERIC("Generic"),
        BAD_CREDENTIALS("Bad credentials"),
        ACCOUNT_LOCKED("User account is locked"),
        USER_IS_DISABLED("User is disabled"),
        MAINTENANCEMODE("User is maintenance mode");

        companion object {
            // Matches the message against the known reasons; an empty message with 400 means bad credentials
            fun fromResponse(message: String, statusCode: Int): LoginFailure {
                // Status 503 overrides any message, so ("Bad credentials", 503) gives
                // MAINTENANCEMODE. Otherwise ("user is disabled", 401) gives USER_IS_DISABLED and
                // ("", 400) gives BAD_CREDENTIALS, while ("Wrong", 400) and ("", 500) fall through
                // to GENERIC.
                if (statusCode != HTTP_UNAVAILABLE) {
                    if (message.isNotEmpty()) {
                        for (err in entries) {
                            if (err.reason.equals(message, ignoreCase = true)) {
                                return err
                            }
                        }
                    } else if (statusCode == HTTP_BAD_REQUEST) {
                        return BAD_CREDENTIALS
                    }
                } else {
                    return MAINTENANCEMODE
                }
                return GENERIC
            }
        }
    }

    private val loginUseCase = loginUseCase
    private val userDataUseCase = getUserData
    private val updateLocalizableUseCase = updateLocalizableConfiguration
    private val updateGuestFavouritesUseCase = updateGuestFavouriteLocalyUseCase
    private val cartUseCase = getCart
    private val cartGuidUseCase = getCartGuid
    private val appConfigurationUseCase = retriveAppConfiguration
    private val myListMergeUseCase = getMyListMergeRequestUseCase
    private val guestToLoginMyListUseCase = updateGuestToLoginMyListUseCase

    /**
     * The error callback receives a LoginFailure, not the Throwable, because the lambda routes
     * every failure through mapLoginError. This method always passes false as the third
     * EmailLoginRequest argument.
     */
    fun login(email: String, secret: String, onSuccess: Action, onError: Consumer<LoginFailure>) {
        executeParamCompletable(
            loginUseCase,
            EmailLoginRequest(
                email,
                secret,
                false
            ),
            onSuccess,
            { e -> mapLoginError(onError, e) }
        )
    }

    // Only the first API error decides the reported failure
    private fun mapLoginError(
        onError: Consumer<LoginFailure>,
        e: Throwable
    ) {
        // Any exception other than ApiException is reported as GENERIC, and so is an ApiException
        // with an empty errors list (through orElse). In every case onError is called once.
        if (e is ApiException) {
            val failure = Stream.of(e.errors)
                .findFirst()
                .map { apiError: ApiError ->
                    LoginFailure.Companion.fromResponse(
                        apiError.message,
                        apiError.status
                    )
                }
                .orElse(LoginFailure.GENERIC)

            onError.accept(failure)
        } else {
            onError.accept(LoginFailure.GENERIC)
        }
    }

    /**
     * The cart GUID is passed as the use case parameter, and success carries no value.
     */
    fun loadCart(cartGuid: String, onSuccess: Action, onError: Consumer<Throwable>) {
        executeParamCompletable(cartUseCase, cartGuid, onSuccess, onError)
    }

    fun loadMyListMergeRequest(
        onSuccess: Consumer<MergeMyListRequest>,
        onError: Consumer<Throwable>
    ) {
        // The emitted MergeMyListRequest has the type mergeMyList takes, so a caller can pass this
        // result straight into it.
        executeSingle(myListMergeUseCase, onSuccess, onError)
    }

    /**
     * Success may deliver null, so the consumer must handle a missing SubscriptionData.
     */
    fun loadUserData(onSuccess: Consumer<SubscriptionData?>, onError: Consumer<Throwable>) {
        executeSingle(userDataUseCase, onSuccess, onError)
    }

    fun loadCartGuid(onSuccess: Consumer<CartModel>, onError: Consumer<Throwable>) {
        executeSingle(cartGuidUseCase, onSuccess, onError)
    }

    fun mergeMyList(
        mergeMyListRequestModel: MergeMyListRequest,
        onSuccess: Action,
        onError: Consumer<Throwable>
    ) {
        executeParamCompletable(
            guestToLoginMyListUseCase,
            mergeMyListRequestModel,
            onSuccess,
            onError
        )
    }

    fun updateLocalizableConfiguration(onComplete: Action, onError: Consumer<Throwable>) {
        executeCompletable(updateLocalizableUseCase, onComplete, onError)
    }

    fun loadAppConfiguration(
        onSuccess: Consumer<ConfigurationModel?>,
        onError: Consumer<Throwable>
    ) {
        // Unlike loadCart, this takes no caller value: a fixed string literal is passed to the use
        // case, and the delivered ConfigurationModel may be null.
        executeParamSingle(
            appConfigurationUseCase,
            "", onSuccess, onError
        )
    }
}
