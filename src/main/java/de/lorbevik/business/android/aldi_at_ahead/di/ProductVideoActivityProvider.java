/*
 * Resolves a ProductVideoActivity from the Activity supplied by asActivityProvider, delegating to
 * ActivityModule.asProductVideoActivity. Module and provider are set once in the constructor,
 * while get() repeats the lookup on every call.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Activity;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.ProductVideoActivity;

import javax.inject.Provider;

public final class ProductVideoActivityProvider implements Provider {
  private final ActivityModule module;

  private final Provider<Activity> asActivityProvider;

  public ProductVideoActivityProvider(ActivityModule module,
      Provider<Activity> asActivityProvider) {
    this.module = module;
    this.asActivityProvider = asActivityProvider;
  }

  @Override
  public ProductVideoActivity get() {
    return provideProductVideoActivity(module, asActivityProvider.get());
  }

  /**
   * Proxies {@link ActivityModule#asProductVideoActivity(Activity)} and rejects a null result.
   */
  public static ProductVideoActivity provideProductVideoActivity(ActivityModule module,
      Activity activity) {
    // Throws NullPointerException if asProductVideoActivity returns null; otherwise the module's
    // value is returned unchanged.
    return Preconditions.checkNotNullFromProvides(module.asProductVideoActivity(activity));
  }
}
