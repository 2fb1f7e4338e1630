/*
 * Runs the More tab screen as the view side of an MVP pair: the injected MorePresenter drives it,
 * and the methods here fill the header, submit menu items to the adapter and open screens, web
 * pages, search, settings and the login flow. Menu clicks go from the adapter to
 * presenter.onMenuItemClick, and the presenter's answers come back through the MoreView and
 * MoreNavigator methods implemented here. Links that need a privacy decision are parked in
 * pendingUrl and consentPlaceholderEnabled, then opened in onPrivacyChanged once the analytics
 * tracker reports a status. Deep links that arrive before the presenter is injected are stored
 * with isPaused set, and resumePendingDeeplink replays them later.
 */
package app.more

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import base.BaseFragment
import com.adobe.marketing.mobile.MobilePrivacyStatus
import com.microsoft.appcenter.crashes.Crashes
import de.lorbevik.business.android.aldi_at_ahead.AppConfig
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main.RedeemVoucherActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.LandingFragment as TabContainerFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.ScreenNavigationBuilder
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.more.adapters.MoreAdapter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.SearchActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.SettingsActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.EmbeddedWebViewFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.WebViewType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogFactory
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ShareIntentHelper
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show
import de.lorbevik.business.android.aldi_at_ahead.utils.CacheCleaner
import de.lorbevik.business.android.aldi_at_ahead.utils.FragmentStackUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.WebLinkUtils
import de.lorbevik.business.android.aldi_hu.R
import webview.WebViewOptions
import app.databinding.BaseMoreScreenBinding
import app.storelocator.StoreLocatorFragment
import analytics2.AccountTracker
import analytics2.AnalyticsTracker
import analytics2.PageEventTracker
import analytics2.SocialEvents
import view.PrivacyListener
import viewmodels.HeaderModel
import navigation.MoreItem
import javax.inject.Inject

/**
 * The More Menu fragment which shows the menu items and other information like sign out and the app version.
 */
class MoreFragment : BaseBindingFragment<BaseMoreScreenBinding>(), MoreView, MoreNavigator, PrivacyListener {

    /**
     * Assigned in onCreate only when the host activity implements EmbeddedWebViewListener;
     * openWebView calls it before opening an embedded page or a custom tab.
     */
    private lateinit var embeddedWebViewListener: EmbeddedWebViewListener

    @Inject
    override lateinit var presenter: MorePresenter

    /**
     * Filled through setBinding rather than inflated here, so every view access assumes setBinding
     * has already run.
     */
    private lateinit var binding: BaseMoreScreenBinding

    @Inject
    lateinit var aldiAnalytics: AnalyticsTracker

    /**
     * Built on first access, so the click listener can read presenter, which is injected after
     * construction; each click forwards only the adapter position.
     */
    private val adapter: MoreAdapter by lazy {
        MoreAdapter(object : MoreAdapter.OnMoreItemListener {
            override fun onMoreItemClicked(position : Int) {
                presenter.onMenuItemClick(position)
            }
        })
    }

    /**
     * Chooses the branch in onPrivacyChanged: true opens pendingUrl directly with identity data,
     * false shows a web page dialog first.
     */
    private var consentPlaceholderEnabled = false
    /**
     * The URL waiting for the privacy callback; it is overwritten by each openWebView fallback or
     * openWebUrl call.
     */
    private var pendingUrl = ""

    /**
     * Registered as a field initializer so the launcher exists before the fragment is created, as
     * the Activity Result API requires. Both showLoginPopup and openLoginForDeepLink launch
     * through it.
     */
    private val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        val isLogin = result.resultCode == Activity.RESULT_OK
        // Null when the result carries no intent; null does not equal false, so in that case the
        // back stacks below are left alone.
        val isLoggedIn = result.data?.getBooleanExtra("result_logged_in", false)

        if (isLogin) {
            presenter.openDeeplink()
            if (isLoggedIn == false) {
                // Searches every fragment of the activity's manager for tab containers, and clears
                // one only if its child stack holds more than one entry.
                requireActivity().supportFragmentManager.fragments.forEach { fragment ->
                    if (fragment is TabContainerFragment) {
                        val fm = fragment.childFragmentManager
                        if (fm.backStackEntryCount > 1) {
                            fragment.clearBackStack()
                        }
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_more
    }
    override fun getPresenterBase(): BasePresenter<*, *> {
        return presenter
    }
    override fun setupViews() {
        super.setupViews()
        // Disables nested scrolling so the list scrolls with svContainer, which scrollToTop moves.
        setStatusBarColor2(R.color.midBlue, false)
        // set the app version
        (resources.getString(R.string.moremenu_version_label, "4.4.1.1").also { binding.tvVersion.text = it })
        // Disables nested scrolling so the list scrolls with svContainer, which scrollToTop moves.
        binding.rvMenuItems.isNestedScrollingEnabled = false
        binding.rvMenuItems.setHasFixedSize(false)
        binding.rvMenuItems.adapter = adapter
        binding.tvLogout.text = resources.getString(R.string.moremenu_signout_label)
    }

    override fun closeMenu() {
        (parentFragment as? TabContainerFragment)?.clearBackStack()
    }

    override fun openWebView(
        urlLink: String,
        openMode: String,
        webViewOptionsModel: WebViewOptions,
        webViewType: WebViewType
    ) {
        when (webViewType) {
            WebViewType.WITH_NAVIGATION, WebViewType.WITHOUT_NAVIGATION -> {
                embeddedWebViewListener.onWebViewOpening()
                if (WebLinkUtils.isWebViewAvailable(context)) {
                    // Falls back to a custom tab when WebLinkUtils reports no usable WebView on
                    // the device.
                    openFragmentWithDelay(EmbeddedWebViewFragment.newInstance(
                        urlLink,
                        webViewOptionsModel,
                        false), "EmbeddedWebViewFragment", false)
                } else {
                    WebLinkUtils.openUrlWithCustomTabs(requireActivity(), urlLink)
                }
            }
            WebViewType.STANDARD -> WebLinkUtils.openUrlWithCustomTabs(requireActivity(), urlLink)
            else -> {
                // Any other web view type goes through the privacy check with the dialog path
                // forced, because the flag is reset to false before updatePrivacy calls
                // onPrivacyChanged on this fragment.
                this.consentPlaceholderEnabled = false
                pendingUrl = urlLink
                aldiAnalytics.updatePrivacy(this)
            }
        }
    }

    override fun attachPresenter() {
        super.attachPresenter()
        // The lateinit check avoids UninitializedPropertyAccessException if this runs before
        // injection.
        if (this::presenter.isInitialized) presenter.trackBack()
    }

    override fun onPageShown() {
        super.onPageShown()
        setStatusBarColor2(R.color.midBlue, false)
        if (this::presenter.isInitialized) presenter.refreshUserMenu()
        (requireActivity() as MainActivity).showFixedBottomBar()
    }

    /** The More tab shows again: its landing fragment asks its top screen to reload. */
    override fun reloadIfPending() {
        super.reloadIfPending()
        // Reapplies the status bar colour, refreshes the user menu and shows the fixed bottom bar.
        onPageShown()
    }

    override fun onPageHidden() {
        super.onPageHidden()
        setStatusBarColor2(R.color.midBlue, false)
        if (this::presenter.isInitialized) presenter.refreshUserMenu()
        (requireActivity() as MainActivity).showFixedBottomBar()
    }

    override fun showLoginPopup(isLogin: Boolean, shouldShowRegister: Boolean) {
        loginLauncher.launch(EntryActivity.createIntentWithGuest(requireActivity(), isLogin, shouldShowRegister))
    }

    override fun handleDeeplink(deeplinkTag : String, mutableMap: Map<String, String>?): Boolean{
        // Stores the tag and parameters first. If the presenter is not yet injected, isPaused
        // stays true and true is returned, so resumePendingDeeplink can replay the link later.
        isPaused = true
        screenName = deeplinkTag
        analyticsParams = mutableMap
        if (this::presenter.isInitialized) {
            isPaused = false
            closeMenu()
            return presenter.handleDeepLinkTag(deeplinkTag, mutableMap)
        }
        return true
    }

    override fun resetMenuItems(moreItems: List<MoreItem>) {
        // Posting onto the list's queue runs the update after pending layout work; moreView is
        // revealed only once the items are in. The list is passed as the change payload.
        binding.rvMenuItems.post {
            adapter.submitModels(moreItems)
            adapter.notifyItemRangeChanged(0, moreItems.size, moreItems)
            binding.moreView.show()
        }
    }

    override fun resumePendingDeeplink() {
        // Does nothing unless handleDeeplink left a link paused. A null tag becomes an empty
        // string and null parameters an empty map before they reach the presenter.
        if(isPaused) {
            markPendingRefresh()
            reloadIfPending()
            closeMenu()
            val deeplinkTag = screenName ?: ""
            val mutableMap: Map<String, String> = analyticsParams ?: emptyMap()
            presenter.handleDeepLinkTag(deeplinkTag, mutableMap)
            isPaused = false
        }
    }

    override fun onViewReady() {
        // Posting to the main looper runs closeMenu after the current message, once the view setup
        // that called this has finished.
        Handler(Looper.getMainLooper()).post { closeMenu() }
        refreshVersionLabels()
    }

    override fun onPrivacyChanged(mobilePrivacyStatus: MobilePrivacyStatus) {
        // Read before the branch. Both consent placeholder paths dereference it with !!.
        val uriFragment: String? = WebLinkUtils.getUriFragment(pendingUrl)
        when(mobilePrivacyStatus) {
            MobilePrivacyStatus.UNKNOWN, MobilePrivacyStatus.OPT_OUT -> {
                if (consentPlaceholderEnabled) {
                    // String.replace removes every occurrence of the fragment text, and the
                    // shortened URL is stored back into pendingUrl before concat re-attaches the
                    // fragment. The last argument is false here and true for OPT_IN.
                    pendingUrl = pendingUrl.replace(uriFragment!!, "", ignoreCase = false)
                    WebLinkUtils.openUrlWithIdentity(requireContext(), WebLinkUtils.concat(pendingUrl, uriFragment), false)
                } else {
                    // The dialog is created on the UI thread because the privacy callback may
                    // arrive on another thread. Its action reads pendingUrl when confirmed, not
                    // when the dialog opens.
                    requireActivity().runOnUiThread {
                        DialogFactory.createWebPageDialog(requireContext()) {
                            WebLinkUtils.openUrlOrDialog(requireContext(), pendingUrl, true)
                        }.show()
                    }
                }
            }
            MobilePrivacyStatus.OPT_IN -> {
                if (consentPlaceholderEnabled) {
                    pendingUrl =pendingUrl.replace(uriFragment!!, "", ignoreCase = false)
                    WebLinkUtils.openUrlWithIdentity(requireContext(), WebLinkUtils.concat(pendingUrl, uriFragment), true)
                } else {
                    requireActivity().runOnUiThread {
                        DialogFactory.createWebPageDialog(requireContext()) {
                            WebLinkUtils.openUrlOrDialog(requireContext(), pendingUrl, true)
                        }.show()
                    }
                }
            }
            else -> {
                //no-op by default
            }
        }
    }

    override fun showHeader(headerModel: HeaderModel) {
        binding.headerView.setLoggedInHeader(headerModel)
    }

    @RequiresApi(34)
    override fun openSearch() {
        // Opens search with the STORE content type and empty or false values for the remaining
        // arguments.
        startActivity(SearchActivity.newIntent(requireActivity(), ContentType.STORE,  "", false,  null, false,  "", false,  ""))
    }

    override fun trackBack() {
        trackScreenView("More_Menu", "", null)
    }

    override fun openAccount() {
        // activity?.let skips the dialog when the fragment is detached; confirming it asks the
        // presenter to open the account screen.
        activity?.let { DialogFactory.createSharingDialog(requireActivity()) { presenter.openAccountScreen() }.show() }
    }

    override fun trackEvent(assetName: String?, componentType: String, pageName: String, targetScreen: String) {
        PageEventTracker.trackAssetClick(assetName, componentType, pageName,targetScreen)
    }

    override fun shareApp() {
        val title = getString(R.string.sharing_appsubject_label)
        val body = getString(R.string.sharing_app_label)
        val shareIntent = ShareIntentHelper.createShareIntent(title, body)
        requireActivity().startActivity(Intent.createChooser(shareIntent, getString(R.string.sharing_appchooser_label)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A host activity that does not implement the interface leaves embeddedWebViewListener
        // unassigned.
        if (requireActivity() is EmbeddedWebViewListener) {
            embeddedWebViewListener = requireActivity() as EmbeddedWebViewListener
        }
    }

    override fun onDetach() {
        super.onDetach()
        clearDeeplink()
    }

    override fun onResume() {
        super.onResume()
        presenter.refreshUserMenu()
        (requireActivity() as MainActivity).showFixedBottomBar()

        val mainActivity = requireActivity() as MainActivity

        // After a language change, the labels and menu configuration are reloaded once, then the
        // flag is cleared so later resumes skip this.
        if (mainActivity.isMultiLanguage()) {
            refreshVersionLabels()
            mainActivity.setMultiLanguage(false)
        }

        // The status bar colour is reapplied only while a MoreFragment is on top of its tab's
        // stack.
        val currentTopFragment = FragmentStackUtils.getTopFragment(parentFragmentManager)
        if (currentTopFragment is MoreFragment) {
            setStatusBarColor2(R.color.midBlue, false)
        }
    }

    @RequiresApi(34)
    override fun openPreferences() {
        startActivity(SettingsActivity.createIntent(requireActivity()))
        // Called right after startActivity with slide-in and slide-out animations for the new
        // screen.
        PermissionUtils.overrideActivityTransition(
            requireActivity(),
            0,
            R.anim.slide_right_in,
            R.anim.slide_left_out
        )
    }

    override fun openLoginForDeepLink(deeplinkTag: String) {
        loginLauncher.launch(EntryActivity.createIntent(requireActivity()))
    }

    override fun openMenuItem(navigationMoreViewModel: MoreItem) {
        // A null build result, or one typed as nullable, shows linkToScreen as a toast instead of
        // navigating.
        val screenFragment = ScreenNavigationBuilder.forDeepLink(navigationMoreViewModel).build() as BaseFragment<*>?

        if (screenFragment != null) {
            pushFragmentWithDelay(screenFragment, navigationMoreViewModel.linkToScreen)
        } else {
            Toast.makeText(context, navigationMoreViewModel.linkToScreen, Toast.LENGTH_SHORT).show()
        }
    }

    override fun openWebUrl(webUrl: String, openMode: String) {
        pendingUrl = webUrl
        // String.toBoolean is true only for "true" in any letter case, so any other mode,
        // including an empty one, selects the dialog path in onPrivacyChanged.
        consentPlaceholderEnabled = openMode.toBoolean()
        aldiAnalytics.updatePrivacy(this)
    }

    protected override fun onPresenterRefresh() {
        if (this::presenter.isInitialized) {
            // Guarded like the other presenter calls, since refreshVersionLabels can reach this
            // from onViewReady and onResume.
            presenter.loadMenuConfiguration()
        }
    }

    @RequiresApi(34)
    override fun openDropshipVoucher() {
        startActivity(RedeemVoucherActivity.createIntent(activity, false))
        PermissionUtils.overrideActivityTransition(
            requireActivity(),
            0,
            R.anim.slide_right_in,
            R.anim.slide_left_out
        )
    }

    override fun onPrivacyReset() {
        // no-op
    }

    override fun trackShareApp() {
        SocialEvents.trackSocialShare()
    }

    override fun onTabReselected() {
        scrollToTop()
    }

    override fun scrollToTop() {
        // Scrolls the outer container rather than the list, because the list's nested scrolling is
        // off.
        binding.svContainer.smoothScrollTo(0 , 0)
    }

    override fun getDeepLinkTag(): String? {
        return screenName
    }

    override fun clearDeeplink() {
        // Clearing both values means getDeepLinkTag then returns null; onDetach calls this so a
        // detached instance keeps no link to replay.
        screenName = null
        analyticsParams = null
    }

    override fun setHeaderVisible(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so the sign-out label takes no space when hidden.
        binding.tvLogout.visibility = if(isVisible) View.VISIBLE else View.GONE
    }

    override fun showCartLockedMessage() {
        activity?.let { DialogFactory.createAmendmentDialog(requireActivity()) {}.show() }
    }

    private fun refreshVersionLabels() {
        // Reloads the menu configuration, then re-reads both strings so they follow the current
        // locale's resources.
        onPresenterRefresh()
        binding.tvVersion.text = resources.getString(R.string.moremenu_version_label, "4.4.1.1")
        binding.tvLogout.text = resources.getString(R.string.moremenu_signout_label)
    }

    override fun showGuestHeader() {
        binding.headerView.showGuestState()
    }

    override fun trackUserId(customerId: String) {
        AccountTracker.setCustomerId(customerId)
    }

    private fun generateTestCrash() {
        Crashes.generateTestCrash()
    }

    override fun setBinding(binding: BaseMoreScreenBinding) {
        this.binding = binding
    }

    override fun setupListeners() {
        super.setupListeners()
        binding.tvLogout.setOnClickListener {
            // The cache is cleared before loadUserData so the presenter reloads without stale
            // cached data.
            CacheCleaner.clear()
            presenter.loadUserData()
        }
        binding.headerView.setListener {
            presenter.openRegister()
        }

        // the test crash button is only offered outside release builds
        if (!AppConfig.isReleaseBuild) {
            binding.crash.show()
            binding.crash.setOnClickListener { generateTestCrash()  }
        }
    }

    override fun showProgress() {
        setOverlayVisible(true)
    }

    override fun hideProgress() {
        setOverlayVisible(false)
    }

    override fun refreshHeader() {
        binding.headerView.requestLayout()
    }

    override fun onLoggedOut() {
        showGuestHeader()
    }

    override fun openStoreLocator() {
        pushFragmentWithDelay(StoreLocatorFragment(), "store_locator")
    }

    override fun updateMenuItems(menuItemData: List<MoreItem>) {
        adapter.submitModels(menuItemData)
        // Unlike resetMenuItems, this updates at once without posting, and does not reveal
        // moreView.
        adapter.notifyItemRangeChanged(0, menuItemData.size, menuItemData)
    }

    /**
     * Implemented by the host activity; onWebViewOpening is called before openWebView opens an
     * embedded page or a custom tab.
     */
    interface EmbeddedWebViewListener {
        fun onWebViewOpening()
        fun onWebViewClosed()
    }
}
