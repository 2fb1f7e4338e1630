/*
 * Turns the Activity from activityProvider into a SliderSubfilterActivity via
 * asSliderSubfilterActivity on the held ActivityModule, with null rejected by
 * checkNotNullFromProvides.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.slider.SliderSubfilterActivity;

import javax.inject.Provider;

public final class SliderSubfilterActivityFactory implements Provider<SliderSubfilterActivity> {
  private final ActivityModule module;

  private final Provider<Activity> activityProvider;

  public SliderSubfilterActivityFactory(ActivityModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SliderSubfilterActivity get() {
    // Example: with a SliderSubfilterActivity bound, get() returns that same object; with a
    // CheckboxSubfilterActivity bound, the cast throws ClassCastException.
    return providesSliderSubfilterActivity(module, activityProvider.get());
  }

  public static SliderSubfilterActivity providesSliderSubfilterActivity(ActivityModule instance,
      Activity activity) {
    return Preconditions.checkNotNullFromProvides(instance.asSliderSubfilterActivity(activity));
  }
}
