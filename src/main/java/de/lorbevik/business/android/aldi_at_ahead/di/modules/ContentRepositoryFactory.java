/*
 * Supplies a LocalPreferencesSource built from a PreferenceStore by
 * AppProvidersModule.provideLocalPreferencesSource.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import contract.LocalPreferencesSource;

import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentRepositoryFactory implements Provider {
  @Override
  public LocalPreferencesSource get() {
    // Resolves one PreferenceStore per call; any sharing of the store depends on that provider's
    // scope.
    return provideContentRepository(preferenceStoreProvider.get());
  }

  private final Provider<PreferenceStore> preferenceStoreProvider;

  public ContentRepositoryFactory(Provider<PreferenceStore> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  public static LocalPreferencesSource provideContentRepository(PreferenceStore preferenceStore) {
    // A null from provideLocalPreferencesSource throws NullPointerException through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.provideLocalPreferencesSource(preferenceStore));
  }
}
