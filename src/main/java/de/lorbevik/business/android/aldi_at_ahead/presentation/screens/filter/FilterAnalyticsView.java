package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter;

import java.util.List;

/**
 * Definition of the Filter Analytics View.
 *
 */
public interface FilterAnalyticsView {

    /**
     * Receives facet names, not selected values, from FilterPresenter.applyFilters.
     */
    void trackAppliedFilters(List<String> selectedOptions);
}
