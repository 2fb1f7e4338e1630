package account

import android.view.View
import app.account.AccountPresenter
import app.account.AccountView
import app.config.BuildConfig
import databinding.FragmentMyAccountBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter.ContentState
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changeemail.ChangeEmailFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changepassword.ChangePasswordFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate.DeactivateAccountFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.RegistrationActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.mydetails.SSOWebViewActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel
import de.lorbevik.business.android.aldi_hu.R
import viewmodel.AccountViewModel
import javax.inject.Inject

/**
 * The "my_account" entry of the bottom bar and the more menu (NavigationScreen.MYACCOUNT), built
 * with no arguments by ScreenNavigationBuilder. [AccountPresenter] loads the signed-in user's
 * details and the account page addresses; the rows open the user's details page (SSO web view with
 * the user's handshake), the e-mail and password changes and the deactivation.
 */
class MyAccountFragment : MyAccountBaseFragment<FragmentMyAccountBinding>(), AccountView {

    @Inject
    lateinit var accountPresenter: AccountPresenter

    private lateinit var binding: FragmentMyAccountBinding

    /** The e-mail of the account shown, which the password change checks the new password against. */
    private var userEmail: String = ""

    override val presenter: AccountPresenter
        get() = accountPresenter

    override fun getLayoutResId(): Int = R.layout.fragment_my_account

    override fun bindBinding(binding: FragmentMyAccountBinding) {
        this.binding = binding
    }

    override fun initViewFlipper() {
        super.initViewFlipper()
        setupToolbar(
            ToolbarViewModel.builder()
                .title(getString(R.string.myaccount_screentitle_label))
                .navigationIcon(R.drawable.ic_arrow_left, getString(R.string.accessibility_back_button))
                .build()
        )
        binding.myDetailsRow.text = getString(R.string.myaccount_mydetails_label)
        binding.changeEmailRow.text = getString(R.string.changeemail_screentitle_label)
        binding.changePasswordRow.text = getString(R.string.changepassword_screentitle_label)
        binding.deactivateRow.text = getString(R.string.deactivateaccount_screentitle_label)
        binding.detailsErrorText.text = getString(R.string.servererror_description_label)
    }

    override fun setupClickListeners() {
        super.setupClickListeners()
        binding.myDetailsRow.setOnClickListener { presenter.onDetailsClicked() }
        binding.changeEmailRow.setOnClickListener {
            pushFragmentWithDelay(ChangeEmailFragment.newInstance(), "ChangeEmailFragment")
        }
        binding.changePasswordRow.setOnClickListener {
            pushFragmentWithDelay(ChangePasswordFragment.newInstance(userEmail), "ChangePasswordFragment")
        }
        binding.deactivateRow.setOnClickListener {
            pushFragmentWithDelay(DeactivateAccountFragment.newInstance(), "DeactivateAccountFragment")
        }
    }

    override fun onViewBound() {
        super.onViewBound()
        // The account pages live under the web view root until the configuration names its own.
        presenter.setPaymentsBaseUrl(BuildConfig.getInstance().getWebviewBaseUrl())
    }

    override var contentState: ContentState
        get() = screenState
        set(value) = renderState(value)

    override fun showAccount(viewModel: AccountViewModel) {
        userEmail = viewModel.email ?: ""
        binding.nameText.text = viewModel.firstName ?: ""
        binding.emailText.text = userEmail
    }

    override fun showPaymentTitle(title: String?) {
        // Without a payments title the row keeps its details label.
        title?.let { binding.myDetailsRow.text = it }
    }

    override fun showDetails() {
        presenter.routeToAccount()
    }

    override fun openMyAccountPayment() {
        presenter.loadPaymentUrl()
    }

    override fun openMyAccountDetails() {
        presenter.loadDetailsUrl()
    }

    override fun showMyAccountUrl(url: String) {
        hideMyAccountError()
        startActivity(SSOWebViewActivity.newIntent(requireContext(), url, true))
    }

    override fun showMyAccountPayment(url: String) {
        startActivity(SSOWebViewActivity.newIntent(requireContext(), url, true))
    }

    override fun showFull() {
        // No signed-in session: the account pages need a sign-in first.
        presenter.onLoginClicked()
    }

    override fun showAccountDetailsError() {
        binding.detailsErrorText.visibility = View.VISIBLE
    }

    override fun hideMyAccountError() {
        binding.detailsErrorText.visibility = View.GONE
    }

    override fun onPaymentsBaseUrlSet() {
        hideMyAccountError()
    }

    override fun openRegistrationAccount() {
        startActivity(RegistrationActivity.createIntent(requireContext(), false))
    }

    override fun openRegistration() {
        startActivity(EntryActivity.createIntentWithGuest(requireActivity(), false, true))
    }
}
