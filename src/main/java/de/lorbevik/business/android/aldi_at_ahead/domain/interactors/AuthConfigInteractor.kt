/*
 * Runs the auth, app-configuration and default-address use cases through BaseInteractor's execute
 * helpers and hands results to caller-supplied callbacks. It also offers a blocking lookup of the
 * selected language. Each fetch method only picks a use case and the helper variant it needs:
 * plain, mapped, or mapped with a finally action.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import app.usecase.GetDefaultAddressUseCase
import app.scheduler.SchedulerProvider
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetAppSettingsUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageUseCase
import favourite.store.SubscriptionData
import auth.AuthModel
import configuration.ConfigurationModel
import auth.AuthRetriever
import disposable.DisposableBag
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.util.Locale
import javax.inject.Inject

class AuthConfigInteractor @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposables: DisposableBag,
    private val retrieveAuth: AuthRetriever,
    override var loadUserData: GetDefaultAddressUseCase,
    private val retrieveConfiguration: GetAppSettingsUseCase,
    private val retrieveSelectedLanguageUseCase: GetLanguageUseCase,
) :
    BaseInteractor(schedulerProvider, disposables) {

    fun fetchAuthData(onSuccess: Consumer<AuthModel>, onError: Consumer<Throwable>) {
        executeSingle(retrieveAuth, onSuccess, onError)
    }

    /**
     * The transformation receives a nullable AuthModel, so it has to handle null itself. doFinally
     * is passed along to the helper unchanged.
     */
    fun <T : Any> fetchAuthDataWith(
        onSuccess: Consumer<T>,
        onError: Consumer<Throwable>,
        transformation: Function<AuthModel?, T>,
        doFinally: Action,
    ) {
        executeSingleMappedFinally(
            retrieveAuth,
            onSuccess,
            onError,
            transformation,
            doFinally
        )
    }

    fun <T : Any> fetchConfiguration(
        onSuccess: Consumer<T>,
        onError: Consumer<Throwable>,
        transformation: Function<ConfigurationModel, T>,
    ) {
        executeSingleMapped(
            retrieveConfiguration,
            onSuccess,
            onError,
            transformation
        )
    }

    /**
     * The use case is read from loadUserData (which overrides the base property with the injected
     * use case), so it is always the instance loadUserData holds at call time.
     */
    fun <T : Any> fetchUserDataConfiguration(
        onSuccess: Consumer<T>,
        onError: Consumer<Throwable>,
        transformation: Function<SubscriptionData?, T>,
    ) {
        executeSingleMapped(
            loadUserData,
            onSuccess,
            onError,
            transformation
        )
    }

    fun getSelectedLanguageLowerCase(): String {
        // blockingGet holds the calling thread until the use case emits, and the !! throws if it
        // yields null.
        val language =
            retrieveSelectedLanguageUseCase.execute().blockingGet()!!
        // The text is lowercased using the locale built from its own tag. For example, "DE" gives
        // Locale "de" and returns "de".
        return language.lowercase(Locale.forLanguageTag(language))
    }

}
