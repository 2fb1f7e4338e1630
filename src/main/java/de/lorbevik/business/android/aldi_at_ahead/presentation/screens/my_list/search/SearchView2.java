package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search;

import java.util.List;

import app.screens.mvp.StoreStateView;

import suggestions.MyListSuggestionViewModel;

/**
 * updateSuggestion replaces one entry by adapter index. setSuggestions replaces the whole list.
 */
public interface SearchView2 extends StoreStateView {
    void clearSuggestions();

    void updateSuggestionState(int itemPosition, boolean nameWithLabel);

    void updateSuggestion(int adapterIndex, MyListSuggestionViewModel suggestion);

    void setSuggestions(List<? extends MyListSuggestionViewModel> suggestionViewModels);

    void onRefreshed();

    void showSuggestionCounts(int i, boolean success, int productsCount, int supermarketsCount);
}
