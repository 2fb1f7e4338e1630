/*
 * Sets the presenter field of a ChangePasswordFragment directly from a given instance.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changepassword;

import dagger.MembersInjector;

public final class ChangePasswordFragmentMembersInjector {
  public static void injectPresenter(ChangePasswordFragment instance, ChangePasswordPresenter presenter) {
    instance.presenter = presenter;
  }
}
