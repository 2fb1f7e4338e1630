/*
 * Holds the text and settings for the analytics consent screens, filled from JSON by Gson. Each
 * property is bound to the exact key in its SerializedName, so a JSON key and its Kotlin name need
 * not match.
 */
package app.config

import com.google.gson.annotations.SerializedName

data class ConsentForAnalyticsScreenEntity (
    @SerializedName("analyticsMoreInfoScreenTitle")
    val analyticsMoreInfoScreenTitle: String,
    @SerializedName("onboardinganaliticsCopy")
    val onboardingAnalyticsCopy: String,
    @SerializedName("versionOfMoreInfoScreenText")
    val versionOfMoreInfoScreenText: String,
    @SerializedName("analyticsMoreInfoScreenText")
    val analyticsMoreInfoScreenText: String,
    @SerializedName("analyticsMoreInfoLink")
    val analyticsMoreInfoLink: String,
    @SerializedName("onboardinganaliticsAccept")
    val onboardingAnalyticsAccept: String,
    @SerializedName("onboardinganaliticsDecline")
    val onboardingAnalyticsDecline: String,
    @SerializedName("onboardinganaliticsTitle")
    val onboardingAnalyticsTitle: String,
    @SerializedName("timestamp")
    val timestamp: Long,
    @SerializedName("changeSettingsButtonLabel")
    val changeSettingsButtonLabel: String,
    @SerializedName("saveChangesButtonLabel")
    val saveChangesButtonLabel: String,
    @SerializedName("periodLegalInMonths")
    val periodLegalInMonths: String?,
){
    /**
     * With this no-argument constructor, any string missing from the JSON stays empty, timestamp
     * stays 0 and periodLegalInMonths stays null.
     */
    constructor(): this("","","","",
        "","","","",0,"","", null)
}
