/*
 * Switches bottom tabs inside one container by hiding the current LandingFragment and either
 * showing the target fragment or, the first time, adding it under a tag built from its index. The
 * tab index in currentIndex is the shared state. showTab and reshowTab set it after building their
 * transaction, and the other methods find the current fragment by looking up that index's tag.
 * Reselecting the tab already shown resets its child back stack instead of switching tabs.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import base.BaseFragment

class MainTabNavigator(
        fm: FragmentManager,
        fragments: List<LandingFragment>,
        private val containerId: Int
) {

    private val fragmentManager: FragmentManager
    /**
     * Holds a copy of the constructor list; the index passed to showTab selects from it when a tab
     * is first added.
     */
    private val fragments = ArrayList<LandingFragment>()
    /**
     * Stays -1 until a tab is shown, so tag lookups return null and getCurrentType answers
     * PRODUCT.
     */
    private var currentIndex = -1
    private var enabled: Boolean = true

    init {
        // A zero container id is rejected before any other state is assigned.
        if (containerId == 0) {
            throw IllegalArgumentException("A valid fragment container id must be provided")
        }
        this.fragmentManager = fm
        this.fragments.addAll(fragments)
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /**
     * Clears only when the child back stack holds more than one entry; with one or none nothing
     * happens.
     */
    private fun resetChildStack(currentFragment: Fragment, landingFragment: LandingFragment) {
        val childFragmentManager = currentFragment.childFragmentManager
        if (childFragmentManager.backStackEntryCount > 1) {
            landingFragment.clearBackStack()
        }
    }

    /**
     * Synchronized so that building the transaction and updating currentIndex are not interleaved
     * between callers.
     */
    @Synchronized
    fun showTab(index: Int, refreshUi: Boolean, appCompatActivity: AppCompatActivity) {
        val fragmentTransaction = fragmentManager.beginTransaction()

        val fragmentToShow = fragmentManager.findFragmentByTag(getTag(index))
        // Looked up with the previous index, because currentIndex changes only at the end of this
        // method.
        val currentFragment = fragmentManager.findFragmentByTag(getTag(currentIndex))

        // Reselecting the current tab pops its child stack back to the root
        if (currentIndex == index && !refreshUi && fragmentToShow is LandingFragment) {
            val childFragmentManager = fragmentToShow.childFragmentManager
            if (childFragmentManager.backStackEntryCount > 1) {
                fragmentToShow.clearBackStack()

                // Here currentIndex equals index, so this is the same reselected tab.
                val currentFragment1 = this.currentFragment
                if (currentFragment1 != null) {
                    (currentFragment1 as LandingFragment).refreshLandingLifecycle()
                }
            } else {
                fragmentToShow.notifyLandingFragment()
            }
            return
        }
        if (currentFragment != null) {
            (currentFragment as LandingFragment).notifyTopFragment()
            fragmentTransaction.hide(currentFragment)
        }
        if (fragmentToShow != null) {
            if (fragmentToShow is LandingFragment) {
                fragmentToShow.popOnShow = refreshUi
                fragmentToShow.updateBottomNav(false)
                fragmentToShow.refreshTopFragment()
                fragmentTransaction.show(fragmentToShow)
                if (TextFormatUtils.selectedIndex != -1) {
                    resetChildStack(fragmentToShow, fragmentToShow)
                }
                fragmentToShow.refreshBaseFragment()
            } else {
                fragmentTransaction.show(fragmentToShow)
            }
        } else {
            val fragment = fragments[index]
            // Flushes earlier commits so that isAdded is up to date before deciding whether to
            // add.
            fragmentManager.executePendingTransactions()
            if (!fragment.isAdded) {
                fragmentTransaction.add(containerId, fragment, getTag(index))
            }
            if (fragment is LandingFragment) {
                fragment.refreshBaseFragment()
            } else if (fragment is BaseFragment<*>) {
                fragment.onFragmentHidden()
            }
        }
        // When the activity is finishing nothing is committed, but currentIndex still moves to the
        // new tab; commitAllowingStateLoss permits a commit after state was saved.
        if (!appCompatActivity.isFinishing) {
            fragmentTransaction.commitAllowingStateLoss()
        }
        this.currentIndex = index
    }

    /**
     * Unlike showTab, this hides no other fragment and uses commit() instead of
     * commitAllowingStateLoss().
     */
    fun reshowTab(index: Int, shouldPop: Boolean) {
        val fragmentTransaction = fragmentManager.beginTransaction()

        val fragmentToReshow = fragmentManager.findFragmentByTag(getTag(index))

        if (fragmentToReshow is LandingFragment) {
            fragmentToReshow.popOnShow = shouldPop
            fragmentTransaction.show(fragmentToReshow)
            fragmentToReshow.refreshBaseFragment()
        }
        fragmentTransaction.commit()
        this.currentIndex = index
    }

    fun notifyCurrentFragment(myListState: Boolean) {
        val currentFragment = currentFragment

        if (currentFragment is LandingFragment) {
            currentFragment.setMyListState(myListState)
        }
    }

    /**
     * Falls back to PRODUCT when no LandingFragment is found for the current index.
     */
    fun getCurrentType(): ContentType {
        val currentFragment = fragmentManager.findFragmentByTag(getTag(currentIndex))

        return if (currentFragment is LandingFragment) {
            currentFragment.currentScreenType
        } else ContentType.PRODUCT
    }

    fun refreshCurrentTab() {
        val currentFragment = currentFragment

        if (currentFragment is LandingFragment) {
            currentFragment.handleChildReload()
        }
    }


    /**
     * Only added fragments are refreshed, each receiving the flag last set through setEnabled.
     */
    fun updateAllFragments() {
        Stream.of(fragments)
                .filter { fragment -> fragment.isAdded }
                .forEach { fragment -> fragment.refreshChildFragments(enabled) }
    }

    /**
     * Acts on the tab at the given index, whether or not it is the current one.
     */
    fun prepareTab(index: Int) {
        val currentFragment = fragmentManager.findFragmentByTag(getTag(index))
        if (currentFragment is LandingFragment) {
            val childFragmentManager = currentFragment.childFragmentManager
            if (childFragmentManager.backStackEntryCount > 1) {
                currentFragment.clearBackStack()
            }
            currentFragment.applyFragmentUpdates()
        }
    }

    fun pauseCurrentTab() {
        val currentFragment = currentFragment

        if (currentFragment is LandingFragment) {
            currentFragment.resetChildScreen()
        }
    }

    val currentFragment: Fragment?
        get() = fragmentManager.findFragmentByTag(getTag(currentIndex))

    /**
     * Indexes the constructor list directly instead of looking up a tag, and returns that
     * fragment's handleBackPress answer.
     */
    fun isCurrentTabReady(): Boolean {
        return fragments[currentIndex].handleBackPress()
    }

    companion object {

        /**
         * For example, index 2 gives the tag "navigationTabItem2".
         */
        private fun getTag(index: Int): String {
            return "navigationTabItem$index"
        }
    }
}
