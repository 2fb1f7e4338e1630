/*
 * Supplies a PerformSearchTracker for one PerformSearchFragment fixed at construction; unlike the
 * Fragment-based providers no Provider is wrapped, so every get() passes that same fragment to
 * providePerformSearchTracker.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchTracker;

import javax.inject.Provider;

public final class PerformSearchProvider implements Provider<PerformSearchTracker> {
  private final PerformSearchFragment fragment;

  public PerformSearchProvider(final PerformSearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public PerformSearchTracker get() {
    return provide(fragment);
  }

  /**
   * Static so a component can call it without building this class; a null tracker makes
   * checkNotNullFromProvides throw NullPointerException.
   */
  public static PerformSearchTracker provide(final PerformSearchFragment fragment) {
    // TrackerProvidersModule is the companion object of PresentationBindingsModule, so no module instance is
    // needed.
    return Preconditions.checkNotNullFromProvides(PresentationBindingsModule.TrackerProvidersModule.providePerformSearchTracker(fragment));
  }
}
