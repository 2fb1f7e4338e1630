/*
 * Assigns the presenter directly to LoginActivity's loginPresenter field.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login;

import dagger.MembersInjector;

public final class LoginActivityMembersInjector {

  public static void injectFactory(LoginActivity instance, LoginPresenter presenter) {
    instance.loginPresenter = presenter;
  }
}
