/*
 * Fills the fragment's presenter field. injectMembers pulls a presenter from the provider and
 * passes it to injectPresenter.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PermissionToggleFragment_MembersInjector implements MembersInjector<PermissionToggleFragment> {

  private final Provider<PermissionTogglePresenter> presenterProvider;

  public PermissionToggleFragment_MembersInjector(Provider<PermissionTogglePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PermissionToggleFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PermissionToggleFragment instance,
      PermissionTogglePresenter presenter) {
    // A direct field write, which works because the injector shares the fragment's package.
    instance.presenter = presenter;
  }
}
