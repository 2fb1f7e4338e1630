/*
 * Turns a LoginSocialEntity into a ProductInfo by reducing its nullable fields to non-null strings
 * and one boolean flag. The flag is true when both userId and sessionToken are present; otherwise
 * it depends on the two preference flags. The provider name is replaced with a LoginType value for
 * Apple or Google. A missing preferences object or social account gives empty strings for the
 * name, provider and token.
 */
package app.login

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.LoginType
import entity.LoginSocialEntity
import app.product.ProductInfo
import javax.inject.Inject

class LoginSocialMapper @Inject constructor() : EntityMapper<LoginSocialEntity, ProductInfo>() {

    override fun map(loginSocialEntity: LoginSocialEntity): ProductInfo {
        var tempHelpFulServices = false

        if (loginSocialEntity.userId != null && loginSocialEntity.sessionToken != null) {
            tempHelpFulServices = true
        }

        val tempgcatName: String
        val tempNotificationsPreferences = loginSocialEntity.preferences
        if (tempNotificationsPreferences != null) {
            tempgcatName = tempNotificationsPreferences.name ?: ""

            if (!tempHelpFulServices) {
                // Without both ids, the flag is set only when both preference flags are set
                tempHelpFulServices =
                        CommonUtils.coalesce(tempNotificationsPreferences.helpfulServices, false) &&
                        CommonUtils.coalesce(tempNotificationsPreferences.postServices, false)
            }
        } else {
            tempgcatName = ""
        }

        var SocialName: String
        var SocialToken: String
        val tempD = loginSocialEntity.socialAccount
        if (tempD != null) {
            SocialName = tempD.provider ?: ""
            // The match ignores case, so "apple" or "GOOGLE" is replaced by the LoginType value,
            // while any other provider, such as "Facebook", is kept unchanged.
            if (SocialName.equals("Apple", ignoreCase = true) || SocialName.equals("Google", ignoreCase = true)) {
                SocialName = if (SocialName.equals("Apple", ignoreCase = true)) {
                    LoginType.APPLE.get()
                } else {
                    LoginType.GOOGLE_SIGN_IN.get()
                }
            }
            SocialToken = tempD.token ?: ""
        } else {
            SocialName = ""
            SocialToken = ""
        }

        // userId is passed through unchanged and may be null. displayName goes through
        // CommonUtils.coalesce with an empty-string default.
        return ProductInfo(tempgcatName,loginSocialEntity.userId,SocialName,
            SocialToken, tempHelpFulServices, CommonUtils.coalesce(loginSocialEntity.displayName, "")
        )
    }
}
