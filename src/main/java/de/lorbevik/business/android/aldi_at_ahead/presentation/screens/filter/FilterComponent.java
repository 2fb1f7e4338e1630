package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter;

/**
 * Definition of the Filter Injector.
 *
 */
public interface FilterComponent {
    void inject(FilterActivity activity);
}
