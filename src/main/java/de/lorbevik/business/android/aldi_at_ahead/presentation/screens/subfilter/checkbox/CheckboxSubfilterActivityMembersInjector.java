/*
 * Assigns the given presenter straight to the activity's package-visible presenter field, which
 * getPresenter then returns.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.checkbox;

import dagger.MembersInjector;

public final class CheckboxSubfilterActivityMembersInjector {

  public static void injectPresenter(CheckboxSubfilterActivity instance,
      CheckboxSubfilterPresenter presenter) {
    instance.presenter = presenter;
  }
}
