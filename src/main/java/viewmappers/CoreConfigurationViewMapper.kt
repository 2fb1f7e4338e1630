package viewmappers

import app.contract.ProductStore
import configuration.ConfigurationModel
import viewmodel.CoreConfigViewModel
import javax.inject.Inject

/**
 * The web page addresses of the app configuration that the "more" menu needs, with whether a
 * user is signed in (a stored session exists).
 */
class CoreConfigurationViewMapper @Inject constructor(
    private val sessionStore: ProductStore
) {

    fun map(configuration: ConfigurationModel): CoreConfigViewModel =
        CoreConfigViewModel(
            isLoggedIn = sessionStore.session != null,
            webViewBaseUrl = configuration.baseUrl,
            paymentPageUrl = configuration.paymentPageUrl,
            detailsUrl = configuration.detailsUrl,
            prefrencesUrl = configuration.preferencesUrl,
            paymentsTitle = null
        )
}
