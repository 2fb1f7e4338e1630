/*
 * Assigns the presenter directly to MainActivity's mainPresenter field.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main;

import dagger.MembersInjector;

public final class MainActivityMembersInjector {

  public static void injectFactory(MainActivity instance, MainPresenter presenter) {
    instance.mainPresenter = presenter;
  }
}
