/*
 * Supplies SessionExpiredActivity from the current Activity via
 * ActivityModule.asSessionExpiredActivity, the type that ActivityBindingsModule.bindSessionExpired
 * exposes as SessionExpiredView.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.SessionExpiredActivity;

import javax.inject.Provider;

public final class SessionExpiredActivityProvider implements Provider<SessionExpiredActivity> {
  private final ActivityModule module;

  private final Provider<Activity> activityProvider;

  public SessionExpiredActivityProvider(final ActivityModule module,
      final Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SessionExpiredActivity get() {
    return provide(module, activityProvider.get());
  }

  public static SessionExpiredActivity provide(final ActivityModule instance,
      final Activity activity) {
    // A null return from the module makes checkNotNullFromProvides throw NullPointerException
    // instead of letting null be injected.
    return Preconditions.checkNotNullFromProvides(instance.asSessionExpiredActivity(activity));
  }
}
