/*
 * Wraps each screen's own layout in a shared shell (toolbar, a view flipper of content states, a
 * loader overlay, an offline/online banner and an info-message container) and routes presenter
 * callbacks into that shell. onCreateView inflates the shell through a theme wrapper and then
 * inflates the subclass layout into a stub; the stub's inflate listener binds it, sets up the
 * flipper and click handlers, then calls onViewBound and onContentRendered. Navigation goes
 * through a Listener resolved in onAttach and cleared in onDetach, with a 1.5 s lock against
 * double opens. Basket quantity taps are counted per burst and sent to the presenter once, 500 ms
 * after the last tap. The fields screenState, contentLoaded and pendingRefresh together decide
 * when refreshIfNeeded and reloadIfPending reload the content.
 */
package base

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.view.animation.AnimationUtils
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import analytics2.PageEventTracker
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import app.databinding.FragmentBaseMainBinding
import app.databinding.ToolbarBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.LandingFragment as TabContainerFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.SearchActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.EmbeddedWebViewFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.DialogFactory
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils as VersionUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.setOnClickAction
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.BaseViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ScreenStateViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel
import de.lorbevik.business.android.aldi_hu.R
import dev.b3nedikt.reword.Reword
import app.infoscreen.InfoScreenFragment
import app.locale.AnalyticsTracker
import app.screens.mvp.StoreStateView
import review.ReviewManagerProvider
import theme.ThemeContextWrapper
import timber.log.Timber

abstract class BaseFragment<T : ViewDataBinding> : Fragment(), StoreStateView {

    /**
     * Host callbacks for navigation, back and deep links; onAttach takes the parent fragment if it
     * implements this, otherwise the context.
     */
    interface Listener {
        fun onFragmentOpened(fragment: Fragment, tag: String?)

        fun onBackPressed2()

        /**
         * The default returns false, so handleDeeplink reports a link as unhandled unless the host
         * overrides this.
         */
        fun onDeeplink(deeplink: String): Boolean = false

        companion object {
            private val startTimestamp: String = System.currentTimeMillis().toString()
        }
    }

    companion object

    /**
     * Every use in this class goes through ?., so with a null presenter basket updates, guarded
     * navigation, connection checks and lifecycle notifications silently do nothing.
     */
    protected abstract val presenter: BasePresenter<*, *>?

    // Private, so that subclasses can name their own content binding "binding".
    private lateinit var mainBinding: FragmentBaseMainBinding

    /**
     * The state the flipper shows: set by initViewFlipper, renderState, or onStateChanged2 with
     * changed = true. refreshIfNeeded reads it.
     */
    protected lateinit var screenState: BasePresenter.ContentState

    /**
     * Non-null only between onAttach and onDetach; the navigation and back methods do nothing
     * while it is null.
     */
    private var listener: Listener? = null
    private var isAttached: Boolean = false

    /**
     * True for 1500 ms after openFragmentDebounced hands a fragment to the listener; requests made
     * in that window are dropped.
     */
    private var navigationLocked: Boolean = false
    /**
     * Set to true once the content stub is inflated in onCreateView and cleared at the end of
     * every refreshIfNeeded; a LOADING screen with this false is reloaded.
     */
    private var contentLoaded: Boolean = false

    @JvmField
    var isPaused: Boolean = false

    /**
     * Seeded in onViewCreated from the interactor; showOfflineBanner and hideOfflineBanner return
     * early when it already holds their value, so each transition runs once.
     */
    @JvmField
    var isOffline: Boolean = false

    // Set when the content needs to be reloaded on the next refresh pass.
    @JvmField
    var pendingRefresh: Boolean = false

    @JvmField
    var analyticsParams: Map<String, String>? = null

    @JvmField
    var screenName: String? = null

    /**
     * Zero means onCreateView uses R.style.AppTheme, so setThemeResId only takes effect if called
     * before the view is created.
     */
    private var themeResId: Int = 0
    private var useCustomTheme: Boolean = false

    /**
     * Replaced on every scheduleScrollUpdate; the previous instance's callbacks are removed first,
     * so only the newest posted dispatch can run.
     */
    private var delayedHandler: Handler? = null

    private var offlineBannerBinding: ToolbarBinding? = null
    /**
     * Positions tapped since the last dispatch; their count becomes the offset in
     * updateBasketItem, and dispatchScroll empties both lists.
     */
    private val addedPositions: ArrayList<Int> = ArrayList()
    private val removedPositions: ArrayList<Int> = ArrayList()

    /**
     * Assigned in onPageLoaded; launchReviewFlow reads it, and reading it before that assignment
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var reviewManager: ReviewManager
    /**
     * Stored in onAttach and used by setStatusBarColor to resolve colour resources.
     */
    private lateinit var appContext: Context

    // The rating prompt is shown only once until it is reset.
    private var shownRatingDialog: Boolean = false

    /**
     * Default toolbar handlers: the left icon requests back navigation through the listener, the
     * other three do nothing; being inner lets subclasses reach the fragment's members.
     */
    open inner class ToolbarActions {
        open fun onLeftIconClicked() {
            onBackRequested()
        }

        open fun onButtonClick() {
        }

        open fun onRightIconClicked() {
        }

        open fun onSecondRightIconClicked() {
        }
    }

    private var toolbarActions: ToolbarActions = ToolbarActions()

    /**
     * The click listeners read toolbarActions at click time, so a replacement set after
     * setupClickListeners still takes effect.
     */
    protected open fun setToolbarActions(listener: ToolbarActions) {
        toolbarActions = listener
    }

    private fun onLeftIconClick(v: View) {
        toolbarActions.onLeftIconClicked()
    }

    private fun onToolbarButtonClick(v: View) {
        toolbarActions.onButtonClick()
    }

    private fun onRightIconClick() {
        toolbarActions.onRightIconClicked()
    }

    private fun onSecondRightIconClick(v: View) {
        toolbarActions.onSecondRightIconClicked()
    }

    /**
     * Read in onCreateView as the stub's layout, before the content binding exists.
     */
    @LayoutRes
    protected abstract fun getLayoutResId(): Int

    /**
     * Receives the stub's binding cast to T, once per created view, before initViewFlipper and
     * setupClickListeners run.
     */
    protected abstract fun bindBinding(
        binding: T
    )

    /**
     * mainBinding is lateinit, so calling this before onCreateView throws.
     */
    fun getMainBinding(): FragmentBaseMainBinding = mainBinding

    // Debounces quantity changes so that only the last one within 500 ms reaches the presenter.
    open fun scheduleScrollUpdate(
        fromIndex: Int,
        toIndex: Int,
        offset: Int,
        forward: Boolean,
        oldQuantity: Int,
        newQuantity: Int
    ) {
        // Cancels the dispatch posted by the previous call; e.g. three taps 200 ms apart post
        // three times, but only the third runs, 500 ms after it.
        delayedHandler?.removeCallbacksAndMessages(null)
        delayedHandler = Handler(Looper.getMainLooper()).apply {
            postDelayed({
                // The arguments are those of the latest call, whose offset already counts every
                // tap recorded since the last dispatch.
                dispatchScroll(
                    offset,
                    oldQuantity,
                    newQuantity,
                    fromIndex,
                    toIndex,
                    forward
                )
            }, 500)
        }
    }

    private fun dispatchScroll(
        offset: Int,
        oldQuantity: Int,
        newQuantity: Int,
        fromIndex: Int,
        toIndex: Int,
        forward: Boolean
    ) {
        // Emptying both lists here makes the next burst of taps count from zero again, even when
        // the update below is skipped.
        if (addedPositions.isNotEmpty()) addedPositions.clear()
        if (removedPositions.isNotEmpty()) removedPositions.clear()

        // An unchanged quantity above 1 sends nothing; with an old quantity of 0 or 1 an equal
        // pair still goes to the presenter with the counted offset.
        if (oldQuantity > 1 && oldQuantity == newQuantity) return

        // Prefer the real quantity difference over the counted clicks when they disagree.
        val computedOffset =
            if (newQuantity - oldQuantity != 0 && offset != newQuantity - oldQuantity) {
                // Example: three counted taps give offset 3, but old 2 and new 4 differ by 2, so 2
                // is sent; when old equals new the difference is 0 and offset stays.
                newQuantity - oldQuantity
            } else offset

        presenter?.updateBasket(fromIndex, toIndex, computedOffset, forward)
    }

    /**
     * Only onPageLoaded calls this, and only after the request succeeded, so result holds the
     * ReviewInfo; isAdded guards requireActivity(), which throws on a detached fragment.
     */
    open fun launchReviewFlow(task: Task<ReviewInfo>?) {
        if (task != null) {
            val reviewInfo: ReviewInfo = task.result
            if (isAdded) {
                reviewManager.launchReviewFlow(requireActivity(), reviewInfo).addOnCompleteListener { flow ->
                    onReviewComplete(flow)
                }
            }
        }
    }

    private fun onReviewComplete(task: Task<*>) {
        // Nothing to do
    }

    /**
     * The flag is set before the dialog is built, so repeated calls show at most one prompt until
     * the dialog's Runnable calls resetRatingDialogFlag; toggle is only logged.
     */
    open fun showRatingDialog(toggle: Boolean) {
        if (shownRatingDialog) return
        shownRatingDialog = true

        Timber.d("Bazaar Voice toggle status $toggle")

        if (activity != null) {
            DialogFactory.createRatingReviewPromptDialog(
                requireActivity(),
                Runnable { resetRatingDialogFlag() },
                getString(R.string.label_ratingreview_selectall_dialog_description)
            ).show()
        }
    }

    /**
     * Resets the rating dialog state to allow showing it after dismissal.
     */
    open fun resetRatingDialogFlag() {
        shownRatingDialog = false
    }

    open fun showRatingDialogIfNeeded(toggle: Boolean) {
        // showRatingDialog returns at once while the flag is set, so this shows a prompt only when
        // none is pending.
        if (!shownRatingDialog || isOffline) {
            showRatingDialog(toggle)
        }
    }

    open fun onRatingToggleChanged(enabled: Boolean) {
        showRatingDialogIfNeeded(enabled)
    }

    open fun fadeInOverlay() {
        ViewAnimations.fadeInAndStartLoader(mainBinding.overlayBackground, mainBinding.overlayLogo)
    }

    override fun setProgressVisible(visible: Boolean) {
        // Progress is shown only through MainActivity; under any other host this does nothing.
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).setProgressVisible(visible)
        }
    }

    override fun showOverlay() {
        val overlayBackground = mainBinding.overlayBackground
        val overlayLogo = mainBinding.overlayLogo
        ViewAnimations.showLogoLoader(overlayBackground, overlayLogo)
    }

    override fun hideOverlay() {
        ViewAnimations.hideLoader(mainBinding.overlayBackground, mainBinding.overlayLogo)
    }

    /**
     * Example: increases on positions 3 and 5 within one burst give offset 2, forward true; if the
     * new quantity is below the old one, the signed difference is sent instead and forward becomes
     * false.
     */
    override fun updateBasketItem(
        position: Int,
        fromIndex: Int,
        toIndex: Int,
        oldQuantity: Int,
        increased: Boolean,
        newQuantity: Int
    ) {
        var forward = increased
        if (increased) {
            addedPositions.add(position)

            var offset = addedPositions.size
            if (newQuantity < oldQuantity) {
                offset = newQuantity - oldQuantity
                forward = false
            }
            scheduleScrollUpdate(fromIndex, toIndex, offset, forward, oldQuantity, newQuantity)
        } else {
            removedPositions.add(position)

            // Decreases count negatively, e.g. two give −2; if the quantity actually went up, e.g.
            // old 3 and new 5, the offset becomes 2 with forward true.
            var offset = -removedPositions.size
            if (newQuantity > oldQuantity) {
                offset = newQuantity - oldQuantity
                forward = true
            }
            scheduleScrollUpdate(fromIndex, toIndex, offset, forward, oldQuantity, newQuantity)
        }
    }

    /**
     * Clears the back stack only when the parent is the tab container fragment; any other parent
     * is left alone.
     */
    protected open fun notifyParentTabContainer() {
        (parentFragment as? TabContainerFragment)?.clearBackStack()
    }

    /**
     * Gets the review manager, asks for a review flow and passes a successful request on to
     * launchReviewFlow; isAdded guards requireActivity().
     */
    override fun onPageLoaded() {
        if (isAdded) {
            reviewManager = ReviewManagerProvider.getInstance(requireActivity())

            reviewManager.requestReviewFlow().addOnCompleteListener { request ->
                if (request.isSuccessful) {
                    launchReviewFlow(request)
                }
            }
        }
    }

    /**
     * Branch order matters: a requested refresh wins over the top fragment's type, and the last
     * branch catches every remaining case, because shouldRefresh is false when it is reached.
     */
    open fun handleBackNavigation(shouldRefresh: Boolean, topFragment: Fragment?) {
        when {
            shouldRefresh -> navigateMain()
            topFragment is EmbeddedWebViewFragment -> {
                if (topFragment.shouldRefresh()) navigateMain() else openMainHome()
            }
            topFragment is InfoScreenFragment -> openMainHome()
            shouldRefresh.not() -> openMainHome()
        }
    }

    /**
     * Calls onViewAttached, then marks a pending refresh so the next reloadIfPending runs
     * onResumeReload.
     */
    open fun refreshContent() {
        onViewAttached()
        markPendingRefresh()
    }

    /**
     * Subclasses overriding this must call super, since screenState is lateinit and
     * refreshIfNeeded reads it.
     */
    @CallSuper
    protected open fun initViewFlipper() {
        mainBinding.setBannerViewModel(BaseViewModel.builder("").build())
        // Fade animations are used for every flipper switch made by renderState and
        // onStateChanged2.
        mainBinding.viewFlipper.inAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        mainBinding.viewFlipper.outAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out)

        // Flipper children are indexed by BasePresenter.ContentState ordinal in renderState and
        // onStateChanged2. Child 1 is the state with ordinal 1, and the child order in the layout
        // must follow the enum order. screenState follows the shown child.
        mainBinding.viewFlipper.displayedChild = 1
        screenState = BasePresenter.ContentState.CONTENT
    }

    private fun onBannerRowClick(v: View) {
        onBannerRetry()
    }

    private fun onLoadingRetryClick(v: View) {
        onStateRetry()
    }

    private fun onErrorBannerClick(v: View) {
        onBannerRetry()
    }

    /**
     * Hook for both buttons of the error layout.
     */
    protected open fun onStateRetry() { /* no-op */
    }

    private fun onErrorRetryClick(v: View) {
        onStateRetry()
    }

    /**
     * Hook for the action buttons of the info layout and the empty layout.
     */
    protected open fun onBannerRetry() { /* no-op */
    }

    /**
     * Runs once per inflated content stub; overrides must call super or the toolbar, overlay and
     * state buttons lose their handlers.
     */
    @CallSuper
    protected open fun setupClickListeners() {
        mainBinding.overlayBackground.setOnTouchListener { _, _ ->
            true // Consume touches while the overlay is shown
        }

        mainBinding.toolbar.setOnClickListenerLeftIcon { onLeftIconClick(it) }

        // findViewById may return null, in which case no right-icon handler is set.
        val rightIcon =
            mainBinding.toolbar.findViewById<View>(androidx.loader.R.id.right_icon)
        rightIcon?.setOnClickAction {
            onRightIconClick()
        }

        mainBinding.toolbar.setOnClickListenerSecondRightIcon { onSecondRightIconClick(it) }

        mainBinding.toolbar.setOnClickListenerButton { onToolbarButtonClick(it) }

        // Retry and secondary buttons both end in onStateRetry; the info and empty action buttons
        // below both end in onBannerRetry.
        mainBinding.stateErrorLayout.retryButton.setOnClickListener { onLoadingRetryClick(it) }
        mainBinding.stateErrorLayout.secondaryButton.setOnClickListener { onErrorRetryClick(it) }

        mainBinding.stateInfoLayout.actionButton.setOnClickListener { onBannerRowClick(it) }
        mainBinding.stateEmptyLayout.actionButton.setOnClickListener { onErrorBannerClick(it) }
    }

    /**
     * Opens the destination screen unless its tab can be selected directly.
     */
    protected open fun <F : BaseFragment<*>> pushFragmentWithDelay(destinationScreen: F, tag: String) {
        // Without a listener nothing happens; a tag that maps to a tab under MainActivity selects
        // that tab instead of pushing the screen.
        listener?.let { currentListener ->
            if (findTabIndex(tag) != -1) {
                (activity as? MainActivity)?.let { mainActivity ->
                    openMainLink(tag)
                    // Disables the tab just selected, found again by the same tag.
                    mainActivity.setTabEnabled(findTabIndex(tag), false)
                    // Returns from pushFragmentWithDelay itself, since let is inline, so the
                    // presenter path below is skipped; under any other host the code falls through
                    // to it.
                    return
                }
            }

            // The destination's own shouldRefreshOnResume is passed to the presenter, which
            // decides whether the push may run.
            presenter?.runIfAllowed(destinationScreen.shouldRefreshOnResume(), Runnable {
                openFragmentDebounced(currentListener, destinationScreen, tag)
            })
        }
    }

    /**
     * Same flow as pushFragmentWithDelay for any Fragment, with the caller supplying the refresh
     * flag.
     */
    protected open fun <F : Fragment> openFragmentWithDelay(fragment: F, tag: String, shouldRefresh: Boolean) {
        listener?.let { currentListener ->
            if (findTabIndex(tag) != -1) {
                (activity as? MainActivity)?.let { mainActivity ->
                    openMainLink(tag)
                    mainActivity.setTabEnabled(findTabIndex(tag), false)
                    return
                }
            }

            presenter?.runIfAllowed(shouldRefresh, Runnable {
                openFragmentDebounced(currentListener, fragment, tag)
            })
        }
    }

    // Ignores further navigation requests for 1.5 s to avoid opening a screen twice.
    private fun openFragmentDebounced(listener: Listener, fragment: Fragment, tag: String) {
        // The first request in a 1.5 s window opens; later ones are dropped, not queued.
        if (!navigationLocked) {
            navigationLocked = true

            listener.onFragmentOpened(fragment, tag)

            // The unlock is posted on the main looper and runs after 1500 ms, whatever happens to
            // the fragment in between.
            Handler(Looper.getMainLooper())
                .postDelayed({
                    navigationLocked = false
                }, 1500L)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates the shell through a themed copy of the inflater, so both the shell and the stub
        // content pick up the chosen theme.
        mainBinding =
            DataBindingUtil.inflate<FragmentBaseMainBinding>(
                inflater.cloneInContext(
                    ThemeContextWrapper(
                        activity,
                        if (themeResId == 0) R.style.AppTheme else themeResId,
                        useCustomTheme
                    )
                ),
                R.layout.fragment_base_main,
                container,
                false
            )

        // Refreshes the analytics locale every time a view is created.
        AnalyticsTracker.setLocale(TextFormatUtils.resolveLocale())
        // The containing binding and the inflate listener must both be set before inflate(), so
        // that the stub's binding exists and onViewStubInflated runs during inflation.
        mainBinding.contentStub.setContainingBinding(mainBinding)
        mainBinding.contentStub.setOnInflateListener { _, child -> onViewStubInflated(child) }
        val stub = mainBinding.contentStub.viewStub
        // Inflation is skipped when the proxy no longer holds a stub.
        if (stub != null) {
            stub.layoutResource = getLayoutResId()
            stub.inflate()
        }
        // Marks content as built; the next refreshIfNeeded reads this and then clears it.
        setContentLoaded(true)
        Reword.reword(mainBinding.root)

        offlineBannerBinding = mainBinding.baseOfflineOnlineBanner

        // Each new view may show the rating prompt again.
        shownRatingDialog = false

        return mainBinding.root
    }

    @Suppress("UNCHECKED_CAST")
    private fun onViewStubInflated(child: View) {
        // Throws IllegalStateException when the stub produced no binding, before anything is
        // bound.
        check(mainBinding.contentStub.binding != null) { "View didn't inflate properly" }
        bindBinding(mainBinding.contentStub.binding as T)
        initViewFlipper()
        setupClickListeners()

        onViewBound()
        onContentRendered()
    }

    /**
     * isOffline is true unless the interactor reports a connection, so a null presenter or
     * interactor also counts as offline.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isOffline = !(presenter?.interactor?.isConnected() == true)
    }

    protected open fun onOfflineStateChanged(isOffline: Boolean) {}

    /**
     * Asking for the state already shown changes nothing, not even screenState; otherwise the
     * flipper shows the child at the state's ordinal.
     */
    override fun renderState(state: BasePresenter.ContentState) {
        if (mainBinding.viewFlipper.displayedChild == state.ordinal) {
            return
        }
        // Switching to LOADING while the logo overlay is visible hides the overlay first.
        if (state == BasePresenter.ContentState.LOADING && mainBinding.overlayLogo.visibility == View.VISIBLE) {
            hideOverlay()
        }
        screenState = state
        mainBinding.viewFlipper.displayedChild = state.ordinal
    }

    /**
     * The flipper always follows toState, but screenState is updated only when changed is true.
     */
    override fun onStateChanged2(toState: BasePresenter.ContentState, changed: Boolean, basketEntryCount: Int) {
        if (mainBinding.viewFlipper.displayedChild == toState.ordinal) return

        if (changed) screenState = toState

        mainBinding.viewFlipper.displayedChild = toState.ordinal
        if (toState == BasePresenter.ContentState.CONTENT) {
            // For CONTENT, a count above zero shows the error and info layouts and hides the empty
            // layout; zero shows only the empty layout.
            if (basketEntryCount > 0) {
                mainBinding.stateEmptyLayout.root.hide()
                mainBinding.stateErrorLayout.root.show()
                mainBinding.stateInfoLayout.root.show()
            } else {
                mainBinding.stateErrorLayout.root.hide()
                mainBinding.stateInfoLayout.root.hide()
                mainBinding.stateEmptyLayout.root.show()
            }
        }
    }

    /**
     * The toolbar is shown as soon as it gets a view model.
     */
    protected open fun setupToolbar(viewModel: ToolbarViewModel) {
        mainBinding.toolbar.show()
        mainBinding.toolbar.setViewModel(viewModel)
    }

    open fun setStatusBarColor(color: Int, isLightStatusBar: Boolean) {
        // Needs onAttach to have stored appContext.
        requireActivity().window.statusBarColor = ContextCompat.getColor(appContext, color)

        if (isLightStatusBar) {
            // From Android 11 only the light-status-bar appearance bit is set; older versions
            // overwrite systemUiVisibility with that one flag, clearing any other flags.
            if (VersionUtils.isAndroid11OrLater()) {
                requireActivity().window.decorView.windowInsetsController?.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            } else {
                requireActivity().window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        } else if (VersionUtils.isAndroid11OrLater()) {
            val window = requireActivity().window
            val decorView = window.decorView
            // Dark status bar on Android 11+: the decor fits system windows again, light icons are
            // turned off and hidden bars come back by swipe.
            WindowCompat.setDecorFitsSystemWindows(window, true)
            WindowInsetsControllerCompat(window, decorView).isAppearanceLightStatusBars = false
            WindowInsetsControllerCompat(window, decorView).systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } else {
            // Before Android 11, zero clears every system UI flag.
            requireActivity().window.decorView.systemUiVisibility = 0
        }
    }

    /** The name most screens use for [setStatusBarColor]. */
    fun setStatusBarColor2(color: Int, isLightStatusBar: Boolean) = setStatusBarColor(color, isLightStatusBar)

    /**
     * openMainHome, openMainTab, openMainSection, openMainLink and navigateMain act only under
     * MainActivity and do nothing under any other host.
     */
    open fun openMainHome() {
        (activity as? MainActivity)?.hideSearchButton()
    }

    open fun openMainTab() {
        (activity as? MainActivity)?.hideBottomBar()
    }

    open fun openMainSection() {
        (activity as? MainActivity)?.showBottomBar()
    }

    open fun openMainLink(link: String) {
        (activity as? MainActivity)?.selectTabForLink(link)
    }

    /**
     * properties is not used; the answer comes from the listener, and false is returned when there
     * is none.
     */
    open fun handleDeeplink(deeplink: String, properties: Map<String, String>?): Boolean {
        return listener?.onDeeplink(deeplink) ?: false
    }

    open fun openSearch(
        screenTag: ContentType,
        searchTerm: String,
        showHexImages: Boolean,
        productId: String,
        showingWithSecondaryColor: Boolean,
        productName: String,
        isWarenGruppe: Boolean
    ) {
        // MainActivity opens search itself; any other host waits for the presenter to report a
        // connection and starts SearchActivity, and with no presenter nothing opens.
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).openSearch(
                screenTag, searchTerm, showHexImages, productId, showingWithSecondaryColor, productName, isWarenGruppe
            )
        } else {
            presenter?.runWhenConnected {
                openSearchScreen(screenTag, searchTerm, showHexImages, productId, showingWithSecondaryColor, productName, isWarenGruppe)
            }
        }
    }

    private fun openSearchScreen(
        screenTag: ContentType,
        searchTerm: String,
        showHexImages: Boolean,
        productId: String,
        showingWithSecondaryColor: Boolean,
        productName: String,
        isWarenGruppe: Boolean
    ) {
        startActivity(
            SearchActivity.createIntent(
                requireActivity(),
                screenTag,
                searchTerm,
                showHexImages,
                productId,
                showingWithSecondaryColor,
                productName,
                isWarenGruppe,
                ""
            )
        )
    }

    open fun onFragmentHidden() {
        // no-op
    }

    /**
     * Called on the top fragment of a tab when its tab is left (LandingFragment.notifyTopFragment).
     */
    open fun onFragmentReady() {
        // no-op
    }

    /**
     * Called on the landing fragment of a tab when its tab is selected again.
     */
    open fun onPageLoaded2() {
        // no-op
    }

    /**
     * Called on the landing fragment when the landing tab is updated while visible.
     */
    open fun onDataReady() {
        // no-op
    }

    /**
     * The flag is cleared before onOfflineStateChanged, so overrides already see the online state.
     */
    override fun hideOfflineBanner() {
        if (!isOffline) return

        isOffline = false

        onOfflineStateChanged(false)

        if (requireActivity() !is MainActivity) {
            // Outside MainActivity the banner turns to the online message and slides out 2 s
            // later; under MainActivity the activity shows its own banner.
            mainBinding.baseOfflineOnlineBanner.setViewModel(
                BaseViewModel.builder(getString(R.string.online_banner_label))
                    .color(R.color.forest_green)
                    .build()
            )
            Handler(Looper.getMainLooper()).postDelayed({ hideOnlineBanner() }, 2_000)
        } else if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).showOnlineBanner()
        }

        // After reconnecting, the presenter may refresh the basket.
        presenter?.refreshBasketIfNeeded()
    }

    private fun hideOnlineBanner() {
        ViewAnimations.slideOutDown(mainBinding.baseOfflineOnlineBanner.root)
    }

    /**
     * Mirror of hideOfflineBanner: sets the flag, notifies the hook, then slides in the grey
     * no-internet banner or lets MainActivity refresh its own.
     */
    override fun showOfflineBanner() {
        if (isOffline) return

        isOffline = true

        onOfflineStateChanged(true)

        if (requireActivity() !is MainActivity) {
            mainBinding.baseOfflineOnlineBanner.setViewModel(
                BaseViewModel.builder(getString(R.string.no_internet_label))
                    .color(R.color.storeDistanceGrey)
                    .build()
            )
            ViewAnimations.slideInFromBottom(mainBinding.baseOfflineOnlineBanner.root)
        } else if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).refreshOfflineBanner()
        }
    }

    open fun isContentLoaded(): Boolean =
        contentLoaded

    /**
     * A null or empty heading or message falls back to the maintenance title and description
     * strings.
     */
    override fun showErrorMessage(heading: String?, message: String?) {
        val title = if (heading.isNullOrEmpty()) getString(R.string.app_maintenance_alert_title_text) else heading
        val description = if (message.isNullOrEmpty()) getString(R.string.app_maintenance_alert_description_text) else message
        // The dialog is built only while attached to an activity; its OK action does nothing.
        if (activity != null) {
            DialogFactory.createMaintenanceDialog(
                requireActivity(),
                context?.getDrawable(R.drawable.maintenance),
                title,
                description,
                getString(R.string.label_okbutton),
                Runnable { onMaintenanceOk() }
            ).show()
        }
    }

    private fun onMaintenanceOk() {
        // no-op
    }

    override fun showErrorDialog() {
        DialogFactory.createDefaultDialog(
            requireActivity(),
            getString(R.string.servererror_title_label),
            getString(R.string.servererror_description_label),
            getString(R.string.alert_dismiss_button),
            null
        )
    }

    override fun showMaintenance() {
        DialogFactory.createDefaultDialog(
            requireActivity(),
            getString(R.string.offline_connect_back_warning_label),
            getString(R.string.offline_connect_back_label),
            getString(R.string.alert_dismiss_button),
            null
        )
    }

    override fun showPriceChanged() {
        DialogFactory.createDefaultDialog(
            requireActivity(),
            getString(R.string.servererror_title_label),
            getString(R.string.servererror_stocklevel_label),
            getString(R.string.alert_dismiss_button),
            null
        )
    }

    /**
     * Messages are keyed by messageId in the info container, so the same id toggles or replaces
     * one message.
     */
    open fun toggleInfoMessage(messageId: String, show: Boolean) {
        mainBinding.infoMessageContainer.toggleMessage(messageId, show)
    }

    open fun showInfoMessage(
        messageId: String,
        type: InfoMessageContainer.MessageType,
        title: String,
        description: String?,
        iconResId: Int
    ) {
        mainBinding.infoMessageContainer.showMessage(messageId, type, title, description, iconResId)
    }

    open fun navigateMain() {
        (activity as? MainActivity)?.hideLogoLoader()
    }

    override fun onLoginRequired() {
        // Login handling happens only under MainActivity; onSessionExpired below forwards to the
        // same call.
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).onLoginRequired()
        }
    }

    open fun onSessionExpired() {
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).onLoginRequired()
        }
    }

    override fun showLoginRequiredAction() {
        // Starts the entry screen only while attached to an activity.
        if (activity != null) {
            startActivity(EntryActivity.createIntentWithGuest(activity, false, true))
        }
    }

    protected open fun onViewBound() {
        // override to work with the bound content views
    }

    // ----------------------------------------------------------------------------------------------------------------
    // Lifecycle Events
    // ----------------------------------------------------------------------------------------------------------------

    override fun onAttach(
        context: Context
    ) {
        super.onAttach(context)
        // Kept for colour lookups in setStatusBarColor.
        appContext = context

        Timber.d("Lifecycle %s", javaClass.simpleName + ".onAttach")

        // The parent fragment takes precedence over the activity; a host that implements neither
        // makes attaching throw IllegalStateException.
        listener = when {
            parentFragment is Listener ->
                parentFragment as Listener
            context is Listener -> context
            else -> throw IllegalStateException(javaClass.simpleName + " must implement LandingScreenAdapterListener")
        }
        isAttached = true
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Timber.d("Lifecycle %s", javaClass.simpleName + ".onHiddenChanged: " + if (hidden) "hidden" else "visible")
    }

    /**
     * Starts observing connectivity, then syncs the banner with the isOffline value already held.
     */
    override fun onStart() {
        super.onStart()
        Timber.d("Lifecycle %s", javaClass.simpleName + ".onStart")

        presenter?.observeConnection()

        updateOfflineBanner()
    }

    private fun updateOfflineBanner() {
        // Outside MainActivity the fragment's own banner shows the grey offline message, or gets
        // the online model but stays hidden; under MainActivity the activity's banner is updated.
        if (requireActivity() !is MainActivity) {
            if (isAdded && isOffline) {
                mainBinding.baseOfflineOnlineBanner.setViewModel(
                    BaseViewModel.builder(
                        getString(R.string.no_internet_label)
                    ).color(R.color.storeDistanceGrey).build()
                )
                mainBinding.baseOfflineOnlineBanner.root.show()
            } else {
                mainBinding.baseOfflineOnlineBanner.setViewModel(
                    BaseViewModel.builder(
                        getString(R.string.online_banner_label)
                    ).color(R.color.forest_green).build()
                )

                mainBinding.baseOfflineOnlineBanner.root.hide()
            }
        } else if (requireActivity() is MainActivity) {
            if (isAdded && isOffline) {
                (requireActivity() as MainActivity).refreshOfflineBanner()
            } else {
                (requireActivity() as MainActivity).showOnlineBanner()
            }
        }
    }

    /**
     * Returns −1 when the host is not MainActivity as well as when the activity finds no tab for
     * the link.
     */
    private fun findTabIndex(link: String): Int {
        return (activity as? MainActivity)?.findTabPositionForLink(link) ?: -1
    }

    override fun onStop() {
        super.onStop()
        Timber.d("Lifecycle %s", javaClass.simpleName + ".onStop")

        // The presenter is told about every stop.
        presenter?.onViewStopped()
    }

    override fun onResume() {
        super.onResume()
        Timber.d("Lifecycle %s", javaClass.simpleName + ".onResume")
    }

    /**
     * Runs onResumeReload only when a refresh is pending; otherwise does nothing.
     */
    open fun reloadIfPending() {
        if (pendingRefresh) {
            // onResumeReload runs while pendingRefresh is still true. An override that marks a
            // new refresh has it cleared right after.
            onResumeReload()
            pendingRefresh = false
        }
    }

    /**
     * Reloads the screen's content when it comes back with a refresh pending; subclasses add their
     * own reload (status bar colour, data) after calling super.
     */
    open fun onResumeReload() {
        // The base reload just calls the content-rendered hook.
        onContentRendered()
    }

    override fun onPause() {
        super.onPause()
        Timber.d("Lifecycle %s", javaClass.simpleName + ".onPause")
    }

    override fun onDetach() {
        super.onDetach()
        Timber.d("Lifecycle %s", javaClass.simpleName + ".onDetach")
        // Dropping the listener makes the navigation and back methods do nothing after detach.
        listener = null
        isAttached = false
    }

    override fun onDestroy() {
        // The binding is lateinit and stays unset if onCreateView never ran, so it is checked
        // first.
        if (this::mainBinding.isInitialized) {
            mainBinding.infoMessageContainer.clearMessages()
        }
        super.onDestroy()
    }

    /**
     * When shown, the error and info layouts get the same converted model and the error layout
     * replaces the empty layout.
     */
    protected open fun bindViewModel(viewModel: ScreenStateViewModel) {
        if (viewModel.isHidden()) {
            mainBinding.stateErrorLayout.root.hide()
        } else {
            mainBinding.stateErrorLayout.setViewModel(toStateModel(viewModel))
            mainBinding.stateInfoLayout.setViewModel(toStateModel(viewModel))
            // The empty state's page shows the error in place of the empty state.
            mainBinding.stateEmptyLayout.root.hide()
            mainBinding.stateErrorLayout.root.show()
        }
    }

    /**
     * Binds a banner model to the error and info layouts without changing which layouts are
     * visible.
     */
    protected open fun bindViewModel(viewModel: BaseViewModel) {
        mainBinding.stateErrorLayout.setViewModel(viewModel)
        mainBinding.stateInfoLayout.setViewModel(viewModel)
    }

    /**
     * When shown, the converted model goes to the empty and info layouts and the empty layout
     * replaces the error layout; when hidden, both are hidden.
     */
    protected open fun bindViewModelWithBanner(viewModel: ScreenStateViewModel) {
        if (viewModel.isHidden()) {
            mainBinding.stateErrorLayout.root.hide()
            mainBinding.stateEmptyLayout.root.hide()
        } else {
            mainBinding.stateEmptyLayout.setViewModel(toStateModel(viewModel))
            mainBinding.stateInfoLayout.setViewModel(toStateModel(viewModel))
            mainBinding.stateErrorLayout.root.hide()
            mainBinding.stateEmptyLayout.root.show()
        }
    }

    // The state layouts bind the banner-style model; the state model's fields carry over one to one.
    private fun toStateModel(viewModel: ScreenStateViewModel): BaseViewModel =
        BaseViewModel.builder(viewModel.title)
            .description(viewModel.description)
            .buttonText(viewModel.buttonText)
            .icon(viewModel.icon)
            .color(viewModel.backgroundColor)
            .build()

    /**
     * Casts the shell root to ViewGroup; a root of any other type throws ClassCastException.
     */
    protected open fun addContentView(view: View) {
        (mainBinding.root as ViewGroup).addView(view)
    }

    protected open fun setOverlayVisible(visible: Boolean) {
        mainBinding.overlayBackground.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is notified after the view is torn down.
        presenter?.onDestroyed()
    }

    open fun onViewVisible() {
        onScreenVisible()
    }

    open fun onScreenVisible() {
        // no-op
    }

    open fun refreshIfNeeded() {
        // && binds tighter than ||, so this is (LOADING and not loaded) or pending; e.g. LOADING
        // with contentLoaded false reloads, and CONTENT with nothing pending does not.
        if (screenState == BasePresenter.ContentState.LOADING && !isContentLoaded() || pendingRefresh) {
            // Marking first makes reloadIfPending run onResumeReload even when only the LOADING
            // condition held.
            markPendingRefresh()
            reloadIfPending()
        }

        // Cleared on every call, so a later call while still LOADING will reload again.
        setContentLoaded(false)
    }

    open fun onDataRefreshed() {
        refreshIfNeeded()
    }

    override fun onSessionRefreshed() {
        reloadIfPending()
    }

    protected open fun onContentRendered() {
        // no-op
    }

    /**
     * Read by pushFragmentWithDelay on the destination fragment and passed to the presenter's
     * runIfAllowed.
     */
    protected open fun shouldRefreshOnResume(): Boolean = false

    protected open fun refreshToolbar() {
        mainBinding.toolbar.invalidate()
    }

    /**
     * Takes effect only if set before onCreateView, where the themed inflater is built.
     */
    protected open fun setThemeResId(themeResId: Int) {
        this.themeResId = themeResId
    }

    open fun setUseCustomTheme(useCustomTheme: Boolean) {
        this.useCustomTheme = useCustomTheme
    }

    protected open fun trackPageView(
        pageName: String,
        pageType: String,
        atiFunctionName: String?,
        activationMethod: String?,
        destinationId: String?
    ) {
        // Session id and login state come from the presenter and are null when there is no
        // presenter or interactor.
        PageEventTracker.trackPageView(
            pageName, pageType, atiFunctionName, activationMethod, presenter?.getAdobeSessionId(), presenter?.interactor?.isLoggedIn(), destinationId
        )
    }

    protected open fun trackScreenView(pageName: String, pageType: String, functionName: String?) {
        // Passes null in the slot trackPageView uses for atiFunctionName and functionName in its
        // activationMethod slot.
        PageEventTracker.trackPageView(
            pageName, pageType, null, functionName, presenter?.getAdobeSessionId(), presenter?.interactor?.isLoggedIn(), ""
        )
    }

    fun markPendingRefresh() {
        pendingRefresh = true
    }

    open fun refreshScreenBanners() {
        // no-op. Override when needed
    }

    open fun hideBackButton() {
    }

    open fun onScreenReady() {
    }

    open fun getOfflineBannerRoot(): View {
        return mainBinding.baseOfflineOnlineBanner.root
    }

    /**
     * onCreateView sets this to true and refreshIfNeeded resets it to false.
     */
    open fun setContentLoaded(contentLoaded: Boolean) {
        this.contentLoaded = contentLoaded
    }

    /**
     * Forwards to the listener; after onDetach it does nothing.
     */
    open fun onBackRequested() {
        listener?.onBackPressed2()
    }
}
