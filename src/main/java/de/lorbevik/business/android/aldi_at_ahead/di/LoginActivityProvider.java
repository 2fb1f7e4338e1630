/*
 * Yields the bound Activity as a LoginActivity: get supplies the Activity, and create hands it to
 * ActivityModule.asLoginActivity and throws NullPointerException if that returns null.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login.LoginActivity;

import javax.inject.Provider;

public final class LoginActivityProvider implements Provider<LoginActivity> {
    /**
     * The module instance passed to create; asLoginActivity is called on it, not statically.
     */
    private final ActivityModule module;
    /**
     * Read on every get.
     */
    private final Provider<Activity> activityProvider;

    public LoginActivityProvider(ActivityModule module, Provider<Activity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public LoginActivity get() {
        return create(module, activityProvider.get());
    }

    public static LoginActivity create(ActivityModule module, Activity activity) {
        return Preconditions.checkNotNullFromProvides(module.asLoginActivity(activity));
    }
}
