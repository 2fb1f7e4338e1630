package de.lorbevik.business.android.aldi_at_ahead.di;

import com.twitter.sdk.android.core.identity.h_2;

import preconditions.NonNullChecker;

import javax.inject.Provider;

/**
 * Calls the module method on every get(), so each call here builds a new h_2.
 */
public final class TwitterIdentityFactory implements Provider {
  @Override
  public h_2 get() {
    return provideTwitterIdentity();
  }

  public static h_2 provideTwitterIdentity() {
    return NonNullChecker.checkNotNull(TwitterIdentityModule.provideTwitterIdentity());
  }
}
