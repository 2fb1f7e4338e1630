/*
 * Creates FilterPresenter instances through the static newInstance, which only calls the
 * constructor; get is unsupported and throws UnsupportedOperationException.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AppStartupInteractor;

import javax.inject.Provider;

/**
 * Factory for the filter presenter.
 *
 */
public final class FilterPresenterFactory implements Provider {
  @Override
  public FilterPresenter get() {
    // Instances are created through newInstance.
    throw new UnsupportedOperationException();
  }

  public static FilterPresenter newInstance(FilterView view, AppStartupInteractor interactor,
      FilterAnalyticsView analyticsView) {
    return new FilterPresenter(view, interactor, analyticsView);
  }
}
