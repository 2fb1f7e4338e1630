package de.lorbevik.business.android.aldi_at_ahead.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import productlist.ProductListPageFragment;
import productlist.ProductListTracker;

/**
 * Factory for PresentationBindingsModule.TrackerProvidersModule.provideProductListPageTracker, in the form Dagger's processor
 * gives a module method's factory. The module is Kotlin and the build runs Dagger's processor in
 * javac only, so none is generated for the Kotlin module's companion; the component that javac
 * generates calls this one. The fragment itself is the tracker.
 */
public final class PresentationBindingsModule_TrackerProvidersModule_ProvideProductListPageTrackerFactory implements Factory<ProductListTracker> {
  private final Provider<ProductListPageFragment> fragmentProvider;

  public PresentationBindingsModule_TrackerProvidersModule_ProvideProductListPageTrackerFactory(Provider<ProductListPageFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ProductListTracker get() {
    return provideProductListPageTracker(fragmentProvider.get());
  }

  public static PresentationBindingsModule_TrackerProvidersModule_ProvideProductListPageTrackerFactory create(
      Provider<ProductListPageFragment> fragmentProvider) {
    return new PresentationBindingsModule_TrackerProvidersModule_ProvideProductListPageTrackerFactory(fragmentProvider);
  }

  public static ProductListTracker provideProductListPageTracker(ProductListPageFragment fragment) {
    return Preconditions.checkNotNullFromProvides(PresentationBindingsModule.TrackerProvidersModule.provideProductListPageTracker(fragment));
  }
}
