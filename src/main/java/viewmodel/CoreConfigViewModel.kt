package viewmodel

/**
 * The parts of the app configuration that the more menu and the account screen read: the login
 * state and the web view URLs of the account pages. A null URL means the configuration had none.
 */
data class CoreConfigViewModel(
    val isLoggedIn: Boolean,
    val webViewBaseUrl: String?,
    val paymentPageUrl: String?,
    val detailsUrl: String?,
    val prefrencesUrl: String?,
    val paymentsTitle: String?
)
