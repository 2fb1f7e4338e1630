/*
 * Resolves the current Activity from activityProvider and passes it, with the held ActivityModule,
 * to asCheckboxSubfilterActivity, which downcasts it; checkNotNullFromProvides turns a null result
 * into an exception.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.subfilter.checkbox.CheckboxSubfilterActivity;

import javax.inject.Provider;

public final class CheckboxSubfilterActivityFactory implements Provider<CheckboxSubfilterActivity> {
  private final ActivityModule module;

  private final Provider<Activity> activityProvider;

  public CheckboxSubfilterActivityFactory(ActivityModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public CheckboxSubfilterActivity get() {
    return providesCheckboxSubfilterActivity(module, activityProvider.get());
  }

  /**
   * The static form lets a caller that already holds a module and an Activity skip the provider;
   * an Activity of another screen type throws ClassCastException inside the module call.
   */
  public static CheckboxSubfilterActivity providesCheckboxSubfilterActivity(ActivityModule instance,
      Activity activity) {
    return Preconditions.checkNotNullFromProvides(instance.asCheckboxSubfilterActivity(activity));
  }
}
