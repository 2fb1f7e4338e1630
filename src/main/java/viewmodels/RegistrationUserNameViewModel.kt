/*
 * Decides which registration components show, from the CustomerInfo flags combined with the
 * newsletter component's isDisplay flag. When showsUsername is true, the newsletter and rating
 * checks are false, and the rating and terms getters return a default-constructed CtaConfig. A
 * null CustomerInfo makes all four shows checks false.
 */
package viewmodels

import app.config.CustomerInfo
import remoteconfig.CtaConfig

data class RegistrationUserNameViewModel(
    private val usernameComponent: CtaConfig,
    private val newsLetterComponent: CtaConfig,
    private val registrationTermsComponent: CtaConfig,
    private val ratingComponent: CtaConfig,
    private val createAccountComponent: CtaConfig,
    private val newsLetterConfig: CustomerInfo?
) {

    /**
     * Declared in the body, so the data class's equals, hashCode and copy leave it out.
     */
    var isNewsletterAccepted = false

    fun getRatingComponent() = if (!showsUsername()) ratingComponent else CtaConfig()

    fun getRegistrationTermsComponent() = if (!showsUsername()) registrationTermsComponent else CtaConfig()

    fun getUsernameComponent(): CtaConfig {
        return usernameComponent
    }

    fun showsNewsletter(): Boolean {
        return !showsUsername() && (newsLetterConfig?.isNewsletterEnabled == true) && newsLetterComponent.isDisplay
    }

    fun showsRating(): Boolean {
        return !showsUsername() && (newsLetterConfig?.isSecondNewsletterEnabled == true) && newsLetterComponent.isDisplay
    }

    fun showsUsername(): Boolean {
        return (newsLetterConfig?.isOptionalEnabled == true) && newsLetterComponent.isDisplay
    }

    /**
     * Unlike the newsletter and rating checks, this does not depend on showsUsername.
     */
    fun showsTerms(): Boolean {
        return (newsLetterConfig?.isDefaultOptedIn == true) && newsLetterComponent.isDisplay
    }
}
