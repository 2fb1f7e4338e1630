/*
 * Supplies SettingsActivity by feeding the Activity from activityProvider into
 * ActivityModule.asSettingsActivity; ActivityBindingsModule.bindSettings exposes that type as
 * SettingsView.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.SettingsActivity;

import javax.inject.Provider;

public final class SettingsActivityProvider implements Provider<SettingsActivity> {
  private final ActivityModule module;

  private final Provider<Activity> activityProvider;

  public SettingsActivityProvider(final ActivityModule module,
      final Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SettingsActivity get() {
    return provide(module, activityProvider.get());
  }

  /**
   * Static so generated code can call it directly; checkNotNullFromProvides turns a null module
   * result into a NullPointerException.
   */
  public static SettingsActivity provide(final ActivityModule instance, final Activity activity) {
    return Preconditions.checkNotNullFromProvides(instance.asSettingsActivity(activity));
  }
}
