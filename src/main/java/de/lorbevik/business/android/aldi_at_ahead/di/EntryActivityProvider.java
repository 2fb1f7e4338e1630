/*
 * Yields the bound Activity as an EntryActivity: get reads the Activity provider on each call, and
 * create hands it to ActivityModule.asEntryActivity and then rejects null.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.entry.EntryActivity;

import javax.inject.Provider;

public final class EntryActivityProvider implements Provider<EntryActivity> {
    private final ActivityModule module;
    private final Provider<Activity> activityProvider;

    public EntryActivityProvider(ActivityModule module, Provider<Activity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public EntryActivity get() {
        return create(module, activityProvider.get());
    }

    public static EntryActivity create(ActivityModule module, Activity activity) {
        // checkNotNullFromProvides throws NullPointerException when asEntryActivity returns null,
        // so callers never receive null from this provider.
        return Preconditions.checkNotNullFromProvides(module.asEntryActivity(activity));
    }
}
