/*
 * Bundles the data loads the home flow needs behind one injected object. The ZenneTix config, a
 * catalog category and the app configuration are handed to the BaseInteractor execute helpers,
 * together with the caller's success and error consumers. Where a mapper is given, it turns the
 * raw model into the caller's type before onSuccess sees it. The locale, the theme flag and the
 * login state are instead read through blocking getters. Each read of those getters runs its use
 * case again and waits for the result.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors

import app.config2.LoadConfigUseCase
import app.scheduler.SchedulerProvider
import app.store2.CategoryModel
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import configuration.ConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CatalogRequest
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetCategoryUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetZenneTixConfigUseCase
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.IsAuthenticatedUseCase
import disposable.DisposableBag
import java.util.Locale
import javax.inject.Inject
import page.config.CheckThemeConfigEnabledUseCase
import page.config.PageConfigSource
import zennetix.ZenneTixConfigurationModel

class HomeDataInteractor @Inject constructor(
    schedulerProvider: SchedulerProvider,
    disposable: DisposableBag,
    private val getZenneTixUseCase: GetZenneTixConfigUseCase,
    private val checkIsAlreadyLogged: IsAuthenticatedUseCase,
    private val retrievePageConfiguration: PageConfigSource,
    private val checkThemeConfigEnabled: CheckThemeConfigEnabledUseCase,
    private val retrieveCategory: GetCategoryUseCase,
    private val retriveAppConfiguration: LoadConfigUseCase,
    private val retrieveSelectedLanguageUseCase: GetLanguageUseCase,
) : BaseInteractor(schedulerProvider, disposable) {

    val locale: Locale
        get() {
            // Blocks the calling thread until the language use case emits, and rethrows its error
            // here. The tag is then parsed, so "de-AT" gives German as used in Austria.
            val languageTag = retrieveSelectedLanguageUseCase.execute().blockingGet()
            return Locale.forLanguageTag(languageTag)
        }

    /**
     * The mapper comes first in this parameter list but last in getCategory, so the argument order
     * differs between the two.
     */
    fun <T> getZenneTix(
        transformation: Function<ZenneTixConfigurationModel, T>,
        onSuccess: Consumer<T>,
        onError: Consumer<Throwable>,
    ) {
        executeSingleMapped(getZenneTixUseCase, onSuccess, onError, transformation)
    }

    fun <T> getCategory(
        retrieveCategoryParameter: CatalogRequest,
        onSuccess: Consumer<T>,
        onError: Consumer<Throwable>,
        transformation: Function<CategoryModel, T>,
    ) {
        executeParamSingleMapped(
            useCase = retrieveCategory,
            param = retrieveCategoryParameter,
            onSuccess = onSuccess,
            onError = onError,
            mapper = transformation,
        )
    }

    fun loadAppConfiguration(onSuccess: Consumer<ConfigurationModel>, onError: Consumer<Throwable>) {
        // Uses the same load use case as SocialLoginInteractor.loadAppConfiguration, but passes a
        // fixed parameter instead of caller-supplied data.
        executeParamSingle(
            useCase = retriveAppConfiguration,
            param = "",
            onSuccess = onSuccess,
            onError = onError,
        )
    }

    val isThemeConfigEnabled: Boolean
        get() = checkThemeConfigEnabled.execute().blockingGet()

    val isNotLoggedIn: Boolean
        get() = !checkIsAlreadyLogged.execute().blockingGet()
}
