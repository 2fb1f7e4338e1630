package de.lorbevik.business.android.aldi_at_ahead.di;

import com.twitter.sdk.android.core.identity.h_2;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public interface TwitterIdentityModule {
  @Singleton
  @Provides
  static h_2 provideTwitterIdentity() {
    return new h_2();
  }
}
