package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search;

/**
 * Search callbacks. Both tracking methods take the raw query text.
 */
public interface SearchMessages {
    void showNoResults(String query);

    void trackSearch(String query, String source);

    void trackSuggestionTap(String suggestion, String query);

    void onSuggestionSelected(String productName, int position);
}
