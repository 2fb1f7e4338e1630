/*
 * Hosts the settings screens as fragments stacked in one container, with navigation chosen by
 * SettingsPresenter. On a fresh start the redirect extra goes to the presenter, which calls back
 * openStoreLocatorPermission or openMainSettings, and both add a fragment through
 * onFragmentOpened. Back presses and refresh callbacks go through the presenter to handleBack,
 * which pops a fragment or closes the activity.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.StoreLocatorToggleFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.mainsettings.MainSettingsFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressHandler
import de.lorbevik.business.android.aldi_at_ahead.utils.FragmentStackUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.RefreshListener
import de.lorbevik.business.android.aldi_hu.R
import databinding.ActivitySettingsBinding
import app.databinding.ToolbarBinding
import javax.inject.Inject
import base.BaseFragment

class SettingsActivity :
    SettingsBaseActivity<SettingsPresenter>(),
    BaseFragment.Listener,
    RefreshListener,
    SettingsView {

    companion object {
        /**
         * Sets no extras, so onCreate reads the redirect flag as false.
         */
        fun createIntent(context: Context?): Intent {
            return Intent(context, SettingsActivity::class.java)
        }
    }

    @Inject
    lateinit var settingsPresenter: SettingsPresenter

    private lateinit var binding: ActivitySettingsBinding

    override fun getBinding(): ToolbarBinding? = null

    // The first fragment is added without a transition animation
    private var isFirstFragment = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings)

        // A missing intent or a missing extra both give false.
        val shouldRedirect = intent?.getBooleanExtra("REDIRECT_TO_STORE_TRACKING", false) ?: false
        // Only a fresh start picks the first fragment; after recreation the FragmentManager
        // restores the existing stack, and the flag is cleared so later fragments animate.
        if (savedInstanceState == null) {
            settingsPresenter.handleRedirect(shouldRedirect)
        } else {
            isFirstFragment = false
        }

        FragmentStackUtils.addBackStackListener(supportFragmentManager)
    }

    override fun getPresenter(): SettingsPresenter = settingsPresenter

    override fun onResume() {
        super.onResume()
        BackPressHandler.registerBackPressListener(this, this)
        applyStatusBarColor(R.color.white)
    }

    /**
     * Fragments are added on top and recorded on the back stack, which lets handleBack count and
     * pop them.
     */
    override fun onFragmentOpened(fragment: Fragment, tag: String?) {
        supportFragmentManager
            .beginTransaction()
            .addToBackStack(null)
            .apply {
                // Animations go before add because a transaction applies them only to operations
                // added after the call; the first fragment appears without sliding in.
                if (!isFirstFragment) {
                    setCustomAnimations(
                        R.anim.slide_right_in,
                        R.anim.slide_left_out,
                        R.anim.slide_left_in,
                        R.anim.slide_right_out,
                    )
                } else {
                    isFirstFragment = false
                }
            }.add(binding.container.id, fragment, tag)
            .commit()
    }

    /**
     * Refresh acts as back navigation.
     */
    override fun onRefresh() {
        settingsPresenter.onBack()
    }

    override fun hideLoading() {
        ViewAnimations.hideLoader(binding.overlay, binding.overlayLogo)
    }

    override fun onBackPressed2() {
        settingsPresenter.onBack()
    }

    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun handleBack() {
        // One entry means only the initial fragment is left, so the activity closes rather than
        // showing an empty container; with two entries the top one is popped instead.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
            // Runs after finish to swap in the slide-out close transition;
            // OVERRIDE_TRANSITION_CLOSE needs API 34, hence the annotation.
            PermissionUtils.overrideActivityTransition(
                this,
                Activity.OVERRIDE_TRANSITION_CLOSE,
                R.anim.slide_left_in,
                R.anim.slide_right_out,
            )
        } else {
            // Popping synchronously updates the stack before popTopFragment runs.
            supportFragmentManager.popBackStackImmediate()
            FragmentStackUtils.popTopFragment(supportFragmentManager)
        }
    }

    override fun showLoading() {
        ViewAnimations.showLogoLoader(binding.overlay, binding.overlayLogo)
    }

    override fun openStoreLocatorPermission() {
        val storeLocatorFragment = StoreLocatorToggleFragment.newInstance()
        onFragmentOpened(storeLocatorFragment, "StoreLocatorPermissionScreenFragment")
    }

    override fun openMainSettings() {
        onFragmentOpened(MainSettingsFragment.create(), "MainSettingsFragment")
    }
}
