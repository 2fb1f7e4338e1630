package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search;

/**
 * Tracking for the list search. The search methods take the raw query text.
 */
public interface SearchMessages {
    /** A search that returned suggestions; count includes the free-text entry. */
    void onInternalSearchProducts(String searchTerm, int count);

    /** A search that returned no suggestions. */
    void onNullSearch(String searchTerm);

    /** An entry added to the list: a product code, or the text of a free-text entry. */
    void onSuggestionAdded(String productCode, String freeTextItem);

    /** An entry removed from (or not added to) the list, with the screen name. */
    void onProductRemoved(String productCode, String screenName);
}
