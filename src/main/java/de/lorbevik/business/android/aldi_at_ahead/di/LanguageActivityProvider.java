/*
 * Yields the bound Activity as a LanguageActivity, fetched from the Activity provider in get and
 * passed through ActivityModule.asLanguageActivity and Dagger's null check in create.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.language.activities.LanguageActivity;

import javax.inject.Provider;

public final class LanguageActivityProvider implements Provider<LanguageActivity> {
    private final ActivityModule module;
    private final Provider<Activity> activityProvider;

    public LanguageActivityProvider(ActivityModule module, Provider<Activity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public LanguageActivity get() {
        // Nothing is cached: each get re-reads the Activity provider, so two calls can differ if
        // the binding does.
        return create(module, activityProvider.get());
    }

    public static LanguageActivity create(ActivityModule module, Activity activity) {
        return Preconditions.checkNotNullFromProvides(module.asLanguageActivity(activity));
    }
}
