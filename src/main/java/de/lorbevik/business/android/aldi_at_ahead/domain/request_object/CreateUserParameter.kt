/*
 * Builds a user-creation request for Gson whose preference list is put together from the user's
 * consent flags and the configuration's newsletter settings. The secondary constructor first
 * delegates to the primary one, passing name as the community account and deviceUUID as the remote
 * address. It then appends preferences in a fixed order: the two constant codes, the newsletter
 * item codes, the default or direct-marketing entry, and finally the second-newsletter items and
 * code. All properties are private, so the data leaves the object only through serialization.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object

import com.annimon.stream.Stream
import com.google.gson.annotations.SerializedName
import favourite.store.PreferenceRequest
import configuration.ConfigurationModel
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils

data class CreateUserParameter(
    @SerializedName("uid")
    private var uid: String = "",
    @SerializedName("password")
    private var password: String = "",
    @SerializedName("communityAccount")
    private var communityAccount: String = "",
    @SerializedName("remoteAddress")
    private var remoteAddress: String = "",
    @SerializedName("preferences")
    private var preferences: MutableList<PreferenceRequest> = ArrayList(),
    @SerializedName("language")
    private var selectedLanguage: String = ""

) {

    /**
     * The delegation passes a fresh ArrayList, so every instance starts with an empty preference
     * list. The assignments below write the same values again.
     */
    constructor(uid: String, password: String, name: String, newsletter: Boolean, directMarketing: Boolean, newsletterAndDirectMarketing: Boolean, deviceUUID: String,
                configurationModel: ConfigurationModel, language: String) : this(
        uid,
        password,
        name,
        deviceUUID,
        ArrayList(),
        language,
    ) {
        this.uid = uid
        this.communityAccount = name
        this.remoteAddress = deviceUUID
        this.password = password
        selectedLanguage = language
        // These two constant codes are added first on every call, with true as the third argument,
        // whatever the flags are.
        preferences.add(PreferenceRequest(PEI000033, SOURCE, true, deviceUUID, false))
        preferences.add(PreferenceRequest(PEI000038, SOURCE, true, deviceUUID, false))

        // When newsletterConfig is null, only the two constant entries are sent.
        configurationModel.newsletterConfig?.let { customerInfo ->
            if (customerInfo.isNewsletterEnabled && CollectionUtils.isNotEmpty(customerInfo.items) && newsletter) {
                Stream.of(customerInfo.items.orEmpty()).forEach { customerItem ->
                    preferences.add(
                        PreferenceRequest(
                            customerItem.code ?: "", SOURCE, newsletter, deviceUUID,
                            newsletter,
                        ),
                    )
                }
            }

            // When the newsletter is on by default, its entry is added regardless of the user's
            // choice, and the direct-marketing branch below is skipped. A null code is
            // sent as "".
            if (customerInfo.isDefaultOptedIn) {
                preferences.add(
                    PreferenceRequest(
                        customerInfo.code ?: "", SOURCE, true, deviceUUID,
                        false,
                    ),
                )
            } else if (customerInfo.isOptionalEnabled && directMarketing) {
                preferences.add(
                    PreferenceRequest(
                        customerInfo.code ?: "", SOURCE, directMarketing, deviceUUID,
                        false,
                    ),
                )
            }

            // Can add the code a second time after the branch above; duplicates are not
            // removed.
            if (customerInfo.isSecondNewsletterEnabled && CollectionUtils.isNotEmpty(customerInfo.items)
                && newsletterAndDirectMarketing
            ) {
                // This is the same per-item loop, gated on newsletterAndDirectMarketing, so the
                // flag passed inside is always true. For example, with two items, every flag on
                // and isDefaultOptedIn set, the list holds eight entries: 2 constant, 2 items, 1
                // code, 2 items and 1 code.
                Stream.of(customerInfo.items.orEmpty()).forEach { customerItem ->
                    preferences.add(
                        PreferenceRequest(
                            customerItem.code ?: "", SOURCE, newsletterAndDirectMarketing, deviceUUID,
                            newsletterAndDirectMarketing,
                        ),
                    )
                }

                preferences.add(
                    PreferenceRequest(
                        customerInfo.code ?: "", SOURCE, newsletterAndDirectMarketing, deviceUUID,
                        false,
                    ),
                )
            }
        }
    }

    companion object {
        /**
         * These constant preference codes are sent as-is on every request.
         */
        private const val PEI000033 =
            "PEI000033"
        private const val PEI000038 =
            "PEI000038"
        private const val SOURCE = "mobile app" //Source name for the user preferences.
    }
}
