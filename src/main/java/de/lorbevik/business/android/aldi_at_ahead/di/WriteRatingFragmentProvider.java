/*
 * Supplies WriteRatingFragment through FragmentModule.provideWriteRatingFragment, given the
 * Fragment from oldFragmentProvider; PresentationBindingsModule2.bindWriteRating exposes that type
 * as ListingView.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

import fragment.WriteRatingFragment;

import javax.inject.Provider;

public final class WriteRatingFragmentProvider implements Provider<WriteRatingFragment> {
  private final FragmentModule module;

  private final Provider<Fragment> oldFragmentProvider;

  public WriteRatingFragmentProvider(final FragmentModule module,
      final Provider<Fragment> oldFragmentProvider) {
    this.module = module;
    this.oldFragmentProvider = oldFragmentProvider;
  }

  @Override
  public WriteRatingFragment get() {
    return provide(module, oldFragmentProvider.get());
  }

  public static WriteRatingFragment provide(final FragmentModule instance,
      final Fragment oldFragment) {
    // A null return from the module is rejected with NullPointerException by
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideWriteRatingFragment(oldFragment));
  }
}
