/*
 * Hosts one tab's stack of child fragments in R.id.fragment_container, with landingFragment as the
 * root entry that onCreateView adds when the back stack is empty. Child screens arrive through
 * onFragmentOpened and are added on top, and handleBackPress or clearBackStack pop them back
 * toward the root. The host context must implement LandingScreenListener, which onAttach enforces;
 * it receives deeplinks and bottom bar mode changes. Most public methods pass refresh, progress or
 * loading signals either to landingFragment or to the current top child. currentScreenType
 * classifies the top child as recipe, store or product content.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import app.infoscreen.InfoScreenFragment
import base.BaseFragment
import app.storelocator.StoreLocatorFragment
import category.ui.CategoryPresenter
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes.FavouriteRecipesFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.MyListFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsPageFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeListFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes.RecipesFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.EmbeddedWebViewFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType
import de.lorbevik.business.android.aldi_at_ahead.utils.FragmentStackUtils
import de.lorbevik.business.android.aldi_hu.R
import fragment.WriteRatingFragment
import timber.log.Timber

/**
 * Child transactions use each fragment's simple class name as both tag and back stack name, which
 * onSaveInstanceState and onCreateView rely on to find the landing fragment again.
 */
class LandingFragment : Fragment(), BaseFragment.Listener {

    interface LandingScreenListener {
        fun handleDeeplink(deeplink: String): Boolean
        fun setBottomNavMode(bottomBarMode: ScreenNavigationBuilder.BottomBarMode)
        fun handleBackNavigation()
    }

    private lateinit var bottomNavListener: LandingScreenListener

    /**
     * When true, showing this fragment again first collapses the child stack to its root, as
     * handled in onHiddenChanged.
     */
    var popOnShow = false
    var landingFragment: Fragment? = null
        set(landingFragment) {
            field = landingFragment
        }

    /**
     * Saved as the tag in onSaveInstanceState; it matches the tag given to the landing fragment's
     * transaction in onCreateView.
     */
    private val landingFragmentName: String
        get() = landingFragment?.javaClass?.simpleName ?: ""


    // Check if the opened fragment is a recipe screen or a category screen of the recipe category
    private fun isRecipeFragment(openedFragment: Fragment): Boolean {
        // The four recipe screen types return true at once; any other fragment is a recipe screen
        // only through its category argument. For example, a category screen whose
        // ARGUMENT_CATEGORY_TYPE holds CategoryPresenter.CategoryType.RECIPE.ordinal returns true,
        // and one without that key returns false.
        var isRecipeFragment = true

        if ((openedFragment !is RecipesFragment)
            && (openedFragment !is RecipeListFragment)
            && (openedFragment !is FavouriteRecipesFragment)
            && (openedFragment !is RecipeDetailsPageFragment)
        ) {

            isRecipeFragment = false

            // a category screen counts as recipe screen when its category type is the recipe category
            if (openedFragment.arguments != null) {
                val args = openedFragment.arguments
                if (args != null && args.containsKey("ARGUMENT_CATEGORY_TYPE")) {
                    val categoryType = openedFragment.arguments
                    // The argument is compared with the enum ordinal, so the stored int must be
                    // written as that ordinal.
                    if (categoryType != null && categoryType.getInt("ARGUMENT_CATEGORY_TYPE") == CategoryPresenter.CategoryType.RECIPE.ordinal) {
                        isRecipeFragment = true
                    }
                }
            }

        }
        return isRecipeFragment
    }

    @SuppressLint("TimberArgCount")
    private fun notifyChildLifecycle() {
        // With no landing fragment, nothing is logged or reloaded.
        if (!isLandingFragmentEmpty) {
            Timber.tag("Lifecycle %s").d("%s.", landingFragmentName)
        } else {
            return
        }

        val topFragment = FragmentStackUtils.getTopFragment(childFragmentManager)
        if (topFragment is BaseFragment<*>) {
            topFragment.reloadIfPending()
        }

        // This check is separate from the BaseFragment check above, so a top fragment that matches
        // both gets both calls.
        if (topFragment is FavouriteRecipesFragment) {
            topFragment.refreshIfPending()
        }
    }

    /**
     * Picks the flag passed to handleBackNavigation. PerformSearch, InfoScreen and WriteRating
     * screens get false, an embedded web view passes its own shouldRefresh() result, and every
     * other BaseFragment gets true. Fragments that are not BaseFragment are ignored.
     */
    private fun updateFragmentState(fragment: Fragment?) {
        if (fragment is BaseFragment<*>) {
            if (fragment is PerformSearchFragment
                || fragment is EmbeddedWebViewFragment
                || fragment is InfoScreenFragment
                || fragment is WriteRatingFragment
            ) {
                if (fragment is EmbeddedWebViewFragment) {
                    (fragment as BaseFragment<*>).handleBackNavigation(
                        fragment.shouldRefresh(),
                        fragment
                    )
                } else {
                    fragment.handleBackNavigation(false, fragment)
                }
            } else {
                fragment.handleBackNavigation(true, fragment)
            }
        }
    }

    /**
     * Both branches set FIXED. For example, with 3 back stack entries, isOpeningChildScreen false
     * and no landing fragment, no mode is set at all. With 1 entry and false, FIXED is set even
     * without a landing fragment.
     */
    fun updateBottomNav(isOpeningChildScreen: Boolean) {

        val count = childFragmentManager.backStackEntryCount
        if (count <= 1 && !isOpeningChildScreen) {
            bottomNavListener.setBottomNavMode(ScreenNavigationBuilder.BottomBarMode.FIXED)
        } else if (!isLandingFragmentEmpty) {
            bottomNavListener.setBottomNavMode(ScreenNavigationBuilder.BottomBarMode.FIXED)
        }
    }

    fun resetChildScreen() {
        val topFragment = FragmentStackUtils.getTopFragment(childFragmentManager)
        if (topFragment is MyListFragment) {
            topFragment.let { myListFragment ->
                myListFragment.hideProgress()
            }

        }
    }

    fun clearBackStack() {
        val activity = activity
        if (activity != null && !activity.isFinishing && !childFragmentManager.isStateSaved) {
            // Pops until exactly one entry, the root landing screen, is left. Popping is skipped
            // while the activity is finishing or state is saved, because popBackStackImmediate
            // cannot run after state is saved.
            while (childFragmentManager.backStackEntryCount != 1) {
                childFragmentManager.popBackStackImmediate()
            }
        }
        // Runs whether or not popping happened, so the remaining children are marked for a pending
        // refresh.
        refreshChildFragments(false)
    }

    /**
     * Reads the last fragment in childFragmentManager.fragments. On an empty list it returns a new
     * bare Fragment, so callers' BaseFragment checks simply fail.
     */
    val topFragment: Fragment
        get() {
            val fragments = childFragmentManager.fragments
            return if (fragments.isNotEmpty()) {
                fragments[fragments.size - 1]
            } else Fragment()
        }

    val currentScreenType: ContentType
        get() {
            // Defaults to PRODUCT when there are no children or the top one is neither kind. The
            // recipe check runs first, so it wins over the store check.
            var screenType = ContentType.PRODUCT
            val fragments = childFragmentManager.fragments
            if (fragments.isNotEmpty()) {
                val topFragment = fragments[fragments.size - 1]
                if (isRecipeFragment(topFragment)) {
                    screenType = ContentType.RECIPE
                } else if (isStoreFragment(topFragment)) {
                    screenType = ContentType.STORE
                }
            }
            return screenType
        }

    // Marks child fragments for a pending refresh; the visible top fragment is skipped unless excludeTopFragment is set
    fun refreshChildFragments(excludeTopFragment: Boolean) {
        // Every passing child is cast to BaseFragment, so a child of another type throws
        // ClassCastException here.
        Stream.of(childFragmentManager.fragments)
            .filter { fragment: Fragment ->
                excludeTopFragment || !isVisible || fragment != FragmentStackUtils.getTopFragment(
                    childFragmentManager
                )
            }
            .forEach { fragment: Fragment ->
                (fragment as BaseFragment<*>).markPendingRefresh()
            }
    }

    fun setLoadingState(isVisible: Boolean) {
        // Only acts when the landing screen is a PerformSearchFragment; the flag is passed on as
        // setInteractionAllowed.
        if (landingFragment is PerformSearchFragment) {
            (landingFragment as? BaseFragment<*>)?.let { baseFragment ->
                baseFragment.setInteractionAllowed(isVisible)
            }
        }
    }

    fun setMyListState(isVisible: Boolean) {
        val topFragment = FragmentStackUtils.getTopFragment(childFragmentManager)
        if (topFragment is MyListFragment) {
            topFragment.let { myListFragment ->
                myListFragment.setProgressVisible(isVisible)
            }
        }
    }

    /**
     * Returns false to let the caller handle back when detached or when only the root entry
     * remains. Otherwise it pops one entry first, so updateBottomNav sees the reduced count.
     * Example: 3 entries become 2, and FIXED is set only if a landing fragment exists.
     */
    fun handleBackPress(): Boolean {
        if (host != null) {
            val count = childFragmentManager.backStackEntryCount
            if (count == 1) {
                return false
            } else {
                childFragmentManager.popBackStackImmediate()
                updateBottomNav(false)
                FragmentStackUtils.popTopFragment(childFragmentManager)
                return true
            }
        }
        return false
    }

    fun refreshBaseFragment() {
        if (landingFragment is BaseFragment<*>) {
            (landingFragment as? BaseFragment<*>)?.let { baseFragment ->
                baseFragment.onFragmentHidden()
            }
        }
    }

    fun notifyTopFragment() {
        val fragment = topFragment
        if (fragment is BaseFragment<*>) {
            fragment.let { baseFragment ->
                baseFragment.onFragmentReady()
            }
        }
    }

    fun refreshTopFragment() {
        // updateFragmentState runs before onDataRefreshed, so the back navigation flag is applied
        // before the refresh callback.
        val topFragment = topFragment
        if (topFragment is BaseFragment<*>) {
            updateFragmentState(topFragment)
            topFragment.let { baseFragment ->
                baseFragment.onDataRefreshed()
            }

        }
    }

    fun notifyLandingFragment() {
        if (landingFragment is BaseFragment<*>) {
            (landingFragment as? BaseFragment<*>)?.let { baseFragment ->
                baseFragment.onPageLoaded2()
            }

        }
    }

    /**
     * A MyListFragment on top reloads itself and stops there; any other top screen falls back to
     * reloading the landing fragment.
     */
    fun handleChildReload() {
        val fragment = FragmentStackUtils.getTopFragment(childFragmentManager)
        if (fragment is MyListFragment) {
            fragment.let { myListFragment ->
                myListFragment.reload()
            }
            return
        }
        refreshLandingLifecycle()
    }

    fun onVisibleRefresh() {
        if (isVisible) {
            notifyChildLifecycle()
        }
    }

    /**
     * Uses add rather than replace, so lower screens stay in the container under the new one.
     * commitAllowingStateLoss lets the transaction run even after state is saved.
     * updateBottomNav(true) runs even when the transaction was skipped.
     */
    override fun onFragmentOpened(fragment: Fragment, tag: String?) {
        val activity = activity
        if (activity != null && !activity.isFinishing) {
            childFragmentManager.beginTransaction()
                .add(R.id.fragment_container, fragment, fragment.javaClass.simpleName)
                .addToBackStack(fragment.javaClass.simpleName)
                .commitAllowingStateLoss()
        }
        updateBottomNav(true)
    }

    fun notifyLandingUpdate() {
        // Hidden tab: the landing screen gets no onDataReady call.
        if (!isVisible) {
            return
        }
        val fragment = landingFragment
        if (fragment is BaseFragment<*>) {
            fragment.let { baseFragment ->
                baseFragment.onDataReady()
            }
        }
    }

    fun refreshLandingLifecycle() {
        if (!isVisible) {
            return
        }
        // A non-null landing fragment is cast to BaseFragment, so it must be one or this throws.
        if (landingFragment != null) {
            (landingFragment as BaseFragment<*>).reloadIfPending()
        }
    }

    fun applyFragmentUpdates() {
        Stream.of(childFragmentManager.fragments)
            .filter { fragment: Fragment -> fragment != null }
            .forEach { fragment: Fragment ->
                if (fragment is BaseFragment<*>) {
                    fragment.let { baseFragment ->
                        baseFragment.refreshContent()
                    }
                }
            }
    }

    /**
     * Deeplinks raised by child screens are handed to the host context's listener, which decides
     * whether they were handled.
     */
    override fun onDeeplink(url: String): Boolean {
        return bottomNavListener.handleDeeplink(url)
    }

    @SuppressLint("TimberArgCount")
    override fun onAttach(context: Context) {
        super.onAttach(context)
        Timber.tag("Lifecycle %s").d("%s.onAttach", LandingFragment::class.java.simpleName)
        // The listener is required before any other method uses bottomNavListener, since that
        // property is lateinit.
        if (context is LandingScreenListener) {
            bottomNavListener = context
        } else {
            throw IllegalStateException(
                context.javaClass.simpleName +
                        " must implement LandingScreenAdapterListener"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Children are inflated with R.style.AppTheme whatever theme the host uses.
        val themedContext = ContextThemeWrapper(activity, R.style.AppTheme)
        val themedInflater = inflater.cloneInContext(themedContext)

        // After recreation the landing fragment is found again through the tag saved in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            landingFragment = childFragmentManager.findFragmentByTag(
                savedInstanceState
                    .getString("landingFragmentTag")
            )
        }

        var rootView: View?
        if (isLandingFragmentEmpty) {
            (requireActivity() as MainActivity).loadHomeIfNeeded()
            rootView = themedInflater.inflate(R.layout.fragment_tab_container, container, false)
        } else {
            rootView = themedInflater.inflate(R.layout.fragment_tab_container, container, false)
            // The landing fragment is added only to an empty back stack, so a stack restored after
            // recreation is not given a second root.
            if (childFragmentManager.backStackEntryCount == 0) {
                val fragmentContainer = rootView.findViewById<View>(R.id.fragment_container)
                val landingFragment = landingFragment
                if (landingFragment != null) {
                    childFragmentManager.beginTransaction()
                        .add(
                            fragmentContainer?.id ?: R.id.fragment_container,
                            landingFragment,
                            landingFragment.javaClass.simpleName
                        ).addToBackStack(landingFragment.javaClass.simpleName).commit()
                }
            }
            updateBottomNav(false)
            // Registered only when a landing fragment exists.
            FragmentStackUtils.addBackStackListener(childFragmentManager)
        }

        return rootView
    }

    @SuppressLint("TimberArgCount")
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // An empty tab neither logs nor refreshes when shown or hidden.
        if (isLandingFragmentEmpty) {
            return
        }
        Timber.tag("Lifecycle %s").d(
            "%s.onHiddenChanged: %s",
            landingFragmentName,
            if (hidden) "hidden" else "visible"
        )
        if (hidden) {
            return
        }

        // On showing, the stack is collapsed first, so the later reload reaches the root screen
        // rather than a stale child.
        if (popOnShow) {
            clearBackStack()
        }
        notifyChildLifecycle()
    }

    override fun onResume() {
        super.onResume()
        val topFragment = topFragment
        // Back navigation state is reapplied on resume only for a visible tab whose top child is a
        // BaseFragment.
        if (isVisible && topFragment is BaseFragment<*>) {
            updateFragmentState(topFragment)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The name is written before super, keeping it in the same bundle that onCreateView reads.
        outState.putString("landingFragmentTag", landingFragmentName)
        super.onSaveInstanceState(outState)
    }

    fun setLandingFlag(isVisible: Boolean) {
        // Skeleton visibility goes only to the landing screen, not to children stacked above it.
        if (landingFragment is BaseFragment<*>) {
            (landingFragment as? BaseFragment<*>)?.let { baseFragment ->
                baseFragment.setSkeletonVisible(isVisible)
            }
        }
    }

    private fun isStoreFragment(fragment: Fragment): Boolean {
        return fragment is StoreLocatorFragment
    }

    val isLandingFragmentEmpty: Boolean
        get() = landingFragment == null

    /**
     * The Boolean from handleBackPress is discarded here, so a back press at the root does nothing
     * further from this method.
     */
    override fun onBackPressed2() {

        handleBackPress()
    }

    companion object
}
