/*
 * Yields the bound Activity as a FilterActivity by passing the Activity provider's current value
 * to ActivityModule.asFilterActivity through the static create.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter.FilterActivity;

import javax.inject.Provider;

public final class FilterActivityProvider implements Provider<FilterActivity> {
    private final ActivityModule module;
    private final Provider<Activity> activityProvider;

    public FilterActivityProvider(ActivityModule module, Provider<Activity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public FilterActivity get() {
        return create(module, activityProvider.get());
    }

    public static FilterActivity create(ActivityModule module, Activity activity) {
        // The result passes Dagger's null check, so a null from the module surfaces as
        // NullPointerException at injection time.
        return Preconditions.checkNotNullFromProvides(module.asFilterActivity(activity));
    }
}
