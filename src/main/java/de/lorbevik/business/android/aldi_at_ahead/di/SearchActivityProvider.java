/*
 * Supplies SearchActivity by passing the Activity from activityProvider to
 * ActivityModule.asSearchActivity, with a null result rejected by checkNotNullFromProvides;
 * ActivityBindingsModule.bindSearch then exposes it as Navigator.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.SearchActivity;

import javax.inject.Provider;

public final class SearchActivityProvider implements Provider<SearchActivity> {
  private final ActivityModule module;

  private final Provider<Activity> activityProvider;

  public SearchActivityProvider(final ActivityModule module, final Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SearchActivity get() {
    // Both the activity provider and the module are consulted anew on each call; nothing is
    // cached.
    return provide(module, activityProvider.get());
  }

  public static SearchActivity provide(final ActivityModule instance, final Activity activity) {
    return Preconditions.checkNotNullFromProvides(instance.asSearchActivity(activity));
  }
}
