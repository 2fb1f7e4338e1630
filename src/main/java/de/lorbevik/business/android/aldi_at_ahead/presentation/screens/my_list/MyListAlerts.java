/*
 * Tracking hooks for the list screen: screen view, free-text rename and delete by name, dismiss,
 * and product events.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list;

public interface MyListAlerts {

    void trackScreen();

    void trackFreeTextRename(String productName);

    void trackFreeTextDelete(String productName);

    void trackDismiss();

    void trackProductId(String productCode);

    void trackProductView(String productCode, String productName);
}
