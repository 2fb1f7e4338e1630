package app.account

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter.ContentState
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView
import viewmodel.AccountViewModel

/**
 * The account screen as AccountPresenter drives it: the account summary, the account web pages
 * (details, preferences, payment) and the sign-in/registration routes.
 */
interface AccountView : BaseView {

    /** Loading, content or empty state of the screen. */
    var contentState: ContentState

    fun showAccount(viewModel: AccountViewModel)

    fun showPaymentTitle(title: String?)

    fun showDetails()

    fun openMyAccountPayment()

    fun openMyAccountDetails()

    /** Opens the account web page at this URL. */
    fun showMyAccountUrl(url: String)

    fun showFull()

    fun showAccountDetailsError()

    fun hideMyAccountError()

    /** Opens the payment web page at this URL. */
    fun showMyAccountPayment(url: String)

    fun onPaymentsBaseUrlSet()

    fun openRegistrationAccount()

    fun openRegistration()
}
