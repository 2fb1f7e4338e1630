/*
 * Presents the account screen and builds the web-page addresses it opens, keeping the loaded
 * account and its URLs as mutable presenter state. Loading runs in a chain: loadAccountData starts
 * an auth fetch that sets paymentsEnabled and a user-data fetch; on success showAccount caches the
 * account and calls loadConfiguration, which fills the stored URL fields. The public load*Url
 * methods then re-fetch auth tokens and join webViewBaseUrl with a stored path, so they only
 * produce full addresses after setPaymentsBaseUrl and a successful configuration load.
 */
package app.account

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AuthConfigInteractor
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter.ContentState
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import viewmappers.AuthTokensViewMapper
import viewmappers.CoreConfigurationViewMapper
import viewmappers.MyAccountViewMapper
import timber.log.Timber
import viewmodel.AccountViewModel
import coreviewmodels.AuthTokenViewModel
import viewmodel.CoreConfigViewModel
import javax.inject.Inject

class AccountPresenter @Inject constructor(
  view: AccountView,
  interactor: AuthConfigInteractor,
  private val myAccountViewMapper: MyAccountViewMapper,
  private val authTokensViewMapper: AuthTokensViewMapper,
  private val coreConfigurationViewMapper: CoreConfigurationViewMapper,
) : BasePresenter<AccountView, AuthConfigInteractor>(view, interactor) {

  /**
   * Cached from the last successful account load, set inside the applyToView block of showAccount.
   */
  private var accountViewModel: AccountViewModel? = null

  /**
   * Prefix for every URL sent to the view; it stays empty until setPaymentsBaseUrl is called.
   */
  private var webViewBaseUrl: String = ""
  private var detailsUrl: String = ""
  /**
   * Read by routeToAccount and onLoginClicked to pick the payment or plain screens; it stays false
   * until the auth fetch in loadAccountData succeeds.
   */
  private var paymentsEnabled = false

  /**
   * Each URL field below keeps its old value when the configuration leaves it null, because
   * storeConfigUrls only overwrites non-null fields.
   */
  private var preferencesUrl: String = ""
  private var paymentPageUrl: String = ""

  private fun loadAccountData() {
    applyToView { it.contentState = ContentState.LOADING }
    // An auth-data failure is only logged and does not change the content state; paymentsEnabled
    // keeps its previous value.
    interactor.fetchAuthData({
      paymentsEnabled = it.shouldShowPayments()
    }, Timber::e)
    // A failure here falls back to the EMPTY content state through handleErrorWithAction.
    interactor.fetchUserDataConfiguration(
      { showAccount(it) },
      { handleErrorWithAction(it) { showEmptyAccount() } },
      { myAccountViewMapper.map(it) },
    )
  }

  private fun showAccount(viewModel: AccountViewModel) {
    applyToView { v ->
      accountViewModel = viewModel
      v.showAccount(viewModel)
      v.contentState = ContentState.CONTENT
    }
    // Configuration is requested only after account data arrives, so the URL fields are never
    // refreshed when the account load fails.
    loadConfiguration()
  }

  private fun loadConfiguration() {
    interactor.fetchConfiguration({ m ->
      storeConfigUrls(m)
    }, { throwable ->
      handleErrorWithAction(throwable) { retryAccount() }
    }, { coreConfigurationViewMapper.map(it) })
  }

  private fun storeConfigUrls(configModel: CoreConfigViewModel) {
    configModel.webViewBaseUrl?.let { webViewBaseUrl = it }
    configModel.paymentPageUrl?.let { paymentPageUrl = it }
    configModel.detailsUrl?.let { detailsUrl = it }
    configModel.prefrencesUrl?.let { preferencesUrl = it }
    // The payment title is passed on as given, null included, unlike the URL fields.
    applyToView { v -> v.showPaymentTitle(configModel.paymentsTitle) }
  }

  private fun retryAccount() {
  }

  private fun showEmptyAccount() {
    applyToView { v -> v.contentState = ContentState.EMPTY }
  }

  fun reloadAccount() {
    loadAccountData()
  }

  fun onDetailsClicked() {
    applyToView { v -> v.showDetails() }
  }

  fun routeToAccount() {
    if (paymentsEnabled) {
      applyToView { v -> v.openMyAccountPayment() }
    } else {
      applyToView { v -> v.openMyAccountDetails() }
    }
  }

  fun loadDetailsUrl() {
    interactor.fetchAuthDataWith(
      onSuccess = { tokenViewModel: AuthTokenViewModel ->
        if (!tokenViewModel.accessToken.isNullOrBlank()) {
          // A path holding a %s placeholder gets the selected language in lower case; for example,
          // a base "B" and a path "%s/details" with language "de" become "Bde/details".
          val useCountry = TextFormatUtils.matchesBaseUrl(detailsUrl, "%s")
          runWhenConnected {
            applyToView { v ->
              v.showMyAccountUrl(
                webViewBaseUrl +
                    (if (useCountry) detailsUrl.format(interactor.getSelectedLanguageLowerCase()) else detailsUrl),
              )
            }
          }
        } else {
          // A blank or missing access token makes the view show its full state instead of a URL.
          applyToView { v -> v.showFull() }
        }
      },
      onError = { throwable -> logError(throwable); applyToView { v -> v.showAccountDetailsError() } },
      transformation = { authTokensViewMapper.map(it) },
      doFinally = { },
    )
  }

  fun loadPreferencesUrl() {
    interactor.fetchAuthDataWith(
      onSuccess = { tokenViewModel: AuthTokenViewModel ->
        if (!tokenViewModel.accessToken.isNullOrBlank()) {
          // Preferences use the same placeholder rule as loadDetailsUrl, based on preferencesUrl.
          val useCountry = TextFormatUtils.matchesBaseUrl(preferencesUrl, "%s")
          runWhenConnected {
            applyToView { v ->
              v.showMyAccountUrl(
                webViewBaseUrl +
                    (if (useCountry) preferencesUrl.format(interactor.getSelectedLanguageLowerCase()) else preferencesUrl),
              )
            }
          }
        } else {
          applyToView { v -> v.showFull() }
        }
      },
      onError = { throwable -> logError(throwable); applyToView { v -> v.showAccountDetailsError() } },
      transformation = { authTokensViewMapper.map(it) },
      doFinally = { },
    )
  }

  /**
   * Unlike the other two loaders, the payment URL is neither language-formatted nor wrapped in
   * runWhenConnected, and any shown error is hidden first.
   */
  fun loadPaymentUrl() {
    interactor.fetchAuthDataWith(
      onSuccess = { tokenViewModel: AuthTokenViewModel ->
        if (!tokenViewModel.accessToken.isNullOrBlank()) {
          applyToView { v -> v.hideMyAccountError() }
          applyToView { v -> v.showMyAccountPayment(webViewBaseUrl + paymentPageUrl) }
        } else {
          applyToView { v -> v.showFull() }
        }
      },
      onError = { throwable -> logError(throwable); applyToView { v -> v.showAccountDetailsError() } },
      transformation = { authTokensViewMapper.map(it) },
      doFinally = { },
    )
  }

  fun setPaymentsBaseUrl(paymentsBaseUrl: String) {
    // The base URL is stored before loading starts, so every URL built afterwards begins with it.
    this.webViewBaseUrl = paymentsBaseUrl
    loadAccountData()
    applyToView { v -> v.onPaymentsBaseUrlSet() }
  }

  fun onLoginClicked() {
    if (paymentsEnabled) {
      applyToView { v -> v.openRegistrationAccount() }
    } else {
      applyToView { v -> v.openRegistration() }
    }
  }

  private fun logError(throwable: Throwable) {
    Timber.e(throwable.message)
  }
}
