/*
 * Assigns ChangeEmailFragment's package-visible presenter field. injectMembers asks the provider
 * on each call and passes the result to the static injectPresenter, which writes the field
 * directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changeemail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeEmailMembersInjector implements MembersInjector<ChangeEmailFragment> {
  private final Provider<ChangeEmailPresenter> presenterProvider;

  public ChangeEmailMembersInjector(Provider<ChangeEmailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ChangeEmailFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChangeEmailFragment instance, ChangeEmailPresenter presenter) {
    instance.presenter = presenter;
  }
}
