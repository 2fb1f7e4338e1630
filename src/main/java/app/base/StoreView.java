/*
 * Store screen view contract that extends StoreStateView with display calls for offers, entry
 * lists, an order summary, a dialog and a country choice.
 */
package app.base;

import androidx.annotation.Nullable;

import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.screens.mvp.StoreStateView;

import calendar.CalendarEntry;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.CategoryViewModel;

import viewmodels.ZenneTixConfigurationViewModel;

public interface StoreView extends StoreStateView {

    /**
     * The configuration may be null; showChangeRegion is passed separately from it.
     */
    void showOffers(@Nullable ZenneTixConfigurationViewModel zenneTixConfigurationViewModel, boolean showChangeRegion);

    /**
     * data is a set of string key/value pairs, such as a map's entrySet.
     */
    void showEntries(String date, String price, Set<? extends Map.Entry<String, String>> data);

    void showSummary(String date, String price, String total, String imageUrl);

    /**
     * The category view model may be null.
     */
    void showDialog(String title, String message, @Nullable CategoryViewModel categoryViewModel);

    void showCountry(CalendarEntry calendar, boolean isCurrentCountry, Locale locale);
}
