/*
 * Shows up to three permission toggles (newsletter, direct marketing and the combined one) and
 * passes the user's changes to an injected presenter. The screen starts behind an overlay. Once
 * content is rendered the presenter loads the settings and calls back either updateToggles or
 * showLoadFailure. The isSettingToggles flag is shared by the code that sets toggles and by the
 * toggle listeners, so that only the user's own changes reach the presenter. Every method that
 * reads permissionBinding needs bindBinding to have run first. The set*Checked callbacks put a
 * toggle back to a given state and then raise a server error dialog.
 */
package app.newsletter.permission

import android.view.View
import analytics2.AccountEvents
import app.config.CustomerInfo
import databinding.FragmentPermissionNewsBinding
import databinding.ViewPermissionToggleItemBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.CombinedToggleFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.DirectMarketingToggleFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.NewsletterToggleFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogFactory
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ScreenStateViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel
import de.lorbevik.business.android.aldi_hu.R
import javax.inject.Inject

/**
 * A permission screen whose view binding type is FragmentPermissionNewsBinding; it also acts as
 * the NewsPermissionView that the presenter calls back.
 */
class NewsPermissionFragment : BaseNewsPermissionFragment<FragmentPermissionNewsBinding>(),
    NewsPermissionView {
    /**
     * The same instance is handed to the base class through the presenter property, so the base
     * class and this fragment drive one presenter.
     */
    @Inject
    lateinit var newsPermissionPresenter: UserSettingsPresenter

    /**
     * Assigned in bindBinding. Any use of it before bindBinding throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var permissionBinding: FragmentPermissionNewsBinding

    /** True while this fragment sets the toggles itself, so the listeners stay silent. */
    private var isSettingToggles = false

    override fun initViewFlipper() {
        super.initViewFlipper()
        refreshToolbar()
        // The overlay stays up until the loaded settings are shown (or a load fails).
        showOverlay()
    }

    override fun bindBinding(binding: FragmentPermissionNewsBinding) {
        // The binding is kept so that updateToggles, the listeners and the open*Screen methods can
        // reach the three toggle item bindings: newsletter, directMarketing and
        // newsletterAndDirectMarketing.
        this.permissionBinding = binding
        setupToolbar(
            ToolbarViewModel.builder()
                .title(resources.getString(R.string.permissions_newslink_label))
                .icon(R.drawable.ic_arrow_left, getString(R.string.accessibility_back_button))
                .build()
        )
    }

    /**
     * Shows each permission section enabled by the configuration, with its current subscription state.
     */
    override fun updateToggles(
        isUserSubscribedToNewsletter: Boolean,
        isUserSubscribedToDirectMarketing: Boolean,
        isUserSubscribedToNewsletterAndDirectMarketing: Boolean,
        countrySpecificConfiguration: CustomerInfo?
    ) {
        hideOverlay()
        // Setting isChecked in code fires a CompoundButton's OnCheckedChangeListener. Without this
        // flag, showing the loaded state would send it straight back to the presenter as if the
        // user had changed it.
        isSettingToggles = true
        // With a null configuration the overlay is still removed, but no section is shown or
        // changed.
        countrySpecificConfiguration?.let { config ->
            bindNewsletterSection(config, isUserSubscribedToNewsletter)

            // Each section depends only on its own flag. For example, isSecondNewsletterEnabled
            // true and isOptionalEnabled false shows the direct marketing section and leaves the
            // combined section untouched.
            if (config.isSecondNewsletterEnabled) {
                permissionBinding.directMarketing.root.show()
                permissionBinding.directMarketing.toggle.isChecked = isUserSubscribedToDirectMarketing
                // The divider, subtext and spacer are shown only when the subtext resource is
                // non-empty. Otherwise they keep whatever visibility they already had.
                if (getString(R.string.directMarketing_toggle_subtext_firstStep).isNotEmpty()) {
                    permissionBinding.directMarketing.filterDivider.show()
                    permissionBinding.directMarketing.filterText.text = getString(R.string.directMarketing_toggle_subtext_firstStep)
                    permissionBinding.directMarketing.filterText.show()
                    permissionBinding.directMarketing.filterSpace.show()
                }
            }
            if (config.isOptionalEnabled) {
                permissionBinding.newsletterAndDirectMarketing.root.show()
                permissionBinding.newsletterAndDirectMarketing.toggle.isChecked =
                    isUserSubscribedToNewsletterAndDirectMarketing
                if (getString(R.string.newsletterAndDirectMarketing_toggle_subtext_firstStep).isNotEmpty()) {
                    permissionBinding.newsletterAndDirectMarketing.filterDivider.show()
                    permissionBinding.newsletterAndDirectMarketing.filterText.text = getString(R.string.newsletterAndDirectMarketing_toggle_subtext_firstStep)
                    permissionBinding.newsletterAndDirectMarketing.filterText.show()
                    permissionBinding.newsletterAndDirectMarketing.filterSpace.show()
                }
            }
        }
        // The flag is cleared only after all sections are set, so the listeners stay silent for
        // the whole update.
        isSettingToggles = false
    }

    /**
     * This follows the same pattern as the other two sections, but it is gated by
     * isNewsletterEnabled and sets View.VISIBLE directly.
     */
    private fun bindNewsletterSection(config: CustomerInfo, isUserSubscribedToNewsletter: Boolean) {
        if (config.isNewsletterEnabled) {
            permissionBinding.newsletter.root.visibility = View.VISIBLE
            permissionBinding.newsletter.toggle.isChecked = isUserSubscribedToNewsletter
            if (getString(R.string.newsletter_toggle_subtext_firstStep).isNotEmpty()) {
                permissionBinding.newsletter.filterDivider.visibility = View.VISIBLE
                permissionBinding.newsletter.filterText.text = getString(R.string.newsletter_toggle_subtext_firstStep)
                permissionBinding.newsletter.filterText.visibility = View.VISIBLE
                permissionBinding.newsletter.filterSpace.visibility = View.VISIBLE
            }
        }
    }

    override fun showLoadFailure() {
        onLoadError()
    }

    override fun setupClickListeners() {
        super.setupClickListeners()
        // The toggle listeners are attached here. From then on, any change of a toggle's checked
        // state calls the presenter, except while this fragment sets the toggles itself.
        setupToggleListeners()

        // Tapping a section's subtext calls a different presenter method for each section:
        // showListView, refresh or reloadContent.
        permissionBinding.newsletter.filterText.setOnClickListener { newsPermissionPresenter.showListView() }
        permissionBinding.directMarketing.filterText.setOnClickListener { newsPermissionPresenter.refresh() }
        permissionBinding.newsletterAndDirectMarketing.filterText.setOnClickListener { newsPermissionPresenter.reloadContent() }
    }

    private fun setupToggleListeners() {
        // Toggle to presenter mapping: newsletter calls updatePush, direct marketing calls
        // updateEmail, and combined calls updateSms. Each receives the new checked state.
        permissionBinding.newsletter.toggle.setOnCheckedChangeListener { _, isChecked ->
            if (!isSettingToggles) newsPermissionPresenter.updatePush(isChecked)
        }
        permissionBinding.directMarketing.toggle.setOnCheckedChangeListener { _, isChecked ->
            if (!isSettingToggles) newsPermissionPresenter.updateEmail(isChecked)
        }
        permissionBinding.newsletterAndDirectMarketing.toggle.setOnCheckedChangeListener { _, isChecked ->
            if (!isSettingToggles) newsPermissionPresenter.updateSms(isChecked)
        }
    }

    override fun openNewsletterPermissionScreen() {
        // The detail screen is created with the toggle's current checked state and opened under a
        // fixed tag string.
        openFragmentWithDelay(
            NewsletterToggleFragment.newInstance(permissionBinding.newsletter.toggle.isChecked),
            "newsletterMarketingPermissionScreenFragment",
            true
        )
    }

    override fun openDirectMarketingPermissionScreen() {
        openFragmentWithDelay(
            DirectMarketingToggleFragment.newInstance(permissionBinding.directMarketing.toggle.isChecked),
            "directMarketingPermissionScreenFragment",
            true
        )
    }

    override fun openNewsletterAndDirectMarketingPermissionScreen() {
        openFragmentWithDelay(
            CombinedToggleFragment.newInstance(permissionBinding.newsletterAndDirectMarketing.toggle.isChecked),
            "newsletterAndDirectMarketingPermissionScreenFragment",
            true
        )
    }

    /**
     * The overlay is removed first, then the toggle is set without notifying the presenter. The
     * server error dialog is shown last.
     */
    override fun setNewsletterChecked(isChecked: Boolean) {
        hideOverlay()
        // This uses the same guard as updateToggles, so putting the toggle back does not trigger
        // another presenter update.
        isSettingToggles = true
        permissionBinding.newsletter.toggle.isChecked = isChecked
        isSettingToggles = false
        // The dialog comes last, after the overlay is gone and the toggle shows the state passed
        // in.
        showServerError()
    }

    override fun setDirectMarketingChecked(isChecked: Boolean) {
        hideOverlay()
        isSettingToggles = true
        permissionBinding.directMarketing.toggle.isChecked = isChecked
        isSettingToggles = false
        showServerError()
    }

    override fun setNewsletterAndDirectMarketingChecked(isChecked: Boolean) {
        hideOverlay()
        isSettingToggles = true
        permissionBinding.newsletterAndDirectMarketing.toggle.isChecked = isChecked
        isSettingToggles = false
        showServerError()
    }

    private fun showServerError() {
        // The dialog is built with the server error title, description and try-again label. Its
        // callback is empty, so the button triggers nothing further here.
        DialogFactory.createDefaultDialog(requireActivity(), getString(R.string.servererror_title_label), getString(R.string.servererror_description_label), getString(R.string.servererror_tryagain_button)) { }
    }
    /**
     * This gives the base class the injected presenter.
     */
    override val presenter: BasePresenter<*, *>
        get() = newsPermissionPresenter

    override fun onReloadRequested() {
        // A reload request is handed to onResumeReload.
        onResumeReload()
    }

    override fun onScreenTracked() {
        // onScreenTracked records AccountEvents.trackNewsletterUnsubscription, and onScreenHidden
        // records trackSubscriptionSuccess.
        AccountEvents.trackNewsletterUnsubscription()
    }

    override fun onScreenHidden() {
        AccountEvents.trackSubscriptionSuccess()
    }

    override fun getLayoutResId(): Int = R.layout.fragment_permission_news

    override fun showErrorAlert() {
        // This is the full error state: an alert icon, the server error title and description, and
        // a try-again button label.
        val errorViewModel = ScreenStateViewModel.builder()
            .icon(R.drawable.ic_purple_alert)
            .title(getString(R.string.servererror_title_label))
            .description(getString(R.string.servererror_description_label))
            .buttonText(getString(R.string.servererror_tryagain_button))
            .build()

        bindViewModel(errorViewModel)
    }

    /** The screen's content is loaded once its views are bound (and again on a reload). */
    override fun onContentRendered() {
        super.onContentRendered()
        // loadSettings is the request that ends in updateToggles or showLoadFailure, which take
        // the overlay down or replace it.
        newsPermissionPresenter.loadSettings()
    }

    /**
     * This binds the error state. showLoadFailure leads here.
     */
    private fun onLoadError() {
        // Unlike showErrorAlert, this state has only a title and description, with no icon and no
        // button label.
        val errorViewModel = ScreenStateViewModel.builder()
            .title(getString(R.string.servererror_title_label))
            .description(getString(R.string.servererror_description_label))
            .build()

        bindViewModel(errorViewModel)
    }

    companion object {
        /**
         * The fragment takes no arguments. Its state comes from the presenter once content is
         * rendered.
         */
        fun newInstance(): NewsPermissionFragment {
            return NewsPermissionFragment()
        }
    }
}
