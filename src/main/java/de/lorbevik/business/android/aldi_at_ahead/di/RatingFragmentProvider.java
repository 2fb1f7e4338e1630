/*
 * Supplies a ReviewsFragment by passing the Fragment from asFragmentProvider to
 * FragmentModule.provideRatingFragment. get() forwards through the public static method on each
 * call.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.rating.ReviewsFragment;

import javax.inject.Provider;

public final class RatingFragmentProvider implements Provider {
  private final FragmentModule module;

  private final Provider<Fragment> asFragmentProvider;

  public RatingFragmentProvider(
      FragmentModule module, Provider<Fragment> asFragmentProvider) {
    this.module = module;
    this.asFragmentProvider = asFragmentProvider;
  }

  @Override
  public ReviewsFragment get() {
    return provideRatingFragment(module, asFragmentProvider.get());
  }

  /**
   * Proxies {@link FragmentModule#provideRatingFragment(Fragment)} and rejects a null result.
   */
  public static ReviewsFragment provideRatingFragment(FragmentModule module,
      Fragment fragment) {
    // checkNotNullFromProvides rejects a null from provideRatingFragment with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideRatingFragment(fragment));
  }
}
