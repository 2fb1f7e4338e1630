/*
 * Hands Dagger a RadioSubfilterActivity by passing the current Activity from asActivityProvider to
 * ActivityModule.asRadioSubfilterActivity. Each get() fetches the activity again, so nothing is
 * cached between calls.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.radio.RadioSubfilterActivity;

import javax.inject.Provider;

public final class RadioSubfilterActivityProvider implements Provider {
  private final ActivityModule module;

  private final Provider<Activity> asActivityProvider;

  public RadioSubfilterActivityProvider(ActivityModule module,
      Provider<Activity> asActivityProvider) {
    this.module = module;
    this.asActivityProvider = asActivityProvider;
  }

  @Override
  public RadioSubfilterActivity get() {
    return provideRadioSubfilterActivity(module, asActivityProvider.get());
  }

  /**
   * Proxies {@link ActivityModule#asRadioSubfilterActivity(Activity)} and rejects a null result.
   */
  public static RadioSubfilterActivity provideRadioSubfilterActivity(ActivityModule module,
      Activity activity) {
    // A null from asRadioSubfilterActivity ends in a NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(module.asRadioSubfilterActivity(activity));
  }
}
