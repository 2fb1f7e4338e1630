package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search;

import java.util.List;

import app.screens.mvp.StoreStateView;

import suggestions.MyListSuggestionViewModel;

/**
 * The list search screen. updateSuggestionEntry replaces one entry by adapter index; showSuggestions
 * replaces the whole list. Loading uses setProgressVisible and errors showErrorDialog (BaseView).
 */
public interface MyListSearchView extends StoreStateView {
    void clearSuggestions();

    /** Marks the suggestion at the position as checked or not. */
    void onSuggestionChecked(int position, boolean isChecked);

    void updateSuggestionEntry(int position, MyListSuggestionViewModel viewModel);

    void showSuggestions(List<MyListSuggestionViewModel> suggestions);

    void onOverlayDismissed();

    /**
     * Shows the added message on the suggestion row; isGuest picks the guest text, which is filled
     * with the two values.
     */
    void onSuggestionUpdated(int position, boolean isGuest, int currentTotal, int maxTotal);

    /** Offers the rate-app prompt. */
    void showRatingDialog(boolean toggle);
}
