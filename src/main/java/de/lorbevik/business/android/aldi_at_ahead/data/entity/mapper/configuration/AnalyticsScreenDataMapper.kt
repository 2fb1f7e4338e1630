/*
 * Copies the analytics consent screen texts, the more-info link and the timestamp from the
 * configuration entity into an AnalyticsScreen, in constructor order.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration

import app.config.ConsentForAnalyticsScreenEntity
import configuration.AnalyticsScreen
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper
import de.lorbevik.business.android.aldi_at_ahead.utils.CommonUtils
import javax.inject.Inject

class AnalyticsScreenDataMapper @Inject constructor() :
    EntityMapper<ConsentForAnalyticsScreenEntity, AnalyticsScreen>() {
    override fun map(analyticsScreenEntity: ConsentForAnalyticsScreenEntity): AnalyticsScreen {
        // Arguments are positional, so their order must match AnalyticsScreen's constructor. Only
        // the two button labels get "" as the coalesce fallback. The other eight values are passed
        // as they are.
        return AnalyticsScreen(
            analyticsScreenEntity.analyticsMoreInfoScreenTitle,
            analyticsScreenEntity.onboardingAnalyticsCopy,
            analyticsScreenEntity.analyticsMoreInfoScreenText,
            analyticsScreenEntity.analyticsMoreInfoLink,
            analyticsScreenEntity.onboardingAnalyticsAccept,
            analyticsScreenEntity.onboardingAnalyticsDecline,
            analyticsScreenEntity.onboardingAnalyticsTitle,
            analyticsScreenEntity.timestamp,
            CommonUtils.coalesce(analyticsScreenEntity.changeSettingsButtonLabel, ""),
            CommonUtils.coalesce(analyticsScreenEntity.saveChangesButtonLabel, "")
        )
    }
}
