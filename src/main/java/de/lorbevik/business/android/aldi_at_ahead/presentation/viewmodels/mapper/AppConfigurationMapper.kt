/*
 * Turns a list of CTA configurations into the registration username view model by reading the
 * stored app configuration and, once it arrives, picking five entries from the list by screen key.
 * Each pick scans the list on its own and leaves it unchanged, and entries for other screens are
 * ignored.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper

import com.annimon.stream.Stream
import configuration.ConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils
import javax.inject.Inject
import remoteconfig.CtaConfig
import settings.repository.PreferenceStore
import screens.ScreenKey
import viewmodels.RegistrationUserNameViewModel

/**
 * Mapper that picks the CTA configurations of the registration screens and combines them with the app configuration
 * into a RegistrationUserNameViewModel.
 */
class AppConfigurationMapper @Inject constructor(private val appConfigurationRepository: PreferenceStore) :
    Mapper<ArrayList<CtaConfig>, RegistrationUserNameViewModel>() {

    override fun map(components: ArrayList<CtaConfig>): RegistrationUserNameViewModel {
        // The lookups run inside the map lambda over the stored history, and blockingGet holds the
        // calling thread until that lambda has built the view model. A key with no entry is given
        // a new CtaConfig() as the CommonUtils.coalesce fallback.
        return appConfigurationRepository.history.map { configurationEntity: ConfigurationModel ->
            val usernameCtaConfig: CtaConfig = CommonUtils.coalesce(
                findByScreenKey(
                    ScreenKey.USERNAME.getScreenKey(), components
                ), CtaConfig()
            )

            val newsLetterTermsConfig: CtaConfig = CommonUtils.coalesce(
                findByScreenKey(
                    ScreenKey.NEWS_LETTER_TERMS.getScreenKey(), components
                ), CtaConfig()
            )
            val registrationTermsConfig: CtaConfig = CommonUtils.coalesce(
                findByScreenKey(
                    ScreenKey.REGISTRATION_TERMS.getScreenKey(), components
                ), CtaConfig()
            )

            val ratingTermsConfig: CtaConfig = CommonUtils.coalesce(
                findByScreenKey(
                    ScreenKey.RATING_TERMS.getScreenKey(), components
                ), CtaConfig()
            )

            val createAccountConfig: CtaConfig = CommonUtils.coalesce(
                findByScreenKey(
                    ScreenKey.CREATE_ACCOUNT.getScreenKey(), components
                ), CtaConfig()
            )

            // The newsletter configuration is taken from the stored configuration, not from components.
            val customerInfo = configurationEntity.newsletterConfig
            // Arguments are positional and five of them share the CtaConfig type, so a swapped
            // pair still compiles; keep this order matched to the constructor.
            RegistrationUserNameViewModel(
                usernameCtaConfig,
                newsLetterTermsConfig,
                registrationTermsConfig,
                ratingTermsConfig,
                createAccountConfig,
                customerInfo
            )
        }.blockingGet()
    }

    /**
     * Scans in list order with case-sensitive name equality, so of two entries with the same name
     * the first wins; no match, or an empty list, gives null.
     */
    private fun findByScreenKey(screenKey: String, list: ArrayList<CtaConfig>): CtaConfig? {
        return Stream.of(list)
            .filter { it.name == screenKey }
            .findFirst()
            .orElse(null)
    }
}
