/*
 * Picks the ProfileView for the fragment being injected. get() pulls the fragment and all four
 * interactors from their providers, and the static method passes them to
 * InteractorsModule.providePermissionToggleInteractor, which tests the fragment type in order.
 * DirectMarketingToggleFragment gets the AccountInteractor, NewsletterToggleFragment the
 * TrackingInteractor, CombinedToggleFragment the AnalyticsInteractor and
 * StoreLocatorToggleFragment the StoreLocatorPermissionInteractor. Any other fragment, null
 * included, gets the AccountInteractor.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import view.ProfileView;

import dagger.internal.Preconditions;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AccountInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AnalyticsInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.StoreLocatorPermissionInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.TrackingInteractor;

import javax.inject.Provider;

public final class PermissionToggleProvider implements Provider {
  /**
   * Only this provider's value decides which interactor is returned; the other four providers
   * merely supply the candidates.
   */
  private final Provider<Fragment> fragmentProvider;

  private final Provider<AccountInteractor> accountInteractorProvider;

  private final Provider<TrackingInteractor> trackingInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private final Provider<StoreLocatorPermissionInteractor> storeLocatorPermissionInteractorProvider;

  public PermissionToggleProvider(Provider<Fragment> fragmentProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<TrackingInteractor> trackingInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider,
      Provider<StoreLocatorPermissionInteractor> storeLocatorPermissionInteractorProvider) {
    this.fragmentProvider = fragmentProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.trackingInteractorProvider = trackingInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
    this.storeLocatorPermissionInteractorProvider = storeLocatorPermissionInteractorProvider;
  }

  @Override
  public ProfileView get() {
    // All five providers are called on every get(), including the interactors that end up
    // unused, and in argument order: fragment first, then account, tracking and the analytics ones.
    return providePermissionToggleInteractorInstance(fragmentProvider.get(),
        accountInteractorProvider.get(), trackingInteractorProvider.get(),
        analyticsInteractorProvider.get(), storeLocatorPermissionInteractorProvider.get());
  }

  /**
   * Proxies {@link InteractorsModule#providePermissionToggleInteractor} and rejects a null result.
   */
  public static ProfileView providePermissionToggleInteractorInstance(Fragment fragment,
      AccountInteractor accountInteractor, TrackingInteractor trackingInteractor,
      AnalyticsInteractor analyticsInteractor, StoreLocatorPermissionInteractor storeLocatorPermissionInteractor) {
    // For example, a NewsletterToggleFragment yields the TrackingInteractor instance itself. The
    // module returns one of its arguments unchanged, so this check fails only when the chosen
    // interactor is null, such as a null accountInteractor for an unmatched fragment.
    return Preconditions.checkNotNullFromProvides(
        InteractorsModule.providePermissionToggleInteractor(fragment, accountInteractor,
            trackingInteractor, analyticsInteractor, storeLocatorPermissionInteractor));
  }
}
