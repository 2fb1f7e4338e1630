package de.lorbevik.business.android.aldi_at_ahead;

import dagger.MembersInjector;

import debug.DebugDataSource;
import app.repository.TokenRepository;

import javax.inject.Provider;

public final class AppMembersInjector implements MembersInjector<AldiBaseApplication> {
  private final Provider<DebugDataSource> sessionTrackerProvider;

  private final Provider<TokenRepository> configProvider;

  public AppMembersInjector(Provider<DebugDataSource> sessionTrackerProvider,
      Provider<TokenRepository> configProvider) {
    this.sessionTrackerProvider = sessionTrackerProvider;
    this.configProvider = configProvider;
  }

  @Override
  public void injectMembers(AldiBaseApplication instance) {
    injectTracker(instance, sessionTrackerProvider.get());
    injectConfig(instance, configProvider.get());
  }

  /**
   * These static setters write package-private fields, so this class must stay in the same package
   * as AldiBaseApplication.
   */
  public static void injectTracker(AldiBaseApplication instance,
      DebugDataSource sessionTracker) {
    instance.sessionTracker = sessionTracker;
  }

  public static void injectConfig(AldiBaseApplication instance, TokenRepository configProvider) {
    instance.configProvider = configProvider;
  }
}
