/*
 * Builds a CheckboxSubfilterPresenter from a view and an interactor; being in the same package
 * lets it call the package-private constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.checkbox;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AppStartupInteractor;

import javax.inject.Provider;

public final class CheckboxSubfilterPresenterFactory {

  public static CheckboxSubfilterPresenter newInstance(CheckboxSubfilterView view,
      AppStartupInteractor interactor) {
    return new CheckboxSubfilterPresenter(view, interactor);
  }
}
