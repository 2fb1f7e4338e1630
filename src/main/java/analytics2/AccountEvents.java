/*
 * Sends account and newsletter subscription events to the analytics tracker. Each method takes a
 * fresh context map from the shared companion, sets an event flag to "1" and a type label, then
 * passes the map to trackAction.
 */
package analytics2;

import java.util.Map;

public final class AccountEvents {
	public static final AccountEvents INSTANCE = new AccountEvents();

	private AccountEvents() {
	}

	/**
	 * The flag key and the action name are the same string, so each action carries its own flag
	 * set to "1" alongside the label.
	 */
	public static final void trackSubscriptionSuccess() {
		AnalyticsTracker.TrackerCompanion companion = AnalyticsTracker.companion;
		Map<String, String> map = companion.newContextData();
		map.put("e_successful_subscription", "1");
		map.put("ev_typeofsubscriptionunsubscription", "Setting : Newsletter Standard");
		companion.trackAction("e_successful_subscription", map);
	}

	public static final void trackUnsubscriptionSuccess() {
		AnalyticsTracker.TrackerCompanion companion = AnalyticsTracker.companion;
		Map<String, String> map = companion.newContextData();
		map.put("e_successful_unsubscription", "1");
		map.put("ev_typeofsubscriptionunsubscription", "Account : Deletion");
		companion.trackAction("e_successful_unsubscription", map);
	}

	/**
	 * This is an instance method, unlike its siblings, so callers reach it through
	 * AccountEvents.INSTANCE; it reuses the subscription event with an "Account : Complete" label.
	 */
	public final void trackAccountSubscription() {
		AnalyticsTracker.TrackerCompanion companion = AnalyticsTracker.companion;
		Map<String, String> map = companion.newContextData();
		map.put("e_successful_subscription", "1");
		map.put("ev_typeofsubscriptionunsubscription", "Account : Complete");
		companion.trackAction("e_successful_subscription", map);
	}

	public static final void trackNewsletterUnsubscription() {
		AnalyticsTracker.TrackerCompanion companion = AnalyticsTracker.companion;
		Map<String, String> map = companion.newContextData();
		map.put("e_successful_unsubscription", "1");
		map.put("ev_typeofsubscriptionunsubscription", "Setting : Newsletter Standard");
		companion.trackAction("e_successful_unsubscription", map);
	}

	/**
	 * Uses its own e_account_deletion event but shares the type key and label with
	 * trackUnsubscriptionSuccess.
	 */
	public static final void trackAccountDeletion() {
		AnalyticsTracker.TrackerCompanion companion = AnalyticsTracker.companion;
		Map<String, String> map = companion.newContextData();
		map.put("e_account_deletion", "1");
		map.put("ev_typeofsubscriptionunsubscription", "Account : Deletion");
		companion.trackAction("e_account_deletion", map);
	}
}
