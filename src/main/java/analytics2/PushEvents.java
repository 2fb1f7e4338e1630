/*
 * Records the push-notification permission choice as an e_push_notification_permission action
 * whose ev_push_notification_permission value is "On" or "Off".
 */
package analytics2;

import java.util.Map;

public final class PushEvents {
	public static final PushEvents INSTANCE = new PushEvents();

	private PushEvents() {
	}

	/**
	 * Both methods share the event name and flag, so reports split the choice only by the "On" or
	 * "Off" value.
	 */
	public static final void trackPushOn() {
		AnalyticsTracker.TrackerCompanion companion = AnalyticsTracker.companion;
		Map<String, String> map = companion.newContextData();
		map.put("e_push_notification_permission", "1");
		map.put("ev_push_notification_permission", "On");
		companion.trackAction("e_push_notification_permission", map);
	}

	public static final void trackPushOff() {
		AnalyticsTracker.TrackerCompanion companion = AnalyticsTracker.companion;
		Map<String, String> map = companion.newContextData();
		map.put("e_push_notification_permission", "1");
		map.put("ev_push_notification_permission", "Off");
		companion.trackAction("e_push_notification_permission", map);
	}
}
