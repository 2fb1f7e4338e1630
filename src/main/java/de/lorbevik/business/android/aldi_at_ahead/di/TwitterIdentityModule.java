/*
 * Declares a Dagger binding that builds a TwitterAuthClient with its no-argument constructor,
 * scoped @Singleton.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public interface TwitterIdentityModule {
  @Singleton
  @Provides
  static TwitterAuthClient provideTwitterIdentity() {
    return new TwitterAuthClient();
  }
}
