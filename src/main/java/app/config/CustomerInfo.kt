package app.config

import com.google.gson.annotations.SerializedName

/**
 * Newsletter consent settings of the go-live configuration ("newsletter"): which newsletter
 * preferences registration offers and under which preference codes they are sent: the items'
 * codes for the newsletter, [code] for direct marketing.
 */
data class CustomerInfo(
    @SerializedName("code") val code: String? = null,
    @SerializedName("items") val items: List<CustomerItem>? = null,
    @SerializedName("newsletterEnabled") val isNewsletterEnabled: Boolean = false,
    @SerializedName("secondNewsletterEnabled") val isSecondNewsletterEnabled: Boolean = false,
    @SerializedName("defaultOptedIn") val isDefaultOptedIn: Boolean = false,
    @SerializedName("optionalEnabled") val isOptionalEnabled: Boolean = false
) {
    /** The direct marketing preference's code ([code]), as the preference updates send it. */
    val name: String?
        get() = code
}
