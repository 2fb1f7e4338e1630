package app.model

/**
 * The user's analytics choice: true when tracking is allowed.
 */
data class AnalyticsUpdateModel(val privacySetting: Boolean)
