/*
 * Runs the main settings screen: each row's tap goes through a debounced callback to the
 * presenter, which calls back into this fragment to open a sub-screen or the system notification
 * settings. The privacy row is the exception and opens the OneTrust preference center directly.
 * Setting up the toolbar asks the presenter to load the permission status and refresh the
 * notification row, and the answers arrive through the visibility setters. The binding must be
 * stored by setBinding before bindViews or any setter reads it, since reading a lateinit field
 * before assignment throws.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.mainsettings

import android.content.Intent
import android.provider.Settings
import android.view.View
import app.databinding.FragmentSettingsMainBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ClickDebounceListener
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.WindowUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.OneTrustManager
import de.lorbevik.business.android.aldi_hu.R
import app.language.LanguageSelectionFragment
import app.newsletter.permission.NewsPermissionFragment
import app.store.StoreSettingsFragment
import javax.inject.Inject

class MainSettingsFragment : BaseSettingsFragment<FragmentSettingsMainBinding>(), MainSettingsView {

    /**
     * createPresenter hands this injected instance to the base class, so injection must happen
     * before createPresenter is called.
     */
    @Inject
    lateinit var presenter: MainSettingsPresenter

    private lateinit var binding: FragmentSettingsMainBinding

    override fun createPresenter(): BasePresenter<*, *> {
        return presenter
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_settings_main
    }

    override fun bindViews() {
        super.bindViews()
        with(binding) {
            // Each row wraps its lambda with onClick, because WindowUtils takes an ApplyCallback
            // rather than a Kotlin function.
            WindowUtils.setOnClickAction(favouriteStoreRow.root, onClick { presenter.goToFavouriteStoreSettings() })
            WindowUtils.setOnClickAction(languageRow.root, onClick { presenter.goToLanguageSelectionScreen() })
            WindowUtils.setOnClickAction(notificationSettingsRow.root, onClick { presenter.goToNotificationSettings() })
            WindowUtils.setOnClickAction(newsPermissionRow.root, onClick { presenter.goToNewsPermissionScreen() })
            // This row skips the presenter; the SDK is built from the application context, while
            // the current activity hosts the preference UI.
            WindowUtils.setOnClickAction(privacySettingsRow.root, onClick { OneTrustManager.getOneTrustSdk(requireContext().applicationContext).showPreferenceCenterUI(requireActivity()) })
        }
    }

    /** WindowUtils takes its click action as an ApplyCallback. */
    private fun onClick(action: () -> Unit) = object : ClickDebounceListener.ApplyCallback {
        override fun apply() = action()
    }

    override fun setBinding(binding: FragmentSettingsMainBinding) {
        this.binding = binding
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // The result comes back through the presenter as a setNewsRowVisible call.
        presenter.loadPermissionStatus()
        setToolbarViewModel(
            ToolbarViewModel.builder()
                .title(getString(R.string.settingspreferences_screentitle_label))
                .titleColor(R.color.white)
                .leftIcon(R.drawable.ic_arrow_left, getString(R.string.accessibility_back_button))
                .build()
        )
        // Notification row visibility is recomputed from the interactor's readiness each time the
        // toolbar is set up.
        presenter.refreshNotificationRow(false)
    }

    override fun goToNewsPermissionScreen() {
        // Adding to the back stack makes Back return to this settings list.
        openFragment(
            fragment = NewsPermissionFragment.newInstance(),
            tag = "language_selection",
            addToBackStack = true
        )
    }

    override fun setNewsRowVisible(visible: Boolean) {
        binding.languageRow.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun goToLanguageSelectionScreen() {
        openFragment(
            fragment = LanguageSelectionFragment.create(),
            tag = "language_selection",
            addToBackStack = true
        )
    }

    override fun goToFavouriteStoreSettings() {
        openFragment(
            fragment = StoreSettingsFragment.create(),
            tag = "StoreSettingsFragment",
            addToBackStack = true
        )
    }

    override fun setNotificationRowVisible(visible: Boolean) {
        binding.newsPermissionRow.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun goToNotificationSettings() {
        requireActivity().run {
            // The package is put under both the platform extra key and app_package, and the app
            // uid is added as well.
            val intent = Intent().apply {
                action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                putExtra("app_package", packageName)
                putExtra("app_uid", applicationInfo.uid)
                // Inside apply, this is the Intent, while startActivity resolves to the activity
                // that run receives.
                startActivity(this)
            }
        }
    }

    companion object {
        /**
         * Takes no arguments; the fragment gets its dependencies through injection rather than a
         * Bundle.
         */
        fun create(): MainSettingsFragment {
            return MainSettingsFragment()
        }
    }
}
