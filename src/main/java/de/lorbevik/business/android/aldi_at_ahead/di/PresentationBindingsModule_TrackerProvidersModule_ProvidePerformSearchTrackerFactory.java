package de.lorbevik.business.android.aldi_at_ahead.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchTracker;

/**
 * Factory for PresentationBindingsModule.TrackerProvidersModule.providePerformSearchTracker, in the form Dagger's processor
 * gives a module method's factory. The module is Kotlin and the build runs Dagger's processor in
 * javac only, so none is generated for the Kotlin module's companion; the component that javac
 * generates calls this one. The fragment itself is the tracker.
 */
public final class PresentationBindingsModule_TrackerProvidersModule_ProvidePerformSearchTrackerFactory implements Factory<PerformSearchTracker> {
  private final Provider<PerformSearchFragment> fragmentProvider;

  public PresentationBindingsModule_TrackerProvidersModule_ProvidePerformSearchTrackerFactory(Provider<PerformSearchFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PerformSearchTracker get() {
    return providePerformSearchTracker(fragmentProvider.get());
  }

  public static PresentationBindingsModule_TrackerProvidersModule_ProvidePerformSearchTrackerFactory create(
      Provider<PerformSearchFragment> fragmentProvider) {
    return new PresentationBindingsModule_TrackerProvidersModule_ProvidePerformSearchTrackerFactory(fragmentProvider);
  }

  public static PerformSearchTracker providePerformSearchTracker(PerformSearchFragment fragment) {
    return Preconditions.checkNotNullFromProvides(PresentationBindingsModule.TrackerProvidersModule.providePerformSearchTracker(fragment));
  }
}
