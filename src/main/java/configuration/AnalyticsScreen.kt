package configuration

/**
 * Texts of the analytics consent screen.
 */
data class AnalyticsScreen(
    val analyticsMoreInfoScreenTitle: String,
    val onboardingAnalyticsCopy: String,
    val analyticsMoreInfoScreenText: String,
    val analyticsMoreInfoLink: String,
    val onboardingAnalyticsAccept: String,
    val onboardingAnalyticsDecline: String,
    val onboardingAnalyticsTitle: String,
    val timestamp: Long,
    val changeSettingsButtonLabel: String,
    val saveChangesButtonLabel: String
)
