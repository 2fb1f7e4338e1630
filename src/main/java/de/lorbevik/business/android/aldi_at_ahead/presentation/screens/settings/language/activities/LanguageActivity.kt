/*
 * Shows the language selection fragment and reports the outcome to its caller as an activity
 * result. onCreate asks LanguagePresenter, which calls back showLanguageSelection to add the
 * fragment; choosing a language ends with RESULT_OK, while backing out of the last fragment ends
 * with RESULT_CANCELED. setupBannerUi runs the OneTrust consent setup when the view is asked for
 * it.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressHandler
import de.lorbevik.business.android.aldi_at_ahead.utils.OneTrustManager
import de.lorbevik.business.android.aldi_at_ahead.utils.RefreshListener
import de.lorbevik.business.android.aldi_hu.R
import de.lorbevik.business.android.aldi_hu.databinding.ActivityMainLanguageSelectionBinding
import app.databinding.ToolbarBinding
import javax.inject.Inject
import app.language.LanguageSelectionFragment
import base.BaseFragment

class LanguageActivity :
    LanguageBaseActivity<LanguagePresenter>(),
    BaseFragment.Listener,
    LanguageView,
    RefreshListener {
    companion object {
        fun createIntent(context: Context): Intent = Intent(context, LanguageActivity::class.java)
    }

    @Inject
    lateinit var languagePresenter: LanguagePresenter

    override fun getPresenter(): LanguagePresenter = languagePresenter

    override fun getBinding(): ToolbarBinding? = null

    lateinit var binding: ActivityMainLanguageSelectionBinding

    /**
     * The banner UI is only set up when the SDK says it should be shown, but start runs in every
     * case.
     */
    private fun setupBanner() {
        if (OneTrustManager
                .getOneTrustSdk(applicationContext)
                .shouldShowBanner()
        ) {
            OneTrustManager.getOneTrustSdk(applicationContext).setupUI(this, 0)
        }
        OneTrustManager.getInstance(applicationContext).start(applicationContext)
    }

    /**
     * RESULT_OK lets the caller tell a completed choice from the cancel path in handleBack.
     */
    override fun onLanguageSelected() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onFragmentOpened(
        fragment: Fragment,
        tag: String?,
    ) {
        // no-op
    }

    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    override fun handleBack() {
        // With one entry only the selection fragment is left, so the activity closes as cancelled
        // with a fade and slide-down transition; otherwise the top fragment is popped
        // synchronously.
        if (supportFragmentManager.backStackEntryCount == 1) {
            setResult(RESULT_CANCELED)
            finish()
            PermissionUtils.overrideActivityTransition(
                this,
                Activity.OVERRIDE_TRANSITION_CLOSE,
                R.anim.fade_in,
                R.anim.slide_down_out,
            )
        } else {
            supportFragmentManager.popBackStackImmediate()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_language_selection)
        // The presenter calls back showLanguageSelection, so binding must be set before this line.
        languagePresenter.onViewCreated()
    }

    override fun onResume() {
        super.onResume()
        BackPressHandler.registerBackPressListener(this, this)
    }

    /**
     * Unlike SettingsActivity, the slide animations apply even to this first fragment, and it goes
     * on the back stack so handleBack counts it as the single entry.
     */
    override fun showLanguageSelection() {
        supportFragmentManager
            .beginTransaction()
            .addToBackStack(null)
            .apply {
                setCustomAnimations(
                    R.anim.slide_right_in,
                    R.anim.slide_left_out,
                    R.anim.slide_left_in,
                    R.anim.slide_right_out,
                )
            }.add(
                binding.container.id,
                LanguageSelectionFragment.create(),
                "language_selection",
            ).commit()
    }

    /**
     * Refresh is routed to back navigation through the presenter.
     */
    override fun onRefresh() {
        languagePresenter.onBack()
    }

    override fun setupBannerUi() {
        setupBanner()
    }


    override fun onBackPressed2() {
        // no-op
    }
}
