/*
 * Supplies a ResetPasswordActivity by handing the current Activity to
 * ActivityModule.asResetPasswordActivity.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.resetpassword.ResetPasswordActivity;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResetPasswordActivityFactory implements Provider {
  private final ActivityModule module;

  /**
   * Queried anew on each get(); no Activity is stored here.
   */
  private final Provider<Activity> activityProvider;

  public ResetPasswordActivityFactory(ActivityModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ResetPasswordActivity get() {
    // Resolves one Activity per call and keeps nothing between calls.
    return provideResetPasswordActivity(module, activityProvider.get());
  }

  public static ResetPasswordActivity provideResetPasswordActivity(ActivityModule instance,
      Activity activity) {
    // A null from asResetPasswordActivity throws NullPointerException through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.asResetPasswordActivity(activity));
  }
}
