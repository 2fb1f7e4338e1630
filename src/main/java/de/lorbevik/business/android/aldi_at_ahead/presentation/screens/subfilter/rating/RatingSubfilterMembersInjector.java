/*
 * Sets the presenter field of RatingSubfilterActivity. injectMembers takes a new value from the
 * provider on each call, and the static injectPresenter assigns any given presenter straight into
 * the field, which is why that field isn't private.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.rating;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RatingSubfilterMembersInjector implements MembersInjector<RatingSubfilterActivity> {
  private final Provider<RatingSubfilterPresenter> presenterProvider;

  public RatingSubfilterMembersInjector(Provider<RatingSubfilterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RatingSubfilterActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RatingSubfilterActivity instance,
      RatingSubfilterPresenter presenter) {
    instance.presenter = presenter;
  }
}
