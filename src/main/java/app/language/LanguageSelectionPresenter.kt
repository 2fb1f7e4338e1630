/*
 * Holds the language list and two codes for the language screen, and drives the view through
 * LanguageSelectionView callbacks. currentLanguageCode is the code found in storage at load time,
 * and selectedLanguageCode is the one the user picked; saving compares the two. Equal codes
 * confirm at once. A changed code is saved and then runs a chain of interactor calls (timestamp,
 * localizable configuration, the view's app version check, app configuration, delivery and
 * returns), each started from the previous step's success callback, before the view is told to
 * confirm. Every view call goes through ifViewAttached, so a callback that arrives with no view
 * attached does nothing.
 */
package app.language

import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.LanguageInteractor
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import java.util.ArrayList
import javax.inject.Inject
import app.preferences.PreferenceStore as TimestampStore
import viewmodels.MultiLanguageListViewModel

class LanguageSelectionPresenter @Inject constructor(view: LanguageSelectionView, interactor: LanguageInteractor) :
    BasePresenter<LanguageSelectionView, LanguageInteractor>(view, interactor) {
    /**
     * One list instance shared with the view and its adapter; selection edits its enabled flags in
     * place.
     */
    private var languages: MutableList<MultiLanguageListViewModel> = ArrayList()
    /**
     * Holds the stored code, or "hu", found when the screen loaded; a later save does not change
     * it.
     */
    private var currentLanguageCode: String
    /**
     * The fragment reads this when applying. It starts equal to currentLanguageCode and changes on
     * each item tap.
     */
    var selectedLanguageCode: String = ""
        private set

    init {
        currentLanguageCode = ""
    }

    /**
     * The failure callback is empty, so after an error the view gets no list and the later loading
     * steps never run.
     */
    fun loadLanguages() {
        interactor.loadMultiLanguageList(
            { collection ->
                languages = collection.toMutableList()
                ifViewAttached { view -> view.onLanguagesLoaded(languages) }
            },
            {})
    }

    fun onSelectLanguage() {
        ifViewAttached { view -> view.showOverlay() }
        // The comparison ignores case, so "HU" and "hu" count as unchanged and nothing is saved.
        if (currentLanguageCode.equals(selectedLanguageCode, ignoreCase = true)) {
            ifViewAttached { view -> view.onLanguageConfirmed() }
        } else {
            // The first block saves the code and starts the refresh chain; the second block
            // confirms without saving.
            runIfOnline(
                {
                    interactor
                        .saveSelectedLanguage(
                            selectedLanguageCode,
                            { this.fetchLastModifiedLocalizable() },
                            { obj ->
                                obj.printStackTrace()
                                // A failed save only hides the overlay and leaves the screen open
                                // for another attempt.
                                ifViewAttached { view -> view.hideOverlay() }
                            })
                },
                { ifViewAttached { view -> view.onLanguageConfirmed() } })
        }
    }

    /**
     * Does nothing on an empty list. With codes [hu, en] and position 1, the selected code becomes
     * "en", hu's enabled turns false and en's turns true, then the view redraws and shows en's
     * labels.
     */
    fun onLanguageItemSelected(position: Int) {
        if (CollectionUtils.isNotEmpty(languages)) {
            selectedLanguageCode = languages.get(position)!!.languageCode
            Stream.of(languages).forEach { language ->
                language.enabled = language.languageCode.equals(
                    selectedLanguageCode, ignoreCase = true
                )
            }
            ifViewAttached { view -> view.updateLanguages(languages) }
            ifViewAttached { view -> view.showSelectedLanguage(languages.get(position)!!) }
        }
    }

    /**
     * Both outcomes of the configuration update go on to refreshContentCache, so a failure here
     * does not stop the chain.
     */
    fun saveAppVersion(appVersion: String) {
        interactor
            .updateAppConfiguration(
                appVersion,
                { this.refreshContentCache() },
                { this.refreshContentCache() })
    }

    /**
     * From this step on, a failure goes to notifyViewsRefresh, which still applies the language.
     */
    private fun fetchLastModifiedLocalizable() {
        interactor
            .updateTimeStamp(
                TimestampStore.SyncTimestamp.LAST_MODIFIED_LOCALIZABLE,
                { this.syncLanguageContent() },
                { this.notifyViewsRefresh() })
    }

    private fun syncLanguageContent() {
        interactor
            .updateLocalizableConfiguration(
                { this.onVersionCheckComplete() },
                { this.notifyViewsRefresh() })
    }

    /**
     * Last step of the chain: success and failure both end in onLanguageConfirmed.
     */
    private fun refreshContentCache() {
        interactor
            .updateDeliveryAndReturns(
                { this.notifyViewLoadingDone() },
                { this.notifyViewLoadingDone() })
    }

    private fun onVersionCheckComplete() {
        ifViewAttached { view -> view.checkAppVersion() }
    }

    private fun notifyViewsRefresh() {
        ifViewAttached { view -> view.hideOverlay() }
        ifViewAttached { view -> view.onLanguageApplyRetry() }
    }

    private fun notifyViewLoadingDone() {
        ifViewAttached { view -> view.onLanguageConfirmed() }
    }

    /**
     * The failure callback is empty, so on error showLanguages is never called.
     */
    fun loadSelectedLanguage() {
        interactor
            .loadSelectedLanguage(
                { selectedLanguage ->
                    // Falls back to Hungarian when no language has been stored yet
                    currentLanguageCode = if (TextFormatUtils.isNotNullOrEmpty(selectedLanguage)) selectedLanguage!! else "hu"
                    selectedLanguageCode = currentLanguageCode
                    ifViewAttached { view -> view.showLanguages(languages, currentLanguageCode) }
                },
                {})
    }

    /**
     * Sets enabled only on items that match currentLanguageCode and leaves the other items as they
     * are. Each match also refreshes the labels, and when nothing matches, nothing changes.
     */
    fun markCurrentLanguage() {
        Stream.of(this.languages).forEach { language ->
            if (language.languageCode.equals(currentLanguageCode, ignoreCase = true)) {
                language.enabled = true
                ifViewAttached { view -> view.showSelectedLanguage(language) }
            }
        }
    }

    fun finishLanguageSelection() {
        ifViewAttached { view -> view.navigateToMain() }
    }
}
