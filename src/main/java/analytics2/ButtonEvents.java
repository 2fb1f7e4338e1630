/*
 * Reports store and button interactions to the analytics tracker, building a fresh context map
 * from the shared companion for each call.
 */
package analytics2;

import java.util.Map;

public final class ButtonEvents {
	public static final ButtonEvents INSTANCE = new ButtonEvents();

	private ButtonEvents() {
	}

	/**
	 * setDefault picks the event: true sends ev_set_default_store and false sends
	 * e_remove_default_store, and that name serves as both the map flag and the action.
	 */
	public final void trackDefaultStore(String storeInfo, boolean setDefault) {
		AnalyticsTracker.TrackerCompanion companion = AnalyticsTracker.companion;
		Map<String, String> map = companion.newContextData();
		map.put(setDefault ? "ev_set_default_store" : "e_remove_default_store", "1");
		map.put("ev_store_info", storeInfo);
		map.put("ev_customerid", "");
		companion.trackAction(!setDefault ? "e_remove_default_store" : "ev_set_default_store", map);
	}

	public static final void trackButtonClick(String linkName) {
		AnalyticsTracker.TrackerCompanion companion = AnalyticsTracker.companion;
		Map<String, String> map = companion.newContextData();
		map.put("e_button_link_click", "1");
		map.put("ev_buttonlinkname", linkName);
		companion.trackAction("e_button_link_click", map);
	}

	/**
	 * Sent through trackState rather than trackAction, with data stored as given and no "1" flag.
	 */
	public static final void trackStoreAvailability(String data) {
		AnalyticsTracker.TrackerCompanion companion = AnalyticsTracker.companion;
		Map<String, String> map = companion.newContextData();
		map.put("ev_store_finder_availability", data);
		companion.trackState("ev_store_finder_availability", map);
	}
}
