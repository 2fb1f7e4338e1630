package de.lorbevik.business.android.aldi_at_ahead.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick.PreiskickFragment;
import productlist.ProductListTracker;

/**
 * Factory for PresentationBindingsModule.TrackerProvidersModule.providePreiskickTracker, in the form Dagger's processor
 * gives a module method's factory. The module is Kotlin and the build runs Dagger's processor in
 * javac only, so none is generated for the Kotlin module's companion; the component that javac
 * generates calls this one. The fragment itself is the tracker.
 */
public final class PresentationBindingsModule_TrackerProvidersModule_ProvidePreiskickTrackerFactory implements Factory<ProductListTracker> {
  private final Provider<PreiskickFragment> fragmentProvider;

  public PresentationBindingsModule_TrackerProvidersModule_ProvidePreiskickTrackerFactory(Provider<PreiskickFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ProductListTracker get() {
    return providePreiskickTracker(fragmentProvider.get());
  }

  public static PresentationBindingsModule_TrackerProvidersModule_ProvidePreiskickTrackerFactory create(
      Provider<PreiskickFragment> fragmentProvider) {
    return new PresentationBindingsModule_TrackerProvidersModule_ProvidePreiskickTrackerFactory(fragmentProvider);
  }

  public static ProductListTracker providePreiskickTracker(PreiskickFragment fragment) {
    return Preconditions.checkNotNullFromProvides(PresentationBindingsModule.TrackerProvidersModule.providePreiskickTracker(fragment));
  }
}
