/*
 * Shows the selectable languages, lets the user pick one and, on the save button, applies it and
 * moves on to the next screen. The fragment renders and forwards events, while
 * LanguageSelectionPresenter owns the list and the chosen code and calls back through
 * LanguageSelectionView. Loading runs onViewBound, loadLanguages, onLanguagesLoaded,
 * loadSelectedLanguage, showLanguages, markCurrentLanguage and then showSelectedLanguage, each
 * step started by the one before. A save ends in onLanguageConfirmed or onLanguageApplyRetry, and
 * both apply the chosen code and navigate.
 */
package app.language

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.contract.ProductStore
import app.databinding.LanguageSelectionBinding
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetLanguageUseCase
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.activities.LanguageView
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.SettingsActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.base.ToolbarViewModel
import de.lorbevik.business.android.aldi_at_ahead.utils.AppConfigUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.OneTrustManager
import de.lorbevik.business.android.aldi_hu.R
import java.util.ArrayList
import javax.inject.Inject
import app.ui.language.LanguageListAdapter
import remoteconfig.CampaignTracker
import viewmodels.MultiLanguageListViewModel
import io.reactivex.Single

class LanguageSelectionFragment :
    LanguageSelectionHiltFragment<LanguageSelectionBinding>(),
    LanguageSelectionView,
    LanguageListAdapter.OnLanguageSelectedListener {
    @Inject
    lateinit var languageSelectionPresenter: LanguageSelectionPresenter

    @Inject
    lateinit var authDataSource: ProductStore

    @Inject
    lateinit var retrieveSelectedLanguageUseCase: GetLanguageUseCase
    lateinit var languageBinding: LanguageSelectionBinding
    lateinit var languageAdapter: LanguageListAdapter
    /**
     * Holds the same list instance the presenter loaded, kept so that showSelectedLanguage can
     * fall back to the first entry's labels.
     */
    private var languageViewModels: MutableList<MultiLanguageListViewModel> = ArrayList()

    /**
     * Reads the presenter's chosen code and passes it to the manager's init as an
     * already-completed Single, then asks the presenter to navigate. Both the confirmed callback
     * and the retry callback reach this method.
     */
    private fun applySelectedLanguage() {
        val language = languageSelectionPresenter.selectedLanguageCode
        OneTrustManager.init(
            requireContext().getApplicationContext(),
            Single.just(language)
        )
        languageSelectionPresenter.finishLanguageSelection()
    }

    /**
     * Handles the save button; the presenter then either confirms at once or starts its
     * save-and-refresh chain.
     */
    private fun onLanguageButtonClick(view: View) {
        languageSelectionPresenter.onSelectLanguage()
    }

    private fun setToolbarTitle(title: String) {
        // The back button is only shown when opened from the settings screen
        val isSettings = requireActivity() is SettingsActivity
        setupToolbar(
            ToolbarViewModel.builder().title(title)
                .leftIcon(
                    if (isSettings) R.drawable.ic_arrow_left else 0,
                    getString(R.string.accessibility_back_button)
                )
                .build()
        )
    }

    private fun setupRecyclerView() {
        languageBinding.languageRecyclerView.layoutManager = LinearLayoutManager(
            getContext(),
            LinearLayoutManager.VERTICAL, false
        )
    }

    /**
     * The presenter calls this once both the list and the stored code are known. Each call builds
     * a new adapter with this fragment as its selection listener, then has the presenter mark the
     * stored code so the button label and title follow it.
     */
    override fun showLanguages(
        languageViewModels: MutableList<MultiLanguageListViewModel>,
        preSelectedValue: String
    ) {
        languageAdapter = LanguageListAdapter(this)
        languageBinding.languageRecyclerView.adapter = languageAdapter
        languageAdapter.setLanguages(languageViewModels, preSelectedValue)
        languageSelectionPresenter.markCurrentLanguage()
    }

    override fun bindBinding(binding: LanguageSelectionBinding) {
        this.languageBinding = binding
    }

    /**
     * The presenter passes back the same list whose enabled flags it has just changed in place.
     */
    override fun updateLanguages(updatedList: MutableList<MultiLanguageListViewModel>) {
        languageAdapter.updateLanguages(updatedList)
    }

    /**
     * Stores the list, then starts the stored-code lookup; showLanguages is reached only after
     * this step.
     */
    override fun onLanguagesLoaded(multiLanguageListViewModels: MutableList<MultiLanguageListViewModel>) {
        languageViewModels = multiLanguageListViewModels
        languageSelectionPresenter.loadSelectedLanguage()
    }

    /**
     * Runs near the end of a successful save chain. saveAppVersion starts the presenter's last
     * refresh step, whose callbacks confirm the language, and the campaign tracking below runs as
     * soon as that call returns.
     */
    override fun checkAppVersion() {
        val version = AppConfigUtils.getAppVersionName(requireContext())
        languageSelectionPresenter.saveAppVersion(version)
        // blockingGet waits on the calling thread until the use case's Single emits; the value is
        // cast to String and passed as the country argument.
        val country = retrieveSelectedLanguageUseCase.execute().blockingGet() as String
        val userId = authDataSource.getSession()
        // With a session, tracking carries the session's user id; without one, only the country is
        // sent.
        if (userId != null) {
            CampaignTracker.trackCampaignWithToken(userId.getUserId(), country)
        } else {
            CampaignTracker.trackCampaign(country)
        }
    }

    override fun navigateToMain() {
        // A SettingsActivity host moves on to MainActivity; the language screen of the start
        // (LanguageView) closes with the language chosen and the splash goes on.
        if (requireActivity() is SettingsActivity) {
            hideOverlay()
            val intent = Intent(requireActivity(), MainActivity::class.java)
            intent.putExtra("isMultiLanguage", true)
            startActivity(intent)
        } else {
            (requireActivity() as? LanguageView)?.onLanguageSelected()
        }
    }

    /**
     * An item with a non-empty code supplies the save label and toolbar title. Otherwise the
     * labels come from the first loaded item, so an item with code "" shows the saveCtaLabel and
     * titleLabel of index 0.
     */
    override fun showSelectedLanguage(multiLanguageListModel: MultiLanguageListViewModel) {
        if (TextFormatUtils.isNotNullOrEmpty(multiLanguageListModel.languageCode)) {
            languageBinding.saveButton.setText(multiLanguageListModel.saveCtaLabel)
            setToolbarTitle(multiLanguageListModel.titleLabel)
        } else {
            languageBinding.saveButton.setText(languageViewModels.get(0)!!.saveCtaLabel)
            setToolbarTitle(languageViewModels.get(0)!!.titleLabel)
        }
    }

    /**
     * The recycler layout and the click listener are set before loading starts, so the list and
     * the button are ready when the presenter's callbacks arrive.
     */
    override fun onViewBound() {
        super.onViewBound()
        setupRecyclerView()
        languageBinding.saveButton.setOnClickListener { view: View -> this.onLanguageButtonClick(view) }
        languageSelectionPresenter.loadLanguages()
    }

    /**
     * Adapter callback; the position indexes the presenter's list, which is the same list the
     * adapter was given.
     */
    override fun onLanguageSelected(position: Int) {
        languageSelectionPresenter.onLanguageItemSelected(position)
    }

    override fun onLanguageConfirmed() {
        applySelectedLanguage()
    }

    /**
     * The presenter calls this, after hiding the overlay, when the timestamp or localizable
     * refresh fails. It applies the language and navigates exactly as a confirmation does.
     */
    override fun onLanguageApplyRetry() {
        applySelectedLanguage()
    }

    override fun getLayoutResId(): Int = R.layout.fragment_language_selection

    override val presenter: BasePresenter<*, *>
        get() = languageSelectionPresenter

    companion object {
        fun create(): LanguageSelectionFragment {
            return LanguageSelectionFragment()
        }
    }
}
