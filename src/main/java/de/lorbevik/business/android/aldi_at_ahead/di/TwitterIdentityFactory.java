package de.lorbevik.business.android.aldi_at_ahead.di;

import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls the module method on every get(), so each call here builds a new TwitterAuthClient.
 */
public final class TwitterIdentityFactory implements Provider {
  @Override
  public TwitterAuthClient get() {
    return provideTwitterIdentity();
  }

  public static TwitterAuthClient provideTwitterIdentity() {
    return Preconditions.checkNotNullFromProvides(TwitterIdentityModule.provideTwitterIdentity());
  }
}
