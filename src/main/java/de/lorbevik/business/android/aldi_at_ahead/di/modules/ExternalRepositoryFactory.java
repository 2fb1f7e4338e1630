/*
 * Supplies a UserSession built from a PreferenceStore by
 * AppProvidersModule.provideSearchHistoryStore.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import session.UserSession;

public final class ExternalRepositoryFactory implements Provider {
  @Override
  public UserSession get() {
    // Resolves one PreferenceStore per call and keeps no result between calls.
    return provideExternalRepository(preferenceStoreProvider.get());
  }

  private final Provider<PreferenceStore> preferenceStoreProvider;

  public ExternalRepositoryFactory(Provider<PreferenceStore> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  public static UserSession provideExternalRepository(PreferenceStore preferenceStore) {
    // A null from provideSearchHistoryStore throws NullPointerException via
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(AppProvidersModule.provideSearchHistoryStore(preferenceStore));
  }
}
