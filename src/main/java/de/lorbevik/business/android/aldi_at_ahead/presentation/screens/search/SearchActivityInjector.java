package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search;

/**
 * The result of generatedComponent() is cast to this in BaseSearchActivity.inject to fill the
 * activity's members. The activity component implements it.
 */
public interface SearchActivityInjector {
    void inject(SearchActivity searchActivity);
}
