/*
 * Sends one e_social_ch_shared action with a fixed "Mobile App Social" channel value, using a
 * fresh context map from the shared tracker companion.
 */
package analytics2;

import java.util.Map;

public final class SocialEvents {
	public static final SocialEvents INSTANCE = new SocialEvents();

	private SocialEvents() {
	}

	public static final void trackSocialShare() {
		AnalyticsTracker.TrackerCompanion companion = AnalyticsTracker.companion;
		Map<String, String> map = companion.newContextData();
		map.put("ev_social_ch_shared", "Mobile App Social");
		map.put("e_social_ch_shared", "1");
		companion.trackAction("e_social_ch_shared", map);
	}
}
