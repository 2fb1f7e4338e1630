/*
 * Sets the presenter field of RadioSubfilterActivity. injectMembers takes a new value from the
 * provider on each call, and the static injectPresenter assigns any given presenter straight into
 * the field, which is why that field isn't private.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.radio;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RadioSubfilterMembersInjector implements MembersInjector<RadioSubfilterActivity> {
  private final Provider<RadioSubfilterPresenter> presenterProvider;

  public RadioSubfilterMembersInjector(Provider<RadioSubfilterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RadioSubfilterActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RadioSubfilterActivity instance,
      RadioSubfilterPresenter presenter) {
    instance.presenter = presenter;
  }
}
